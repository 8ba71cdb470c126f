/*
 * Binds Attachment entries as one of two row styles chosen by listType: a text list for
 * "leftRecyclervie" or an image card list for "rightRecyclerview", with any other value falling
 * back to the text row. Text rows show fileName, are colored by selectedPosition and get an
 * OptionSelectListener. Card rows load filePath into both image views, then productMode decides
 * whether the product card or the brand card is shown, each captioned with url. The two listeners
 * passed in are kept as fields for the click handlers built in onBindViewHolder.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.model2.Attachment;
import com.bumptech.glide.Glide;
import listeners.BrandClickListener;
import listeners.PositionSelectListener;

public final class BrandListAdapter extends RecyclerView.Adapter {

    public final ArrayList<Attachment> brands;
    public final Context context;
    public final String listType;
    public final BrandClickListener brandListener;
    public final PositionSelectListener productListener;
    public View itemView;
    /**
     * Highlighted text-list row. It starts at 0, so the first row shows as selected before any
     * tap.
     */
    public int selectedPosition = 0;
    public final String productMode;
    /**
     * Fixed to "SelectBrand", so the selected text row is colored colorAccent and the others
     * colorPrimaryDark.
     */
    public final String brandMode = "SelectBrand";

    public BrandListAdapter(ArrayList<Attachment> arrayList, Context context, String listType, BrandClickListener brandListFragment, PositionSelectListener brandProductsFragment, String productMode) {
        this.brands = arrayList;
        this.context = context;
        this.listType = listType;
        this.brandListener = brandListFragment;
        this.productListener = brandProductsFragment;
        this.productMode = productMode;
    }

    /**
     * Every row shares one view type, and onCreateViewHolder picks the layout from listType
     * instead.
     */
    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        String str = this.listType;
        // getClass() throws NullPointerException when listType is null, before either comparison.
        str.getClass();
        if (str.equals("leftRecyclervie")) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_more_brands, viewGroup, false);
            return new BrandViewHolder(itemView);
        } else if (str.equals("rightRecyclerview")) {
            itemView = LayoutInflater.from(context).inflate(R.layout.itembrands_image_layout, viewGroup, false);
            return new BrandViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_more_brands, viewGroup, false);
            return new BrandViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) viewHolder;
        Attachment attachment = this.brands.get(position);
        final String str = this.listType;
        str.getClass();
        if (str.equals("leftRecyclervie")) {
            brandViewHolder.nameText.setText(attachment.fileName);
            brandViewHolder.nameText.setOnClickListener(new OptionSelectListener(this, position));
            if (this.brandMode.equals("SelectProduct")) {
                brandViewHolder.nameText.setTextColor(ContextCompat.getColor(context, this.selectedPosition == position ? R.color.black : R.color.colorPrimaryDark));
            } else {
                brandViewHolder.nameText.setTextColor(ContextCompat.getColor(context, this.selectedPosition == position ? R.color.colorAccent : R.color.colorPrimaryDark));
            }
        } else if (str.equals("rightRecyclerview")) {
            // Both images load the same filePath, with placeholder_img shown while loading and on
            // error. Only one of the two cards is left visible below.
            Glide.with(context).load(attachment.filePath).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(brandViewHolder.brandImage);
            Glide.with(context).load(attachment.filePath).placeholder(R.drawable.placeholder_img).error(R.drawable.placeholder_img).into(brandViewHolder.productImage);
            brandViewHolder.brandCard.setOnClickListener(new FragmentSelectListener(this, position));
            brandViewHolder.productCard.setOnClickListener(new FragmentOpenListener(this, position));
            // Product mode shows the product card and its caption, then returns early so the
            // brand-mode settings below do not override these visibilities.
            if (this.productMode.equals("SelectProduct")) {
                brandViewHolder.productCard.setVisibility(View.VISIBLE);
                brandViewHolder.brandCard.setVisibility(View.GONE);
                brandViewHolder.brandNameText.setVisibility(View.VISIBLE);
                brandViewHolder.productNameText.setText(attachment.url);
                return;
            }
            // Any productMode other than exactly "SelectProduct", including a different case, gets
            // the brand card captioned with url.
            brandViewHolder.brandCard.setVisibility(View.VISIBLE);
            brandViewHolder.productCard.setVisibility(View.GONE);
            brandViewHolder.brandNameText.setVisibility(View.VISIBLE);
            brandViewHolder.brandNameText.setText(attachment.url);
        } else {
            brandViewHolder.nameText.setText(attachment.fileName);
        }
    }

    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        public final TextView brandNameText;
        public final ImageView brandImage;
        public final CardView brandCard;
        public final ImageView productImage;
        public final TextView nameText;
        public final TextView productNameText;
        public final CardView productCard;

        /**
         * Ids from both row styles are looked up, and any id missing from the inflated layout
         * comes back null. The bind branches use nameText only for text rows and the card, image
         * and caption views only for card rows.
         */
        public BrandViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.itembrandsName);
            this.brandImage = view.findViewById(R.id.itemBrandImg);
            this.brandCard = view.findViewById(R.id.cartOfBrandClick);
            this.brandNameText = view.findViewById(R.id.BrandNameItem);
            this.productImage = view.findViewById(R.id.itemPrdImg);
            this.productCard = view.findViewById(R.id.cartOfPrdClick);
            this.productNameText = view.findViewById(R.id.prductNameItem);
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<Attachment> arrayList = this.brands;
        // A null list gives 0 rows instead of throwing.
        return arrayList != null ? arrayList.size() : 0;
    }
}
