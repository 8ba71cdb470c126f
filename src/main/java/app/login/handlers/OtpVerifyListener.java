/*
 * Handles the tap that verifies a six-digit login OTP. It joins six single-character boxes into
 * activity.lastValue, hides the keyboard, and checks the code against activity.otp. Each failed
 * check picks a message resource, shown in one short Snackbar at the end. On a match with the
 * network up, it builds a checkotp_new GraphQL mutation carrying the mobile number, OTP, device
 * token and device info. That mutation is URL-encoded into GraphqlQueryBuilder.checkOtpUrl and
 * posted, with replies going to OtpCheckResponseListener and errors to OtpErrorListener.
 */
package app.login.handlers;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginOtpActivity;
import com.google.android.material.snackbar.Snackbar;

import app.base.BaseActivity;
import app.graphql.payload.GraphqlPayload;
import app.http.GraphqlPostRequest;
import app.http.RequestQueueFactory;
import app.listeners2.GraphqlQueryHelper;
import app.core3.GraphqlQueryBuilder;
import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class OtpVerifyListener implements View.OnClickListener {

    public final LoginOtpActivity activity;

    public OtpVerifyListener(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int msg = 0;
        // Joins the boxes in order, so boxes holding 1 through 6 give "123456". A box left empty
        // simply shortens the result, which then fails the length check.
        activity.lastValue = activity.otpEditText1.getText().toString() +
                activity.otpEditText2.getText().toString() +
                activity.otpEditText3.getText().toString() +
                activity.otpEditText4.getText().toString() +
                activity.otpEditText5.getText().toString() +
                activity.otpEditText6.getText().toString();

        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService("input_method");
        // The keyboard is hidden through the sixth box's window token before any check, so it is
        // hidden on every outcome.
        imm.hideSoftInputFromWindow(activity.otpEditText6.getWindowToken(), 0);

        // Only a length of exactly 6 moves on. Lengths 1 to 5, or more than 6, fall to the final
        // else and get the invalid-OTP message.
        if (activity.lastValue.length() == 0) {
            msg = R.string.Please_enter_OTP;
        } else if (activity.lastValue.length() == 6) {
            // When timeLeftInMillis equals exactly 120000, the expired message is chosen and the
            // entered code is not compared at all.
            if (activity.timeLeftInMillis == 120000L) {
                msg = R.string.OTP_expired_please_resend;
            } else {
                // The entered code is compared with the OTP already held by the activity, so a
                // mismatch is rejected without any network call.
                if (!activity.lastValue.equals(activity.otp)) {
                    msg = R.string.Please_enter_valid_OTP;
                } else if (activity.isNetworkConnectedCached()) {
                    String deviceToken = activity.movieSessionManager.getDeviceTokenId();
                    String deviceInfo = activity.deviceInfo;
                    String mobile = activity.mobileNumber;
                    String otp = activity.otp;
                    String channelParams = GraphqlQueryBuilder.channelParams;

                    StringBuilder queryBuilder = BackgroundTinter.builderOf("mutation { checkotp_new(input: {  mobile: \"", mobile,
                            "\", otp: \"", otp, "\"} device_token:\"");
                    GraphqlPayload.appendAll(queryBuilder, deviceToken, "\" device_info:\"", deviceInfo, "\"");
                    String queryEnd = GraphqlQueryBuilder.channelParams;
                    // The same mutation is also assembled below as a plain string, and that string
                    // is what gets encoded into the request URL.
                    GraphqlQueryHelper.appendAndLog(queryBuilder, queryEnd,
                            ") { access_token refresh_token expires_in token_type status message err_message user { id name mobile } } }",
                            "checkotp_new");
                    try {
                        // If encoding throws, the stack trace is printed and checkOtpUrl keeps its
                        // previous value, which the next statement reads.
                        GraphqlQueryBuilder.checkOtpUrl = "https://api.shop.example/integration-api-center/graphql?query="
                                + URLEncoder.encode("mutation { checkotp_new(input: {  mobile: \"" + mobile
                                + "\", otp: \"" + otp + "\"} device_token:\"" + deviceToken + "\" device_info:\"" + deviceInfo + "\""
                                + queryEnd
                                + ") { access_token refresh_token expires_in token_type status message err_message user { id name mobile } }} ",
                                "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String url = GraphqlQueryBuilder.checkOtpUrl;
                    activity.showProgressDialog(activity);
                    GraphqlPostRequest stringRequest = new GraphqlPostRequest(url,
                            new OtpCheckResponseListener(activity),
                            new OtpErrorListener(activity)
                    );

                    RequestQueueFactory.newRequestQueue(activity).add(stringRequest);
                    // Returning here skips the Snackbar at the end, since msg is still 0 on this
                    // path.
                    return;
                } else {
                    activity.networkChecker.showInternetDialog();
                    BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
                    return;
                }
            }
        } else {
            msg = R.string.Please_enter_valid_OTP;
        }

        // Reached only after a failed check, each of which sets msg to a resource; the Snackbar is
        // anchored to the tapped view.
        Snackbar.make(view, activity.getString(msg), -1).show();
    }
}
