// Declaration only: an unresolved request (key, receiver), named by code in MessageRunnable type 27, which
// nothing in the tree creates.
package requests;

public abstract class PendingRequest {
    public Object key;
    public Object receiver;
}
