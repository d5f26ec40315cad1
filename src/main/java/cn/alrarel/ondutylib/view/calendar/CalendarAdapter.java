package cn.alrarel.ondutylib.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The day cells of one month for a 7-column grid, weeks starting on Sunday. Blank cells come
 * before the 1st so that each day stands under its weekday. Days listed by setExceptionDate are
 * shown in red, the selected day on a green circle.
 */
public class CalendarAdapter extends BaseAdapter {
    private final Context context;
    private int year;
    /**
     * 1 to 12.
     */
    private int month;
    private int selectedDay;
    /**
     * Number of blank cells before the 1st.
     */
    private int firstOffset;
    private int daysInMonth;
    private List<String> exceptionDate = new ArrayList<>();

    public CalendarAdapter(Context context, int year, int month, int selectedDay) {
        this.context = context;
        setMonth(year, month, selectedDay);
    }

    /**
     * Shows another month. The exception days of the old month are dropped.
     */
    public void setMonth(int year, int month, int selectedDay) {
        this.year = year;
        this.month = month;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        firstOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.selectedDay = Math.max(1, Math.min(selectedDay, daysInMonth));
        exceptionDate.clear();
    }

    /**
     * The days of this month, as day numbers in text ("5"), that have exception records.
     */
    public void setExceptionDate(List<String> exceptionDate) {
        this.exceptionDate = new ArrayList<>(exceptionDate);
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public int getCount() {
        return firstOffset + daysInMonth;
    }

    /**
     * The day number of the cell, or 0 for a blank cell.
     */
    @Override
    public Integer getItem(int position) {
        return position < firstOffset ? 0 : position - firstOffset + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return position >= firstOffset;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView dayTv;
        if (convertView instanceof TextView) {
            dayTv = (TextView) convertView;
        } else {
            dayTv = new TextView(context);
            dayTv.setGravity(Gravity.CENTER);
            dayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                    context.getResources().getDisplayMetrics());
            dayTv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        int day = getItem(position);
        if (day == 0) {
            dayTv.setText("");
            dayTv.setBackground(null);
            return dayTv;
        }
        dayTv.setText(String.valueOf(day));
        boolean exception = exceptionDate.contains(String.valueOf(day));
        if (day == selectedDay) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#05CD9C"));
            if (exception) {
                circle.setStroke(3, Color.parseColor("#E53935"));
            }
            dayTv.setBackground(circle);
            dayTv.setTextColor(Color.WHITE);
        } else {
            dayTv.setBackground(null);
            dayTv.setTextColor(Color.parseColor(exception ? "#E53935" : "#333333"));
        }
        return dayTv;
    }
}
