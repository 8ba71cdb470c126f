/*
 * Binds ProductItem records into rows of the recordsdata_adapter layout. Colour strings gain a
 * leading hash before parsing; empty colours fall back to black text on white, and empty text
 * fields are hidden. The background colour goes on itemBackground, while taps go on the separate
 * clickArea. Each tap is handled by a ProductLinkClickListener that holds the bound ProductItem
 * and asks the owner to load that item's next-step URL.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.home.ProductCallbackAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.model.ProductItem;
import app.search.listeners.AppHelpers;
import app.view.ViewInflater;

public final class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordsViewHolder> {
    public final Context context;
    public final ArrayList<ProductItem> items;
    public final RecordsCallback callback;
    /**
     * The ProductCallbackAdapter is stored as RecordsCallback, so it must implement that
     * interface; ProductLinkClickListener casts it back to reach the owner.
     */
    public RecordsAdapter(Context context, ArrayList<ProductItem> items, ProductCallbackAdapter callback) {
        this.context = context;
        this.items = items;
        this.callback=callback;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = ViewInflater.inflate(parent, R.layout.recordsdata_adapter, parent, false);
        return new RecordsViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecordsViewHolder holder, int position) {
        ProductItem item = items.get(position);
        // For example, a stored "336699" becomes "#336699" for Color.parseColor; a form it does
        // not accept makes it throw IllegalArgumentException.
        String bgColor = "#"+item.backgroundColor;
        String textColor= "#"+item.textColor;
        int parseTextColor =0;
        Log.e("Custom_text_color",bgColor+"--"+textColor);
        // Every colour is set in both branches because holders are recycled and would otherwise
        // keep the last item's colours. The string fields are compared with equals, so they must
        // not be null.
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
        holder.noText.setTextColor(parseTextColor);
        // A transparent green starts the description colour chain here; the item's own text colour
        // is not applied to the descriptions.
        int coverURLErrorColor = context.getResources().getColor(R.color.colorGreen_transparent);
        // Each helper call colours one description and hands back the colour for the next one
        int deserOneColor = AppHelpers.applyTextColor(holder.descOneText,coverURLErrorColor,context,R.color.gray);
        int descTwoColor = AppHelpers.applyTextColor(holder.descTwoText,deserOneColor,context,R.color.Red_color);
        holder.descThreeText.setTextColor(descTwoColor);

        // White unless the item supplies a background; for example, "FF336699" gives an opaque
        // blue.
        int backgroundColor =context.getResources().getColor(R.color.white);
        if (!item.backgroundColor.equals("")) {
            backgroundColor =Color.parseColor(bgColor);

        }
        holder.itemBackground.setBackgroundColor(backgroundColor);
        // Picasso loads asynchronously; if setting up the request throws, the placeholder drawable
        // is shown instead.
        try {
            RequestCreator request = Picasso.with(context).load(item.imageUrl);
            request.centerCrop();
            request.into(holder.coverImage);
        } catch (Exception e) {
            holder.coverImage.setImageResource(R.drawable.list_cover_placeholder);
        }

        if (!item.name.equals("")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.name);
        } else {
            holder.nameText.setVisibility(View.GONE);
        }
        // Status is logged in both branches; only its visibility and text depend on whether it is
        // empty.
        if (!item.status.equals("")) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.status);
            Log.e("Custom_model",item.status);
        } else {
            Log.e("Custom_model",item.status);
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
        // The listener keeps the ProductItem bound now instead of looking it up by position later,
        // so a tap opens the item this row showed at bind time.
        View.OnClickListener listener = new ProductLinkClickListener(this, position,item);
        holder.clickArea.setOnClickListener(listener);
    }
    /**
     * A static nested class, so a holder keeps no reference to its adapter.
     */
    public static final class RecordsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final LinearLayout rectangleLayout;
        public final LinearLayout itemBackground;
        public final LinearLayout clickArea;
        public final TextView modelText;
        public final TextView statusText;
        public final TextView noText;
        public final TextView nameText;
        public final TextView descOneText;
        public final TextView descTwoText;
        public final TextView descThreeText;
        public RecordsViewHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.custom_cover);
            nameText = itemView.findViewById(R.id.custom_name);
            statusText = itemView.findViewById(R.id.custom_status);
            noText = itemView.findViewById(R.id.custom_no);
            modelText = itemView.findViewById(R.id.custom_model);
            descOneText = itemView.findViewById(R.id.custom_desc_one);
            descTwoText = itemView.findViewById(R.id.custom_desc_two);
            descThreeText = itemView.findViewById(R.id.custom_desc_three);
            // In this layout, clickArea receives taps and itemBackground the colour; they are
            // different views.
            clickArea = itemView.findViewById(R.id.itemClicked);
            CardView cardMyProductLayout = itemView.findViewById(R.id.cardMyProductLayout);
            LinearLayout bgMyprdLinearLay = itemView.findViewById(R.id.bg_myprd_itemLL);
            itemBackground = itemView.findViewById(R.id.itemBg_myprd);
            rectangleLayout = itemView.findViewById(R.id.textrectangle_bgLL);

        }
    }
    /**
     * Declares no methods; it only types the stored callback.
     */
    public interface RecordsCallback {
    }

}
