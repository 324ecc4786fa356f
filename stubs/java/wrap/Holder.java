package wrap;

import android.view.ContentInfo;

// Declaration only: androidx.core's ContentInfoCompat.Compat31Impl (R8-merged; also the kind-17 TaggedDelegate target), named by library code merged into TaggedDelegate.
public class Holder {
    public Holder(ContentInfo contentInfo) {
    }

    public Holder(int kind) {
    }
}
