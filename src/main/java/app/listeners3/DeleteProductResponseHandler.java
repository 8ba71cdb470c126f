/*
 * Handles the reply to deleting a product order. It dismisses the details fragment, checks the
 * JSON for a top-level "errors" array, and reads the status and message from data.deleteOrder. On
 * "200" it shows the server message and replaces the container with a new
 * DigitalProductOrdersFragment. Any other status only shows the server message. A JSONException is
 * sent to the fragment's error logger with its userId and is printed.
 */
package app.listeners3;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseFragment;
import app.selsatec.DigitalProductOrdersFragment;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final  class DeleteProductResponseHandler implements Response.Listener {
    public final MyProductDetailsFragment fragment;

    public DeleteProductResponseHandler(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        MyProductDetailsFragment fragment = this.fragment;

        // The fragment is dismissed before the reply is parsed, so this happens whether the delete
        // succeeds, fails, or cannot be parsed.
        fragment.dismiss();

        BaseFragment.logDebug("deteletProductApi", (String) response);

        try {
            JSONObject jsonObject = new JSONObject((String) response);

            if (jsonObject.optJSONArray("errors") != null) {
                BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
            } else {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject cardQueryObject = dataObject.getJSONObject("deleteOrder");

                String message = cardQueryObject.optString("message");
                String status = cardQueryObject.optString("status");

                if (status.equals("200")) {
                    BaseFragment.showFragmentToast(fragment.getContext(), message);
                    DigitalProductOrdersFragment dataHolder = new DigitalProductOrdersFragment();

                    Bundle bundle = new Bundle();
                    // The orders fragment receives the string "2" under the argument "key". The
                    // replacement is added to containFrameLayout with the tag "TestFragment".
                    bundle.putString("key", "2");
                    dataHolder.setArguments(bundle);

                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containFrameLayout, dataHolder, "TestFragment");
                    // The transaction is committed without addToBackStack, so Back does not undo
                    // this replacement.
                    fragmentTransaction.commit();
                } else {
                    BaseFragment.showFragmentToast(fragment.getContext(), message);
                }
            }
        } catch (JSONException e) {
            try {
                fragment.errorLogger.logError(e, fragment.userId, "MyProductDetailsFragment.java", "deteletProductApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                // If logError fails with an encoding error, that error is dropped and the JSON
                // exception's trace is printed. Both paths end by printing the JSON exception's
                // trace.
                e.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
