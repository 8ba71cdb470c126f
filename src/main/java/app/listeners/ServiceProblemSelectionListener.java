/*
 * Reacts to a problem row in ServiceProblemAdapter2. The "ViewDetails" action builds a next-step
 * URL from the item's email with the user's token and role and asks the activity to load it. Any
 * other action edits the stringList of selected problem names.
 */
package app.listeners;

import android.os.SystemClock;
import android.util.Log;

import app.adapters3.ServiceProblemAdapter2;
import app.core3.GraphqlQueryBuilder;
import app.model.ProfileData;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ServiceProblemSelectionListener implements ServiceProblemAdapter2.ProblemSelectionListener {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemSelectionListener(ServiceProblemNewActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(ProfileData item, String action) {
        String name = item.type;
        ServiceProblemNewActivity act = activity;
        // firstLoad is overwritten on every selection and read below to choose between adding and
        // removing the name.
        act.firstLoad = Boolean.valueOf(item.active);
        if (action.equals("ViewDetails")) {
            String url = item.email;
            Log.d("url__d", url);
            act.session.setClickPosition("product Details");
            // Click debounce measured against a zero last-click time
            if (SystemClock.elapsedRealtime() - 0L < 1500L) {
                return;
            }
            try {
                String authUrl = GraphqlQueryBuilder.buildNextStepUrl(url, act.userToken, act.userRole, null);
                ServiceProblemNewActivity.requestServiceProblems(act, authUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // In "Single" mode the list is cleared, so it holds one name. Otherwise a false
            // firstLoad removes the name, and a true one appends it without checking whether it is
            // already there.
            boolean single = act.unusedText.equals("Single");
            ArrayList<String> selected = act.stringList;
            if (single) {
                selected.clear();
            } else if (!act.firstLoad) {
                selected.remove(name);
                return;
            }
            selected.add(name);
        }
    }
}
