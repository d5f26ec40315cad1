package cn.alrarel.ondutylib.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar: a title row with previous and next month buttons, the weekday names and a
 * grid of days. A tap on a day selects it and reports its date "yyyy-MM-dd"; a month change, by
 * the buttons or by a sideways fling over the days, reports the new month "yyyy-MM". After a
 * month change the selected day is today in the current month and the 1st in any other.
 */
public class CalendarView extends LinearLayout {

    /**
     * A day was tapped; str is its date "yyyy-MM-dd".
     */
    public interface OnClickCallBack {
        void clickCallBack(String str);
    }

    /**
     * The previous month button was tapped; str is the new month "yyyy-MM".
     */
    public interface OnPreMonthClick {
        void preMonthClickBack(String str);
    }

    /**
     * The next month button was tapped; str is the new month "yyyy-MM".
     */
    public interface OnNextMonthClick {
        void nextMonthClickBack(String str);
    }

    /**
     * The days were flung sideways to another month; str is the new month "yyyy-MM".
     */
    public interface OnViewFlipper {
        void onViewFlipper(String str);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private TextView titleTv;
    private GridView gridView;
    private CalendarAdapter adapter;
    private GestureDetector gestureDetector;

    private OnClickCallBack onClickCallBack;
    private OnPreMonthClick onPreMonthClick;
    private OnNextMonthClick onNextMonthClick;
    private OnViewFlipper onViewFlipper;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        initView(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initView(Context context) {
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView preTv = titleButton(context, "<");
        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setTextColor(Color.parseColor("#333333"));
        TextView nextTv = titleButton(context, ">");
        titleRow.addView(preTv, new LayoutParams(dp(48), dp(40)));
        titleRow.addView(titleTv, new LayoutParams(0, dp(40), 1));
        titleRow.addView(nextTv, new LayoutParams(dp(48), dp(40)));
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView weekTv = new TextView(context);
            weekTv.setText(name);
            weekTv.setGravity(Gravity.CENTER);
            weekTv.setTextColor(Color.parseColor("#999999"));
            weekRow.addView(weekTv, new LayoutParams(0, dp(28), 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        gridView = new GridView(context);
        gridView.setNumColumns(7);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        Calendar today = Calendar.getInstance();
        adapter = new CalendarAdapter(context, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        gridView.setAdapter(adapter);
        showTitle();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int day = adapter.getItem(position);
                if (day == 0) {
                    return;
                }
                adapter.setSelectedDay(day);
                adapter.notifyDataSetChanged();
                if (onClickCallBack != null) {
                    onClickCallBack.clickCallBack(getMonthYearDate());
                }
            }
        });
        preTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
                if (onPreMonthClick != null) {
                    onPreMonthClick.preMonthClickBack(getMonthYear());
                }
            }
        });
        nextTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
                if (onNextMonthClick != null) {
                    onNextMonthClick.nextMonthClickBack(getMonthYear());
                }
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) < dp(60) || Math.abs(dx) < Math.abs(dy)) {
                    return false;
                }
                // A fling to the left shows the next month, to the right the previous one.
                changeMonth(dx < 0 ? 1 : -1);
                if (onViewFlipper != null) {
                    onViewFlipper.onViewFlipper(getMonthYear());
                }
                return true;
            }
        });
        gridView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    private TextView titleButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setTextColor(Color.parseColor("#05CD9C"));
        return button;
    }

    /**
     * Moves the shown month by the given number of months and selects today or the 1st.
     */
    private void changeMonth(int delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(adapter.getYear(), adapter.getMonth() - 1, 1);
        calendar.add(Calendar.MONTH, delta);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        Calendar today = Calendar.getInstance();
        int day = (year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1)
                ? today.get(Calendar.DAY_OF_MONTH) : 1;
        adapter.setMonth(year, month, day);
        adapter.notifyDataSetChanged();
        showTitle();
    }

    private void showTitle() {
        titleTv.setText(adapter.getYear() + "年" + adapter.getMonth() + "月");
    }

    /**
     * The shown month as "yyyy-MM".
     */
    public String getMonthYear() {
        return String.format(Locale.US, "%d-%02d", adapter.getYear(), adapter.getMonth());
    }

    /**
     * The selected day of the shown month as "yyyy-MM-dd".
     */
    public String getMonthYearDate() {
        return String.format(Locale.US, "%d-%02d-%02d", adapter.getYear(), adapter.getMonth(), adapter.getSelectedDay());
    }

    /**
     * The adapter of the day grid. It stays the same object for the life of the view.
     */
    public CalendarAdapter getAdapter() {
        return adapter;
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public void setOnPreMonthClick(OnPreMonthClick onPreMonthClick) {
        this.onPreMonthClick = onPreMonthClick;
    }

    public void setOnNextMonthClick(OnNextMonthClick onNextMonthClick) {
        this.onNextMonthClick = onNextMonthClick;
    }

    public void setOnViewFlipper(OnViewFlipper onViewFlipper) {
        this.onViewFlipper = onViewFlipper;
    }
}
