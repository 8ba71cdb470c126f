/*
 * Binds a list of SearchResult coupons into rows inflated from couponcodewithordersummary_adapter.
 * Each row shows returnPolicy as the title, warranty as the right-hand text and deliveryNote as an
 * icon loaded through Glide. The right-hand text's colour and click handler depend on the item's
 * model field: "Yes" attaches ModelSelectClickListener, and any other value attaches
 * RemoveClickListener. Both handlers are given this adapter and the item. This class never calls
 * selectListener or deleteListener itself; it only holds them.
 */
package app.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.SearchResult;

import com.bumptech.glide.Glide;
import com.almelor.onedios.R;

import java.util.ArrayList;

public final class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    public final Context context;
    public final ArrayList<SearchResult> items;
    public final CouponSelectListener selectListener;
    public final CouponDeleteListener deleteListener;
    /**
     * Starts at -1 and is overwritten with each bound position, so after a bind pass it holds
     * whichever position was bound last.
     */
    public int selectedPosition = -1;

    // ========== CALLBACK INTERFACES ==========

    public interface CouponSelectListener {
        void onSelect(SearchResult item);
    }

    public interface CouponDeleteListener {
        void onDelete(SearchResult request);
    }

    public CouponAdapter(Context context, ArrayList<SearchResult> items,
                         CouponSelectListener selectListener,
                         CouponDeleteListener deleteListener) {
        this.context = context;
        this.items = items;
        this.selectListener = selectListener;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponViewHolder(
                LayoutInflater.from(context).inflate(R.layout.couponcodewithordersummary_adapter, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(@NonNull CouponViewHolder holder, final int pos) {
        final CouponViewHolder holder2 = holder;
        SearchResult item = items.get(pos);

        selectedPosition = pos;

        final String value1 = items.get(pos).model;
        // model must be non-null here, and the match is case-sensitive. Example: model "Yes" gives
        // green #005641 text with the select handler, while "yes" or "No" gives orange #F55625
        // text with the remove handler.
        if (value1.equals("Yes")) {
            holder2.couponTitleRight.setTextColor(Color.parseColor("#005641"));
            holder2.couponTitleRight.setText(item.warranty);
            holder2.couponTitleRight.setOnClickListener(new ModelSelectClickListener(this, item));
        } else {
            holder2.couponTitleRight.setTextColor(Color.parseColor("#F55625"));
            holder2.couponTitleRight.setText(item.warranty);
            holder2.couponTitleRight.setOnClickListener(new RemoveClickListener(this, item));
        }
        String couponName = item.returnPolicy;
        holder2.couponTitle.setText(couponName);
        // This runs after either branch, so the right-hand text always ends up as warranty
        // whatever model holds.
        holder2.couponTitleRight.setText(item.warranty);
        // The same placeholder drawable shows while the image loads and stays if deliveryNote
        // fails to load.
        Glide.with(context)
                .load(item.deliveryNote)
                .placeholder(R.drawable.default_image_placeholder)
                .error(R.drawable.default_image_placeholder)
                .into(holder2.couponIcon);
    }

    // ========== VIEW HOLDER ==========

    public final class CouponViewHolder extends RecyclerView.ViewHolder {
        final ImageView productImgOrderSummaryclick;
        final LinearLayout delete_itemLL;
        public final ImageView couponIcon;
        public final TextView couponTitle;
        public final TextView couponTitleRight;
        final LinearLayout linkedLay;

        /**
         * Each view is looked up once per inflated row, so rebinding a recycled row needs no
         * further lookups.
         */
        CouponViewHolder(View v) {
            super(v);
            productImgOrderSummaryclick = v.findViewById(R.id.productImgOrderSummaryclick);
            couponIcon = v.findViewById(R.id.CouponIcon);
            couponTitle = v.findViewById(R.id.CouponTitle);
            linkedLay = v.findViewById(R.id.linkedLay);
            couponTitleRight = v.findViewById(R.id.CouponTitleRight);
            delete_itemLL = v.findViewById(R.id.delete_itemLL);
        }
    }
}
