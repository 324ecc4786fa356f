// Declaration only: kotlinx.coroutines' Mutex/Semaphore unlock-on-cancel lambda (R8-merged by kind), named by app.sync.SemaphoreContinuation.
package actions;

public class CancelAction {
    public CancelAction(int kind, Object owner, Object continuation) {
    }
}
