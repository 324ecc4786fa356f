/*
 * Turns the text of a finished request into a media URL and passes it, with or without headers, to
 * a listener. The text is parsed as a JSON object and the URL is read from the field named by key.
 * Mode 0 reports a fixed error URL when that fails. Any other mode first tries to unpack the text
 * as a reversed Base64 string holding a shift amount and a letter-shifted JSON document, and when
 * the unpacking throws it reports a URL built from the exception message.
 */
package download.listener;

import java.util.HashMap;

public final class ResolvedUrlCallback implements ResultListener {
    public final int mode;
    public final MediaUrlListener listener;
    public final String key;
    public final HashMap headers;

    public ResolvedUrlCallback(MediaUrlListener listener, String key, HashMap headers, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.key = key;
        this.headers = headers;
    }

    @Override
    public void onResult(String result, boolean success) {
        // Mode 0 takes only the plain JSON path, and every other mode adds the decoding fallback.
        switch (this.mode) {
            case 0:
                HashMap hashMap = null;
                // A failed request always yields the error URL with null headers, and result is
                // never examined.
                if (!success) {
                    listener.onMediaUrl("http://error", null);
                } else {
                    String url = null;
                    try {
                        // getString throws when the text is not a JSON object or the field is
                        // absent, and url then stays null.
                        url = new org.json.JSONObject(result).getString(key);
                    } catch (org.json.JSONException ignored) {}

                    if (url == null) {
                        listener.onMediaUrl("https://error", null);
                    } else {
                        // The headers are attached only when the URL has no '|' character. A URL
                        // that contains one is sent with null headers.
                        listener.onMediaUrl(url, !url.contains("|") ? headers : hashMap);
                    }
                }
                return;

            default:
                hashMap = null;
                // The same failure handling as mode 0.
                if (!success) {
                    listener.onMediaUrl("http://error", null);
                } else {
                    String url = null;
                    try {
                        url = new org.json.JSONObject(result).getString(key);
                    } catch (org.json.JSONException ignored) {}

                    if (url == null) {
                        // fallback: reversed Base64 of "<shift>|<Caesar-shifted JSON>"
                        try {
                            // The layers are undone in order: reverse the characters,
                            // Base64-decode with default flags, then split once at the first '|'
                            // into the shift and the payload.
                            String reversed = new StringBuilder(result).reverse().toString();
                            byte[] decodedBytes = android.util.Base64.decode(reversed, 0);
                            // The bytes are turned into text using the platform's default charset.
                            String decoded = new String(decodedBytes);
                            String[] parts = decoded.split("\\|", 2);
                            // A shift that is not an integer throws NumberFormatException, and a
                            // text with no '|' makes parts[1] throw. Both end in the catch below.
                            int i = Integer.parseInt(parts[0]);
                            String payload = parts[1];

                            StringBuilder sb = new StringBuilder();
                            for (char ch : payload.toCharArray()) {
                                if (Character.isLetter(ch)) {
                                    int base = Character.isUpperCase(ch) ? 65 : 97;
                                    // Each letter is moved back by i within its own case, and
                                    // other characters are kept as they are. The added 26 keeps
                                    // the value non-negative for shifts from 0 to 26. For example,
                                    // with i=3, 'a' becomes (0-3+26)%26 = 23, which is 'x', and
                                    // 'D' becomes 'A'.
                                    sb.append((char) ((((ch - base) - i + 26) % 26) + base));
                                } else {
                                    sb.append(ch);
                                }
                            }

                            String finalResult = sb.toString();
                            try {
                                url = new org.json.JSONObject(finalResult).getString(key);
                            } catch (org.json.JSONException ignored) {}

                            // A decoded document that still lacks the field gives the same error
                            // URL as mode 0.
                            if (url == null) url = "https://error";
                        } catch (Exception e) {
                            // Any exception during unpacking becomes a URL made from its message,
                            // so the listener still receives a non-null string.
                            url = "https://" + e.getMessage();
                        }
                    }

                    // url is non-null on every path that reaches here, so contains cannot fail.
                    // The same '|' rule then decides whether the headers are attached.
                    listener.onMediaUrl(url, !url.contains("|") ? headers : hashMap);
                }
                return;
        }
    }
}
