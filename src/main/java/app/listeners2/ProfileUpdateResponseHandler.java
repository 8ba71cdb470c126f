/*
 * Handles the profile image reply. After the errors check it reads status, message, data.filename
 * and data.path, and stores the path in profileImageUrl. On status "200" it shows the message,
 * saves the path under "profileimage", and loads the image into profileImageView with Glide, using
 * the user drawable as placeholder and on error. Any other status only shows the message.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.ProfileActivity;
import com.android.volley.Response;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileUpdateResponseHandler implements Response.Listener {

    public final ProfileActivity activity;

    public ProfileUpdateResponseHandler(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        BaseActivity.logDebug("profileResponce_", body);
        ProfileActivity profileActivity = this.activity;
        profileActivity.dismiss();
        try {
            JSONObject root = new JSONObject(body);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(profileActivity.getApplicationContext(), "Internal server error");
                // With an errors array, profileImageUrl and the stored image are left unchanged.
                return;
            }
            String status = root.getString("status");
            String message = root.getString("message");
            JSONObject data = root.getJSONObject("data");
            // The value is unused, but a missing filename still throws and skips everything after
            // it.
            data.getString("filename");
            // Set before the status check, so a non-"200" reply with a path still changes
            // profileImageUrl.
            profileActivity.profileImageUrl = data.getString("path");
            BaseActivity.logDebug("path__", profileActivity.profileImageUrl);
            if (status.equals("200")) {
                BaseActivity.showToast(profileActivity, message);
                AppPreferences preferences = profileActivity.sessionManager;
                String imagePath = String.valueOf(profileActivity.profileImageUrl);
                preferences.editor.putString("profileimage", imagePath).commit();
                Glide.with(profileActivity).load(profileActivity.profileImageUrl).error(R.drawable.user).placeholder(R.drawable.user).into(profileActivity.profileImageView);
            } else {
                BaseActivity.showToast(profileActivity, message);
            }
        } catch (JSONException e) {
            profileActivity.dismiss();
            e.printStackTrace();
        }
    }
}
