package download.listener;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public final class MediaUrlWebViewClient extends WebViewClient {
    public final MediaUrlListener listener;
    /**
     * Headers of the most recent request seen by shouldInterceptRequest, not necessarily those of
     * the matched URL; null until a request arrives.
     */
    public Map requestHeaders = null;

    public MediaUrlWebViewClient(MediaUrlListener listener) {
        this.listener = listener;
    }

    private boolean isMediaUrl(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // Matches on the URL's file extension, for example video.mp4 gives mp4; a php URL counts
        // only when the URL text contains .m3u8 anywhere.
        return (extension.equals("php") && url.contains(".m3u8"))
                || extension.equals("m3u8")
                || extension.equals("mpd")
                || extension.equals("ts")
                || extension.equals("mp4")
                || extension.equals("webm")
                || extension.equals("mkv");
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (isMediaUrl(url)) {
            listener.onMediaUrl(url, requestHeaders);
            view.stopLoading();
            view.destroy();
        }
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the page itself failing ends the search; a failed ad or script does not.
        if (request.isForMainFrame()) listener.onMediaUrl("http://error", null);
        super.onReceivedError(view, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request != null) {
            requestHeaders = request.getRequestHeaders();
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (isMediaUrl(url)) {
            listener.onMediaUrl(url, requestHeaders);
            view.stopLoading();
            view.destroy();
            // Returning true keeps the WebView from navigating to the media URL itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
