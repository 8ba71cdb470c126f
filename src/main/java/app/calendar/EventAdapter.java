/*
 * Binds CartItem rows for the calendar's event list. Each row shows a Glide-loaded image, the
 * start date, title and description, an optional action button and a colour bar tinted from the
 * item's colour code. Taps on the row go to UrlClickListener and taps on the button go to
 * ButtonUrlClickListener. Both listeners receive this adapter and the row position and look up the
 * row's target in the host's own item list.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.callbacks.CalendarItemCallback;
import app.model3.CartItem;
import calendarreminder.ui.CalendarDataBinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Shows CartItem events. Although the field is typed CalendarItemCallback, the click listeners cast it
 * to CalendarDataBinder, so the constructor only accepts that type.
 */
public final class EventAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<CartItem> items;
    /**
     * The listeners index the binder's item list with this adapter's positions, so both lists must
     * keep the same order.
     */
    public final CalendarItemCallback host;

    // Constructor
    public EventAdapter(ArrayList<CartItem> items, Context context, CalendarDataBinder host) {
        this.items = items;
        this.context = context;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.calenderevent_details_adapter, parent, false);
        return new Eventviewholder(view);
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        Eventviewholder viewHolder = (Eventviewholder) holder;
        CartItem item = items.get(position);

        // The hash is prefixed here, so a colorCode of "FF5722" is parsed as "#FF5722"; a code
        // that already starts with a hash ends up with two and fails to parse.
        String colorcode = "#" + item.colorCode;

        // The placeholder shows while the image loads, and the same drawable is set as the error
        // image, so a failed load still shows the default picture.
        RequestBuilder<Drawable> imgRequest = Glide.with(context)
                .load(item.imageUrl)
                .placeholder(R.drawable.default_image_placeholder);

        imgRequest.error(R.drawable.default_image_placeholder).into(viewHolder.productImage);

        viewHolder.startDate.setText(item.startDate);
        viewHolder.title.setText(item.title);
        viewHolder.description.setText(item.description);

        // The literal text "null" means the row has no action button; buttonTitle must be non-null
        // for this check.
        if(!item.buttonTitle.equals("null")) {
            viewHolder.buttonTitle.setVisibility(View.VISIBLE);
            viewHolder.buttonTitle.setText(item.buttonTitle);
        }
        else{
            viewHolder.buttonTitle.setVisibility(View.GONE);
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as
        // "#abc", and the bar then falls back to transparent instead of failing the bind.
        try {
            viewHolder.colorBar.setBackgroundColor(Color.parseColor(colorcode));
        } catch (IllegalArgumentException e) {
            viewHolder.colorBar.setBackgroundColor(Color.TRANSPARENT);
        }




        // Add click listeners
        UrlClickListener urlClickListener=new UrlClickListener(this, position);
        viewHolder.itemLayout.setOnClickListener(urlClickListener);
        viewHolder.buttonTitle.setOnClickListener(new ButtonUrlClickListener(this, position));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    // ViewHolder for event rows
    public final class Eventviewholder extends RecyclerView.ViewHolder {

        public final TextView startDate, title, description;

        public final LinearLayout itemLayout, colorBar;

        public final ImageView productImage;

        public final TextView buttonTitle;





        public Eventviewholder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.linear_prdRowLL);
            colorBar=view.findViewById(R.id.itemAutosizesetOf_prdLL);




            CardView mainLayout = view.findViewById(R.id.maincardLayout);
            startDate = view.findViewById(R.id.Start_date);
            ImageView PDFLink = view.findViewById(R.id.cover);
            productImage = view.findViewById(R.id.productImage);
            title = view.findViewById(R.id.title);
            TextView mChangeUOMQty = view.findViewById(R.id.note);
            description = view.findViewById(R.id.description);
            buttonTitle = view.findViewById(R.id.button_title);


        }

    }
}
