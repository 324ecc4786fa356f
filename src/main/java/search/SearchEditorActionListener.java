package search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.tv.TvChannelsFragment;

/**
 * The keyboard's search/done action on a search field: the list is already filtered while typing,
 * so the action applies the text once more and hides the keyboard. kind 1: TvChannelsFragment.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public SearchEditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        ((TvChannelsFragment) target).filter(view.getText().toString().trim());
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
}
