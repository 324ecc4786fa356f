/*
 * Shows a list after a short loading pause. onCreateView finds the message text, progress bar and
 * recycler view, and onViewCreated resets the items and pending lists and calls showLoading.
 * showLoading hides the message and list, shows the progress bar and posts a RunnableTask to the
 * main thread one second later. pickRandomIndices draws a set of distinct random indices.
 */
package app.home;

import app.misc.Id;
import app.misc.Layout;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.dalvorio.live.app.ProApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import app.binding.MoreBinding;
import app.player.internal.RunnableTask;
import app.ui.list.ChannelAdapter;
import app.ui.list.EventAdapter;

public class MoreFragment extends androidx.fragment.app.Fragment {
    public MoreBinding binding;
    public ProApplication app;
    /**
     * Both lists are created anew on each view creation, so nothing carries over from an earlier
     * view.
     */
    public ArrayList items;
    public ArrayList pending;
    public EventAdapter adapter;
    public ChannelAdapter channelAdapter;

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        app = (ProApplication) requireActivity().getApplication();
        items = new ArrayList();
        pending = new ArrayList();
        showLoading();
    }

    public final void showLoading() {
        ((TextView) binding.messageText).setVisibility(8);
        ((RecyclerView) binding.listView).setVisibility(8);
        ((ProgressBar) binding.progressBar).setVisibility(0);
        // Runs on the main thread 1000 ms later; nothing in this class hides the progress bar
        // again.
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(17, this), 1000);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View root = inflater.inflate(Layout.fragment_more, null, false);
        // id is updated before each lookup so the exception names the first missing view.
        int id = Id.not_available;
        TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
        if (messageText != null) {
            id = Id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = Id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    LinearLayout layout = (LinearLayout) root;
                    binding = new MoreBinding(layout, messageText, progressBar, recyclerView);
                    return layout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // Picks up to min(bound, count) distinct random indices below bound.
    public static HashSet pickRandomIndices(int bound, int count) {
        final Random random = new Random();
        HashSet set = new HashSet();
        // The target is capped at bound because only bound distinct values exist below it; bound 3
        // with count 5 returns all of 0, 1 and 2. A count of 0 or less returns an empty set
        // without drawing, and a bound of 0 or less with a positive count makes nextInt throw.
        while (set.size() < Math.min(bound, count)) {
            set.add(random.nextInt(bound));
        }
        return set;
    }
}
