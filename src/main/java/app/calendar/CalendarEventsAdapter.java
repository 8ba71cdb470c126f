/*
 * Renders the calendar's selectable tab entries from a list of Selection objects. Each row shows
 * the entry's key and label and hides either text when it is empty. A row whose value is "1" is
 * drawn highlighted with white text, and any other row is plain with black text. Tapping a row
 * goes through EventClickListener, which reads this adapter's items and host, casts the host back
 * to CalendarSelectionHandler and changes the selection flags that the next bind turns into
 * highlighting.
 */
package app.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.calendarWithReminder.CalendarWithReminder_Activity;

import java.util.ArrayList;

import app.model3.Selection;
import calendarreminder.ui.CalendarSelectionHandler;

public final class CalendarEventsAdapter extends RecyclerView.Adapter {


    public final Context context;
    public final ArrayList<Selection> items;
    public final EventsHost host;
    /**
     * Holds the most recently inflated row view and is overwritten on every onCreateViewHolder
     * call.
     */
    public View view;

    // Constructor
    public CalendarEventsAdapter(ArrayList<Selection> items, CalendarWithReminder_Activity activity, CalendarSelectionHandler host) {
        this.items = items;
        this.context = activity;
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.calenderevent_adapter, parent, false);
        return new EventsViewHolder(view);
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventsViewHolder viewHolder = (EventsViewHolder) holder;
        ArrayList<Selection> items = this.items;
        Selection item = items.get(position);

        // key must be non-null; an empty key hides the first text line instead of leaving a blank
        // gap.
        if (!item.key.equals("")) {
            viewHolder.registrationText.setVisibility(View.VISIBLE);
            viewHolder.registrationText.setText(item.key);
        } else {
            viewHolder.registrationText.setVisibility(View.GONE);
        }


        if (!item.label.equals("")) {
            viewHolder.secondaryText.setVisibility(View.VISIBLE);
            viewHolder.secondaryText.setText(item.label);
        } else {
            viewHolder.secondaryText.setVisibility(View.GONE);
        }



        int textColorInt;
        // value works as a selection flag: "1" gives the highlighted background and white text,
        // and any other string gives the plain background and black text.
        if (items.get(position).value.equals("1")) {
            viewHolder.additionalLayout.setBackgroundResource(R.drawable.round_corner_update);
            textColorInt = R.color.white;
        } else {
            viewHolder.additionalLayout.setBackgroundResource(R.drawable.round_corner_event);
            textColorInt = R.color.black;
        }

        viewHolder.registrationText.setTextColor (ContextCompat.getColor(context, textColorInt));
        viewHolder.secondaryText.setTextColor (ContextCompat.getColor(context, textColorInt));




        // Add click listener
        EventClickListener categoryClickListener = new EventClickListener(this,position);
        viewHolder.additionalLayout.setOnClickListener(categoryClickListener);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface EventsHost {

    }


    public final class EventsViewHolder extends RecyclerView.ViewHolder {
        public final TextView registrationText;
        public final TextView secondaryText;
        public final  LinearLayout additionalLayout;




        public EventsViewHolder(View view) {
            super(view);

            this.registrationText = (TextView) view.findViewById(R.id.hori_req_registration);
            this.secondaryText = (TextView) view.findViewById(R.id.hori_req_registration1);

            View site_vLine = view.findViewById(R.id.bannerNameviewLine);
            this.additionalLayout = view.findViewById(R.id.tabSelected_additional);

        }
    }


}
