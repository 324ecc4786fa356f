// Declaration only: an unresolved list callback, named by code in MessageRunnable type 27, which nothing in the
// tree creates.
package results;

import java.util.List;

public interface ListReceiver {
    void onResult(String key, List list);
}
