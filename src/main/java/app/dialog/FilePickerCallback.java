/*
 * Handles the result of the file picker for a PlaylistDialogFragment, and also relays name and
 * path pairs. It first clears the fragment's pending state, which closes the sheet. It then checks
 * that the picked file looks like an M3U or M3U8 playlist by name or MIME type, reads it as text
 * and hands it to the fragment's saveToFile. Rejections and read errors appear as short toasts.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FilePickerCallback implements ActivityResultCallback<ActivityResult>, StringPairListener {

    public final PlaylistDialogFragment fragment;

    public FilePickerCallback(PlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPair(String name, String filePath) {
        // The pair goes to PlaylistStore first, then on to the fragment's listener.
        download.listener.PlaylistStore.add(this.fragment.activity, name, filePath);
        this.fragment.listener.onPair(name, filePath);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityResult pickResult = result;
        PlaylistDialogFragment fragment1 = this.fragment;
        // Called before the result is checked, so the sheet closes whether the pick succeeded, was
        // cancelled or failed.
        fragment1.clearPending();

        Context ctx = fragment1.activity;
        // -1 is Activity.RESULT_OK; a cancel or a result with no data intent ends in the "No file
        // selected" toast.
        if (pickResult.getResultCode() == -1 && pickResult.getData() != null) {
            Intent intent = pickResult.getData();
            Uri fileUri = intent.getData();
            if (fileUri != null) {
                String mimeType = ctx.getContentResolver().getType(fileUri);

                StringBuilder result1 = null;
                String fileName = null;

                // For content URIs the name comes from the provider's display-name column, because
                // the path of such a URI need not hold the file name.
                if (fileUri.getScheme().equals("content")) {
                    Cursor cursor = ctx.getContentResolver().query(fileUri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int nametag = cursor.getColumnIndex("_display_name");
                                if (nametag >= 0) {
                                    fileName = cursor.getString(nametag);
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
                // Fallback: the last path segment, so "/storage/emulated/0/list.m3u" gives
                // "list.m3u"; a path with no slash is kept whole.
                if (fileName == null) {
                    fileName = fileUri.getPath();
                    int lastSlashIndex = fileName.lastIndexOf('/');
                    if (lastSlashIndex != -1)
                        fileName = fileName.substring(lastSlashIndex + 1);
                }
                // Either test is enough; the suffix check is case-sensitive, so "LIST.M3U" passes
                // only if its MIME type matches.
                boolean hasValidExtension = (fileName != null && (fileName.endsWith(".m3u8") || fileName.endsWith(".m3u")));

                boolean hasValidMimeType = (mimeType != null && (mimeType.equals("application/vnd.apple.mpegurl") || mimeType.equals("audio/x-mpegurl")));

                if (hasValidExtension || hasValidMimeType) {
                    try (InputStream inputStream = ctx.getContentResolver().openInputStream(fileUri); BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

                        result1 = new StringBuilder();
                        String line;
                        // readLine drops line endings and each line gets "\n" back, so CRLF input
                        // is saved with LF only and a last line always ends in a newline.
                        while ((line = reader.readLine()) != null) {
                            result1.append(line).append("\n");
                        }
                        // Inside the try, so an IOException from saving also becomes the error
                        // toast.
                        fragment1.saveToFile(fileName, result1.toString());
                    } catch (IOException ex) {
                        Toast.makeText(ctx, "Error reading file: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ctx, "Selected file is not an M3U8 or M3U file", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(ctx, "No file selected", Toast.LENGTH_SHORT).show();
        }
    }
}
