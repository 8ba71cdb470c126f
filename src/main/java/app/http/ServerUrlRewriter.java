/*
 * Reads the server address once at construction. Each URL is then rebased onto it by cutting
 * everything up to the first /, ? or # after the scheme.
 */
package app.http;

import android.content.Context;

import com.almelor.onedios.R;
import com.android.volley.toolbox.HurlStack;

/**
 * Points every request of the network stack at the server named by the server_url setting: the
 * scheme and host of the request URL are replaced, its path and query are kept.
 */
public final class ServerUrlRewriter implements HurlStack.UrlRewriter {
    private final String serverUrl;

    public ServerUrlRewriter(Context context) {
        String url = context.getString(R.string.server_url);
        // A trailing slash is trimmed, so joining with a path that starts with / never doubles the
        // slash.
        this.serverUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    @Override
    public String rewriteUrl(String originalUrl) {
        int schemeEnd = originalUrl.indexOf("://");
        if (schemeEnd < 0) {
            return originalUrl;
        }
        int pathStart = schemeEnd + 3;
        // Skips the host and any port. A URL whose host is followed by "/p?q=1" keeps "/p?q=1",
        // while one with no path keeps nothing and becomes the server plus "/".
        while (pathStart < originalUrl.length() && "/?#".indexOf(originalUrl.charAt(pathStart)) < 0) {
            pathStart++;
        }
        String rest = originalUrl.substring(pathStart);
        return serverUrl + (rest.startsWith("/") ? rest : "/" + rest);
    }
}
