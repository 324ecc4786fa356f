/*
 * Declares a single callback that receives a name and a URL together.
 */
package app.dialog;

public interface StringPairListener {
    void onPair(String name, String url);
}
