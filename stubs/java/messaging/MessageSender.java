// Declaration only: an unresolved (String, Boolean) callback posted to the main thread, named by code in
// MessageRunnable type 26, which nothing in the tree creates.
package messaging;

public abstract class MessageSender {
    public abstract void send(String text, Boolean flag);
}
