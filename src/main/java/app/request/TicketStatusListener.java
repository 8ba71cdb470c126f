/*
 * Handles the ticket-status response for the click in RequestDetailsClickListener. It first
 * re-enables the check-status button, colouring it with the session token and setting
 * isInitialized back to true. It then reads data.ticket_status.responseInfo and, on status "200",
 * shows its ticket_status in statusText.
 */
package app.request;

import app.base.BaseActivity;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Response listener that handles the ticket status api response and updates the status label.
 */
public final class TicketStatusListener implements Response.Listener {

        public final RequestDetails_Activity activity;

        public TicketStatusListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Object response) {
            String txt = (String) response;
            BaseActivity.logDebug("ticketsttsres", txt);

            // Done before parsing, so the button is usable again even when the body is malformed
            // or the status is not "200".
            BaseActivity.setOrangeButtonColor(activity, activity.checkStatusButton, activity.session.getToken());
            activity.isInitialized = true;

            try {
                JSONObject jsonObject = new JSONObject(txt);
                JSONObject dataObject = jsonObject.getJSONObject("data");

                JSONObject ticketStatus = dataObject.getJSONObject("ticket_status");
                JSONObject responseInfoObject = ticketStatus.getJSONObject("responseInfo");
                String status = responseInfoObject.optString("status");
                String message = responseInfoObject.optString("message");
                String ticket_status = responseInfoObject.optString("ticket_status");

                if (status.equals("200")) {
                    // optString turns a JSON null into the text "null", so that case, like a
                    // literal "null", blanks the label instead of printing the word; a missing key
                    // already gives "".
                    if (responseInfoObject.optString("ticket_status") != null && !responseInfoObject.optString("ticket_status").equals("null")) {
                        activity.statusText.setText(ticket_status);
                    } else {
                        activity.statusText.setText("");
                    }
                }
            } catch (Exception e) {
                try {
                    activity.errorHandler.logException(e, activity.accessToken, "RequestDetailsFragment.java", "TicketStatusApi");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }

        }
    }
