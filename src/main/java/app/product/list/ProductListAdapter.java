/*
 * Renders a product page as a vertical list of ServiceOptions sections, all inflated from one
 * layout. onBindViewHolder reads each section's startDate string and, from that, picks which views
 * to show and which nested pager or RecyclerView adapter to attach. The nested adapters receive
 * the section's options or sections list, plus a listener built from this adapter and that list.
 * Each nested-adapter field is overwritten whenever a row of its type is bound, so it holds the
 * adapter of the most recently bound row of that type. Rows also take a bottom margin from
 * discount and a green label from startTime.
 */
package app.product.list;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter2.AdditionalInfoAdapter;
import app.adapter2.ImageListAdapter;
import app.adapter2.ImageValueHorizontalAdapter;
import app.adapter2.ImageValueVerticalGridAdapter;
import app.adapter2.ImageValueVerticalRowsAdapter;
import app.adapter2.KeyValueHorizontalAdapter;
import app.adapter2.KeyValueVerticalAdapter;
import app.adapter2.VariantsAdapter;
import app.model2.ServiceDetails;
import app.model2.ServiceOptions;

import com.almelor.onedios.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import m4.HeaderClickListener;
import m4.ItemClickListener;

public final class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, neither copied nor watched: every bind reads from it directly, and its size is
     * the item count, so whoever owns it must notify this adapter after changing it.
     */
    public final ArrayList<ServiceOptions> items;
    public final Context context;
    public final ItemClickListener itemClickListener;
    public final HeaderClickListener headerClickListener;
    /**
     * Width given at construction. Bind subtracts 20 from it to size banner pages and
     * banner-listing icons, and passes it unchanged to the horizontal image grid.
     */
    public int screenWidth = 0;
    public int selectedPosition = 0;
    /**
     * Span count shared by the staggered grids of the plain_row, image_value_vertical_rows and
     * additional_info sections.
     */
    public final int defaultColumnCount = 2;
    /**
     * Nested adapters, one field per section type. Each is replaced on every bind of its type
     * rather than reused.
     */
    public VerticalListAdapter bannerListingAdapter;
    public AdditionalInfoAdapter plainTextAdapter;
    public AdditionalInfoAdapter plainRowAdapter;
    public ImageValueVerticalRowsAdapter verticalRowsAdapter;
    public ImageListAdapter imageListAdapter;
    public ImageValueVerticalGridAdapter imageValueGridAdapter;
    public ImageValueHorizontalAdapter horizontalGridAdapter;
    public AdditionalInfoAdapter textActionAdapter;
    public KeyValueVerticalAdapter keyValueVerticalAdapter;
    public KeyValueHorizontalAdapter keyValueHorizontalAdapter;
    public AdditionalInfoAdapter actionAdapter;
    public VariantsAdapter gridAdapter;
    public AdditionalInfoAdapter additionalInfoAdapter;
    public int lastPosition = 0;
    public LinearLayout rootLayout;
    public Dialog dialog;

    public ProductListAdapter(final ArrayList<ServiceOptions> items, final Context context, final int width, final ItemClickListener itemClickListener, final HeaderClickListener headerClickListener) {
        this.items = items;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.headerClickListener = headerClickListener;
        this.screenWidth = width;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing the parent with attach=false gives the view the parent's layout params, while
        // leaving RecyclerView to add it itself.
        final View convertView = LayoutInflater.from(this.context).inflate(R.layout.modelnew_adapter, parent, false);
        return new ProductViewHolder(convertView);
    }

    @Override
    public final int getItemViewType(final int position) {
        // Returning the position makes every row its own view type, so a holder is never recycled
        // into a different position. onCreateViewHolder ignores the type, so all rows still share
        // one layout. Example: 5 sections give types 0 to 4.
        return position;
    }

    @Override
    public final long getItemId(final int n) {
        // The id is simply the position, so it shifts whenever items are inserted or removed ahead
        // of it.
        return n;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the views of modelnew_adapter that bind toggles or fills. Views looked up only into
     * locals are not kept.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemPrdLayout;
        public final LinearLayout rowLayout;
        public final RecyclerView modelRecycler;
        public final LinearLayout detailsLayout;
        public final TextView nonActiveText;
        public final ViewPager detailsPager;
        public final TabLayout dotsTabs;
        public final LinearLayout nameLayout;
        public final TextView nonActiveNameText;
        public final ImageView variantImage;

        public ProductViewHolder(View convertView) {
            super(convertView);
            itemPrdLayout = convertView.findViewById(R.id.itemAutosizesetOf_prdLL);
            rowLayout = convertView.findViewById(R.id.linear_prdRowLL);
            TextView name = convertView.findViewById(R.id.product_values_name);
            ImageView imageView = convertView.findViewById(R.id.productImage);
            RelativeLayout rvl_discoutOff = convertView.findViewById(R.id.rvl_discoutOff);
            RelativeLayout rvl_discoutOff1 = convertView.findViewById(R.id.rvl_discoutOff1);
            modelRecycler = convertView.findViewById(R.id.RC_modelNnew_Product);
            detailsLayout = convertView.findViewById(R.id.LL_PrdDetailsPage);
            nonActiveText = convertView.findViewById(R.id.productImage_nonactive);
            detailsPager = convertView.findViewById(R.id.viewPagerProductDetails);
            dotsTabs = convertView.findViewById(R.id.tabDots);
            nameLayout = convertView.findViewById(R.id.itemAutosizesetOf_prdLLNAME);
            nonActiveNameText = convertView.findViewById(R.id.productImage_nonactiveNAME);
            variantImage = convertView.findViewById(R.id.imgvariants);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder holderView = (ProductViewHolder) holder;
        final ServiceOptions ProductModel = this.items.get(position);
        // Fixed padding of 10 on each side, 20 in total, taken off the width.
        final int defaultPadding = 10, doublePadding = defaultPadding * 2;

        // Example: screenWidth 1080 gives width 1060, used as the banner pager height and as the
        // banner-listing icon size.
        int display_width = (this.screenWidth - (doublePadding));
        int width = display_width;
        // discount must be an integer string, because Integer.parseInt throws on null or
        // non-numeric text and the bind fails. The value becomes the row's bottom margin: "16"
        // gives a margin of 16.
        int top_marging = Integer.parseInt(ProductModel.discount);
        Log.d("Top_marging", "" + top_marging);
        ViewGroup.LayoutParams params = holderView.rowLayout.getLayoutParams();
        // The margin is set only when the row's params support margins. requestLayout makes the
        // new margin take effect.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, top_marging);
            holderView.rowLayout.requestLayout();
        }
        // A startTime that is null, empty or the literal text "null" hides itemPrdLayout;
        // otherwise startTime is shown in green. The section branches below may set this
        // visibility again, so the final state depends on both.
        if ((ProductModel.startTime) == (null) || ProductModel.startTime.equals("") || ProductModel.startTime.equals("null")) {
            holderView.itemPrdLayout.setVisibility(View.GONE);
        } else {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.nonActiveText.setText(ProductModel.startTime);
            holderView.nonActiveText.setTextColor(Color.parseColor("#3faa80"));
        }

        // Tagging views with the position lets listeners reading the tag know which row was
        // touched.
        holderView.nonActiveText.setTag(position);
        holderView.itemView.setTag(position);
        holderView.modelRecycler.setTag(position);
        holderView.nonActiveText.setTag(position);

        // Each section type fills the row with its own nested adapter
        if (this.items.get(position).startDate.equals("banner")) {
            // Banner sections use options rather than sections. Their pager is full width and
            // width tall, so 1060 gives a 1060-high pager. This branch leaves itemPrdLayout and
            // modelRecycler as they were. Passing false stops the dots from re-syncing
            // automatically when the pager adapter changes.
            holderView.detailsLayout.setVisibility(View.VISIBLE);
            holderView.detailsPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width));
            ArrayList<ServiceDetails> details = ProductModel.options;
            ProductBannerAdapter adpter = new ProductBannerAdapter(this.context, details, width, new DirectSelectListener(this));
            holderView.detailsPager.setAdapter(adpter);
            holderView.dotsTabs.setupWithViewPager(holderView.detailsPager, false);
        } else if (this.items.get(position).startDate.equals("banner_listing")) {
            // A one-column GridLayoutManager lays the items out as a plain vertical list, and
            // VerticalListAdapter uses width to size square icons.
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);

            ArrayList<ServiceDetails> details = ProductModel.sections;
            Log.d("columncount", "1--" + ProductModel.startDate);
            LinearLayoutManager lm = new GridLayoutManager(this.context, 1);
            holderView.modelRecycler.setLayoutManager(lm);
            bannerListingAdapter = new VerticalListAdapter(this.context, details, width);
            holderView.modelRecycler.setAdapter(bannerListingAdapter);
            bannerListingAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("plain_text")) {
            // No layout manager is set here, so the recycler keeps whatever it already has. With
            // an empty sections list the adapter is built but never attached.
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            plainTextAdapter = new AdditionalInfoAdapter(this.context, details, new ItemSelectLogListenerB(this, details));
            if (!details.isEmpty()) {
                holderView.modelRecycler.setAdapter(plainTextAdapter);
                plainTextAdapter.notifyDataSetChanged();
            }
        } else if (this.items.get(position).startDate.equals("plain_row")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            // Orientation 0 is HORIZONTAL: items fill two rows that scroll sideways.
            StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(this.defaultColumnCount, 0);
            holderView.modelRecycler.setLayoutManager(lm);
            plainRowAdapter = new AdditionalInfoAdapter(this.context, details, new ItemSelectLogListenerE(this, details));
            holderView.modelRecycler.setAdapter(plainRowAdapter);
            plainRowAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("image_value_vertical_rows")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            Log.d("columncount", this.defaultColumnCount + "--" + ProductModel.startDate);
            // Orientation 1 is VERTICAL: items fill two columns that scroll down.
            StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(this.defaultColumnCount, 1);
            holderView.modelRecycler.setLayoutManager(lm);
            verticalRowsAdapter = new ImageValueVerticalRowsAdapter(this.context, details, new ItemSelectLogListenerH(this, details));
            holderView.modelRecycler.setAdapter(verticalRowsAdapter);
            verticalRowsAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("image_list_value_vertical_rows")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            String price = ProductModel.price;
            // Single-column list. The section's price string goes to the adapter along with the
            // items.
            LinearLayoutManager lm = new GridLayoutManager(this.context, 1);
            holderView.modelRecycler.setLayoutManager(lm);
            imageListAdapter = new ImageListAdapter(this.context, price, details, new ItemSelectLogListenerF(this, details));
            holderView.modelRecycler.setAdapter(imageListAdapter);
            imageListAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("image_value_vertical_grid")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            // Fixed two-column vertical grid, independent of defaultColumnCount.
            LinearLayoutManager lm = new GridLayoutManager(this.context, 2);
            holderView.modelRecycler.setLayoutManager(lm);
            imageValueGridAdapter = new ImageValueVerticalGridAdapter(this.context, details, new ItemSelectLogListenerJ(this, details));
            holderView.modelRecycler.setAdapter(imageValueGridAdapter);
            imageValueGridAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("image_value_horizontal_grid")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            Log.d("columncount", this.defaultColumnCount + "--" + ProductModel.startDate);
            // Horizontal strip whose adapter gets the unpadded screenWidth rather than width.
            LinearLayoutManager lm = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
            holderView.modelRecycler.setLayoutManager(lm);
            horizontalGridAdapter = new ImageValueHorizontalAdapter(this.context, this.screenWidth, details, new ItemSelectLogListenerA(this, details));
            holderView.modelRecycler.setAdapter(horizontalGridAdapter);
            horizontalGridAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("text_action_list")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            // Plain vertical list with its own listener instance for this section type.
            LinearLayoutManager lm = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
            holderView.modelRecycler.setLayoutManager(lm);
            Log.d("width_width", String.valueOf(230));
            textActionAdapter = new AdditionalInfoAdapter(this.context, details, new ItemSelectLogListenerG(this, details));
            holderView.modelRecycler.setAdapter(textActionAdapter);
            textActionAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("key_value_vertical")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            LinearLayoutManager lm = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
            holderView.modelRecycler.setLayoutManager(lm);
            Log.d("width_width", String.valueOf(230));
            keyValueVerticalAdapter = new KeyValueVerticalAdapter(this.context, details, new ItemSelectLogListenerC(this, details));
            holderView.modelRecycler.setAdapter(keyValueVerticalAdapter);
            keyValueVerticalAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("key_value_horizontal")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            // Vertical list manager, even though the section is named horizontal; the per-item
            // layout comes from KeyValueHorizontalAdapter.
            LinearLayoutManager lm = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
            holderView.modelRecycler.setLayoutManager(lm);
            Log.d("width_width", String.valueOf(230));
            keyValueHorizontalAdapter = new KeyValueHorizontalAdapter(this.context, details, new ItemSelectLogListenerD(this, details));
            holderView.modelRecycler.setAdapter(keyValueHorizontalAdapter);
            keyValueHorizontalAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("action")) {
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            // Sideways list of actions. Clicks go through ThrottledSelectListener instead of the
            // logging listeners.
            LinearLayoutManager lm = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
            holderView.modelRecycler.setLayoutManager(lm);
            Log.d("width_width", String.valueOf(230));
            actionAdapter = new AdditionalInfoAdapter(this.context, details, new ThrottledSelectListener(this, details));
            holderView.modelRecycler.setAdapter(actionAdapter);
            actionAdapter.notifyDataSetChanged();
        } else if (this.items.get(position).startDate.equals("variants")) {
            // Variant rows show endDate as a name. The price field is loaded by Glide as the image
            // source, with enums_sorry as placeholder and error image, and the literal "null"
            // hides the image. modelRecycler visibility is left unchanged.
            holderView.nonActiveNameText.setText(ProductModel.endDate);
            if (!ProductModel.price.equals("null")) {
                holderView.variantImage.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(ProductModel.price).placeholder(R.drawable.enums_sorry).error(R.drawable.enums_sorry).into(holderView.variantImage);
            } else {
                holderView.variantImage.setVisibility(View.GONE);
            }
            holderView.nameLayout.setVisibility(View.VISIBLE);
            holderView.itemPrdLayout.setVisibility(View.VISIBLE);
            holderView.detailsLayout.setVisibility(View.GONE);
        } else if (this.items.get(position).startDate.equals("additional_info")) {
            // Only the nested recycler stays visible: name, item and details layouts are hidden,
            // and the items go in a two-column vertical staggered grid.
            holderView.nonActiveNameText.setText(ProductModel.endDate);
            holderView.nameLayout.setVisibility(View.GONE);
            holderView.itemPrdLayout.setVisibility(View.GONE);
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> details = ProductModel.sections;
            StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(this.defaultColumnCount, 1);
            holderView.modelRecycler.setLayoutManager(lm);
            additionalInfoAdapter = new AdditionalInfoAdapter(this.context, details, new ItemSelectLogListenerI(this, details));
            holderView.modelRecycler.setAdapter(additionalInfoAdapter);
            additionalInfoAdapter.notifyDataSetChanged();
        }
        else {
            // An unrecognised startDate hides the details, recycler and item layouts, but
            // nameLayout keeps its previous visibility.
            holderView.detailsLayout.setVisibility(View.GONE);
            holderView.modelRecycler.setVisibility(View.GONE);
            holderView.itemPrdLayout.setVisibility(View.GONE);
        }
        // Attached on every bind whatever the section type, so tapping the name layout passes this
        // row's holder and model to DialogItemClickListener.
        holderView.nameLayout.setOnClickListener(new DialogItemClickListener(this, holderView, ProductModel));
    }
}
