package wrapper;

import app.animation.TaggedDelegate;

// Declaration only: the handle that kind-15 TaggedDelegate (Crashlytics code) registers with AdapterHost.attach.
public class DelegateHandle {
    public DelegateHandle(TaggedDelegate delegate) {
    }
}
