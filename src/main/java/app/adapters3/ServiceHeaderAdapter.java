/*
 * Shows header tabs, one per SearchResult, labelled with the item's image field. The tab at
 * selectedPosition gets a black indicator and black text, and the other tabs get light grey
 * indicators and grey text. Tapping a tab goes through ServiceHeaderClickListener, which stores
 * the new selection, swaps the activity's second list adapter and rebinds all tabs so the
 * highlight moves.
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

import app.listeners.ServiceProblemCallback;
import app.model2.SearchResult;

import java.util.ArrayList;

public final class ServiceHeaderAdapter extends RecyclerView.Adapter {
    /**
     * Root view of the most recently created holder. Each onCreateViewHolder call overwrites it.
     */
    public View headerView;
    /**
     * Copy of selectedPosition taken at the start of each bind, and read by the highlight test.
     */
    public int selectedIndex = 0;
    public final Context context;
    public final ArrayList<SearchResult> items;
    /**
     * Holds the ServiceProblemCallback passed in, typed as the empty ServiceHeaderListener.
     * ServiceHeaderClickListener casts it back to reach the activity.
     */
    public final ServiceHeaderListener listener;
    public int selectedPosition;

    /**
     * Declares nothing, so the constructor's assignment compiles only because
     * ServiceProblemCallback is assignable to this interface.
     */
    public interface ServiceHeaderListener {
    }

    public ServiceHeaderAdapter(Context context, ArrayList<SearchResult> headerItems, ServiceProblemCallback headerListener) {
        this.context = context;
        this.items = headerItems;
        this.listener = headerListener;
        // The first tab is highlighted until a tap stores another position.
        selectedPosition = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(context);
        v = inflater.inflate(R.layout.serviceproblemheadertab_newadapter, parent, false);
        headerView = v;
        holder = new ServiceHeaderHolder(v);
        return holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchResult item = items.get(position);
        ((ServiceHeaderHolder) holder).tabText.setText(item.image);
        // Re-reading selectedPosition on each bind picks up the value a click stored before
        // calling notifyDataSetChanged.
        selectedIndex = selectedPosition;

        ((ServiceHeaderHolder) holder).tabLayout.setOnClickListener(new ServiceHeaderClickListener(this,position,item));

        Log.d("getName__", (selectedIndex + "") + "---" + position + "--" + item.image + "---" + selectedPosition);
        // Both branches set the indicator and the text colour, so a recycled holder loses any
        // earlier highlight. For example, with selectedPosition 2, only the third tab turns black.
        if (selectedIndex == position)
        {
            ((ServiceHeaderHolder) holder).selectedIndicator.setBackgroundResource(R.color.black);
            ((ServiceHeaderHolder) holder).tabText.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        else
        {
            ((ServiceHeaderHolder) holder).selectedIndicator.setBackgroundResource(R.color.colorlightGray);
            ((ServiceHeaderHolder) holder).tabText.setTextColor(ContextCompat.getColor(context, R.color.logintextColor));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public final class ServiceHeaderHolder extends RecyclerView.ViewHolder {
        public final LinearLayout tabLayout;
        public final TextView tabText;
        public final View selectedIndicator;
        public ServiceHeaderHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tab_layout_linear);
            tabText = itemView.findViewById(R.id.tab_layout_Tv);
            LinearLayout tabSelectionLayout = itemView.findViewById(R.id.selectionTab_service);
            selectedIndicator = itemView.findViewById(R.id.is_selected_view);
        }
    }
}
