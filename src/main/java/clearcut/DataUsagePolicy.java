/*
 * Enumerates data usage policies; the static block pairs each with an integer, 0 to 4 in
 * declaration order and -1 for UNRECOGNIZED.
 */
package clearcut;

import android.util.SparseArray;

public enum DataUsagePolicy {

  DEFAULT,

  UNMETERED_ONLY,

  UNMETERED_OR_DAILY,

  FAST_IF_RADIO_AWAKE,

  NEVER,

  UNRECOGNIZED;

  static {
    // Value-to-constant table; it is built here but not kept.
    SparseArray valueToEnumMap = new SparseArray();
    valueToEnumMap.put(0, DEFAULT);
    valueToEnumMap.put(1, UNMETERED_ONLY);
    valueToEnumMap.put(2, UNMETERED_OR_DAILY);
    valueToEnumMap.put(3, FAST_IF_RADIO_AWAKE);
    valueToEnumMap.put(4, NEVER);
    valueToEnumMap.put(-1, UNRECOGNIZED);
  }

}
