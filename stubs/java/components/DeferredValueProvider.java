// Declaration only: firebase-components' OptionalProvider (handler, delegate, EMPTY_PROVIDER), named by library
// code in MessageRunnable type 14.
package components;

import inject.DeferredHandler;

public abstract class DeferredValueProvider {
    public static Object EMPTY_PROVIDER;

    public DeferredHandler handler;
    public Object delegate;
}
