/*
 * Binds a list of ServiceOptions to product rows, each with a check box, two text fields and a
 * nested list of ServiceDetails shown by a ValueAdapter. For each row, onBindViewHolder builds a
 * fresh ValueAdapter wired back to this adapter through a ProductCallback. It then attaches check
 * and click listeners bound to that row's view holder. Finally it sets the visibility of the
 * nested list, the vertical line and the non-active overlay, first from the item's sections and
 * then from its endTime flag. The clickCount field is state shared with ValueClickListener and
 * ResetCountRunnable, which reach it through ProductCallback.
 */
package app.orderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.ServiceDetails;
import app.model2.ServiceOptions;
import app.navigation.ProductNavigator;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Shared click gate for every nested list: ValueClickListener raises it from 0 to 1 and
     * ResetCountRunnable sets it back to 0 one second later, and a click only counts while it is
     * 0.
     */
    public
    int clickCount = 0;
    /**
     * Overwritten on every bind, so it holds the nested adapter of the most recently bound row,
     * not of any particular row.
     */
    public
    ValueAdapter valueAdapter;
    /**
     * The caller's list itself, read directly by getItemCount and onBindViewHolder, so changes to
     * it only appear after a notify call.
     */
    public
    final ArrayList<ServiceOptions> items;
    public
    final ProductNavigator callback;
    public
    final Context context;

    public ProductAdapter(ArrayList<ServiceOptions> arrayList, Context context, ProductNavigator productNavigator) {
        this.items = arrayList;
        this.context = context;
        this.callback = productNavigator;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ServiceOptions serviceOptions;
        LinearLayout linearLayout;
        int overlayVisibility;
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder instances.
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        ArrayList arrayList = this.items;
        ServiceOptions serviceOptions2 = (ServiceOptions) arrayList.get(i);
        ArrayList<ServiceDetails> sections = serviceOptions2.sections;
        ProductCallback productCallback = new ProductCallback(this);
        Context context = this.context;
        // The nested adapter shares this row's sections list, and its ProductCallback lets its
        // click listeners reach clickCount.
        valueAdapter = new ValueAdapter(context, sections, productCallback);
        // With no sections the nested RecyclerView keeps whatever adapter an earlier bind of this
        // recycled holder gave it.
        if (!sections.isEmpty()) {
            productViewHolder.pointsList.setAdapter(this.valueAdapter);
        }
        productViewHolder.titleView.setText(serviceOptions2.startTime);
        productViewHolder.nameView.setText(serviceOptions2.endDate);
        // The tag carries the row's ServiceOptions for anything that reads the check box later.
        productViewHolder.checkBox.setTag((ServiceOptions) arrayList.get(i));
        // The reset runs before this bind attaches its listeners, so they do not fire for it; a
        // listener left from an earlier bind of this holder still can.
        productViewHolder.checkBox.setChecked(false);
        productViewHolder.checkBox.setOnCheckedChangeListener(new ProductCheckListener(this, productViewHolder));
        productViewHolder.checkBox.setOnCheckedChangeListener(new VisibilityCheckListener(productViewHolder));
        productViewHolder.productRow.setOnClickListener(new ProductClickListener(this, i, productViewHolder));
        // Default for the vertical line when the item has no sections; the else branch switches it
        // to VISIBLE.
        int lineVisibility = View.GONE;
        if (serviceOptions2.sections.isEmpty() || serviceOptions2.sections.size() == 0) {
            productViewHolder.pointsLayout.setVisibility(View.GONE);
            serviceOptions = serviceOptions2;
            linearLayout = productViewHolder.verticalLine;
        } else {
            productViewHolder.pointsLayout.setVisibility(View.VISIBLE);
            productViewHolder.verticalLine.setVisibility(View.VISIBLE);
            ArrayList<ServiceDetails> pointSections = serviceOptions2.sections;
            // This second ValueAdapter replaces the one made above, so both the field and the
            // nested list end up with this instance.
            this.valueAdapter = new ValueAdapter(context, pointSections, new ProductCallback(this));
            if (!pointSections.isEmpty()) {
                productViewHolder.pointsList.setAdapter(this.valueAdapter);
            }
            serviceOptions = serviceOptions2;
            linearLayout = productViewHolder.verticalLine;
            lineVisibility = View.VISIBLE;
        }
        linearLayout.setVisibility(lineVisibility);
        // endTime overrides the section-based result: "no" leaves the box unchecked, hides list
        // and line, and shows the overlay; "yes" checks the box and shows all three; "none" hides
        // all three; any other value keeps the section-based result and the holder's previous
        // overlay visibility. endTime must be non-null because equals is called on it.
        if (serviceOptions.endTime.equals("no")) {
            productViewHolder.checkBox.setChecked(false);
            productViewHolder.pointsLayout.setVisibility(View.GONE);
            productViewHolder.verticalLine.setVisibility(View.GONE);
            productViewHolder.nonactiveLayout.setVisibility(View.VISIBLE);
            return;
        } else if (serviceOptions.endTime.equals("yes")) {
            // Checking the box also fires the VisibilityCheckListener attached above, which shows
            // list and line; the next lines set the same state directly.
            productViewHolder.checkBox.setChecked(true);
            productViewHolder.pointsLayout.setVisibility(View.VISIBLE);
            productViewHolder.verticalLine.setVisibility(View.VISIBLE);
            productViewHolder.nonactiveLayout.setVisibility(View.VISIBLE);
            return;
        } else if (serviceOptions.endTime.equals("none")) {
            productViewHolder.pointsLayout.setVisibility(View.GONE);
            productViewHolder.verticalLine.setVisibility(View.GONE);
            overlayVisibility = View.GONE;
        } else {
            return;
        }
        productViewHolder.nonactiveLayout.setVisibility(overlayVisibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ProductViewHolder(LayoutInflater.from(this.context).inflate(R.layout.ordernewdetail_productsadapter, viewGroup, false));
    }

    /**
     * Caches the row's views once per created holder so each bind reuses them instead of searching
     * the layout again.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView nameView;
        public final LinearLayout pointsLayout;
        public final RecyclerView pointsList;
        public final ImageView productImage;
        public final LinearLayout productRow;
        public final RelativeLayout nonactiveLayout;
        public final TextView titleView;
        public final LinearLayout verticalLine;

        public ProductViewHolder(View view) {
            super(view);
            view.findViewById(R.id.itemAutosizesetOf_prdLL);
            this.productRow = view.findViewById(R.id.linear_prdRowLL);
            this.nameView = view.findViewById(R.id.product_values_name);
            this.productImage = view.findViewById(R.id.productImage);
            view.findViewById(R.id.rvl_discoutOff);
            this.titleView = view.findViewById(R.id.product_values_title);
            view.findViewById(R.id.rvl_discoutOff1);
            this.pointsLayout = view.findViewById(R.id.LL_message_points);
            this.pointsList = view.findViewById(R.id.RC_message_points);
            this.verticalLine = view.findViewById(R.id.LL_vertical_line);
            this.checkBox = (CheckBox) view.findViewById(R.id.productImage_nonactive);
            this.nonactiveLayout = (RelativeLayout) view.findViewById(R.id.RL_productImage_nonactive);
        }
    }
}
