/*
 * Lays out the calendar's option buttons as a row of equal-width cells built from Details entries.
 * Each cell shows the entry's first field, is highlighted with white text when its fourth field is
 * "1", and sends taps to OptionClickListener. The width given to the constructor is divided among
 * all entries on every bind, so each cell's size depends on how many options the list holds.
 */
package app.calendar;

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

import java.util.ArrayList;

import app.model3.Details;
import calendarreminder.ui.CalendarRowHandler;

public final class OptionsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Details> items;
    public final OptionsHost host;

    /**
     * Total width for the row, used as pixels by LayoutParams and split among the entries in
     * onBindViewHolder.
     */
    public final int width;
    public View view;

    public OptionsAdapter(ArrayList<Details> items, int Width, Context context, CalendarRowHandler host) {
        this.items = items;
        this.context = context;
        this.host = host;
        this.width = Width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.viewoptions_adapter, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        ArrayList<Details> items = this.items;
        Details item = items.get(position);

        // first must be non-null; an empty first field hides the label.
        if (!item.first.equals("")) {
            viewHolder.registrationText.setVisibility(View.VISIBLE);
            viewHolder.registrationText.setText(item.first);
        } else {
            viewHolder.registrationText.setVisibility(View.GONE);
        }


        // Share the available width evenly between all options
        int listvlaue = items.size();
        Log.e("listvlaue_Size", "" + listvlaue);
        int item_width = (width -7);
        // This is integer division. With width 707 and four entries, 700 / 4 gives 175, and
        // subtracting 5 below leaves cells 170 px wide and 70 px tall. The list is never empty
        // here because a position is being bound.
        int setwidthvalue=item_width/listvlaue;
        Log.e("item_width1", "" + setwidthvalue);
        int setwidthvalue1=setwidthvalue-5;
        Log.e("itemSize", "" + setwidthvalue1);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(setwidthvalue1, 70);
        viewHolder.registrationLayout.setLayoutParams(linearParams);


        int textColorInt;
        // fourth acts as the selected flag and uses a different highlight drawable from the one in
        // CalendarEventsAdapter.
        if (items.get(position).fourth.equals("1")) {
            viewHolder.registrationLayout.setBackgroundResource(R.drawable.round_corner_event_calender);
            textColorInt = R.color.white;
        } else {
            viewHolder.registrationLayout.setBackgroundResource(R.drawable.round_corner_event);
            textColorInt = R.color.black;
        }

        viewHolder.registrationText.setTextColor (ContextCompat.getColor(context, textColorInt));




        // Add click listener
        OptionClickListener categoryClickListener = new OptionClickListener(this,position);
        viewHolder.registrationLayout.setOnClickListener(categoryClickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OptionsHost {

    }


    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView registrationText;
        public final  LinearLayout registrationLayout;





        public OptionViewHolder(View view) {
            super(view);

            this.registrationText = (TextView) view.findViewById(R.id.hori_req_registration);
            this.registrationLayout = view.findViewById(R.id.linear_reg_req);

        }
    }


}
