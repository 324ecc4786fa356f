/*
 * Callback that hands a ready TvChannelsFragment to its listener.
 */
package app.tv;

public interface FragmentListener {
    public void onFragmentReady(TvChannelsFragment fragment);
}
