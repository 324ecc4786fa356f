/*
 * Serves as one list-item click handler for several owners, chosen by type: 0 reports the position
 * from ChooseTabDialog, 1 and 2 record a user-agent choice in NetworkStreamDialog or TvNsActivity,
 * 3 forwards a choice from SpinnerPopup to its spinner, 4 passes the position to the target, and
 * any other type completes a DropdownTextView selection. The target must be of the class its type
 * expects, since each case casts it without a check.
 */
package app.dialog;

import databinding.LayoutTextInputBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvorio.live.tv.TvNsActivity;

import androidx.appcompat.app.AlertDialog;

import m.ListPopup;
import m.SpinnerPopup;

import t4.DropdownTextView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;


    public ItemClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 0: {
                ChooseTabDialog dialog = (ChooseTabDialog) target;
                dialog.listener.onIndexSelected(position);
                dialog.dismiss();
                break;
            }
            case 1: {
                NetworkStreamDialog fragment = (NetworkStreamDialog) target;
                // The position is stored before the custom check, so picking the custom entry
                // keeps it selected even if its input dialog is cancelled.
                fragment.selectedUserAgent = position;
                // Only the custom entry opens an input dialog, prefilled with the previous custom
                // value when there is one; Ok hands the input binding and fragment to
                // UserAgentInputListener type 0.
                if (position == fragment.customUserAgentIndex) {
                    AlertDialog.Builder d = new AlertDialog.Builder(fragment.requireContext());
                    d.setTitle("Custom UserAgent");
                    LayoutInflater inflater = fragment.getLayoutInflater();
                    LayoutTextInputBinding dialogBinding = LayoutTextInputBinding.inflate(inflater);
                    if (fragment.customUserAgent != null) {
                        ((TextInputEditText) dialogBinding.input).setText(fragment.customUserAgent);
                    }
                    d.setView((TextInputLayout) dialogBinding.root);
                    d.setNegativeButton("Cancel", null);
                    d.setPositiveButton("Ok", new UserAgentInputListener(0, dialogBinding, fragment));
                    d.show();
                }
                break;
            }
            case 2: {
                TvNsActivity activity = (TvNsActivity) target;
                activity.selectedUserAgent = position;
                // Same flow as type 1 but for the activity, with UserAgentInputListener type 1
                // handling Ok.
                if (position == activity.customUserAgentIndex) {
                    AlertDialog.Builder d = new AlertDialog.Builder(activity);
                    d.setTitle("Custom UserAgent");
                    LayoutTextInputBinding dialogBinding = LayoutTextInputBinding.inflate(activity.getLayoutInflater());
                    if (activity.customUserAgent != null) {
                        ((TextInputEditText) dialogBinding.input).setText(activity.customUserAgent);
                    }
                    d.setView((TextInputLayout) dialogBinding.root);
                    d.setNegativeButton("Cancel", null);
                    d.setPositiveButton("Ok", new UserAgentInputListener(1, dialogBinding, activity));
                    d.show();
                }
                break;
            }
            case 3: {
                SpinnerPopup popup = (SpinnerPopup) target;
                popup.spinner.setSelection(position);
                // Moving the selection alone does not fire the spinner's item-click listener, so
                // the click is replayed with the adapter's item id when a listener is set.
                if(popup.spinner.getOnItemClickListener() != null){
                    popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                break;
            }
            case 4:
                ((m.SearchViewHost) target).p(position);
                break;
            default: {
                DropdownTextView textView = (DropdownTextView) target;
                ListPopup popup = textView.popup;
                // A negative position means no row was passed, so the item falls back to the popup
                // list's selected item while the popup shows, or to null when it is hidden.
                Object item = position < 0
                        ? (popup.window.isShowing() ? popup.listView.getSelectedItem() : null)
                        : textView.getAdapter().getItem(position);
                DropdownTextView.selectItem(textView, item);

                AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
                if (listener != null) {
                    // When the row view or position is missing, the listener gets the popup's
                    // selected view, position and id instead; with the popup hidden that is null,
                    // -1 and Long.MIN_VALUE, so a call with position -1 and a closed popup selects
                    // null and reports (null, -1, Long.MIN_VALUE).
                    if (view == null || position < 0) {
                        view = popup.window.isShowing() ? popup.listView.getSelectedView() : null;
                        position = !popup.window.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
                        id = !popup.window.isShowing() ? Long.MIN_VALUE : popup.listView.getSelectedItemId();
                    }
                    listener.onItemClick(popup.listView, view, position, id);
                }

                // The popup closes after any listener call has returned.
                popup.dismiss();
            }
        }

    }
}
