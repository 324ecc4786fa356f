/*
 * Receives a found media URL and the request headers seen with it.
 */
package download.listener;

import java.util.Map;

public interface MediaUrlListener {
    void onMediaUrl(String url, Map requestHeaders);
}
