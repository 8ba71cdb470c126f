/*
 * Shows product rows, each with warranty days, order number, model, name and an image, and
 * highlights one selected row. Row text is built from SearchResult fields, and zipCode serves as
 * the image URL. Taps on a card go to LinkProductSelectListener with the adapter and position, and
 * selectedPosition decides which row gets the border background on bind.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.callbacks.FilterSelectListener;
import app.listeners3.LinkProductClickListener;
import app.model2.SearchResult;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.LinkProductFragment;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class LinkProductAdapter extends RecyclerView.Adapter<LinkProductAdapter.LinkProductViewHolder> {

    public final Context context;
    public final ArrayList<SearchResult> items;
    public final FilterSelectListener listener;
    public int selectedPosition = -1;
    /**
     * The fragment is stored as the Context used for inflation and image loading, and the click
     * listener is kept under its FilterSelectListener type.
     */
    public LinkProductAdapter(@NotNull LinkProductFragment context,
                              @NotNull LinkProductClickListener productClick,
                              @NotNull ArrayList<SearchResult> itemList) {
        this.context = context;
        this.items = itemList;
        this.listener = productClick;
    }
    @NonNull
    public LinkProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_link_product_layout, parent, false);
        return new LinkProductViewHolder(view);
    }

    public void onBindViewHolder(@NonNull LinkProductViewHolder holder, int position) {
        SearchResult item = items.get(position);
        // Builds the label from city; for example, city "30" gives "Warranty left: 30 days", and a
        // null city shows as "null".
        holder.warrantyLeftText.setText("Warranty left: " + item.city + " days");
        holder.orderNumberText.setText(item.title);
        holder.modelNumberText.setText("Model no: " + item.country);
        holder.productNameText.setText(item.state);
        // Logs the image URL before Glide loads it, with the placeholder drawable shown while
        // loading and on failure.
        BaseActivity.logDebug("imgurl", item.zipCode);
        Glide.with(context).load(item.zipCode).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(holder.productImage);
        // The listener gets this adapter and the position captured at bind time.
        holder.productCard.setOnClickListener(new LinkProductSelectListener(this, position));
        // A plain color resource is accepted by setBackgroundResource, so unselected rows get a
        // white fill. Both cases are set because holders are recycled.
        int background = (selectedPosition == position) ? R.drawable.bordergreen : R.color.white;
        holder.backgroundLayout.setBackgroundResource(background);
    }

    public int getItemCount() {
        return items.size();
    }

    public final class LinkProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView warrantyLeftText;
        public final TextView orderNumberText;
        public final TextView productNameText;
        public final TextView modelNumberText;
        public final ImageView productImage;
        public final CardView productCard;
        public final LinearLayout backgroundLayout;
        public LinkProductViewHolder(@NotNull View itemView) {
            super(itemView);
            this.warrantyLeftText = itemView.findViewById(R.id.warrantyLeft_TvLink);
            this.orderNumberText = itemView.findViewById(R.id.orderNumMyProLink);
            this.productNameText = itemView.findViewById(R.id.productNameLink);
            this.modelNumberText = itemView.findViewById(R.id.modelNumberLink);
            TextView purchaseDateText = itemView.findViewById(R.id.purchasedateTvLink);
            this.productImage = itemView.findViewById(R.id.imgProductLink);
            this.productCard = itemView.findViewById(R.id.cardMyProductLayout);
            this.backgroundLayout = itemView.findViewById(R.id.bakgroundLinkPro);
        }
    }
}
