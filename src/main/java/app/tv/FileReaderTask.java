/*
 * Reads the fragment's sourceUrl as a local file on whichever thread runs it, then posts the text
 * to the UI thread through TaskRunnable kind 2. If reading fails, it posts a new instance with
 * kind 1, which calls showEmpty on the UI thread.
 */
package app.tv;

import app.download.task.TaskRunnable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileReaderTask implements Runnable {
    public final TvChannelsFragment fragment;
    public final int kind;
    public FileReaderTask(TvChannelsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(kind) {
                case 0:
                    File file = new File(fragment.sourceUrl);
                    StringBuilder txtContent = new StringBuilder();
                    
                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String line;
                
                        while ((line = reader.readLine()) != null) {
                            // Every line gets a trailing newline, so the text ends with one even
                            // when the file does not.
                            txtContent.append(line).append("\n");
                        }
                
                        fragment.getActivity().runOnUiThread(new TaskRunnable(2, fragment, txtContent));
                    } catch (IOException e) {
                        fragment.getActivity().runOnUiThread(new FileReaderTask(fragment, 1));
                    }
                    return;
                default:
                    fragment.showEmpty();
          }
    }
}
