package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_more (the player's suggestions panel). The suggestion task
 * (RunnableTask kind 17) calls the message emptyText and the list recyclerView.
 */
public final class MoreBinding {
    public final LinearLayout root;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final RecyclerView listView;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    public MoreBinding(LinearLayout root, TextView messageText, ProgressBar progressBar, RecyclerView listView) {
        this.root = root;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.listView = listView;
        // emptyText and recyclerView are the same views as messageText and listView under the
        // names the suggestion task reads, so a change through either name shows in both.
        this.emptyText = messageText;
        this.recyclerView = listView;
    }
}
