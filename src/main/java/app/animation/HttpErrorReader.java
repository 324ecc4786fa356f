/*
 * Turns an HTTP connection into an error description and closes it by disconnecting. readErrorBody
 * checks the status code first: a 2xx response yields null. Any other code yields a message naming
 * the URL and code, followed by the error body read line by line. An IOException at either stage
 * is logged and its message is returned instead. close disconnects the wrapped connection, so the
 * body has to be read before close is called.
 */
package app.animation;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String readErrorBody() {
        HttpURLConnection connection = this.connection;
        boolean successful = false;
        try {
            // Integer division maps every code from 200 to 299 to 2. If reading the code throws,
            // successful stays false and the next block reports the failure.
            successful = connection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
        }
        if (successful) {
            return null;
        }
        StringBuilder errorMsg;
        BufferedReader bufferedReader;
        try {
            errorMsg = new StringBuilder();
            errorMsg.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append("\n");
            // A 3xx, or an error with no body, has no error stream: its body reads as empty.
            InputStream errorStream = connection.getErrorStream();
            bufferedReader = new BufferedReader(new InputStreamReader(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0])));
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        }
        StringBuilder errorResponse = new StringBuilder();
        try {
            String line;
            // readLine strips line terminators, so each line gets its newline back; an empty body
            // adds nothing.
            while ((line = bufferedReader.readLine()) != null) {
                errorResponse.append(line).append('\n');
            }
        } catch (IOException e) {
            Logger.error("get error failed ", e);
            return e.getMessage();
        } finally {
            // Failures while closing the error stream are ignored.
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        // Example: a 404 whose body is "not found" gives "Unable to fetch <url>. Failed with
        // 404\nnot found\n".
        return errorMsg + errorResponse.toString();
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
