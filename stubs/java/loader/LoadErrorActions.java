package loader;

import loaderror.LoadErrorAction;

// Declaration only: media3's Loader.DONT_RETRY, named by library code merged into EventAdapter.
public abstract class LoadErrorActions {
    /**
     * Null in this stub, unlike media3, where Loader.DONT_RETRY is a fixed action.
     */
    public static LoadErrorAction DONT_RETRY;
}
