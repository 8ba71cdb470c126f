package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.util.HashMap;
import java.util.Map;

public final class AuthorizedCartCountRequest extends j1.j_2 {

    public final ZalbeRenProductsRowActivity activity;

    public AuthorizedCartCountRequest(ZalbeRenProductsRowActivity activity,
                                      String url,
                                      CartCountResponseListener listener,
                                      NoOpFinishListener finishListener) {

        super(Method.GET, url, listener, finishListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> l() {
        HashMap<String, String> params = new HashMap<>();
        // The header is the stored bearerToken as is, with nothing added. A null token is sent as
        // the text "null".
        params.put("Authorization", "" + activity.bearerToken + "");
        return params;
    }
}
