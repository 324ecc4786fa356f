package com.dalvorio.live.tv;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid of the TV screens. The TV fragments build it with only a column count; the grid
 * does not use the Context, so none is passed.
 */
public class CustomLayoutManager extends GridLayoutManager {
    public CustomLayoutManager(int spanCount) {
        // The orientation is vertical, GridLayoutManager's default for this constructor.
        super(null, spanCount);
    }
}
