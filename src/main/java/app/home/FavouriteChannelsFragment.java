/*
 * Shows favourite channels: the view is inflated into a FragmentBinding, and onViewCreated sets
 * the empty message, marks the fragment full screen and runs RunnableTask on a single background
 * thread.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.layout.FragmentBinding;
import app.player.internal.RunnableTask;
import app.ui.list.ChannelAdapter;

public class FavouriteChannelsFragment extends OrientationAwareFragment {
    public FragmentBinding binding;
    public ArrayList channelList;
    public ChannelAdapter channelAdapter;

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        ((TextView) binding.primaryView).setText("No favourite channel found!");
        fullScreen = true;
        // A new executor is made on each view creation, so the task always runs off the main
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new RunnableTask(15, this));
        // Its thread ends once the load has run.
        executor.shutdown();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        binding = FragmentBinding.inflate(inflater);
        return (RelativeLayout) binding.root;
    }
}
