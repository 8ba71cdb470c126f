/*
 * Renders each AppointmentDate as a row with its day of month and abbreviated month plus its
 * weekday name, and highlights the row the user tapped. Each bind attaches a DateClickListener
 * holding this adapter and the row position. A tap stores that position in selectedPosition and
 * calls notifyDataSetChanged, so every row rebinds and picks its background from that field.
 */
package o2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.consumer.request.ConsumerReqSelectTimeListener;

import p2.AppointmentDate;

public final class AppointmentDateAdapter extends RecyclerView.Adapter<AppointmentDateAdapter.DateViewHolder> {
    /**
     * Read by position in DateClickListener; the constructor replaces this initial empty list with
     * the caller's list itself, not a copy.
     */
    public ArrayList<AppointmentDate> dates = new ArrayList<>();
    public final Context context;
    /**
     * Holds a ConsumerReqSelectTimeListener, which DateClickListener casts back to reach the
     * hosting screen.
     */
    public final DateSelectListener listener;
    /**
     * -1 matches no row, so nothing is highlighted before the first tap.
     */
    public int selectedPosition = -1;
    /**
     * Overwritten on every bind, so it holds only the label of the most recently bound row.
     */
    public String ad;

    // Constructor
    public AppointmentDateAdapter(ArrayList<AppointmentDate> dates, Context context, ConsumerReqSelectTimeListener listener) {
        this.dates = dates;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_appointment_date, parent, false);
        return new DateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        // Bind data to the view holder
        String dateStr = dates.get(position).appointmentDay;

        // Get current date
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        String currentYear = String.valueOf(cal.get(Calendar.YEAR));
        String currentDay = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String currentMonth = new SimpleDateFormat("MMM").format(cal.getTime());

        // Parse the date string
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inputFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(date);

        // Format date components
        String year = String.valueOf(cal.get(Calendar.YEAR));
        String dayOfMonth = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String dayOfWeek = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        String month = new SimpleDateFormat("MMM").format(cal.getTime());
        String dayName = new SimpleDateFormat("E").format(cal.getTime());
        String timeStr = new SimpleDateFormat("hh:mm a").format(date);

        // Determine displayed date string
        ad = dayOfMonth + " " + month;
        // Whichever way these checks go, ad ends as day then month, e.g. "5 Mar"; the year is not
        // shown.
        if (currentYear.equals(year)) {
            if (!currentMonth.equals(month) || !currentDay.equals(dayOfMonth)) {
                ad = dayOfMonth + " " + month;
            }
        }

        // Set data to views
        holder.dateText.setText(ad);
        holder.dayText.setText(dayName);

        // Set click listener and background color based on selection
        holder.dateContainer.setOnClickListener(new DateClickListener(this, position));
        // Every row re-evaluates this on rebind, so the previous selection loses the selected
        // background when another row is tapped.
        holder.dateContainer.setBackgroundResource(selectedPosition == position ? R.drawable.border_green_bg_white : R.drawable.rectangular_shape_white_with_stroke);
    }

    public interface DateSelectListener {
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout dateContainer;
        public final TextView dateText;
        public final TextView dayText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateContainer = itemView.findViewById(R.id.selectDateLinearClick);
            dateText = itemView.findViewById(R.id.dateView_Tv);
            dayText = itemView.findViewById(R.id.dayView);
        }
    }
}
