/*
 * Binds one product row's ServiceDetails list into the nested list inside that row. Each entry
 * shows its key and postcode as text and its label as an image source loaded with Glide, and hides
 * each piece when its value is missing. Each entry also gets a ValueClickListener that sends
 * clicks through the ProductCallback to the parent ProductAdapter's click gate.
 */
package app.orderdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.ServiceDetails;
import app.view.ViewInflater;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;


public final class ValueAdapter extends RecyclerView.Adapter {
    public
    final ArrayList<ServiceDetails> items;
    public
    final Context context;
    /**
     * Typed as the empty SelectionCallback interface, but ValueClickListener casts it back to
     * ProductCallback, which is the only type the constructor accepts.
     */
    public
    final app.orderdetail.ValueAdapter.SelectionCallback callback;

    public ValueAdapter(Context context, ArrayList<ServiceDetails> arrayList, ProductCallback productCallback) {
        this.context = context;
        this.items = arrayList;
        this.callback = productCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TextView textView;
        int visibility;
        ValueViewHolder valueViewHolder = (ValueViewHolder) holder;
        ArrayList<ServiceDetails> arrayList = this.items;
        ServiceDetails serviceDetails = arrayList.get(i);
        // An empty string and the literal text "null" both count as missing; key itself must be
        // non-null because equals is called on it.
        if (serviceDetails.key.equals("") || serviceDetails.key.equals("null")) {
            valueViewHolder.nameView.setVisibility(View.GONE);
        } else {
            valueViewHolder.nameView.setText(serviceDetails.key);
            valueViewHolder.nameView.setVisibility(View.VISIBLE);
        }
        // Same missing-value rule as for the key, applied to the postcode shown in the value text.
        if (serviceDetails.postcode.equals("") || serviceDetails.postcode.equals("null")) {
            textView = valueViewHolder.valueView;
            visibility = View.GONE;
        } else {
            valueViewHolder.valueView.setText(serviceDetails.postcode);
            textView = valueViewHolder.valueView;
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
        // Only the text "null" hides the image; any other label, including an empty one, goes to
        // Glide, which shows no_image while loading and on failure.
        if (serviceDetails.label.equals("null")) {
            valueViewHolder.coverImage.setVisibility(View.GONE);
        } else {
            valueViewHolder.coverImage.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(serviceDetails.label).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(valueViewHolder.coverImage);
        }
        // Both branches hide the divider, so it stays hidden for lists of any size.
        if (arrayList.size() == 1) {
            valueViewHolder.lineView.setVisibility(View.GONE);
        } else {
            valueViewHolder.lineView.setVisibility(View.GONE);
        }
        // A new listener on each bind carries this entry's ServiceDetails, so a recycled holder
        // never reports the item it showed before.
        valueViewHolder.selectCard.setOnClickListener(new ValueClickListener(this, i, serviceDetails));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ValueViewHolder(ViewInflater.inflate(viewGroup, R.layout.productvalues_adapter, viewGroup, false));
    }

    /**
     * Marker interface with no methods; ProductCallback implements it.
     */
    public
    interface SelectionCallback {
    }

    public final class ValueViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final View lineView;
        public final TextView nameView;
        public final LinearLayout selectCard;
        public final TextView valueView;

        public ValueViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name_Tv);
            this.valueView = view.findViewById(R.id.value_Tv);
            TextView textView = view.findViewById(R.id.area_tv);
            this.selectCard = view.findViewById(R.id.cardSelectadd);
            this.lineView = view.findViewById(R.id.linealue);
            this.coverImage = view.findViewById(R.id.cover);
        }
    }
}
