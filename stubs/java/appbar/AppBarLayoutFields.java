package appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import compat.WindowInsetsHolder;

// Declaration only: Material's AppBarLayout with its private insets fields, read by library code merged into TaggedDelegate.
public abstract class AppBarLayoutFields extends AppBarLayout {
    public WindowInsetsHolder lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayoutFields(Context context) {
        super(context);
    }

    public abstract int getTopInset();
}
