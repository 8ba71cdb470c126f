/*
 * Shows service tabs, one per SearchResult, labelled with the item's image field. The tab at
 * selectedPosition gets the rectangle_shape_white2 background, black text and a visible active
 * marker. The other tabs get a light grey background, grey text and no marker. Taps go to
 * ServiceTabClickListener, which stores the new selection, loads that tab's attachments into the
 * activity and rebinds these tabs.
 */
package app.adapters3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.listeners.ServiceProblemListener;
import app.model2.SearchResult;

import java.util.ArrayList;

public final class ServiceTabAdapter extends RecyclerView.Adapter {
    /**
     * Root view of the last holder created. Each onCreateViewHolder call overwrites it.
     */
    public View tabView;
    /**
     * Per-bind copy of selectedPosition, used by the highlight test in onBindViewHolder.
     */
    public int selectedIndex = 0;
    public final Context context;
    public final ArrayList<SearchResult> items;
    /**
     * Holds the ServiceProblemListener passed in, typed as the empty ServiceTabListener.
     * ServiceTabClickListener casts it back to reach the activity.
     */
    public final ServiceTabListener listener;
    public int selectedPosition;

    /**
     * Has no methods, so the constructor compiles only because ServiceProblemListener is
     * assignable to this interface.
     */
    public interface ServiceTabListener {
    }


    public ServiceTabAdapter(Context context, ArrayList<SearchResult> headerItems, ServiceProblemListener headerListener) {
        this.context = context;
        this.items = headerItems;
        this.listener = headerListener;
        // Tab 0 is highlighted until a tap changes the selection.
        selectedPosition = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(context);
        v = inflater.inflate(R.layout.serviceproblemheadertab_adapter, parent, false);
        tabView = v;
        holder = new ServiceTabHolder(v);
        return holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchResult item = items.get(position);
        ((ServiceTabHolder) holder).tabText.setText(item.image);
        // Re-reading selectedPosition on each bind picks up the value a click stored before
        // calling notifyDataSetChanged.
        selectedIndex = selectedPosition;

        ((ServiceTabHolder) holder).tabLayout.setOnClickListener(new ServiceTabClickListener(this,position,item));

        Log.d("getName__", (selectedIndex + "") + "---" + position + "--" + item.image + "---" + selectedPosition);
        // All three views are set in both branches, so a recycled holder drops a stale highlight.
        // With three tabs and selectedPosition 1, only the middle tab shows activeLayout.
        if (selectedIndex == position) {
            ((ServiceTabHolder) holder).selectionLayout.setBackgroundResource(R.drawable.rectangle_shape_white2);
            ((ServiceTabHolder) holder).tabText.setTextColor(ContextCompat.getColor(context, R.color.black));
            (((ServiceTabHolder) holder)).activeLayout.setVisibility(View.VISIBLE);
        } else {
            (((ServiceTabHolder) holder)).selectionLayout.setBackgroundResource(R.color.colorlightGray);
            ((ServiceTabHolder) holder).tabText.setTextColor(ContextCompat.getColor(context, R.color.logintextColor));
            ((ServiceTabHolder) holder).activeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public final class ServiceTabHolder extends RecyclerView.ViewHolder {
        public final LinearLayout tabLayout;
        public final TextView tabText;
        public final LinearLayout activeLayout;
        public final LinearLayout selectionLayout;
        public ServiceTabHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tab_layout_linear);
            tabText = itemView.findViewById(R.id.tab_layout_Tv);
            activeLayout = itemView.findViewById(R.id.activeLL);
            selectionLayout = itemView.findViewById(R.id.selectionTab_service);
        }
    }
}
