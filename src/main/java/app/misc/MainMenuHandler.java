package app.misc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvorio.live.MainActivity;
import com.dalvorio.live.PlaylistActivity;

/**
 * Handles the drawer menu and title changes for MainActivity.
 */
public final class MainMenuHandler implements N5.j_2, j4.j_2, J5.a_2, j4.n_2 {
    public final MainActivity activity;

    public MainMenuHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void showTitle(String str) {
        MainActivity mainActivity = this.activity;
        ((TextView) mainActivity.session.x).setText(str);
        ((BottomNavigationView) mainActivity.settings.v).setVisibility(8);
        // Hiding the bottom navigation with 8 (GONE) happens before y() runs.
        mainActivity.y();
    }

    @Override
    public final void b(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        int itemId = menuItem.getItemId();
        if (itemId == Id.playlists) {
            mainActivity.startActivity(new Intent(mainActivity, PlaylistActivity.class));
        } else if (itemId == Id.web) {
            // Uri.parse on a null link throws, and without a viewer app startActivity throws
            // ActivityNotFoundException; this branch catches neither.
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.liveStreamAdapter.A)));
        } else if (itemId == Id.telegram) {
            mainActivity.z(mainActivity.liveStreamAdapter.x);
        } else if (itemId == Id.share) {
            // Errors in the share branch are swallowed, so a failed share does nothing visible.
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", mainActivity.currentUrl);
                intent.putExtra("android.intent.extra.TEXT", mainActivity.currentUrl + " is the world's Number 1 Sports app. You can watch free All Live Sports Events, Worldwide TV Channels and more....\n\nDownload Now! " + mainActivity.liveStreamAdapter.B);
                mainActivity.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception ignored) {
            }
        } else if (itemId == Id.network_streem) {
            L5.r_2 streamDialog = new L5.r_2();
            streamDialog.T(mainActivity.m(), streamDialog.S);
        } else if (itemId == Id.notice) {
            String str = mainActivity.liveStreamAdapter.z;
            b4.b_2 builder = new b4.b_2(mainActivity, Style.MyMaterialDialogTheme).f("Important Notice");
            builder.a.f = str;
            builder.e("OK", null);
            builder.c();
        } else if (itemId == Id.copyright) {
            String str2 = mainActivity.currentUrl + " Does not stream any of the channels included in this Application, all the streaming links are available on third party websites freely on internet. " + mainActivity.currentUrl + " just gaving way to stream and all content is the copyright of their owner.";
            b4.b_2 builder = new b4.b_2(mainActivity, Style.MyMaterialDialogTheme).f("Copyright Alert");
            builder.a.f = str2;
            builder.e("OK", null);
            builder.c();
        } else if (itemId == Id.wa) {
            mainActivity.z(mainActivity.liveStreamAdapter.K);
        } else if (itemId == Id.discord) {
            mainActivity.z(mainActivity.liveStreamAdapter.L);
        } else if (itemId == Id.contact) {
            Intent intent2 = new Intent("android.intent.action.SENDTO");
            intent2.setData(Uri.fromParts("mailto", mainActivity.liveStreamAdapter.M, null));
            // Only ActivityNotFoundException is caught here; the user gets a toast instead of a
            // crash.
            try {
                mainActivity.startActivity(Intent.createChooser(intent2, "Send email using..."));
            } catch (ActivityNotFoundException ignored) {
                Toast.makeText(mainActivity, "No email clients installed.", 0).show();
            }
        } else if (itemId == Id.exit) {
            b4.b_2 builder = new b4.b_2(mainActivity, Style.MyMaterialDialogTheme).f("Exit");
            builder.a.f = "Want to exit?";
            // Mode 0 makes the listener cast its context to MainActivity before finishing it.
            builder.e("Exit", new FinishActivityListener(mainActivity, 0));
            builder.d();
            builder.c();
        }
        ((DrawerLayout) mainActivity.settings.w).d();
    }

    @Override
    public final void showFragment(N5.k_2 k, String str) {
        MainActivity mainActivity = this.activity;
        // Stores the loader and flags before the containers are switched, so y() sees the new
        // state.
        mainActivity.epgLoader = k;
        mainActivity.isSearchVisible = true;
        mainActivity.isEpgLoaded = true;
        mainActivity.currentTitle = str;
        mainActivity.menuItem.collapseActionView();
        ((TextView) mainActivity.session.x).setText(str);
        ((FragmentContainerView) mainActivity.progressDialog.u).setVisibility(8);
        ((FragmentContainerView) mainActivity.progressDialog.v).setVisibility(0);
        mainActivity.y();
    }
}
