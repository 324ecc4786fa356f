package task;

// Declaration only: Play services' OnCompleteListener (kotlinx-coroutines-play-services Task.await), named by library code merged into TaggedDelegate.
public interface CompletionListener {
    void onComplete(TaskResult task);
}
