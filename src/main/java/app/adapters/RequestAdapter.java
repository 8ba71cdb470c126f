/*
 * Binds ListItem records into rows of the myrequests_adapter layout. onCreateViewHolder inflates
 * each row, and RequestViewHolder caches its views. onBindViewHolder applies the item's colours,
 * starts the cover image load, toggles each text field by whether it is empty, and installs a
 * RequestClickListener for the row's position. The list and the FilterFragmentRef listener are
 * kept as public fields that RequestClickListener reads back, so the list the owner passes in is
 * the one being displayed.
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

import app.selsatec.FilterFragmentRef;
import app.items.ListItem;
import app.search.listeners.AppHelpers;

public final class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.RequestViewHolder> {
    /**
     * Declared as RequestCallback, but the constructor only accepts a FilterFragmentRef.
     * RequestClickListener casts it back to that type to get the fragment.
     */
    public final RequestCallback listener;
    public final Context context;
    public final ArrayList<ListItem> items;

    /**
     * An empty interface that serves only as the field's declared type.
     */
    public interface RequestCallback {
    }

    public RequestAdapter(Context context, ArrayList<ListItem> items, FilterFragmentRef listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Follows the current size of the shared list rather than a snapshot.
        return items.size();
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row pick up layout params from the
        // RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.myrequests_adapter, parent, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {
        ListItem item = items.get(position);

        // Stored colours lack the leading "#", which Color.parseColor requires. For example,
        // "FF5722" becomes "#FF5722".
        String bgColor = "#" + item.backgroundColor;
        String textColor = "#" + item.textColor;

        // Logs the prefixed colours at error level on every bind.
        Log.e("Custom_text_color", bgColor + "--" + textColor);

        // An empty textColor means the black resource, and anything else is parsed and applied to
        // the four header views. Both paths assign every view so that recycled holders do not
        // carry over colours.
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

        // green_dark is threaded through two AppHelpers.applyTextColor calls, which receive the
        // gray and Red_color resources. The final returned value becomes descThreeView's colour.
        int textColor2 = context.getResources().getColor(R.color.green_dark);

        textColor2 = AppHelpers.applyTextColor(holder.descOneView,textColor2,context,R.color.gray);
        textColor2 = AppHelpers.applyTextColor(holder.descTwoView,textColor2,context,R.color.Red_color);

        holder.descThreeView.setTextColor(textColor2);

        // An empty backgroundColor falls back to the white resource; otherwise the "#"-prefixed
        // value is parsed.
        int bgColorInt = item.backgroundColor.equals("")
                ? context.getResources().getColor(R.color.white)
                : Color.parseColor(bgColor);
        holder.container.setBackgroundColor(bgColorInt);

        // Starts a centre-cropped Picasso load of imageUrl. An exception while setting it up
        // leaves the placeholder drawable on the cover instead.
        try {
            RequestCreator request = Picasso.with(context).load(item.imageUrl);
            request.centerCrop();
            request.into(holder.coverImage);
        } catch (Exception e) {
            holder.coverImage.setImageResource(R.drawable.list_cover_placeholder);
        }

        // A text is shown only when non-empty, and is otherwise GONE so the row collapses around
        // it. Setting VISIBLE each time undoes a GONE left by a previous item in a recycled
        // holder.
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

        // The position captured here stays fixed until the row is rebound.
        holder.container.setOnClickListener(new RequestClickListener(this, position));
    }

    /**
     * Caches the row's views once per inflation, so binds reuse them.
     */
    public final class RequestViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final ImageView coverImage;
        public final TextView nameView;
        public final TextView statusView;
        public final TextView numberView;
        public final TextView modelView;
        public final TextView descOneView;
        public final TextView descTwoView;
        public final TextView descThreeView;

        public RequestViewHolder(View v) {
            super(v);
            // These lookups are kept only as constructor locals; binding works solely through the
            // fields.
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
