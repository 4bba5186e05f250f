/*
 * Runs a single HTTP request on its own thread and reports through NetCallback. post or get
 * records the url, and for post a form body, then starts the thread. run sends the body when
 * params is set, reads a 2xx body as UTF-8 text into data and sets success, and otherwise puts an
 * error text in both errorMessage and data. The callback receives this object once, on the request
 * thread; each Net carries one request only, since a Thread starts only once.
 */
package com.quaberel.mysg.Core;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request on its own thread. post sends a form-encoded body and get a plain GET; when
 * the answer is in, the callback gets this object with success, data and errorMessage set, on
 * the request's thread.
 */
public class Net extends Thread {
    /**
     * Read by the callback after run ends; success stays false on any error.
     */
    public boolean success = false;
    public String data;
    public String errorMessage;

    private final Global global;
    private final NetCallback callback;
    private String url;
    private String params;

    public Net(Global global, NetCallback callback) {
        this.global = global;
        this.callback = callback;
    }

    /**
     * Calling post or get a second time on the same Net throws IllegalThreadStateException.
     */
    public void post(String url, String params) {
        this.url = url;
        this.params = params;
        start();
    }

    public void get(String url) {
        this.url = url;
        this.params = null;
        start();
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 15 s to connect and 30 s per read before a timeout exception ends the request.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // A null params means a GET, the HttpURLConnection default method.
            if (params != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                data = read(connection.getInputStream());
                success = true;
            } else {
                errorMessage = "HTTP " + code;
                // data mirrors errorMessage on failure, so code that reads only data still gets a
                // message.
                data = errorMessage;
            }
        } catch (Exception e) {
            errorMessage = e.toString();
            data = errorMessage;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        Log.d("MY_SG-LOG", "onDataReceived: " + url + " " + success);
        // Runs on this request thread; callers must post UI work to the main thread.
        callback.onDataReceived(this);
    }

    /**
     * Reads the stream to its end in 4 KB pieces, closes it and decodes the whole body as UTF-8;
     * FileUploader uses it too.
     */
    static String read(InputStream in) throws java.io.IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public interface NetCallback {
        void onDataReceived(Net thread);
    }
}
