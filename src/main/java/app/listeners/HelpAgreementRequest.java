/*
 * Volley GET for the help-agreement screen. NextStepListener handles the reply on success, and
 * HelpAgreementCancelListener handles errors.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import app.util.HeaderUtils;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class HelpAgreementRequest extends StringRequest {
    public final ConsumerRequestHelpAgreement_Activity activity;

    public HelpAgreementRequest(ConsumerRequestHelpAgreement_Activity activity, String url, NextStepListener success, HelpAgreementCancelListener error) {
        super(Method.GET, url, success, error);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        ConsumerRequestHelpAgreement_Activity act = activity;
        StringBuilder header = new StringBuilder();
        header.append("");
        HeaderUtils.appendHeader(header, act.bearerToken, "", headers, "Authorization");
        return headers;
    }
}
