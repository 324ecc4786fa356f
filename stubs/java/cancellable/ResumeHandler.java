// Declaration only: a kotlinx.coroutines resume-cancellation lambda holder (R8-merged by kind), named by app.sync.SemaphoreContinuation.
package cancellable;

public class ResumeHandler {
    public ResumeHandler(int kind, Object action) {
    }
}
