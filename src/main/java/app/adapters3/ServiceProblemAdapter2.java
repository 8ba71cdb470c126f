/*
 * Shows a list of ProfileData records as selectable service-problem rows, reusing each record's
 * fields for other roles. key is the name, location and country are the rating and its count, and
 * company is the price. website and bio are the company text and the struck-through discount,
 * phone is the image URL, timezone is a tint colour and items is a nested list. Each bind wires a
 * details link and a checkbox listener to this adapter, and a non-empty nested list gets a
 * NestedCartAdapter. The selectionMode and selectedPosition fields decide which checkbox is
 * ticked.
 */
package app.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NestedCartAdapter;
import app.listeners.ServiceProblemSelectionListener;
import app.model.ProfileData;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ServiceProblemAdapter2 extends RecyclerView.Adapter {

    public final ArrayList<ProfileData> items;
    public final ProblemSelectionListener listener;
    public final Context context;
    /**
     * Only the exact value "Single" makes binding tick the box at selectedPosition alone. Any
     * other value leaves each box following the record's active flag.
     */
    public final String selectionMode;
    /**
     * Replaced on every bind that has a non-empty nested list, so it refers to the last such row
     * bound rather than to any fixed row.
     */
    public NestedCartAdapter nestedAdapter;
    /**
     * -1 matches no position, so in Single mode no box is ticked until this value changes.
     */
    public int selectedPosition=-1;
    public int scrollPosition=0;
    public View itemView;

    @Override   /* This Override is used to define the adpater item view  "item_serive_problem_new_list.xml" in android phone */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the root's layout params from XML are not applied.
        // The bind step sets width and height on paramsLayout in code instead.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_serive_problem_new_list, null);
        return new ProblemViewHolder(itemView);
    }

    @Override    /* This Override is used to define the buttons , click interactions and binding the data in android phone */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProblemViewHolder holder = (ProblemViewHolder) viewHolder;

        ProfileData model = items.get(position);
        Log.d("__getName_",model.key);
        Log.d("cover_Hh", String.valueOf(model.address));
         String nameValload = model.key;
        holder.nameView.setText(nameValload);
         String serviceDateAPi= "View Details";
         String kk=model.email;
        holder.serviceDateView.setText(serviceDateAPi);
        // Compares with the four-character text "null", not a null reference, and a null email
        // throws NullPointerException here. INVISIBLE keeps the link's space in the row.
        if (!kk.equals("null")) {
            holder.serviceDateView.setVisibility(View.VISIBLE);
        } else {
            holder.serviceDateView.setVisibility(View.INVISIBLE);

        }
        //Rating Visibility
