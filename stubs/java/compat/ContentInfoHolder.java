package compat;

import wrap.Holder;

// Declaration only: androidx.core's ContentInfoCompat, named by library code merged into TaggedDelegate.
public class ContentInfoHolder {
    public ContentInfoHolder(Holder compat) {
    }
}
