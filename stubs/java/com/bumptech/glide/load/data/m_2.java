/*
 * Each method throws UnsupportedOperationException and the constructor ignores its arguments,
 * unlike Glide's data-loading fetchers.
 */
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

// Declaration only: Glide's R8-merged LocalUriFetcher subclasses (kind picks which), named by library code merged into TaggedDelegate.
public class m_2 implements DataFetcher {
    public m_2(int kind, Uri uri, ContentResolver contentResolver) {
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void cleanup() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Class getDataClass() {
        throw new UnsupportedOperationException();
    }

    @Override
    public DataSource getDataSource() {
        throw new UnsupportedOperationException();
    }
}
