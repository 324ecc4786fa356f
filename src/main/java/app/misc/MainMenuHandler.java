/*
 * Routes MainActivity's drawer and navigation-bar selections along with its title and category
 * callbacks. Menu items start activities, open links through the activity, show dialogs, or send
 * share and email intents, and the drawer closes after any item. showTitle and showFragment change
 * the toolbar title and which containers are visible, then call updateToolbar so the toolbar
 * reflects the new state. Every piece of state lives on the activity passed in.
 */
package app.misc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.dalvorio.live.MainActivity;
import com.dalvorio.live.PlaylistActivity;

import app.home.ShowFragmentCallback;

public final class MainMenuHandler implements ShowFragmentCallback, NavigationView.OnNavigationItemSelectedListener, ShowTitleCallback, NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainMenuHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void showTitle(String str) {
        MainActivity mainActivity = this.activity;
        ((TextView) mainActivity.toolbarBinding.title).setText(str);
        ((BottomNavigationView) mainActivity.binding.bottomNavigation).setVisibility(8);
        // Hiding the bottom navigation with 8 (GONE) happens before updateToolbar() runs.
        mainActivity.updateToolbar();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        int itemId = menuItem.getItemId();
        // Ids are checked in an if-chain. An id that matches none still closes the drawer and
        // returns true.
        if (itemId == Id.playlists) {
            mainActivity.startActivity(new Intent(mainActivity, PlaylistActivity.class));
        } else if (itemId == Id.web) {
            // Uri.parse on a null link throws, and without a viewer app startActivity throws
            // ActivityNotFoundException; either leaves the menu as it was.
            try {
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.appDetail.fallbackUrl)));
            } catch (RuntimeException ignored) {
            }
        } else if (itemId == Id.telegram) {
            // The Telegram, WhatsApp and Discord items pass their URL from appDetail to the
            // activity's openLink.
            mainActivity.openLink(mainActivity.appDetail.primaryUrl);
        } else if (itemId == Id.share) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", mainActivity.appName);
                // The share text embeds the app name and the share URL, and any exception is
                // swallowed so the drawer still closes.
                intent.putExtra("android.intent.extra.TEXT", mainActivity.appName + " is the world's Number 1 Sports app. You can watch free All Live Sports Events, Worldwide TV Channels and more....\n\nDownload Now! " + mainActivity.appDetail.shareUrl);
                mainActivity.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception ignored) {
            }
        } else if (itemId == Id.network_streem) {
            app.dialog.NetworkStreamDialog streamDialog = new app.dialog.NetworkStreamDialog();
            // The dialog fragment is shown through the support fragment manager; getTag() is read
            // before show, while the fragment has no tag.
            streamDialog.show(mainActivity.getSupportFragmentManager(), streamDialog.getTag());
        } else if (itemId == Id.notice) {
            String str = mainActivity.appDetail.notice;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity, Style.MyMaterialDialogTheme).setTitle("Important Notice");
            builder.setMessage(str);
            builder.setPositiveButton("OK", null);
            builder.show();
        } else if (itemId == Id.copyright) {
            String str2 = mainActivity.appName + " Does not stream any of the channels included in this Application, all the streaming links are available on third party websites freely on internet. " + mainActivity.appName + " just gaving way to stream and all content is the copyright of their owner.";
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity, Style.MyMaterialDialogTheme).setTitle("Copyright Alert");
            builder.setMessage(str2);
            builder.setPositiveButton("OK", null);
            builder.show();
        } else if (itemId == Id.wa) {
            mainActivity.openLink(mainActivity.appDetail.whatsappUrl);
        } else if (itemId == Id.discord) {
            mainActivity.openLink(mainActivity.appDetail.discordUrl);
        } else if (itemId == Id.contact) {
            Intent intent2 = new Intent("android.intent.action.SENDTO");
            // A mailto URI carries the contact address. If starting the chooser throws
            // ActivityNotFoundException, a short toast (length 0) appears instead.
            intent2.setData(Uri.fromParts("mailto", mainActivity.appDetail.contactEmail, null));
            try {
                mainActivity.startActivity(Intent.createChooser(intent2, "Send email using..."));
            } catch (ActivityNotFoundException ignored) {
                Toast.makeText(mainActivity, "No email clients installed.", 0).show();
            }
        } else if (itemId == Id.exit) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainActivity, Style.MyMaterialDialogTheme).setTitle("Exit");
            builder.setMessage("Want to exit?");
            // Confirming exit finishes MainActivity through mode 0 of FinishActivityListener.
            builder.setPositiveButton("Exit", new FinishActivityListener(mainActivity, 0));
            builder.setNegativeButton("Cancel", null);
            builder.show();
        }
        ((DrawerLayout) mainActivity.binding.drawerLayout).closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, which for a navigation bar also shows it as
        // selected.
        return true;
    }

    @Override
    public final void showFragment(Fragment k, String str) {
        MainActivity mainActivity = this.activity;
        // Stores the loader and flags before the containers are switched, so updateToolbar() sees the new
        // state.
        mainActivity.categoryListFragment = (app.home.ChannelsFragment) k;
        mainActivity.categorySelected = true;
        mainActivity.categoryOpen = true;
        mainActivity.categoryTitle = str;
        // The toolbar menu may not be built yet when a category opens.
        if (mainActivity.searchItem != null) mainActivity.searchItem.collapseActionView();
        ((TextView) mainActivity.toolbarBinding.title).setText(str);
        ((FragmentContainerView) mainActivity.binding.homeContainer).setVisibility(8);
        ((FragmentContainerView) mainActivity.binding.categoryContainer).setVisibility(0);
        mainActivity.updateToolbar();
    }
}
