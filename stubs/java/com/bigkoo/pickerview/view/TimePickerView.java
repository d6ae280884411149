// Stand-in for Android-PickerView (TimePickerView), written for this project because no registry serves the
// library. Own code: plain list columns instead of wheels; only the members the app uses.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a date and time, one column per field switched on in the type array (year, month, day,
 * hour, minute, second), limited to the range [start, end]. Fields without a column keep the
 * value of the initial date.
 */
public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final OnTimeSelectListener mListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    /** The value being edited; always inside the range. */
    private final Calendar mValue;
    /** Column number per field, or -1 when the field has no column. */
    private final int[] mColumnOf = new int[6];
    /** First value offered in each field's column. */
    private final int[] mFirst = new int[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, int titleColor,
                          int submitColor, int cancelColor, int textColorCenter, boolean[] type,
                          Calendar date, Calendar start, Calendar end) {
        super(context, title, titleColor, submitColor, cancelColor, textColorCenter);
        mListener = listener;
        mStart = start != null ? (Calendar) start.clone() : yearStart(1900);
        mEnd = end != null ? (Calendar) end.clone() : yearStart(2101);
        mValue = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp();
        boolean[] shown = type != null ? type : new boolean[]{true, true, true, false, false, false};
        for (int field = 0; field < 6; field++) {
            mColumnOf[field] = field < shown.length && shown[field] ? addColumn() : -1;
        }
        refresh();
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    private static int calendarField(int field) {
        switch (field) {
            case YEAR:
                return Calendar.YEAR;
            case MONTH:
                return Calendar.MONTH;
            case DAY:
                return Calendar.DAY_OF_MONTH;
            case HOUR:
                return Calendar.HOUR_OF_DAY;
            case MINUTE:
                return Calendar.MINUTE;
            default:
                return Calendar.SECOND;
        }
    }

    /** Shown number of a field (months count from 1). */
    private int shownValue(Calendar c, int field) {
        int value = c.get(calendarField(field));
        return field == MONTH ? value + 1 : value;
    }

    private void clamp() {
        if (mValue.before(mStart)) {
            mValue.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mValue.after(mEnd)) {
            mValue.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** Rebuilds every column: a field's bounds depend on the fields before it and on the range. */
    private void refresh() {
        // The day is set last, so moving to a shorter month cannot roll the date over.
        int savedDay = mValue.get(Calendar.DAY_OF_MONTH);
        mValue.set(Calendar.DAY_OF_MONTH, 1);
        boolean atStart = true;
        boolean atEnd = true;
        for (int field = 0; field < 6; field++) {
            int min;
            int max;
            if (field == YEAR) {
                min = mStart.get(Calendar.YEAR);
                max = mEnd.get(Calendar.YEAR);
            } else if (field == MONTH) {
                min = 1;
                max = 12;
            } else if (field == DAY) {
                min = 1;
                max = mValue.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                min = 0;
                max = field == HOUR ? 23 : 59;
            }
            if (atStart) {
                min = Math.max(min, shownValue(mStart, field));
            }
            if (atEnd) {
                max = Math.min(max, shownValue(mEnd, field));
            }
            int current = field == DAY ? savedDay : shownValue(mValue, field);
            int value = Math.max(min, Math.min(max, current));
            mValue.set(calendarField(field), field == MONTH ? value - 1 : value);
            atStart = atStart && value == shownValue(mStart, field);
            atEnd = atEnd && value == shownValue(mEnd, field);
            mFirst[field] = min;
            int column = mColumnOf[field];
            if (column >= 0) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    items.add(field == YEAR ? v + "年" : field == MONTH ? v + "月" : field == DAY ? v + "日"
                            : String.valueOf(v));
                }
                setItems(column, items);
                setSelected(column, value - min);
            }
        }
    }

    @Override
    protected void onColumnChanged(int column) {
        for (int field = 0; field < 6; field++) {
            if (mColumnOf[field] == column) {
                int value = mFirst[field] + getSelected(column);
                if (field == YEAR || field == MONTH) {
                    // Keep the day valid in the new month.
                    int day = mValue.get(Calendar.DAY_OF_MONTH);
                    mValue.set(Calendar.DAY_OF_MONTH, 1);
                    mValue.set(calendarField(field), field == MONTH ? value - 1 : value);
                    mValue.set(Calendar.DAY_OF_MONTH, Math.min(day, mValue.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    mValue.set(calendarField(field), value);
                }
            }
        }
        refresh();
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onTimeSelect(mValue.getTime(), mSubmitView);
        }
    }
}
