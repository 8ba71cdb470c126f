/*
 * A Volley string request that decodes the body with the charset named in its headers and builds
 * its own cache entry from the caching headers. Volley calls parseNetworkResponse first, which
 * returns the text and an entry. It then passes the text to deliverResponse, which forwards it to
 * the listener given at construction. Expiry follows Cache-Control when that header is present,
 * otherwise Expires relative to Date.
 */
package app.http;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class CacheStringRequest extends Request<String> {

    public final Object lock = new Object();    // Lock guarding reads of the listener on delivery.

    public final Response.Listener<String> listener;//response listener

    public CacheStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;

    }



    @Override
    public final void deliverResponse(String response) {
        Response.Listener<String> listener;
        // The listener is copied under the lock and called outside it, so onResponse never runs
        // while the lock is held; a null listener makes delivery a no-op.
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }

    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        Map < String, String > headers =  response.headers;
        byte[ ] data =  response.data;
        try {
            // An unsupported charset name falls back to decoding with the platform default
            // charset.
            parsed = new String(data, HttpHeaderParser.parseCharset( headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(data);
        }
        Cache.Entry entry = null;
        // Expiry times are based on the local clock rather than the server Date, so clock skew
        // between client and server does not shift them.
        long currentTime = System.currentTimeMillis();
         // With no headers the text is still delivered, but with a null entry, so nothing is
         // cached.
         if (headers != null) {

             String dateHeader = headers.get("Date");
             long serverDate = dateHeader != null ? HttpHeaderParser.parseDateAsEpoch(dateHeader) : 0;
             String cacheControl = headers.get("Cache-Control");
             long maxAge = 0;
             long staleWhileRevalidate = 0;
             boolean hasCacheControl = false;
             boolean mustRevalidate = false;
             if (cacheControl != null) {
                 hasCacheControl = true;
                 // Each comma-separated directive is trimmed and checked; unknown directives are
                 // ignored, and a repeated directive overwrites the earlier value.
                 String[] tokens = cacheControl.split(",", 0);
                 int length = tokens.length;
                 int index = 0;
                 while (index < length) {
                    String token = tokens[index].trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        // uncacheable response: deliver it without a cache entry
                        return Response.success(parsed, null);
                     } else if (token.startsWith("max-age=")) {
                        try {
                            // Takes the text after the eight-character max-age= prefix; a
                            // non-numeric value is swallowed and leaves the previous value, which
                            // is 0 if none came before.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception e) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception e) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        // With revalidation required, the stale-while-revalidate window is dropped
                        // below.
                        mustRevalidate = true;
                    }
                    index++;
                }
             }
            long expires = 0;
            String expHeader = headers.get("Expires");
            if (expHeader != null) {
                expires = HttpHeaderParser.parseDateAsEpoch(expHeader);
            }
            String lastModifedHeader = headers.get("Last-Modified");
            long lastModified = lastModifedHeader != null ? HttpHeaderParser.parseDateAsEpoch(lastModifedHeader) : 0;
            String etag = headers.get("ETag");
            long softExpire = 0;
            long finalExpire = 0;
            // Example: max-age=60 and stale-while-revalidate=30 received at time T give softTtl
            // T+60000 and ttl T+90000; with must-revalidate both become T+60000. Cache-Control
            // without max-age makes softTtl equal to now.
            if (hasCacheControl) {
                softExpire = currentTime + (maxAge * 1000);
                finalExpire = mustRevalidate ? softExpire : softExpire + (staleWhileRevalidate * 1000);
            } else if (serverDate > 0 && expires >= serverDate) {
                finalExpire = currentTime + (expires - serverDate);
                softExpire = finalExpire;
            }
            entry = new Cache.Entry();
            entry.data = data;
            entry.etag = etag;
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            // ETag and Last-Modified are stored with the headers so Volley can send conditional
            // requests when the entry is refreshed.
            entry.responseHeaders = headers;
            entry.allResponseHeaders = response.allHeaders;
        }
        return  Response.success(parsed, entry);
    }

}
