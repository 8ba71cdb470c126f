/*
 * Lists ServiceDetails entries as radio buttons, each labelled with postcode and, when present,
 * key. It checks the button whose postcode equals the selectedValue given at construction. Because
 * selectedValue is final, the checked row changes only when a new adapter is built. Clicks go to a
 * VariantClickListener built with this adapter and the row position.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import m4.ItemClickListener;
import app.model2.ServiceDetails;
import app.product.list.DelayedSelectListener;
import app.theme.BackgroundTinter;
import app.view.ViewInflater;
import com.almelor.onedios.R;

import java.util.ArrayList;

public final class VariantsAdapter extends RecyclerView.Adapter<VariantsAdapter.VariantHolder> {

    public final String selectedValue;
    /**
     * suffix is rewritten at the start of each bind and read later in the same bind, so its value
     * only means something during one onBindViewHolder call.
     */
    public String suffix;
    public final ItemClickListener listener;
    public final ArrayList<ServiceDetails> items;

    public VariantsAdapter(Context context, String selectedValue, ArrayList<ServiceDetails> serviceDetails, DelayedSelectListener itemClickListener) {

        this.items = serviceDetails;
        this.listener = itemClickListener;
        DisplayMetrics dm = new DisplayMetrics();

        this.selectedValue = selectedValue;
        BackgroundTinter.loadDisplayMetrics((Activity) context, dm);
    }

    @Override
    public VariantHolder onCreateViewHolder(ViewGroup parent, final int position) {

        final View view = ViewInflater.inflate(parent, R.layout.variants_adapter, parent, false);
        return new VariantHolder(view);
    }

    @Override
    public void onBindViewHolder(final VariantHolder holder, int position) {

        final ServiceDetails contentItem = items.get(position);

        // With postcode "Red" and key "XL" the button reads "Red, XL"; a key of "null" gives just
        // "Red".
        if (!contentItem.key.equals("null")) {
            suffix = ", " + contentItem.key;
        } else {
            suffix = "";
        }
        // selectedValue must not be null, since equals is called on it. Both branches set the
        // check state so a recycled button does not keep an earlier check.
        if (selectedValue.equals(contentItem.postcode)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        // A postcode of the text "null" hides the button, even if it matched selectedValue above.
        if (!contentItem.postcode.equals("null")) {
            holder.radioButton.setVisibility(View.VISIBLE);
            holder.radioButton.setText(contentItem.postcode + suffix);
        } else {
            holder.radioButton.setVisibility(View.GONE);
        }
        final VariantClickListener clickListener = new VariantClickListener(this, position);
        holder.radioButton.setOnClickListener(clickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class VariantHolder extends RecyclerView.ViewHolder {

        public final RadioButton radioButton;

        public VariantHolder(View itemView) {
            super(itemView);

            radioButton = (RadioButton) itemView.findViewById(R.id.RBOption_Tv);
            final LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.cardSelectadd);
        }
    }
}
