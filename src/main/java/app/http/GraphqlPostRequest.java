package app.http;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends a GraphQL request that is built in its GET form (endpoint?query=...) as a POST to the same
 * endpoint, with the query in a JSON body, so that a password or OTP the query carries stays out of
 * the URL (and so out of server logs, proxies and the request cache). The reply is not cached.
 */
public class GraphqlPostRequest extends StringRequest {
    private final String query;

    public GraphqlPostRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url.substring(0, url.indexOf('?')), listener, errorListener);
        String query = null;
        try {
            query = URLDecoder.decode(url.substring(url.indexOf("query=") + 6), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.query = query;
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return ("{\"query\":" + JSONObject.quote(query) + "}").getBytes(StandardCharsets.UTF_8);
    }
}
