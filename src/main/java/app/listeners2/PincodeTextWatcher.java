/*
 * Watches the pincode field and, once it holds exactly six characters, resets the dependent fields
 * and sends a pincode lookup request. Model names, addresses, area text, state, city and countryId
 * are cleared first, so nothing from an earlier pincode remains. The keyboard is then hidden and a
 * progress dialog shown. The request is queued with ActivateProductPinCodeListener for results and
 * ActivateProductFlagsListener for failures. Only onTextChanged does any work.
 */
package app.listeners2;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.almelor.onedios.activity.ActivateProductActivit;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

public final class PincodeTextWatcher implements TextWatcher {

    public final ActivateProductActivit activity;

    public PincodeTextWatcher(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ActivateProductActivit a = activity;
        // Counts the characters in the field's current text. Typing the sixth digit makes it 6 and
        // fires the lookup; deleting back to 5 and retyping fires it again.
        int limit = a.pincodeField.length();
        String value = a.pincodeField.getText().toString();
        // Any length other than six makes no request and clears nothing.
        if (limit == 6) {
            a.modelNames.clear();
            a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            a.addresses.clear();
            a.areaView.setText("");
            a.stateField.getText().clear();
            a.cityField.getText().clear();
            a.countryId = null;

            InputMethodManager inputManager = (InputMethodManager) a
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(a.pincodeField.getWindowToken(), 0);
            try {
                String url = GraphqlQueryBuilder.buildPincodeUrl(value);
                // A new ProgressDialog is stored in progressDialog8 on each lookup, replacing any
                // earlier reference.
                a.progressDialog8 = new ProgressDialog(a);
                a.progressDialog8.show();

                ActivateProductHeadersRequest request = new ActivateProductHeadersRequest(a, url,
                        new ActivateProductPinCodeListener(a),
                        new ActivateProductFlagsListener(a));

                RequestQueueFactory.newRequestQueue(a.getApplicationContext()).add(request);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    a.errorLogger.logError(e, a.userId, "ActivateProductActivity.java", "onClicked");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
