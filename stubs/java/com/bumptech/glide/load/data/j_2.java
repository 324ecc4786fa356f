/*
 * Each method throws UnsupportedOperationException and the constructor ignores its arguments,
 * unlike Glide's data-loading fetchers.
 */
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

// Declaration only: Glide's R8-merged AssetPathFetcher subclasses (kind picks which), named by library code merged into AdapterHost.
public class j_2 implements DataFetcher {
    public j_2(AssetManager assetManager, String assetPath, int kind) {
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
