/*
 * Handles the ticket status reply for RequestDetailsFragment. It restores the check-status button
 * background, marks isFirstLoad, and writes the reported ticket status into statusTicInfo when the
 * inner responseInfo status is 200.
 */
package app.listeners3;

import com.almelor.onedios.R;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseFragment;

public final class TicketStatusResponseListener implements Response.Listener {
    public final RequestDetailsFragment fragment;

    public TicketStatusResponseListener(RequestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final Object obj) {
        String data = (String) obj;
        BaseFragment.logDebug("ticketsttsres", data);

        // These steps run before parsing, so the button is reset even when the body is an error or
        // is malformed.
        fragment.checkstatus_btn.setBackgroundResource(R.drawable.rectangular_shape_black);
        fragment.isFirstLoad = true;

        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray errArray = jsonObject.optJSONArray("errors");

            if (errArray != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
            } else {


                JSONObject responseObject = jsonObject.getJSONObject("data");
                JSONObject responseInfo = responseObject.getJSONObject("ticket_status");
                JSONObject responseObject3 = responseInfo.getJSONObject("responseInfo");
                String status = responseObject3.optString("status");
                String message = responseObject3.optString("message");
                String ticketStatus = responseObject3.optString("ticket_status");

                // status is compared as text, so it must read exactly 200; any other value leaves
                // statusTicInfo unchanged.
                if (status.equals("200")) {
                    // A missing key gives an empty string and a JSON null value gives the text
                    // null, so both end as an empty label.
                    if (responseObject3.optString("ticket_status") == null || responseObject3.optString("ticket_status").equals("null")) {
                        fragment.statusTicInfo.setText("");
                    } else {
                        fragment.statusTicInfo.setText(ticketStatus);
                    }

                }

            }
        } catch (Exception e) {
            // Any exception, not only JSON errors, is sent to logError with userId and the
            // TicketStatusApi tag.
            try {
                fragment.helperClassAuthGraphql.logError(e, fragment.userId, "RequestDetailsFragment.java", "TicketStatusApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
