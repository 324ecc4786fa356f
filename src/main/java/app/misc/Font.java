/*
 * One resource ID, type byte 0x09, entry 0, in a non-final static field.
 */
package app.misc;

public abstract class Font {
  public static int font = 0x7f090000;
}
