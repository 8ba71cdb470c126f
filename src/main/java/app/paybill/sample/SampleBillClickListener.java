/*
 * Opens WebView_1_Activity for a row's sample link, passing the image source as the "cover" extra
 * together with a fixed "IMAGE" cover type and the title "Sample Bills". For Textbox entries the
 * source is the first gallery element's address, and for all other entries it is the entry's
 * country field.
 */
package app.paybill.sample;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.WebView_1_Activity;

import app.model2.SearchResult;

public final class SampleBillClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final SearchResult item;
    public final ItemAdapter.ItemViewHolder holder;

    public SampleBillClickListener(ItemAdapter adapter, SearchResult item, ItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ItemAdapter itemAdapter = this.adapter;
        Intent intent = new Intent(itemAdapter.context, WebView_1_Activity.class);
        SearchResult item = this.item;
        // If a Textbox entry's first gallery element has an empty state, the link is hidden, but
        // the activity still starts without a "cover" extra.
        if (item.linkedinUrl.equals("Textbox")) {
            if (item.gallery.get(0).state.equals("")) {
                this.holder.sampleCoverView.setVisibility(View.GONE);
            } else {
                this.holder.sampleCoverView.setVisibility(View.VISIBLE);
                intent.putExtra("cover", item.gallery.get(0).address);
            }
        } else {
            intent.putExtra("cover", item.country);
        }
        intent.putExtra("covertype", "IMAGE");
        intent.putExtra("title", "Sample Bills");
        itemAdapter.context.startActivity(intent);
    }
}
