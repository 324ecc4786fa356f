package menu;

import android.os.Handler;

import java.util.ArrayList;

// Declaration only: appcompat's CascadingMenuPopup (submenu handler, showing menus), named by library code merged into EventAdapter.
public abstract class ItemHandler {
    public Handler handler;
    public ArrayList items;
}
