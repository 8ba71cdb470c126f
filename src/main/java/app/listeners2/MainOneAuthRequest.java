package app.listeners2;

import com.almelor.onedios.activity.MainOne_Activity;

import java.util.HashMap;
import java.util.Map;

public final class MainOneAuthRequest extends j1.j_2 {
    public final MainOne_Activity activity;

    // Request headers: adds the Authorization header built from the access token.
    @Override
    public Map<String, String> l() {
        final HashMap<String, String> headers = new HashMap<>();
        ej.a_2.d(new StringBuilder(""), activity.accessToken,"", headers,"Authorization");
        return headers;
    }
    public MainOneAuthRequest(MainOne_Activity activity, String url, CartResponseListener responseListener, EmptyCallback errorListener) {
        // activity is kept so that its accessToken is read when headers are built, not at
        // construction.
        super(0, url, responseListener, errorListener);
        this.activity = activity;
    }
}
