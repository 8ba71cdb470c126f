/*
 * Picasso calls this before each request. http and https URIs are rebuilt with the rewritten
 * address, and anything else passes through unchanged.
 */
package app.http;

import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

/**
 * Picasso fetches every http(s) image from the server named by the server_url setting, as the
 * request queue does (ServerUrlRewriter).
 */
public final class ServerUrlRequestTransformer implements Picasso.RequestTransformer {
    private final ServerUrlRewriter rewriter;

    public ServerUrlRequestTransformer(ServerUrlRewriter rewriter) {
        this.rewriter = rewriter;
    }

    @Override
    public Request transformRequest(Request request) {
        Uri uri = request.uri;
        // A null uri, as in a resource-id request, and schemes such as file or content are left
        // alone.
        if (uri == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return request;
        }
        return request.buildUpon().setUri(Uri.parse(rewriter.rewriteUrl(uri.toString()))).build();
    }
}
