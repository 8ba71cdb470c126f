/*
 * RecyclerView adapter over a list of SearchResult coupons. Each bind puts the name in title and
 * the button title in the right-hand text, and loads cover into the icon with Glide. It also
 * attaches a new CouponClickListener that carries that row's item. That listener reaches
 * ActivityCouponSelectListener through this adapter's listener field.
 */
package com.almelor.onedios.CouponCode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model2.SearchResult;

/** Rows of the coupon page: cover, name and button title; a tap hands the coupon to the listener. */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    public final Context context;
    /**
     * Not final: the activity swaps in a fresh copy and then calls notifyDataSetChanged, and from
     * then on getItemCount and every bind read that new list.
     */
    public ArrayList<SearchResult> items;
    public final ActivityCouponSelectListener listener;

    public CouponAdapter(Context context, ArrayList<SearchResult> items, ActivityCouponSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.couponcodewithordersummary_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        SearchResult item = items.get(position);
        holder.title.setText(item.title);
        holder.titleRight.setText(item.subtitle);
        // Glide is bound to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(context).load(item.cover).into(holder.icon);
        // A new listener on every bind keeps the click tied to the item this recycled holder now
        // shows.
        holder.itemView.setOnClickListener(new CouponClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView titleRight;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.CouponIcon);
            title = itemView.findViewById(R.id.CouponTitle);
            titleRight = itemView.findViewById(R.id.CouponTitleRight);
        }
    }
}
