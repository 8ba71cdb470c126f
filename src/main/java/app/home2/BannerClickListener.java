/*
 * Click handler for one grid item: on click it looks up the DestinationInfo at its fixed position
 * in the owning adapter's current list and hands it to that adapter's value listener.
 */
package app.home2;

import android.view.View;

import java.util.ArrayList;

import app.model.DestinationInfo;

public final class BannerClickListener implements View.OnClickListener {
    public final VerticalGridAdapter owner;
    public final int position;

    public BannerClickListener(VerticalGridAdapter verticalGridAdapter, int position) {
        this.owner = verticalGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<DestinationInfo> previousDataList = owner.dataList;
        DestinationInfo currentBanner = previousDataList.get(position);

        owner.valueListener.onValueReceived(currentBanner);
    }
}
