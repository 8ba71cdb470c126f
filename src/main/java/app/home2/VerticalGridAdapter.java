/*
 * Binds shop rack entries into fixed-width cards, scales each image's height from the entry's
 * ratio, and loads covers with Picasso. Taps go through a BannerClickListener created with this
 * adapter and the bound position. The value listener is stored in a field on the adapter.
 */
package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.home2.listener.ValueListener;
import app.model.DestinationInfo;

/**
 * Grid cells of a "Vertical" shop rack: each entry's cover at the given cell width, its height
 * following the entry's ratio. A tap hands the entry to the value listener.
 */
public final class VerticalGridAdapter extends RecyclerView.Adapter<VerticalGridAdapter.GridViewHolder> {
    public final Context context;
    public final ArrayList<DestinationInfo> dataList;
    public final int itemWidth;
    public final ValueListener valueListener;

    public VerticalGridAdapter(Context context, ArrayList<DestinationInfo> dataList, int itemWidth, ModelValueListener valueListener) {
        this.context = context;
        this.dataList = dataList;
        this.itemWidth = itemWidth;
        this.valueListener = valueListener;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizonttal_two_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        DestinationInfo item = dataList.get(position);
        // Reuses the inflated layout params and overrides both dimensions, so a recycled cell does
        // not keep the previous entry's size.
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.width = itemWidth;
        // Height is the width times the ratio string parsed as a float, truncated to an int: width
        // 300 with ratio "1.5" gives 450, and with "0.33" gives 99.
        params.height = (int) (itemWidth * Float.parseFloat(item.ratio));
        holder.imageView.setLayoutParams(params);
        Picasso.with(context).load(item.imageUrl).into(holder.imageView);
        // A new click handler is made on every bind and carries this row's position.
        holder.cardView.setOnClickListener(new BannerClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView imageView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.horizontal_Cv);
            imageView = itemView.findViewById(R.id.horizontal_Img);
        }
    }
}
