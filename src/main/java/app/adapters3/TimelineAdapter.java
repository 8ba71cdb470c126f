/*
 * Shows a strip of appointment dates, each row holding a weekday name and a day-and-month label
 * parsed from the item's appointmentDay text. Tapping a row goes through TimelineClickListener. It
 * reports the AppointmentDate to the listener, stores the position in selectedPosition and rebinds
 * every row. Binding then gives the selected row colorWhite text on a colorOrange tint, and every
 * other row black text on an activate_prd_color tint.
 */
package app.adapters3;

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

import p2.AppointmentDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimelineAdapter extends RecyclerView.Adapter {
    /**
     * -1 matches no position, so no row is highlighted until a date is tapped.
     */
    public int selectedPosition = -1;
    /**
     * Shared by every row and reassigned on each bind to that row's day and month. It is null
     * until the first bind.
     */
    public String headerText;
    public final Context context;
    public final ArrayList<AppointmentDate> items;
    public final TimelineDateListener listener;

    public TimelineAdapter(Context context, ArrayList<AppointmentDate> arrayList, TimelineDateListener timelineDateListener) 
    {
        this.context = context;
        this.items = arrayList;
        this.listener = timelineDateListener;
    }

    @Override
    public int getItemCount() 
    {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) 
    {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new TimelineViewHolder(LayoutInflater.from(this.context).inflate(R.layout.timeline_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder timelineViewHolder, int i) 
    {
        TimelineViewHolder timelineViewHolder2=(TimelineViewHolder)timelineViewHolder;
        AppointmentDate appointmentDate = this.items.get(i);
        String mdate = appointmentDate.appointmentDay;
        // Starts at the current time so sdate, ddate and mmonth describe today before the same
        // calendar is reused for the appointment.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        String sdate = String.valueOf(calendar.get(Calendar.YEAR));
        String ddate = String.valueOf(calendar.get(Calendar.DATE));
        String mmonth = new SimpleDateFormat("MMM").format(calendar.getTime());
        // appointmentDay is parsed as a four-digit year, month and day separated by dashes, which
        // gives midnight in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(mdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // From here the calendar holds the appointment rather than today, which is why today's
        // values were read first.
        calendar.setTime(date);
        String xyear = String.valueOf(calendar.get(Calendar.YEAR));
        String xdate = String.valueOf(calendar.get(Calendar.DATE));
        String xiDay = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        String xmonth = new SimpleDateFormat("MMM").format(calendar.getTime());
        // Pattern "E" gives the short weekday name and "MMM" the short month name, both in the
        // default locale.
        String EEE = new SimpleDateFormat("E").format(calendar.getTime());
        String time = new SimpleDateFormat("hh:mm a").format(date);
        timelineViewHolder2.dayText.setText(EEE);
        // every row shows its own day and month
        headerText = xdate+" "+xmonth;
        if (sdate.equals(xyear)) {
            if (!mmonth.equals(xmonth)  || !ddate.equals(xdate)) {
                headerText = xdate+" "+xmonth;
            }
        }
        // The label goes through the shared headerText field. It is the unpadded day number, a
        // space and the short month name, and after a bind the field holds the last bound row's
        // label.
        timelineViewHolder2.dateText.setText(headerText);
        Log.d("apponit___",""+headerText+"---"+EEE);

        // A new TimelineClickListener on each bind captures position i.
        timelineViewHolder2.rootLayout.setOnClickListener(new TimelineClickListener(this, i));
        // Both branches set the text colors and the background, because a recycled view would
        // otherwise keep the highlight of the row it held before. Both branches use the same
        // drawable and differ only in tint.
        if (this.selectedPosition == i) {
            timelineViewHolder2.dateText.setTextColor(ContextCompat.getColor(this.context, R.color.colorWhite));
            timelineViewHolder2.dayText.setTextColor(ContextCompat.getColor(this.context, R.color.colorWhite));

            timelineViewHolder2.rootLayout.setBackgroundResource(R.drawable.rectangular_shape_light_grey);
            timelineViewHolder2.rootLayout.getBackground().setTint(timelineViewHolder2.rootLayout.getResources().getColor(R.color.colorOrange));
        } else {
            timelineViewHolder2.dateText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            timelineViewHolder2.dayText.setTextColor(ContextCompat.getColor(this.context, R.color.black));

            timelineViewHolder2.rootLayout.setBackgroundResource(R.drawable.rectangular_shape_light_grey);
            timelineViewHolder2.rootLayout.getBackground().setTint(timelineViewHolder2.rootLayout.getResources().getColor(R.color.activate_prd_color));
        }
    }

    public final class TimelineViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView dateText;
        public final TextView dayText;
        public final LinearLayout rootLayout;

        public TimelineViewHolder(View view)
        {
            super(view);
            this.dateText = (TextView) view.findViewById(R.id.dateView);
            this.dayText = (TextView) view.findViewById(R.id.dayView);
            this.rootLayout =(LinearLayout) view.findViewById(R.id.rootView);
        }
    }

    /**
     * Called with the tapped AppointmentDate before selectedPosition moves to that row.
     */
    public interface TimelineDateListener {
        void onDateSelected(AppointmentDate appointmentDate);
    }
}
