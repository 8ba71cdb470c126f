/*
 * Binds ProductItem records into rows of the purchases_adapter layout for a RecyclerView. Each
 * bind colours the text and background from the item's hex strings, falling back to black text on
 * white when they are empty. It also loads the cover image with Picasso and hides every empty text
 * field. A tap on a row goes to a SearchClickListener built from this adapter and the row's
 * position. The list is kept by reference, so changes to it appear only after the adapter is
 * notified.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.home.CartCallbackAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.model.ProductItem;
import app.search.listeners.AppHelpers;

public final class PurchasesAdapter extends RecyclerView.Adapter<PurchasesAdapter.PurchasesViewHolder> {
    public final Context context;
    public final ArrayList<ProductItem> items;
    public final PurchasesCallback callback;
    /**
     * Holds only the view from the latest onCreateViewHolder call; each new row overwrites it, so
     * it does not track any particular bound row.
     */
    public View inflated;
    /**
     * The cart callback is stored under the empty PurchasesCallback type, so CartCallbackAdapter
     * must implement that interface for this assignment to compile.
     */
    public PurchasesAdapter(ArrayList<ProductItem> items, Context context, CartCallbackAdapter callback) {
        this.items = items;
        this.context = context;
        this.callback=callback;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    public interface PurchasesCallback {
    }
    @NonNull
    @Override
    public PurchasesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.purchases_adapter, parent, false);
        inflated = view;
        return new PurchasesViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull PurchasesViewHolder holder, int position) {
        ProductItem item = items.get(position);
        // Colour fields come without the leading hash, which is added here. Color.parseColor then
        // takes forms such as RRGGBB or AARRGGBB, so "1A2B3C" becomes "#1A2B3C"; any other form
        // makes it throw IllegalArgumentException.
        String bgColor = "#"+item.backgroundColor;
        String textColor= "#"+item.textColor;
        int parseTextColor =0;
        Log.e("Custom_text_color",bgColor+"--"+textColor);
        // Both branches set every colour because holders are recycled; without the else, a reused
        // row would keep the previous item's colour. The item's string fields are compared with
        // equals, so they must not be null.
        if (!item.textColor.equals("")) {
            holder.nameText.setTextColor(Color.parseColor(textColor));
            holder.statusText.setTextColor(Color.parseColor(textColor));
            holder.modelText.setTextColor(Color.parseColor(textColor));
            parseTextColor =Color.parseColor(textColor);

        }
        else
        {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.black));
            holder.modelText.setTextColor(context.getResources().getColor(R.color.black));
            parseTextColor =context.getResources().getColor(R.color.black);
        }
        // The number text always takes the same colour chosen above for name, status and model.
        holder.noText.setTextColor(parseTextColor);
        // This starts the description colour chain; the three descriptions never use the item's
        // own text colour.
        int coverURLErrorColor = context.getResources().getColor(R.color.green_dark);
        // Each helper call colours one description and hands back the colour for the next one
        int deserOneColor = AppHelpers.applyTextColor(holder.descOneText,coverURLErrorColor,context,R.color.gray);
        int descTwoColor = AppHelpers.applyTextColor(holder.descTwoText,deserOneColor,context,R.color.Red_color);
        holder.descThreeText.setTextColor(descTwoColor);
        // White unless the item gives a background; for example, "80FF0000" yields
        // half-transparent red.
        int backgroundColor =context.getResources().getColor(R.color.white);
        if (!item.backgroundColor.equals("")) {
            backgroundColor =Color.parseColor(bgColor);

        }
        holder.orderContainer.setBackgroundColor(backgroundColor);
        // Picasso loads asynchronously; if building or starting the request throws, the
        // placeholder drawable is set instead.
        try {
            RequestCreator request = Picasso.with(context).load(item.imageUrl);
            request.centerCrop();
            request.into(holder.coverImage);
        } catch (Exception e) {
            holder.coverImage.setImageResource(R.drawable.list_cover_placeholder);
        }

        // Each field shows its text when non-empty and is set to GONE otherwise, so the row
        // collapses around missing fields. Both branches are needed for the same recycling reason
        // as the colours.
        if (!item.name.equals("")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.name);
        } else {
            holder.nameText.setVisibility(View.GONE);
        }
        if (!item.status.equals("")) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.status);
        } else {
            holder.statusText.setVisibility(View.GONE);
        }
        // The rectangle behind the number is shown and hidden together with it.
        if (!item.number.equals("")) {

            holder.noText.setVisibility(View.VISIBLE);
            holder.rectangleLayout.setVisibility(View.VISIBLE);
            holder.noText.setText(item.number);
        } else {

            holder.noText.setVisibility(View.GONE);
            holder.rectangleLayout.setVisibility(View.GONE);
        }
        if (!item.model.equals("")) {
            holder.modelText.setVisibility(View.VISIBLE);
            holder.modelText.setText(item.model);
        } else {
            holder.modelText.setVisibility(View.GONE);
        }
        if (!item.descriptionOne.equals("")) {
            holder.descOneText.setVisibility(View.VISIBLE);
            holder.descOneText.setText(item.descriptionOne);
        } else {
            holder.descOneText.setVisibility(View.GONE);
        }
        if (!item.descriptionTwo.equals("")) {
            holder.descTwoText.setVisibility(View.VISIBLE);
            holder.descTwoText.setText(item.descriptionTwo);
        } else {
            holder.descTwoText.setVisibility(View.GONE);

        }
        if (!item.descriptionThree.equals("")) {
            holder.descThreeText.setVisibility(View.VISIBLE);

            holder.descThreeText.setText(item.descriptionThree);
        } else {
            holder.descThreeText.setVisibility(View.GONE);
        }
        // A new listener is created on every bind, so it carries the position current at that
        // bind.
        holder.orderContainer.setOnClickListener(new SearchClickListener(this, position));
    }
    public final class PurchasesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView modelText;
        public final TextView statusText;
        public final TextView noText;
        public final TextView nameText;
        public final TextView descOneText;
        public final TextView descTwoText;
        public final TextView descThreeText;
        public final LinearLayout orderContainer,rectangleLayout;
        /**
         * Field types must match the layout's actual widgets; with this lint check turned off, a
         * mismatch shows up only as a ClassCastException when the row is created.
         */
        @SuppressLint("WrongViewCast")
        public PurchasesViewHolder(@NonNull View view) {
            super(view);
            TextView textviewDealer = view.findViewById(R.id.hori_req_registration);
            TextView textviewDealerNew = view.findViewById(R.id.tv_prdName_reg_req);
            View textviewDealerLine = view.findViewById(R.id.bannerNameviewLine);
            LinearLayout tabSelectedAdditional = view.findViewById(R.id.tabSelected_additional);
            ImageView imageBrandImage = view.findViewById(R.id.brands_Image);
            // This container receives both the background colour and the click listener.
            orderContainer = view.findViewById(R.id.myOrderProductDea);
            coverImage = view.findViewById(R.id.custom_cover);
            nameText = view.findViewById(R.id.custom_name);
            statusText = view.findViewById(R.id.custom_status);
            noText = view.findViewById(R.id.custom_no);
            modelText = view.findViewById(R.id.custom_model);
            descOneText = view.findViewById(R.id.custom_desc_one);
            descTwoText = view.findViewById(R.id.custom_desc_two);
            descThreeText = view.findViewById(R.id.custom_desc_three);
            rectangleLayout = view.findViewById(R.id.textrectangle_bgLL);
        }
    }
}
