package app.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.home.ChannelsFragment;
import app.home.ShowFragmentCallback;
import app.misc.Drawable2;
import app.misc.Id;
import app.misc.Layout;
import app.model.Category;

/**
 * Phone category grid. context, listener and items are set by CategoryFragment before the adapter
 * is attached; a tap opens the category's channels in MainActivity's channels container.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    public Context context;
    public ShowFragmentCallback listener;
    public ArrayList<Category> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = items.get(position);
        holder.name.setText(category.name);
        // The same icon is shown while the logo loads and when it fails to load.
        Glide.with(context).load(category.logo).placeholder(Drawable2.icon).error(Drawable2.icon).into(holder.image);
        // The listener is set again on every bind, so a recycled holder opens its current
        // category.
        holder.root.setOnClickListener(v -> open(category));
    }

    // The category's source goes to ChannelsFragment as its "api" argument (a key on the API host
    // or a playlist URL); the listener then shows the container and the title.
    public final void open(Category category) {
        ChannelsFragment fragment = new ChannelsFragment();
        Bundle args = new Bundle();
        args.putString("api", category.api);
        fragment.setArguments(args);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(Id.channels_fragment_container, fragment).commit();
        // Called right after commit(), so the fragment may not be attached yet when the listener
        // gets it.
        listener.showFragment(fragment, category.name);
    }
}
