package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the profile cart data that sends the activity's access token. Its finish listener is
 * an EmptyFinishListener.
 */
public final class MyProfileRequest extends j1.j_2 {
    public final MyProfileActivity activity;

    public MyProfileRequest(MyProfileActivity activity, String URL, MyProfileResponseListener myProfileResponseListener, EmptyFinishListener emptyFinishListener) {
        super(Method.GET, URL, myProfileResponseListener, emptyFinishListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> l() {
        HashMap<String, String> headers = new HashMap<String, String>();
        HeaderUtils.addHeader(new StringBuilder(""), activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
