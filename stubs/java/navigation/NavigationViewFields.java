package navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.navigation.NavigationView;

// Declaration only: NavigationView's non-public members (listener as D, insets as v, insetForeground as u, presenter as C), named by library code merged into ResultContract and EventAdapter.
public abstract class NavigationViewFields extends NavigationView {
    public NavigationView.OnNavigationItemSelectedListener D;
    public Rect v;
    public Drawable u;
    public InsetsHelper C;

    public NavigationViewFields(Context context) {
        super(context);
    }
}
