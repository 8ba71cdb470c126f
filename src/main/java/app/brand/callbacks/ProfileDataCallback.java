/*
 * Reacts to a selected RackDetail by storing its destination type and page on the activity and,
 * unless the page is the string "null", building a next-step URL and sending it through
 * MyProfileActivity.sendRequest. The activity's clickCount acts as a guard: a selection seen while
 * it is 0 sets it to 1, and a ResetFlagRunnable2 posted 1500 ms later sets it back to 0.
 */
package app.brand.callbacks;

import android.os.Handler;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listener.ProfileCallback;
import model.RackDetail;

import java.io.UnsupportedEncodingException;

public final class ProfileDataCallback implements ProfileCallback {

    public final MyProfileActivity activity;

    public ProfileDataCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(RackDetail item) {
        MyProfileActivity activity = this.activity;
        // Only the first call within the reset delay is handled
        if (activity.clickCount == 0) {
            activity.clickCount++;
            activity.sessionManager.setPosition("1");
            activity.destinationType = item.destinationType;
            activity.destinationPage = String.valueOf(item.destinationPage);
            BaseActivity.logDebug("destinationType_", activity.destinationType);
            BaseActivity.logDebug("destinationpe_",
                    String.valueOf(item.destinationPage));
            // String.valueOf turns a null destinationPage into "null", so this check also skips a
            // missing page.
            if (!activity.destinationPage.equals("null")) {
                String url;
                try {
                    url = GraphqlQueryBuilder.buildNextStepUrl(
                            activity.destinationPage, activity.userId, activity.pincode, null);
                    MyProfileActivity.sendRequest(activity, url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        new Handler().postDelayed(new ResetFlagRunnable2(this), 1500);
    }
}
