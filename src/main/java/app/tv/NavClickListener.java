/*
 * Click handler for the channels screen: kind 0 acts as back, and any other kind opens the search
 * field with the keyboard.
 */
package app.tv;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

public final class NavClickListener implements View.OnClickListener {
    public final TvChannelsFragment fragment;
    public final int kind;
    public NavClickListener(TvChannelsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
                case 0:
                        // Hands the click to the activity's back handling.
                        fragment.getActivity().onBackPressed();
                    return;
                // The search icon and field are shown, made focusable and focused before
                // showSoftInput, because the keyboard attaches to the focused view.
                default:
                        ((ImageView)fragment.binding.searchImage).setVisibility(View.VISIBLE);
                        ((EditText)fragment.binding.searchView).setVisibility(View.VISIBLE);
                        ((EditText)fragment.binding.searchView).setFocusable(true);
                        ((EditText)fragment.binding.searchView).requestFocus();
                        ((InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(((EditText)fragment.binding.searchView), InputMethodManager.SHOW_IMPLICIT);
            }
        }
}
