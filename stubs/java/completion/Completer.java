// Declaration only: Play services' TaskCompletionSource (complete = setResult), named by library code in
// KeyedRunnable kind 8.
package completion;

public abstract class Completer {
    public abstract void complete(Object result);
}
