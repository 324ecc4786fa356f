package search;

import android.text.Editable;
import android.text.TextWatcher;

import app.tv.TvChannelsFragment;

/**
 * Filters a list while its search field is typed in. kind 1: the TV channel grid
 * (TvChannelsFragment); no other kind is created by the app.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((TvChannelsFragment) target).filter(s.toString().trim());
    }
}
