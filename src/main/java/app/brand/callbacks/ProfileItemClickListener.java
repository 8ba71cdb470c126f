/*
 * Selection callback for the profile rack list: it stores the chosen RackItem's name and title on
 * the activity and uses the title as the destination URL. It then sends a next-step request built
 * from that URL with the activity's user id and pincode.
 */
package app.brand.callbacks;

import app.listener.SelectionListener;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.brands.activity.MyProfileActivity;
import model.RackItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ProfileItemClickListener implements SelectionListener {
    public final MyProfileActivity activity;

    public ProfileItemClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(ArrayList arrayList, int position) {
        activity.selectedName = ((RackItem) arrayList.get(position)).name;
        MyProfileActivity myProfileActivity = activity;
        myProfileActivity.destinationUrl = ((RackItem) arrayList.get(position)).title;
        // The literal text "null" sends no request, but the name and URL fields are still
        // overwritten; encoding failures are only printed.
        if (!myProfileActivity.destinationUrl.equals("null")) {
            try {
                MyProfileActivity myProfileActivity2 = activity;
                MyProfileActivity.sendRequest(myProfileActivity2, GraphqlQueryBuilder.buildNextStepUrl(myProfileActivity2.destinationUrl, activity.userId, activity.pincode, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
