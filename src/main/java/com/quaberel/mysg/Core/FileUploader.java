/*
 * Sends one file to the upload endpoint as a multipart/form-data POST on a fresh thread and
 * reports through UploadCallback. The body carries a user field and an isImage field written by
 * writeField, then the file part streamed in 8 KB chunks, with progress reported after each chunk.
 * A 2xx answer is parsed with Gson into FileCallback and goes to onUploadComplete only when its
 * success flag is set; anything else, including a thrown exception, ends in onUploadFailed. Every
 * callback runs on the upload thread, not the UI thread.
 */
package com.quaberel.mysg.Core;

import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.FileCallback;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Uploads one file as a multipart request to the file upload endpoint, on its own thread.
 */
public class FileUploader {
    /**
     * Set once when the class loads, so every upload in this process uses the same boundary
     * string.
     */
    private static final String BOUNDARY = "----MySGUpload" + System.currentTimeMillis();

    public static void uploadFile(int userId, File file, boolean isImage, UploadCallback callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(Server.fileUploadEndpoint).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Chunked streaming sends the body as it is written, instead of buffering the
                // whole file to learn its length.
                connection.setChunkedStreamingMode(8192);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
                // Guessed from the file name's extension only; null, as for an unknown extension,
                // falls back to application/octet-stream below.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                try (DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                     InputStream in = new FileInputStream(file)) {
                    writeField(out, "user", Integer.toString(userId));
                    writeField(out, "isImage", isImage ? "1" : "0");
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                            + file.getName() + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                            + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    // total is at least 1 so an empty file does not divide by zero. Example: a
                    // 20000-byte file reports 40 after the first 8192-byte chunk (8192*100/20000),
                    // 81 after the second and 100 after the last 3616 bytes.
                    long total = Math.max(file.length(), 1), sent = 0;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        sent += n;
                        callback.onProgressUpdate((int) (sent * 100 / total), "Uploading");
                    }
                    // Closing delimiter; the stream closes at the end of this try block, which
                    // ends the request body before the status is read.
                    out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // A non-2xx status fails without reading the body.
                if (code < 200 || code >= 300) {
                    callback.onUploadFailed("Upload failed: HTTP " + code);
                    return;
                }
                // Net.read drains and closes the stream as UTF-8 text; Gson gives null for an
                // empty body, which is reported as a plain failure below.
                FileCallback response = Global.gson.fromJson(Net.read(connection.getInputStream()), FileCallback.class);
                if (response != null && response.isSuccess()) {
                    callback.onUploadComplete(response, isImage);
                } else {
                    callback.onUploadFailed(response == null ? "Upload failed" : response.getMessage());
                }
            } catch (Exception e) {
                // Any exception, from opening the connection to parsing the JSON, reaches the
                // caller as its toString text.
                callback.onUploadFailed(e.toString());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    private static void writeField(DataOutputStream out, String name, String value) throws java.io.IOException {
        out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + value + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    public interface UploadCallback {
        void onProgressUpdate(int progress, String message);

        void onUploadComplete(FileCallback response, boolean isImage);

        void onUploadFailed(String errorMessage);
    }
}
