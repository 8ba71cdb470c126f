/*
 * Fetches the store listing page for this package in the background, takes the first version-like
 * string from it, and compares that with the installed versionName on the main thread. Every
 * failure ends silently with no callback: a network error, no match, or missing package info.
 */
package app.base;

import android.content.Context;
import android.os.AsyncTask;

import app.http.ServerUrlRewriter;
import app.listener2.ResultListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the version published on the store listing of this package and reports it with the
 * installed version; status is true when they differ.
 */
public class VersionCheckTask extends AsyncTask<String, Void, String> {
    private final Context context;
    private final ResultListener listener;

    public VersionCheckTask(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // the store listing is asked for through the server_url setting, like every other request
            HttpURLConnection connection = (HttpURLConnection) new URL(new ServerUrlRewriter(context).rewriteUrl(
                    "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en")).openConnection();
            // Connecting and reading are each limited to 5 seconds, so a stalled request fails
            // into the catch.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            StringBuilder page = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) page.append(line);
            }
            // Matches three opening brackets, a quoted dotted number and two closing brackets, so
            // [[["2.4.1"]] yields 2.4.1. At least one dot is required, so a bare "7" does not
            // match.
            Matcher matcher = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)+)\"\\]\\]").matcher(page);
            return matcher.find() ? matcher.group(1) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String newVersion) {
        if (newVersion == null) return;
        String currentVersion;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return;
        }
        // This is a plain string comparison: "2.0" against "2.0.0" sets status to true even though
        // the numbers are equal, and it never tells which version is newer.
        listener.onResult(newVersion, currentVersion, !newVersion.equals(currentVersion));
    }
}
