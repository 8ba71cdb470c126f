/*
 * Shows the list of filter categories (ParcelPayload), each with its subtitle and, when it has
 * tags, a badge with their count. One row is highlighted: in selectionMode 0 it is the row whose
 * title equals selectedValue, and in mode 1 it is the row at selectedPosition.
 * FilterTvClickListener sets selectedPosition, switches selectionMode to 1 and redraws. After the
 * first click, the highlight follows clicks instead of the preset value.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.parcel.item.ParcelPayload;
import com.almelor.onedios.R;
import com.almelor.onedios.filteroptions.FilterOptions;
import filter.FilterOptionsCallback;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FilterTvAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<ParcelPayload> items;
    /**
     * Title of the category highlighted before the user clicks any row.
     */
    public final String selectedValue;
    public final FilterTvAdapter.FilterTvListener listener;
    /**
     * Row highlighted once selectionMode is 1; it starts at 0.
     */
    public int selectedPosition;
    /**
     * 0 highlights by selectedValue and 1 highlights by selectedPosition. Only
     * FilterTvClickListener moves it to 1.
     */
    public int selectionMode;
    public android.view.View inflatedView;public final class FilterTvHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView countView;
    public final LinearLayout countContainer;
    public final LinearLayout clickArea;

    @SuppressLint("ResourceAsColor")
    public FilterTvHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.filter_tv);
        countView = (TextView) view.findViewById(R.id.QtyAppy);
        countContainer = (LinearLayout) view.findViewById(R.id.linearLayQty);
        LinearLayout filterTvClick = (LinearLayout) view.findViewById(R.id.filterTvClick);
        clickArea = (LinearLayout) view.findViewById(R.id.selectype);
    }
}
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    FilterTvHolder tvHolder = (FilterTvHolder) holder;
    
    BaseActivity.logDebug("flgf", String.valueOf(position));
    
    ParcelPayload obj = items.get(position);
    
    tvHolder.titleView.setText(obj.subtitle);
    
    ArrayList tags = obj.tags;
   
    // Throws a NullPointerException carrying the given message when tags is null, so each payload
    // must have a tag list.
    Intrinsics.checkNotNull(tags, "size___app");
   
    String count = String.valueOf(obj.tags.size());
    // For example, three tags show a badge reading "3", and zero tags hide the badge entirely.
    boolean result = count.equals("0");
    
    if(result) {
        
        tvHolder.countContainer.setVisibility(View.GONE);
        
    } else {
    
        tvHolder.countContainer.setVisibility(View.VISIBLE);
        
        tvHolder.countView.setText(count);
        
    }
    
    // The listener captures this row's payload and position for the category switch.
    tvHolder.clickArea.setOnClickListener(new FilterTvClickListener(this, obj, position));
    TextView tv = tvHolder.titleView;
    View tvC = tvHolder.clickArea;
    int ci;
    // Before any click the preselected key is highlighted, afterwards the clicked row
    boolean highlighted;
    if(selectionMode == 0) {
        // An exact String match on title, which must be non-null.
        highlighted = obj.title.equals(selectedValue);
    } else {
        highlighted = selectedPosition == position;
    }
    // The highlighted row gets green text on white, and the others get the normal filter text
    // colour on light grey. Both branches set colours because rows are recycled.
    if(highlighted) {
            ci = ContextCompat.getColor(context, R.color.colorGreen);
            tv.setTextColor(ci);
            ci = ContextCompat.getColor(context, R.color.colorWhite);
            tvC.setBackgroundColor(ci);
        }else {
     
            ci = ContextCompat.getColor(context, R.color.colorfiltertext);
            tv.setTextColor(ci);
            ci = ContextCompat.getColor(context, R.color.colorextralightGray);
            tvC.setBackgroundColor(ci);
        }
        
}
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
       inflatedView = li.inflate(R.layout.item_filter_tv, viewGroup, false);
        return new FilterTvHolder(inflatedView);
    }
    
    @Override
    public final int getItemCount() {
        return items.size();
    }
    
    /**
     * The context argument is a FilterOptions stored in a Context field, so FilterOptions must be
     * a Context. Likewise, FilterOptionsCallback must implement FilterTvListener.
     */
    public FilterTvAdapter(FilterOptions context, java.util.ArrayList items, String selectedValue, FilterOptionsCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedValue = selectedValue;
      selectedPosition = 0;
            selectionMode = 0;
    }
    
    /**
     * Empty interface that only types the listener field. FilterTvClickListener casts it to
     * FilterOptionsCallback.
     */
    public interface FilterTvListener {    }
}
