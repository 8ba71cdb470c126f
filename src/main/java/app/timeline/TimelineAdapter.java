/*
 * Supplies the day strip for a TimelineView: item i is the day that falls i days after the
 * timeline's current date, shown as weekday, month and day number. A single Calendar is reset to
 * the start date and shifted on every bind. The selected position gets a different background.
 */
package app.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewInflater;

import com.almelor.onedios.R;
import com.almelor.onedios.customDateTime.TimelineView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public final class TimelineAdapter extends RecyclerView.Adapter {
    /**
     * Names are read once, at class load, in the default locale; getShortWeekdays is indexed 1 to
     * 7 like Calendar.DAY_OF_WEEK, with index 0 empty.
     */
    public static final String[] MONTH_NAMES = DateFormatSymbols.getInstance().getShortMonths();
    public static final String[] WEEKDAY_NAMES = DateFormatSymbols.getInstance().getShortWeekdays();
    /**
     * Shared scratch calendar; each bind resets it with set, so no shift carries over from one
     * bind to the next.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * -1 means no day is highlighted.
     */
    public int selectedPosition;
    public final TimelineView timeline;

    public TimelineAdapter(TimelineView timelineView) {
        this.timeline = timelineView;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        // Integer.MAX_VALUE items give the list no practical end; a position becomes a date offset
        // only when it is bound.
        return Integer.MAX_VALUE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TimelineViewHolder timelineViewHolder = (TimelineViewHolder) holder;
        // Uses the timeline's year, month and day at 01:00:00, with the month taken as Calendar's
        // zero-based month index.
        this.calendar.set(this.timeline.getYear(), this.timeline.getMonth(), this.timeline.getDate(), 1, 0, 0);
        // Field 6 is DAY_OF_YEAR, so this adds i days and carries into the month and year:
        // starting on day 30 of a 31-day month, i = 3 gives day 2 of the next month.
        this.calendar.add(6, i);
        Calendar calendar = this.calendar;
        calendar.get(1);
        // Fields 2, 7 and 5 are MONTH (zero-based), DAY_OF_WEEK (1 for Sunday up to 7) and
        // DAY_OF_MONTH, which match the indexes of the name arrays.
        int month = calendar.get(2);
        int weekday = calendar.get(7);
        int day = calendar.get(5);
        timelineViewHolder.monthView.setTextColor(this.timeline.getMonthTextColor());
        timelineViewHolder.dayNumberView.setTextColor(this.timeline.getDateTextColor());
        timelineViewHolder.weekdayView.setTextColor(this.timeline.getDayTextColor());
        // Uppercasing with Locale.US keeps the case mapping independent of the device locale.
        timelineViewHolder.weekdayView.setText(WEEKDAY_NAMES[weekday].toUpperCase(Locale.US));
        timelineViewHolder.monthView.setText(MONTH_NAMES[month].toUpperCase(Locale.US));
        timelineViewHolder.dayNumberView.setText(String.valueOf(day));
        // The selected day gets background_shape and every other day the plain background, chosen
        // again on each bind.
        if (this.selectedPosition == i) {
            timelineViewHolder.rootView.setBackground(this.timeline.getResources().getDrawable(R.drawable.background_shape));
        } else {
            timelineViewHolder.rootView.setBackground(this.timeline.getResources().getDrawable(R.drawable.background));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TimelineViewHolder(ViewInflater.inflate(viewGroup, R.layout.timeline_item_layout, viewGroup, false));
    }

    public final class TimelineViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayNumberView;
        public final TextView monthView;
        public final View rootView;
        public final TextView weekdayView;

        public TimelineViewHolder(View view) {
            super(view);
            this.monthView = (TextView) view.findViewById(R.id.monthView);
            this.dayNumberView = (TextView) view.findViewById(R.id.dateView);
            this.weekdayView = (TextView) view.findViewById(R.id.dayView);
            this.rootView = view.findViewById(R.id.rootView);
        }
    }
}
