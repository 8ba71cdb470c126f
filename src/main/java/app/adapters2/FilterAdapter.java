/*
 * Shows filter options as rows, each with a title and an optional count badge, and highlights one
 * selected row. listType is fixed to "leftRecyclerView" in the constructor, so every inflate and
 * every bind goes through that single branch. A tap on a row goes through FilterClickListener.
 * That listener reports the position to selectListener, stores it in selectedPosition and redraws
 * the list. On the next bind the chosen row is drawn green on white and the others grey.
 */
package app.adapters2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.callbacks.FilterSelectListener;
import app.model2.FilterOption;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    public final Context context;
    public final ArrayList<FilterOption> items;
    public final String listType;

    public  final  FilterSelectListener selectListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first filter looks selected before any
     * tap, and it is never checked against items.size().
     */
    public int selectedPosition = 0;

    public FilterAdapter(Context context, ArrayList<FilterOption> items,FilterSelectListener selectListiner) {
        this.context = context;
        this.items = items;
        this.listType = "leftRecyclerView";
        this.selectListener = selectListiner;
    }

    /**
     * Holds the most recently inflated row view, which onCreateViewHolder wraps in a new holder.
     */
    public View cachedView;

    @Override
    public FilterAdapter.FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // listType always equals "leftRecyclerView" here, so each call inflates a fresh row rather
        // than reusing cachedView.
        if (listType.equals("leftRecyclerView")) {
            cachedView = LayoutInflater.from(context).inflate(R.layout.item_filter_tv, parent, false);
        }
        return new FilterHolder(cachedView);
    }

    @Override
    public void onBindViewHolder(FilterAdapter.FilterHolder holder, int position) {
        switch (listType){
            case "leftRecyclerView" :
                BaseActivity.logDebug("flgf",String.valueOf(position));
                FilterOption item = items.get(position);
                holder.filterText.setText(item.title);
                // count must not be null. Exactly "0" hides the count badge; any other text,
                // including "", shows it.
                if(item.count.equals("0")){
                    holder.qtyLayout.setVisibility(View.GONE);
                }else {
                    holder.qtyLayout.setVisibility(View.VISIBLE);
                    holder.qtyApplied.setText(item.count);
                }
                // The listener captures the position at bind time. Clicks stay correct because
                // FilterClickListener calls notifyDataSetChanged, which rebinds every row after a
                // selection.
                holder.selectLayout.setOnClickListener(new FilterClickListener(this,position));
                // Example: after a tap on row 2, selectedPosition is 2, so row 2 gets colorGreen
                // text on colorWhite and every other row gets colorfiltertext on
                // colorextralightGray. Both branches set both colours because recycled holders
                // keep their old styling.
                if(selectedPosition == position){
                    holder.filterText.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
                    holder.selectLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                }else {
                    holder.filterText.setTextColor(ContextCompat.getColor(context, R.color.colorfiltertext));
                    holder.selectLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorextralightGray));
                }
                break;


        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the title, count text, count badge and clickable row once per inflated view, so
     * binding does not search the layout again.
     */
    public final class FilterHolder extends RecyclerView.ViewHolder {
        public final TextView filterText;
        public final TextView qtyApplied;
        public final LinearLayout qtyLayout;
        public final LinearLayout  selectLayout;

        @SuppressLint("ResourceAsColor")
        public FilterHolder(View itemView) {
            super(itemView);
            filterText = itemView.findViewById(R.id.filter_tv);
            qtyApplied = itemView.findViewById(R.id.QtyAppy);
            qtyLayout = itemView.findViewById(R.id.linearLayQty);
            LinearLayout filterTv = itemView.findViewById(R.id.filterTvClick);
            selectLayout = itemView.findViewById(R.id.selectype);
        }
    }


}
