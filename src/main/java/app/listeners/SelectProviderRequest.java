package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

import java.util.HashMap;
import java.util.Map;

public final class SelectProviderRequest extends j1.j_2 {
    public final SelectProvider_Activity activity;

    @Override
    public final Map<String, String> l() {
        HashMap<String, String> map = new HashMap<>();
        StringBuilder tmp = new StringBuilder("");
        SelectProvider_Activity _act = this.activity;
        // A null token appends the text "null", giving the header "Authorization: null".
        tmp.append(_act.bearerToken);
        tmp.append("");
        map.put("Authorization", tmp.toString());
        return map;
    }

    public SelectProviderRequest(
            SelectProvider_Activity activity,
            String url,
            SelectProviderAddressResponseListener listener,
            NoOpDismissListener dismissListener
    ) {
        super(Method.GET, url, listener, dismissListener);
        this.activity = activity;
    }
}
