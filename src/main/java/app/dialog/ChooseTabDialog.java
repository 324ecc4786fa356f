/*
 * Shows a list of strings in a dialog and reports which one was tapped. onCreateView inflates the
 * layout and builds the binding, which onViewCreated then uses to wire dismissal and the list. The
 * caller must assign choices before the view is created and listener before an item is tapped. A
 * tap goes through ItemClickListener type 0, which passes the position to listener and dismisses
 * the dialog.
 */
package app.dialog;

import app.misc.Id;
import app.misc.Layout;

import databinding.ChooseTabBinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class ChooseTabDialog extends DialogFragment {
    public ChooseTabBinding binding;

    public ArrayList<String> choices;

    public IndexCallback listener;


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((RelativeLayout) binding.root).setOnClickListener(new DismissClickListener(this, 0));
        ((ImageButton) binding.closeButton).setOnClickListener(new DismissClickListener(this, 1));

        // Each row uses the item layout and fills its choose_txt view from the matching string in
        // choices, so a list position equals an index into choices.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), Layout.item_choose_tab, Id.choose_txt, choices);
        ((ListView) binding.listView).setAdapter(adapter);

        ((ListView) binding.listView).setOnItemClickListener(new ItemClickListener(0, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // A transparent window background leaves all visible background to the inflated layout;
        // touching outside or pressing back cancels.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.dialog_choose, null, false);
        // Holds the id of the view being looked up, for the error message.
        int i = Id.close_button;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null ) {
            i = Id.listView;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, i);
            if (listView != null) {
                i = Id.toolbar_choose;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    binding =  new ChooseTabBinding((RelativeLayout) view, imageButton, listView, 27);
                    return (RelativeLayout) binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
