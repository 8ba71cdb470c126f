/*
 * Binds request activity entries into rows showing a date, up to three optional texts and a
 * details area. A text field holding the literal string "null" hides its view. The details area
 * shows only when urlParam is not "null", and tapping it passes the item to the
 * RequestSelectListener through DetailClickListener.
 */
package app.request.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.request.model.ActivityItem;

public final class RequestAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<ActivityItem> items;
    public final RequestAdapter.RequestSelectListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestHolder vh = (RequestAdapter.RequestHolder) holder;
        final ActivityItem item = this.items.get(position);
        // The date is shown as given, with no "null" check.
        vh.dateText.setText(item.date);
        // Status, description and remarks must be non-null, because equals is called on them. Both
        // branches set visibility because holders are reused, and a holder that showed an earlier
        // status would otherwise stay visible.
        if (!item.status.equals("null")) {
            vh.firstText.setText(item.status);
            vh.firstText.setVisibility(View.VISIBLE);
        } else {
            vh.firstText.setVisibility(View.GONE);
            vh.firstText.setText("");
        }

        if (!item.description.equals("null")) {
            vh.secondText.setVisibility(View.VISIBLE);
            vh.secondText.setText(item.description);
        } else {
            vh.secondText.setVisibility(View.GONE);
            vh.secondText.setText("");
        }

        // In this else branch only the visibility changes; the hidden view keeps its earlier text.
        if (!item.remarks.equals("null")) {
            vh.thirdText.setVisibility(View.VISIBLE);
            vh.thirdText.setText(item.remarks);
        } else {
            vh.thirdText.setVisibility(View.GONE);
        }

        // A fresh listener on each bind ties the details tap to this row's item even when the
        // holder is reused.
        vh.detailsLayout.setOnClickListener(new DetailClickListener(this, item));
        // urlParam must be non-null, because its length is read before the check.
        Log.d("uri___", item.urlParam + "---" + item.urlParam.length());
        if (item.urlParam.equals("null")) {
            vh.detailsLayout.setVisibility(View.GONE);
        } else {
            vh.detailsLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context and passes false, so RecyclerView attaches the view
        // itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_req_activity_layout, parent, false);
        return new RequestAdapter.RequestHolder(itemView);
    }

    public RequestAdapter(Context context, ArrayList<ActivityItem> items, RequestAdapter.RequestSelectListener listener) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Caches the five views of item_req_activity_layout so each bind avoids searching the view
     * tree.
     */
    public final class RequestHolder extends RecyclerView.ViewHolder {
        public final LinearLayout detailsLayout;
        public final TextView thirdText;
        public final TextView secondText;
        public final TextView firstText;
        public final TextView dateText;

        public RequestHolder(View itemView) {
            super(itemView);
            this.dateText = (TextView) itemView.findViewById(R.id.req_activty_date_Tv);
            this.firstText = (TextView) itemView.findViewById(R.id.tv_1);
            this.secondText = (TextView) itemView.findViewById(R.id.tv_2);
            this.thirdText = (TextView) itemView.findViewById(R.id.tv_3);
            this.detailsLayout = (LinearLayout) itemView.findViewById(R.id.view_details_req_act_LL);
        }
    }

    public interface RequestSelectListener {
        void onItemSelected(ActivityItem item);
    }
}
