/*
 * Binds ServiceDetails entries into text-only rows, with key as the title and postcode as the
 * value. Each text sits in its own wrapper layout that is shown or hidden together with it. The
 * title is hidden when key is the text "null" or empty, but the value only when postcode is
 * "null", so an empty postcode leaves a visible blank value. Clicks on clickLayout go to a
 * KeyValueVerticalClickListener, which reports the list and the bind-time position to the
 * listener.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m4.ItemClickListener;
import app.model2.ServiceDetails;
import app.product.list.ItemSelectLogListenerC;
import app.theme.BackgroundTinter;
import app.view.ViewInflater;
import com.almelor.onedios.R;

import java.util.ArrayList;

public final class KeyValueVerticalAdapter extends RecyclerView.Adapter<KeyValueVerticalAdapter.KeyValueVerticalHolder> {

    public final ItemClickListener listener;
    public final ArrayList<ServiceDetails> items;

    /**
     * The context is used only for the Activity cast when loading display metrics and is not
     * stored. A non-Activity context throws ClassCastException.
     */
    public KeyValueVerticalAdapter(Context context, ArrayList<ServiceDetails> serviceDetails, ItemSelectLogListenerC itemClickListener) {

        this.items = serviceDetails;
        this.listener = itemClickListener;

        DisplayMetrics dm = new DisplayMetrics();
        BackgroundTinter.loadDisplayMetrics((Activity) context, dm);
    }

    @Override
    public KeyValueVerticalHolder onCreateViewHolder(ViewGroup parent, final int position) {

        final View view = ViewInflater.inflate(parent, R.layout.keyvaluevertical_adapter, parent, false);

        return new KeyValueVerticalHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeyValueVerticalHolder holder, int position) {

        final ServiceDetails contentItem = items.get(position);

        // The wrapper layout is hidden along with the text so the wrapper's own space collapses
        // when there is no title.
        if (!contentItem.key.equals("null") && !contentItem.key.equals("")) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(contentItem.key);
            holder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.GONE);
            holder.titleLayout.setVisibility(View.GONE);
        }

        if (!contentItem.postcode.equals("null")) {
            holder.valueText.setVisibility(View.VISIBLE);
            holder.valueText.setText(contentItem.postcode);
            holder.valueLayout.setVisibility(View.VISIBLE);
        } else {
            holder.valueText.setVisibility(View.GONE);
            holder.valueLayout.setVisibility(View.GONE);
        }

        // A new listener is built on each bind with the current position. The row must be rebound
        // after items move.
        final KeyValueVerticalClickListener clickListener = new KeyValueVerticalClickListener(this, position);
        holder.clickLayout.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class KeyValueVerticalHolder extends RecyclerView.ViewHolder {

        public final TextView valueText;
        public final TextView titleText;
        public final LinearLayout clickLayout;
        public final LinearLayout titleLayout, valueLayout;

        /**
         * The five views are found by id once per inflated row. A missing id gives null, and a
         * wrong widget type fails the cast.
         */
        public KeyValueVerticalHolder(View itemView) {
            super(itemView);

            valueText = (TextView) itemView.findViewById(R.id.EdOption_value_Tv1);
            titleText = (TextView) itemView.findViewById(R.id.EdOptionName_Tv);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.EdOptionName_LL);
            valueLayout = (LinearLayout) itemView.findViewById(R.id.EdOption_value_LL);
            clickLayout = (LinearLayout) itemView.findViewById(R.id.EdOptionNameU_LL);
        }
    }
}
