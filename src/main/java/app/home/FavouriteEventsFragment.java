/*
 * Shows favourite events. onCreate takes the events JSON from the activity-scoped EventViewModel
 * and onCreateView inflates the binding. onViewCreated sets the empty message and runs
 * RunnableTask on a single background thread. applyOrientation switches the list between
 * CustomLayoutManager for span count 2 and a vertical LinearLayoutManager.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvorio.live.CustomLayoutManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import androidx.lifecycle.ViewModelProvider;
import app.layout.FragmentBinding;
import app.player.internal.RunnableTask;
import app.viewmodel.EventViewModel;
import app.ui.list.EventAdapter;

public class FavouriteEventsFragment extends OrientationAwareFragment {
    public FragmentBinding binding;
    public EventAdapter eventAdapter;
    public List events;
    /**
     * Read once in onCreate, so a later reassignment of the view model's events field is not seen
     * here.
     */
    public JSONArray eventsJson;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) binding.primaryView).setText("No favourite event found!");
        lockedOrientation = true;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new RunnableTask(16, this));
        // Its thread ends once the load has run.
        executor.shutdown();
    }

    @Override
    public final void applyOrientation(int spanCount) {
        // Until eventAdapter is set there is nothing to lay out, so the call does nothing.
        if (eventAdapter == null) {
            return;
        }
        if (spanCount == 2) {
            ((RecyclerView) binding.secondaryView).setLayoutManager(new CustomLayoutManager(eventAdapter));
        } else {
            ((RecyclerView) binding.secondaryView).setLayoutManager(new LinearLayoutManager(requireContext()));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        eventsJson = ((EventViewModel) new ViewModelProvider(requireActivity()).get(EventViewModel.class)).events;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBinding.inflate(inflater);
        return (RelativeLayout) binding.root;
    }
}
