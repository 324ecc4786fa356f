package com.dalvorio.live;

import androidx.recyclerview.widget.GridLayoutManager;

import app.misc.ItemStateChecker;
import app.ui.list.EventAdapter;

/**
 * Two-column grid for the phone events list in landscape; the header and the banner row span both
 * columns (ItemStateChecker kind 0).
 */
public class CustomLayoutManager extends GridLayoutManager {
    public CustomLayoutManager(EventAdapter adapter) {
        // Two columns; every row except the header and the banner takes one span.
        super(adapter.context, 2);
        setSpanSizeLookup(new ItemStateChecker(adapter, 0));
    }
}