if(model.location.equals("")){
  holder. rateNowLayout.setVisibility(View.GONE);
} else {
    holder.rateNowLayout.setVisibility(View.VISIBLE);
 String Rating=model.location;
 holder.warrantyRatingView.setText(Rating);
 String RatingCount= model.country;
 holder.warrantyRatingCountView.setText(RatingCount);
}

        Boolean isselect=false;
        isselect= items.get(position).active;
        // Ticks the box from the record's active flag. In Single mode this is overridden further
        // down.
        holder.selectCheckBox.setChecked(isselect);
        // The tag carries the record, so code holding only the checkbox can reach it.
        holder.selectCheckBox.setTag(items.get(position));
        // An empty company means no price, so the payment row is hidden. Otherwise company is the
        // price, and a non-empty website adds the company text plus bio as a struck-through
        // discount.
        if(model.company.equals("")){
        holder.discountView.setText("");
        holder.priceView.setText("");
        holder.discountView.setText("");
        holder.paymentLayout.setVisibility(View.GONE);

    }else {

    holder.priceView.setText(model.company);
    holder.paymentLayout.setVisibility(View.VISIBLE);
    if(model.website.equals("")){
        holder.companyView.setVisibility(View.GONE);
        holder.discountView.setVisibility(View.GONE);
    }else {
        holder.companyView.setVisibility(View.VISIBLE);
        holder.discountView.setVisibility(View.VISIBLE);
        holder.companyView.setText(model.website);
        holder.discountView.setText(model.bio);
        holder.discountView.setPaintFlags(holder.discountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}

            String PrbImgUrl= model.phone;
            // The same drawable shows while the image loads and if the load fails.
            Glide.with(context).load(PrbImgUrl).placeholder(R.drawable.tab_your_serv).error(R.drawable.tab_your_serv).into(holder.imageView);


        holder.serviceDateView.setOnClickListener(new OrderDetailsClickListener(this,model));
        // The checkbox listener receives the position from this bind, not the record.
        holder.selectCheckBox.setOnClickListener(new ItemCheckListener(this,position));
        if (selectionMode.equals("Single")) {

            // Example: with selectedPosition 2 and five rows, only row 2 is ticked, whatever
            // active says.
            holder.selectCheckBox.setChecked(selectedPosition == position);


        }


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        holder.paramsLayout.setLayoutParams(params);

        // Only the last row shows the spacer; with 5 items that is position 4.
        if (items.size()-1==position){
            holder.spaceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.spaceLayout.setVisibility(View.GONE);
        }
        // When items is null, neither nested layout's visibility is set here, so a recycled holder
        // keeps whatever its previous bind set.
        if (model.items != null) {
            if(!(model.items.size() == 0)) {
                holder.messagePointsLayout.setVisibility(View.VISIBLE);
                holder. verticalLineLayout.setVisibility(View.VISIBLE);
                // Each bind makes a fresh nested adapter whose callback refers back to this
                // adapter.
                nestedAdapter = new NestedCartAdapter(model.items, new OrderSelectionCallback(this));
                if(!model.items.isEmpty()){
                    holder.messagePointsList.setAdapter(nestedAdapter);
                }
            }else {
                holder.messagePointsLayout.setVisibility(View.GONE);
                holder. verticalLineLayout.setVisibility(View.GONE);
            }
        }
        // Tint the discount background with the item's hex colour
        String Msg=model.timezone;
        Drawable myDrawable = AppCompatResources.getDrawable(context, R.drawable.discountbackground);
        // mutate() gives this row its own drawable state, so the tint does not carry over to other
        // uses of the same resource.
        Drawable myWrappedDrawable  = DrawableCompat.wrap(myDrawable.mutate());
        // Color.parseColor needs six or eight hex digits after the added "#", so FF5722 gives
        // #FF5722. Any other text throws IllegalArgumentException.
        DrawableCompat.setTint(myWrappedDrawable, Color.parseColor("#"+Msg));
        holder.warrantyRatingLayout.setBackground(myWrappedDrawable);

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Declares no methods. The constructor's ServiceProblemSelectionListener argument must
     * implement it to be stored here.
     */
    public interface ProblemSelectionListener {
    }

    public ServiceProblemAdapter2(ArrayList<ProfileData> items, Context context, ServiceProblemSelectionListener listener, String selectionMode) {
        this.items = items;
        this.listener = listener;
        this.context =context;
        this.selectionMode = selectionMode;
    }
    /**
     * Looks up each child view once, so binding does not search the layout again.
     */
    public final class ProblemViewHolder extends RecyclerView.ViewHolder {
        public final TextView priceView;
        public final TextView discountView;
        public final TextView nameView;
        public final ImageView imageView;
        public final TextView serviceDateView;
        public final CheckBox selectCheckBox;
        public final TextView companyView;
        public final LinearLayout paramsLayout;
        public final LinearLayout spaceLayout;
        public final LinearLayout paymentLayout;
        public final LinearLayout messagePointsLayout;
        public final RecyclerView messagePointsList;
        public final LinearLayout rateNowLayout;
        public final TextView warrantyRatingView;
        public final TextView warrantyRatingCountView;
        public final LinearLayout warrantyRatingLayout;
        public final LinearLayout verticalLineLayout;


        public ProblemViewHolder(View view) {
            super(view);
            priceView = view.findViewById(R.id.tv_servicePrice_);
            companyView = view.findViewById(R.id.tv_company);
            discountView = view.findViewById(R.id.tv_problem_discount_display);
            nameView = view.findViewById(R.id.tv_name_serviceprdChild);
            imageView = view.findViewById(R.id.img_serviceprdChild);
            serviceDateView = view.findViewById(R.id.tv_serviceDate_serviceprdChild);
            final LinearLayout chckLL = view.findViewById(R.id.linear_serviceprdChild);
            selectCheckBox = view.findViewById(R.id.cb_selectedPrb);
            paramsLayout = view.findViewById(R.id.LL_Sp_);
            spaceLayout = view.findViewById(R.id.spaceAddLL);
            final LinearLayout selectLL = view.findViewById(R.id.cb_selectedPrbLL);
            paymentLayout=view.findViewById(R.id.paymentLayout);
            messagePointsLayout=view.findViewById(R.id.LL_message_points);
            messagePointsList=view.findViewById(R.id.RC_message_points);
            warrantyRatingView=view.findViewById(R.id.warranty_rating);
            warrantyRatingCountView=view.findViewById(R.id.warranty_rating_count);
            rateNowLayout=view.findViewById(R.id.LL_RateNow);
            warrantyRatingLayout=view.findViewById(R.id.LL_warranty_rating);
            verticalLineLayout=view.findViewById(R.id.LL_vertical_line);

        }
    }
}
