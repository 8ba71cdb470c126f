/*
 * RecyclerView adapter that shows one row per ServiceDetails entry with its state text and
 * attaches a DetailClickListener to each row's card. That listener reaches back through
 * clickListener, which the constructor fills with an OrderItemCallback, to route taps to the order
 * screen. The divider line is hidden when the list has exactly one item.
 */
package app.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.OrderItemCallback;
import app.model2.ServiceDetails;
import app.view.ViewInflater;

import com.almelor.onedios.R;

import java.util.ArrayList;

public final class AdditionalInfoAdapter extends RecyclerView.Adapter {

    /**
     * Typed as ItemClickListener, but the constructor stores an OrderItemCallback here, and
     * DetailClickListener casts it back to that type.
     */
    public final ItemClickListener  clickListener;
    public final ArrayList<ServiceDetails> items;

    public AdditionalInfoAdapter(ArrayList<ServiceDetails> serviceDetails,  OrderItemCallback clickListener) {
        this.items = serviceDetails;
        this.clickListener = clickListener;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View v = ViewInflater.inflate(parent, R.layout.additional_info_data_adapter, parent, false);
          AreaViewHolder holder = new AreaViewHolder(v);

          return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AreaViewHolder holder1 = (AreaViewHolder) holder;
        ServiceDetails serviceDetails=items.get(position);

        holder1.areaText.setText(serviceDetails.state);


        // The divider stays visible on every row when there are two or more items; a single-item
        // list hides it.
        int lineGone =View.VISIBLE;
        if(items.size() ==1)   {
            lineGone=View.GONE;
        }

        holder1.lineView.setVisibility(lineGone);

        // A new listener is made on each bind, so it carries the item now shown at this position
        // even after the row is recycled.
        DetailClickListener listener = new DetailClickListener(this,position, serviceDetails);
        holder1.cardLayout.setOnClickListener(listener);



    }

    public int getItemCount() {
        return items.size();
    }



    public final class AreaViewHolder extends  RecyclerView.ViewHolder{

        public final TextView  areaText;

        public final LinearLayout cardLayout;
        public final View lineView;

        public AreaViewHolder(View itemView) {
            super(itemView);

           areaText = (TextView) itemView.findViewById(R.id.area_tv);
            lineView = itemView.findViewById(R.id.linealue);
           cardLayout = (LinearLayout) itemView.findViewById(R.id.cardSelectadd    );

        }

    }



    public interface ItemClickListener {
    }
}
