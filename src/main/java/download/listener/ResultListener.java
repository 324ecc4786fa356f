/*
 * Callback reporting a URL together with a boolean result for it.
 */
package download.listener;

public interface ResultListener {

    public void onResult(String url, boolean urlResult);
}
