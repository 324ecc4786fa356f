/*
 * WebChromeClient with no overrides, so every callback keeps the platform's default behaviour.
 */
package download.listener;

import android.webkit.WebChromeClient;

public final class NoOpChromeClient extends WebChromeClient {
}
