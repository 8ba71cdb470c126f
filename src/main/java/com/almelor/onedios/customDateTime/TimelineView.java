/*
 * A RecyclerView that records today's date once, when it is built from XML attributes, and reports
 * fixed black text colours.
 */
package com.almelor.onedios.customDateTime;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

/**
 * Horizontal day strip that app.timeline.TimelineAdapter binds: it starts at the day it is created.
 */
public class TimelineView extends RecyclerView {
    private final int year, month, date;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The date is read only in the constructor, so a view kept past midnight still reports the
        // earlier day; month is zero-based as in Calendar, so March gives 2.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        date = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() { return year; }

    public int getMonth() { return month; }

    public int getDate() { return date; }

    public int getMonthTextColor() { return Color.BLACK; }

    public int getDateTextColor() { return Color.BLACK; }

    public int getDayTextColor() { return Color.BLACK; }
}
