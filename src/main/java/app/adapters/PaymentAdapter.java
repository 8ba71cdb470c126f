/*
 * Binds a list of ListItem records into rows of the mypayments_adapter layout for a RecyclerView.
 * onCreateViewHolder inflates a row, and PaymentViewHolder looks up its views once per row.
 * onBindViewHolder then colours the row, loads the cover image, shows or hides each text field and
 * attaches a PaymentClickListener that carries the row position. The adapter stores the caller's
 * list and listener by reference, and PaymentClickListener reads both back through the adapter's
 * public fields, so rows only reflect list changes after a notify call.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.selsatec.SearchFragmentRef;
import app.items.ListItem;
import app.search.listeners.AppHelpers;

public final class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    /**
     * Typed as the empty PaymentCallback, but the constructor only accepts a SearchFragmentRef,
     * and PaymentClickListener depends on that when it casts this field back to reach the
     * fragment.
     */
    public final PaymentCallback listener;
    public final Context context;
    public final ArrayList<ListItem> items;

    /**
     * Declares no methods; it is used only as the declared type of the listener field.
     */
    public interface PaymentCallback {
    }

    public PaymentAdapter(Context context, ArrayList<ListItem> items, SearchFragmentRef listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so the count follows any items the owner adds or
        // removes.
        return items.size();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params be resolved.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.mypayments_adapter, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        ListItem item = items.get(position);

        // Colours arrive as bare hex, so a "#" is prefixed for Color.parseColor. For example,
        // "1A73E8" becomes "#1A73E8".
        String bgColor = "#" + item.backgroundColor;
        String textColor = "#" + item.textColor;

        // Logs the composed colour strings at error level for every bound row.
        Log.e("Custom_text_color", bgColor + "--" + textColor);

        // An empty textColor falls back to the black resource, and any other value is parsed. For
        // example, "FFFFFF" gives white text. Both branches set all four views because a recycled
        // holder would otherwise keep the previous item's colour.
        if (item.textColor.equals("")) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.black));
            holder.numberView.setTextColor(context.getResources().getColor(R.color.black));
            holder.modelView.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.nameView.setTextColor(Color.parseColor(textColor));
            holder.statusView.setTextColor(Color.parseColor(textColor));
            holder.numberView.setTextColor(Color.parseColor(textColor));
            holder.modelView.setTextColor(Color.parseColor(textColor));
        }

        // Starts from green_dark and passes it through two AppHelpers.applyTextColor calls. Each
        // call gets the current value plus another colour resource, and the value returned by the
        // second call is what descThreeView receives.
        int textColor2 = context.getResources().getColor(R.color.green_dark);

        textColor2 = AppHelpers.applyTextColor(holder.descOneView, textColor2, context, R.color.gray);
        textColor2 = AppHelpers.applyTextColor(holder.descTwoView, textColor2, context, R.color.Red_color);

        holder.descThreeView.setTextColor(textColor2);

        // Uses the same empty-string rule as the text colour: an empty backgroundColor gives the
        // white resource, otherwise "#" plus the value is parsed.
        int bgColorInt = item.backgroundColor.equals("")
                ? context.getResources().getColor(R.color.white)
                : Color.parseColor(bgColor);
        holder.container.setBackgroundColor(bgColorInt);

        // Picasso loads imageUrl centre-cropped into the cover. If building or starting the
        // request throws, the placeholder drawable is set directly instead.
        try {
            RequestCreator request = Picasso.with(context).load(item.imageUrl);
            request.centerCrop();
            request.into(holder.coverImage);
        } catch (Exception e) {
            holder.coverImage.setImageResource(R.drawable.list_cover_placeholder);
        }

        // Each optional text follows the same rule: a non-empty value is shown, and an empty one
        // is set to GONE so it takes no space. VISIBLE is set explicitly because a recycled holder
        // may have hidden the view for an earlier item.
        if (!item.name.equals("")) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.name);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        if (!item.status.equals("")) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(item.status);
        } else {
            holder.statusView.setVisibility(View.GONE);
        }

        if (!item.number.equals("")) {
            holder.numberView.setVisibility(View.VISIBLE);
            holder.numberView.setText(item.number);
        } else {
            holder.numberView.setVisibility(View.GONE);
        }

        if (!item.model.equals("")) {
            holder.modelView.setVisibility(View.VISIBLE);
            holder.modelView.setText(item.model);
        } else {
            holder.modelView.setVisibility(View.GONE);
        }

        if (!item.descOne.equals("")) {
            holder.descOneView.setVisibility(View.VISIBLE);
            holder.descOneView.setText(item.descOne);
        } else {
            holder.descOneView.setVisibility(View.GONE);
        }

        if (!item.descTwo.equals("")) {
            holder.descTwoView.setVisibility(View.VISIBLE);
            holder.descTwoView.setText(item.descTwo);
        } else {
            holder.descTwoView.setVisibility(View.GONE);
        }

        if (!item.descThree.equals("")) {
            holder.descThreeView.setVisibility(View.VISIBLE);
            holder.descThreeView.setText(item.descThree);
        } else {
            holder.descThreeView.setVisibility(View.GONE);
        }

        // The listener captures the position at bind time. A later notifyDataSetChanged rebinds
        // the row and replaces the listener with a fresh position.
        holder.container.setOnClickListener(new PaymentClickListener(this, position));
    }

    /**
     * Holds the per-row views so that binding avoids repeated findViewById calls.
     */
    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView coverImage;
        public final TextView nameView;
        public final TextView statusView;
        public final TextView numberView;
        public final TextView modelView;
        public final TextView descOneView;
        public final TextView descTwoView;
        public final TextView descThreeView;

        public PaymentViewHolder(View v) {
            super(v);
            // Only the views assigned to fields are reachable from onBindViewHolder; these lookups
            // stay local to the constructor.
            TextView horiReqRegistration = v.findViewById(R.id.hori_req_registration);
            TextView tvPrdNameRegReq = v.findViewById(R.id.tv_prdName_reg_req);
            View bannerNameviewLine = v.findViewById(R.id.bannerNameviewLine);
            container = v.findViewById(R.id.requestDetailsClick);
            ImageView brandsImage = v.findViewById(R.id.brands_Image);
            coverImage = v.findViewById(R.id.custom_cover);
            nameView = v.findViewById(R.id.custom_name);
            statusView = v.findViewById(R.id.custom_status);
            numberView = v.findViewById(R.id.custom_no);
            modelView = v.findViewById(R.id.custom_model);
            descOneView = v.findViewById(R.id.custom_desc_one);
            descTwoView = v.findViewById(R.id.custom_desc_two);
            descThreeView = v.findViewById(R.id.custom_desc_three);
        }
    }
}
