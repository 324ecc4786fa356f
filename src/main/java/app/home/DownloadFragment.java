package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.Request;

import java.io.File;

import app.animation.AdapterHost;
import app.events.EventAdapter;
import app.misc.Id;
import app.misc.Layout;
import databinding.FragmentUpdateBinding;
import update.UpdateViewModel;

/**
 * The update prompt: downloads the newer version's package named by the view model, then hands it
 * to the system installer. Later continues with the view model's callback. Download progress,
 * completion and errors arrive through DownloadListenerDispatcher kind 0.
 */
public class DownloadFragment extends Fragment {
    /** The file the package is saved to; DownloadListenerDispatcher installs the same file. */
    public static final String APK_NAME = "AppoloTv.apk";

    public FragmentUpdateBinding binding;
    /**
     * The button TvSplashActivity highlights: 0 first, 1 second, 2 third. It starts at 1 so the
     * first key press highlights the first (download) button.
     */
    public int focusedButton = 1;
    /** Set by the download listener once the package is on disk; install is allowed from then. */
    public boolean isDownloaded;
    /** Kind 0: registers the screen's listener with fetch, and installs the package. */
    public EventAdapter installer;
    public Fetch fetch;
    public UpdateViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.fragment_update, container, false);
        binding = new FragmentUpdateBinding((LinearLayout) view,
                (TextView) ViewBindings.findChildViewById(view, Id.statusTxt),
                (ProgressBar) ViewBindings.findChildViewById(view, Id.progress),
                (TextView) ViewBindings.findChildViewById(view, Id.progress_txt),
                (Button) ViewBindings.findChildViewById(view, Id.update_btn),
                // No id of the app names an install button, so the layout uses the platform's.
                (Button) ViewBindings.findChildViewById(view, android.R.id.button2),
                (Button) ViewBindings.findChildViewById(view, Id.later_btn));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TvSplashActivity filled this activity-scoped view model before adding the fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(UpdateViewModel.class);

        // One instance per view; onDestroyView closes it, and a recreated view builds a new one.
        fetch = Fetch.Impl.getInstance(new FetchConfiguration.Builder(requireContext()).build());
        installer = new EventAdapter(0, fetch);
        // The listener is registered with this view's fetch instance, so each new view registers
        // again.
        installer.enqueueTask(new AdapterHost(0, this));

        binding.downloadButton.setOnClickListener(v -> startDownload());
        binding.installButton.setOnClickListener(v -> {
            // Before the download has finished there is nothing to install.
            if (isDownloaded) {
                EventAdapter.installApk(requireContext(), apkFile());
            }
        });
        // "Later": does nothing unless the view model holds a callback.
        binding.thirdButton.setOnClickListener(v -> {
            if (viewModel.callback != null) {
                viewModel.callback.run();
            }
        });
    }

    public final File apkFile() {
        // Both the download and the install go through this path, so they always agree on the
        // file.
        return new File(requireContext().getExternalFilesDir(null), APK_NAME);
    }

    /**
     * After a failed download a press starts it again; Fetch ignores a press while the same
     * download is running.
     */
    public final void startDownload() {
        // Once the file is on disk a press does nothing; installing is the install button's job.
        if (isDownloaded) {
            return;
        }
        String url = viewModel.updateInfo;
        // Without a link no request is made and the progress views stay as they were.
        if (url == null || url.isEmpty()) {
            binding.statusText.setText("No download link");
            return;
        }
        binding.statusText.setText("Downloading...");
        binding.progressBar.setVisibility(View.VISIBLE);
        // Reset on each attempt, so a retry does not show the percentage of the failed one.
        binding.progressText.setText("0%");
        binding.progressText.setVisibility(View.VISIBLE);
        fetch.enqueue(new Request(url, apkFile().getPath()));
    }

    @Override
    public void onDestroyView() {
        // Stops the download and its callbacks, which would reach views that are gone.
        if (fetch != null) {
            fetch.close();
        }
        super.onDestroyView();
    }
}
