/*
 * Shows ProfileSection items as horizontal text tabs and highlights selection with a black title
 * and a visible divider. selectionMode decides which tabs count as selected. In mode 0, every item
 * whose icon is "1" is highlighted. In mode 1, which ProviderClickListener switches on, only the
 * row at selectedIndex is highlighted.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SelectProviderEmptyListener;
import app.model.ProfileSection;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class SearchTabAdapter extends RecyclerView.Adapter {
    public final ArrayList<ProfileSection> items;
    public final Context context;
    public final SelectionListener listener;
    /**
     * Ignored while selectionMode is 0.
     */
    public int selectedIndex = 0;
    public int selectionMode = 0;
    /**
     * Holds only the most recently inflated view; each onCreateViewHolder call overwrites it.
     */
    public View inflatedView;

public SearchTabAdapter(ArrayList<ProfileSection> arrayList , Context context, SelectProviderEmptyListener listener) {
        this.items = arrayList;
        this.context = context;
        this.listener = listener;
        }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.inflatedView = LayoutInflater.from(this.context ).inflate(R.layout.horizontal_req_searchadapter, viewGroup, false);
        return new TabViewHolder(this.inflatedView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        TabViewHolder tabVHolder = (TabViewHolder) viewHolder;
        ProfileSection item = this.items.get(i);
        String name = item.slug;
        tabVHolder.titleView .setText(name);
        String id = item.icon;
        // Only the title is clickable, not the whole row.
        tabVHolder.titleView.setOnClickListener(new ProviderClickListener(this, i));

        int colorRes = R.color.GrayCloud;
        // Example: in mode 0, rows whose icon is "1" are black. After a tap on row 2 the mode is
        // 1, and only row 2 is black even if other rows have icon "1". In mode 0 a null icon
        // throws.
        if ((this.selectionMode == 0 ? id.equals("1") : this.selectedIndex == i)) {
            tabVHolder.divider.setVisibility(View.VISIBLE);
            colorRes = R.color.black;
        } else {
            // INVISIBLE keeps the divider's space, so selected and unselected tabs take the same
            // height.
            tabVHolder.divider.setVisibility(View.INVISIBLE);
        }
        // The colour is set on every bind, because a recycled holder could otherwise keep the
        // previous row's highlight.
        tabVHolder.titleView .setTextColor(ContextCompat.getColor(this.context, colorRes));
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final View divider;

        public TabViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.hori_req_registration);
            this.divider = view.findViewById(R.id.bannerNameviewLine);
            LinearLayout tabSelectedLayout = view.findViewById(R.id.tabSelected_additional);
        }
    }



    public interface SelectionListener {
    }
}
