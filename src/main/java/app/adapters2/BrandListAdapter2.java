/*
 * Shows ContactInfo rows in a RecyclerView and lets the user filter them by text. Rows are
 * inflated and bound according to mode, reading an image URL from phone and a label from email,
 * and selectedPosition decides which row gets the checked background on each bind. The filter
 * always searches allItems and publishes its result by swapping items and redrawing every row. So
 * items is the visible subset and allItems stays the source.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.callbacks.BrandSelectCallback;
import app.model2.ContactInfo;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class BrandListAdapter2 extends RecyclerView.Adapter implements Filterable {
    public final BrandSelectCallback listener;
    public final Context context;
    /**
     * Chooses the layout and binding branch; the constructor always sets it to "addBrands", so
     * this adapter produces brands_lay rows bound through photo.
     */
    public final String mode;
    /**
     * Adapter index of the highlighted row, or -1 for none. It indexes the current items, so after
     * a filter pass the same number points at whichever row now sits there.
     */
    public int selectedPosition = -1;
    /**
     * Rows currently shown. It starts as the very list passed in and is replaced by each filter
     * result, so getItemCount and onBindViewHolder read the filtered view.
     */
    public ArrayList<ContactInfo> items;
    /**
     * The full, unfiltered list that every filter pass starts from.
     */
    private final ArrayList<ContactInfo> allItems;
    /**
     * Holds the last view inflated by onCreateViewHolder; each call overwrites it before wrapping
     * it in a holder.
     */
    public View inflatedView;

    public BrandListAdapter2(@NotNull BaseActivity context,
                             @NotNull ArrayList<ContactInfo> itemsList,
                             @NotNull BrandSelectCallback listener) {
        this.context = context;
        this.items = itemsList;
        // items and allItems start as the same list object, so changes to the caller's list show
        // in both until a non-empty filter gives items a new list.
        this.allItems = itemsList;
        this.mode = "addBrands";
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each mode inflates its own row layout into parent without attaching it, since
        // RecyclerView attaches the returned holder's view itself.
        switch (mode) {
            case "products":
                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_category_products, parent, false);
                break;
            case "addBrands":
                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brands_lay, parent, false);
                break;
            case "brandcategories":
                inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_category, parent, false);
                break;
            default:
        }
        return new BrandListAdapter2.BrandViewHolder(inflatedView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder viewHolder = (BrandViewHolder) holder;
        ContactInfo item = items.get(position);
        switch (mode) {
            case "products":
                // Glide loads phone as the image source and shows the placeholder drawable while
                // loading and also on failure.
                Glide.with(context).load(item.phone).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(viewHolder.productImage);
                viewHolder.productText.setText(item.email);
                viewHolder.productImage.setOnClickListener(new BrandItemClickListener(this, position));
                // Both branches set the background and tick explicitly because recycled holders
                // keep whatever a previous row set.
                if (selectedPosition == position) {
                    viewHolder.addProductCard.setBackgroundResource(R.drawable.selected_card_background);
                    viewHolder.selectProductImage.setImageResource(R.drawable.ic_checked);
                } else {
                    viewHolder.addProductCard.setBackgroundResource(R.drawable.unselected_card_background);
                    viewHolder.selectProductImage.setImageResource(R.drawable.check_unselected);
                }


                break;
            case "addBrands":
                Glide.with(context).load(item.phone).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(viewHolder.photo);
                // Taps on the brand photo go to CartItemSelectListener with the position captured
                // at this bind.
                viewHolder.photo.setOnClickListener(new CartItemSelectListener(this, position));

                if (selectedPosition == position) {
                    viewHolder.addBrandCard.setBackgroundResource(R.drawable.border_green_bg_white);
                    viewHolder.addBrandImage.setImageResource(R.drawable.ic_checked);
                } else {
                    viewHolder.addBrandCard.setBackgroundResource(R.drawable.rectangle_shape_white2);
                    viewHolder.addBrandImage.setImageResource(R.drawable.check_unselected);
                }
                // The tick image is set above and then hidden for every row in this mode, so
                // selection shows only through the card background.
                viewHolder.addBrandImage.setVisibility(View.GONE);
                break;
            case "brandcategories":
                Glide.with(context).load(item.phone).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(viewHolder.selectCatImage);
                viewHolder.selectCatText.setText(item.email);

                // In category mode the whole card, not the image, receives the click listener.
                viewHolder.addCategoryCard.setOnClickListener(new CartItemActionListener(this, position));
                if (selectedPosition == position) {
                    viewHolder.addCategoryCard.setBackgroundResource(R.drawable.selected_card_background);
                    viewHolder.addCategoryImage.setImageResource(R.drawable.ic_checked);
                } else {
                    viewHolder.addCategoryCard.setBackgroundResource(R.drawable.unselected_card_background);
                    viewHolder.addCategoryImage.setImageResource(R.drawable.check_unselected);
                }
                break;
            default:
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0, so all rows share one holder pool and the layout depends on
        // mode alone.
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults results = new Filter.FilterResults();
                // charSequence must be non-null, since its length is read here and again below.
                BaseActivity.logDebug("jgcjh", String.valueOf(charSequence.length()));
                // An empty query returns the full list itself, with no copy made.
                boolean flag = charSequence.length() == 0;
                if (flag) {
                    results.count = allItems.size();
                    results.values = allItems;
                } else {
                    // Matching is a case-insensitive substring search on email. For example, query
                    // "Ab" becomes "ab" and keeps a row whose email is "Tabs" ("tabs" contains
                    // "ab") but drops "Bat".
                    String filter = charSequence.toString().toLowerCase();
                    ArrayList<ContactInfo> filteredList = new ArrayList<>();
                    for (ContactInfo row : allItems) {
                        if (row.email.toLowerCase().contains(filter)) {
                            filteredList.add(row);
                        }
                    }
                    results.count = filteredList.size();
                    results.values = filteredList;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Runs on the UI thread after filtering. Replacing items and calling
                // notifyDataSetChanged rebinds all rows, while selectedPosition keeps its old
                // number.
                items = (ArrayList<ContactInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static final class BrandViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final ImageView selectCatImage;
        public final TextView selectCatText;
        public final TextView productText;
        public final ImageView productImage;
        public final ImageView addBrandImage;
        public final ImageView addCategoryImage;
        public final ImageView selectProductImage;

        public final CardView addBrandCard;
        public final CardView addCategoryCard;
        public final CardView addProductCard;

        /**
         * Looks up the views for every mode. An id absent from the inflated layout leaves its
         * field null, so each field should be read only in the branch whose layout has it.
         */
        public BrandViewHolder(@NotNull View itemView) {
            super(itemView);
            this.photo = itemView.findViewById(R.id.photo);
            this.selectCatImage = itemView.findViewById(R.id.selectCatImg);
            this.selectCatText = itemView.findViewById(R.id.selectCatTextView);
            this.productText = itemView.findViewById(R.id.product_tv);
            this.productImage = itemView.findViewById(R.id.product_img);
            this.addBrandImage = itemView.findViewById(R.id.slectBrandAdd);
            this.addCategoryImage = itemView.findViewById(R.id.slectCategoryAdd);
            this.selectProductImage = itemView.findViewById(R.id.selectProductImg);

            this.addBrandCard = itemView.findViewById(R.id.cardAddBrand);
            this.addCategoryCard = itemView.findViewById(R.id.cardAddCategory);
            this.addProductCard = itemView.findViewById(R.id.cardaddProduct);
            LinearLayout bottomSpace = itemView.findViewById(R.id.bottomSpace_);
        }
    }
}
