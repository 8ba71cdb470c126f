/*
 * Marks its row as selected in AdditionalInfoAdapter and reports the item to the
 * SecondaryRequestCallback at once. It then calls notifyDataSetChanged, which rebinds every row,
 * so the selected row reports the item a second time.
 */
package app.request.adapter;

import android.view.View;

import com.almelor.onedios.myRequeste.SecondaryRequestCallback;

import recent.InfoItem;

public final class SelectClickListener implements View.OnClickListener {
    public final AdditionalInfoAdapter adapter;
    public final int position;
    public final InfoItem item;

    public SelectClickListener(AdditionalInfoAdapter adapter, int position, InfoItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int pos = position;
        adapter.selectedPosition = pos;
        ((SecondaryRequestCallback) adapter.listener).onResponse(item);
        adapter.notifyDataSetChanged();
    }
}
