/*
 * Click listener for MainActivity views: action 0 opens the navigation drawer, and any other value
 * acts like the back button.
 */
package app.misc;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvorio.live.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                ((DrawerLayout) mainActivity.binding.drawerLayout).openDrawer(GravityCompat.START);
                break;
            default:
                mainActivity.onBackPressed();
                break;
        }
    }
}
