/*
 * Handles the import of a playlist file. A popup menu click starts the activity's file picker. The
 * picker result is then named, checked to be an M3U or M3U8 playlist, read as text and handed to
 * savePickedPlaylist. Name and URL pairs are also received here, stored with PlaylistStore and
 * forwarded to the activity's pairListener.
 */
package app.tv.listener;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.dalvorio.live.tv.TvPlaylistActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialog.StringPairListener;

import androidx.appcompat.widget.PopupMenu;

import download.listener.PlaylistStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class PlaylistFileListener implements PopupMenu.OnMenuItemClickListener, ActivityResultCallback<ActivityResult>, StringPairListener {
    public final TvPlaylistActivity activity;
    public PlaylistFileListener(TvPlaylistActivity tvPlaylistActivity) {
        this.activity = tvPlaylistActivity;
    }

    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        // Every menu item leads to the file picker. The clicked item is not inspected, and the
        // click is always reported as handled.
        activity.startFilePicker();
        return true;
    }

    @Override
    public void onPair(String name, String url) {
        TvPlaylistActivity tvPlaylistActivity = this.activity;
        // Stores the pair, then passes it unchanged to the activity's own listener.
        PlaylistStore.add(tvPlaylistActivity, name, url);
        tvPlaylistActivity.pairListener.onPair(name, url);

    }


    @Override
    public void onActivityResult(ActivityResult result) {
        TvPlaylistActivity tvPlaylistActivity = this.activity;
        // A cancelled picker, or a result with no data, falls through to the No file selected
        // toast. A result whose data holds no URI returns without any message.
        if (result.getResultCode() == Activity.RESULT_OK) {

            Intent data = result.getData();
            if (data != null) {

                Uri uri = data.getData();
                if (uri != null) {
                    String type = tvPlaylistActivity.getContentResolver().getType(uri);

                    String displayName = null;

                    // Get file name
                    if (uri.getScheme().equals("content")) {
                        Cursor cursor = tvPlaylistActivity.getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {

                                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

                                    if (index >= 0) {

                                        displayName = cursor.getString(index);
                                    }
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    }

                    // When no name was found, the last path segment is used: a path of
                    // /lists/tv.m3u gives tv.m3u, and a path without a slash is kept whole.
                    if (displayName == null) {
                        displayName = uri.getPath();

                        int slashIndex = displayName.lastIndexOf('/');
                        if (slashIndex != -1) {

                            displayName = displayName.substring(slashIndex + 1);
                        }
                    }

                    // A file passes on a .m3u8 or .m3u name, or on either of two playlist MIME
                    // types. The extension test is case-sensitive, so LIST.M3U passes only if its
                    // MIME type matches.
                    boolean isValidFile = (displayName != null &&
                            (displayName.endsWith(".m3u8") || displayName.endsWith(".m3u"))) ||
                            // Also check MIME type for m3u8/m3u
                            (type != null && (type.equals("application/vnd.apple.mpegurl") ||
                                    type.equals("audio/x-mpegurl")));
                    if (isValidFile) {


                        // Read the file content
                        try (InputStream inputStream = tvPlaylistActivity.getContentResolver().openInputStream(uri);
                             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

                            StringBuilder contentBuilder = new StringBuilder();
                            String line;

                            // Lines are rejoined with \n, so CRLF endings become LF and non-empty
                            // text always ends with a newline.
                            while ((line = reader.readLine()) != null) {
                                contentBuilder.append(line).append("\n");
                            }

                            tvPlaylistActivity.savePickedPlaylist(displayName, contentBuilder.toString());

                        } catch (IOException e) {

                            // A read failure is reported in a short toast and nothing is saved.
                            Toast.makeText(tvPlaylistActivity, "Error reading file: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        Toast.makeText(tvPlaylistActivity, "Selected file is not an M3U8 or M3U file", Toast.LENGTH_SHORT).show();

                    }
                }
                return;
            }
        }
        Toast.makeText(tvPlaylistActivity, "No file selected", Toast.LENGTH_SHORT).show();
    }
}
