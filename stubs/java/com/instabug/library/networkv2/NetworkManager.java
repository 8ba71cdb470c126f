package com.instabug.library.networkv2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core2.AppContext;
import app.http.ServerUrlRewriter;
import network.FeaturesRequest;
import network.RequestParam;

/** Stand-in for the bug-report SDK's network layer (no registry serves the SDK): sends a request over HTTP and hands the outcome to the callback. */
public class NetworkManager {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * In this stub feature and requestType are ignored, and send() picks the body by whether a
     * file is attached; in the SDK, requestType chooses the kind of request to make.
     */
    public void doRequest(String feature, int requestType, FeaturesRequest request, FeaturesRequest.FeaturesCallback callback) {
        EXECUTOR.execute(() -> doRequestOnSameThread(requestType, request, callback));
    }

    public void doRequestOnSameThread(int requestType, FeaturesRequest request, FeaturesRequest.FeaturesCallback callback) {
        RequestResponse response;
        try {
            response = send(request);
        } catch (IOException | JSONException e) {
            callback.onFailed(e);
            return;
        }
        if (response.responseCode >= 400) {
            callback.onFailed(new IOException("Request failed with response code: " + response.responseCode));
        } else {
            callback.onSucceeded(response);
        }
    }

    /** The parameters go as a JSON body, or the file to upload as the body when there is one. */
    public static RequestResponse send(FeaturesRequest request) throws IOException, JSONException {
        // Like the app's own requests, the URL goes to the server the app's setting names.
        String url = AppContext.context == null ? request.url : new ServerUrlRewriter(AppContext.context).rewriteUrl(request.url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            for (RequestParam<?> header : request.headers) {
                connection.setRequestProperty(header.key, String.valueOf(header.value));
            }
            if (!"GET".equals(request.method)) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    if (request.fileToUpload != null) {
                        try (InputStream in = new FileInputStream(request.fileToUpload.filePath)) {
                            copy(in, out);
                        }
                    } else {
                        JSONObject body = new JSONObject();
                        for (RequestParam<?> parameter : request.parameters) {
                            body.put(parameter.key, parameter.value);
                        }
                        connection.setRequestProperty("Content-Type", "application/json");
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    copy(stream, body);
                }
            }
            return new RequestResponse(code, body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
