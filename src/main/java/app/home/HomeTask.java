/*
 * Runnable whose work is picked by kind. Kind 0 reads the whole file at the fragment's filePath
 * and passes its text to the UI thread through a MessageRunnable, or, if reading fails, posts a
 * kind 1 task instead. Kind 1 stops the spinner and shows the empty text in place of the list. Any
 * other kind selects the first tab.
 */
package app.home;

import app.player.internal.MessageRunnable;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class HomeTask implements Runnable {

    public final int kind;
    public final HomeFragment owner;

    @Override // java.lang.Runnable
    public final void run() {
        HomeFragment homeFragment = this.owner;
        switch (this.kind) {
            case 0:

                // Every line, including the last, gets a trailing newline.
                StringBuilder sb = new StringBuilder();
                try {
                    // Try-with-resources closes both readers even when a read throws.
                    try (FileReader fileReader = new FileReader(new File(homeFragment.filePath));
                         BufferedReader br = new BufferedReader(fileReader)) {

                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                    }
                    // Results go through runOnUiThread, so kind 0 may run off the main thread
                    // while the view updates still happen on it.
                    homeFragment.requireActivity().runOnUiThread(new MessageRunnable(19, homeFragment, sb));
                } catch (IOException e) {
                    homeFragment.requireActivity().runOnUiThread(new HomeTask(homeFragment, 1));
                }
                break;
            case 1:
                ((SwipeRefreshLayout) homeFragment.binding.refreshLayout).setRefreshing(false);
                ((RecyclerView) homeFragment.binding.recyclerView).setVisibility(8);
                ((TextView) homeFragment.binding.emptyText).setVisibility(0);
                break;
            default:
                TabLayout tabLayout = (TabLayout) homeFragment.binding.tabLayout;
                // If the layout has no tabs, getTabAt(0) returns null.
                tabLayout.selectTab(tabLayout.getTabAt(0), true);
                break;
        }
    }

    public HomeTask(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.owner = homeFragment;
    }
}
