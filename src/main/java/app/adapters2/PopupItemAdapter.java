/*
 * Fills a popup list with AreaItem rows, each showing the item's value as text and, when
 * coverDisplay is non-empty, a cover image loaded by Picasso. The last row also shows an extra
 * layout. Taps on a row's select area go to an ItemClickListener built from the adapter, position
 * and item, and the OnItemClickListener passed in is stored in itemClickListener.
 */
package app.adapters2;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.AreaItem;
import app.view.ViewInflater;

import com.almelor.onedios.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class PopupItemAdapter extends RecyclerView.Adapter {
    public final OnItemClickListener itemClickListener;
    public final Context context;
    /**
     * The empty list initializer is replaced by the constructor's list, which the adapter then
     * reads directly.
     */
    public ArrayList<AreaItem> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(AreaItem item);
    }

    public PopupItemAdapter(@NotNull Context context,
                            @NotNull ArrayList<AreaItem> items,
                            @NotNull OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_layout_popup, parent, false);
        return new PopupViewHolder(view);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopupViewHolder viewHolder = (PopupViewHolder) holder;
        AreaItem item = items.get(position);
        // Only the last position shows fackLayout. With 3 items, position 2 shows it and positions
        // 0 and 1 hide it; both branches are set because holders are recycled.
        if (position == items.size() - 1) {
            viewHolder.fackLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.fackLayout.setVisibility(View.GONE);
        }
        viewHolder.areaText.setText(item.value);
        Log.e("SelectText", item.value);
        // coverDisplay must not be null, since equals is called on it; an empty string means no
        // cover.
        if (!item.coverDisplay.equals("")){
            viewHolder.coverDisplayLayout.setVisibility(View.VISIBLE);
            RequestCreator imgUrl = Picasso.with(context).load(item.coverDisplay);
            // fit resizes the image to the ImageView's measured size, and centerCrop fills that
            // size while cropping the overflow.
            imgUrl.fit();
            imgUrl.centerCrop();
            imgUrl.into(viewHolder.coverImage);
        }else {
            // INVISIBLE keeps the cover area's space, so rows with and without a cover keep the
            // same layout.
            viewHolder.coverDisplayLayout.setVisibility(View.INVISIBLE);
        }
        viewHolder.selectAddLayout.setOnClickListener(new ItemClickListener(this, position, item));
    }

    public final class PopupViewHolder extends RecyclerView.ViewHolder {
        public final TextView areaText;
        public final ImageView coverImage;
        public final LinearLayout selectAddLayout;
        public final LinearLayout fackLayout;
        public final LinearLayout coverDisplayLayout;

        public PopupViewHolder(@NotNull View itemView) {
            super(itemView);
            areaText = itemView.findViewById(R.id.area_tv);
            coverImage = itemView.findViewById(R.id.cover_display);
            selectAddLayout =itemView.findViewById(R.id.cardSelectadd);
            fackLayout =itemView.findViewById(R.id.facklayout);
            coverDisplayLayout =itemView.findViewById(R.id.cover_display_LL);
        }
    }


}
