/*
 * Handles taps on service problem rows. A "ViewDetails" action requests the product's next step,
 * using the row's email field as the URL parameter. Any other action updates the activity's
 * stringList of chosen problem types: a Single category replaces the list, and otherwise the row's
 * type is added or removed according to its active flag.
 */
package app.listeners;

import android.os.SystemClock;
import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;

import app.adapters3.ServiceProblemAdapter;
import app.core3.GraphqlQueryBuilder;
import app.model.ProfileData;

import java.io.UnsupportedEncodingException;

public final class ServiceProblemItemClickListener implements ServiceProblemAdapter.ServiceProblemListener {
    public final ServiceProblemActivity serviceProblem;

    public ServiceProblemItemClickListener(ServiceProblemActivity serviceProblem) {
        this.serviceProblem = serviceProblem;
    }

    public final void onItemSelected(ProfileData itemUrl, String itemName) {
        if (SystemClock.elapsedRealtime() - 0 < 1500) {
            return;
        }
        String itemVal = itemUrl.type;
        // firstLoad is overwritten from the row's active flag on every tap, before the action is
        // known, and then decides between add and remove.
        serviceProblem.firstLoad = Boolean.valueOf(itemUrl.active);
        if (itemName.equals("ViewDetails")) {
            String url = itemUrl.email;
            Log.d("url__d", url);
            serviceProblem.session.setClickPosition("product Details");

            try {
                // The user token and the role fill the second and third arguments, and no device
                // id is passed.
                String serviceProductInfoUrl = GraphqlQueryBuilder.buildNextStepUrl(url, serviceProblem.userToken, serviceProblem.userRole, null);
                ServiceProblemActivity.requestServiceProblems(serviceProblem, serviceProductInfoUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else if (serviceProblem.categoryName.equals("Single")) {
            // Clearing before adding means that in Single mode the list holds only the latest
            // tapped type.
            serviceProblem.stringList.clear();
            serviceProblem.stringList.add(itemVal);
        } else if (serviceProblem.firstLoad) {
            serviceProblem.stringList.add(itemVal);
        } else {
            serviceProblem.stringList.remove(itemVal);
        }
    }
}
