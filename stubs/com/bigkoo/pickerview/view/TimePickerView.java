// Stand-in for Android-PickerView's TimePickerView (not served by Maven Central): a date and time picker dialog with year..second columns that hands the picked Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Columns year, month, day, hour, minute and second; the type flags hide columns, and a hidden
 * field keeps the value of the date set (or of now). Each column's range follows the range
 * dates: a field is limited by the range start (end) only while the fields before it equal the
 * start's (end's).
 */
public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final NumberPicker[] pickers = new NumberPicker[6];
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? fields(pickerOptions.startDate)
                : new int[]{DEFAULT_START_YEAR, 1, 1, 0, 0, 0};
        end = pickerOptions.endDate != null ? fields(pickerOptions.endDate)
                : new int[]{DEFAULT_END_YEAR, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            final int column = i;
            pickers[i] = addColumn(LABELS[i]);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[column] = newVal;
                    updateColumns(column + 1);
                }
            });
            setColumnVisible(pickers[i], pickerOptions.type == null || i >= pickerOptions.type.length
                    || pickerOptions.type[i]);
        }
        setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    /** Selects the date, moved into the range if it lies outside. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        int[] f = fields(date);
        if (compare(f, start) < 0) {
            f = start;
        } else if (compare(f, end) > 0) {
            f = end;
        }
        System.arraycopy(f, 0, values, 0, 6);
        updateColumns(0);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private int naturalMax(int column) {
        switch (column) {
            case 1:
                return 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Recomputes the ranges of the columns from `from` on and moves their values into them. */
    private void updateColumns(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int min = i == 0 ? start[0] : atStart ? start[i] : (i == 1 || i == 2 ? 1 : 0);
            int max = i == 0 ? end[0] : atEnd ? Math.min(end[i], naturalMax(i)) : naturalMax(i);
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            NumberPicker picker = pickers[i];
            if (min > picker.getMaxValue()) {
                picker.setMaxValue(max);
                picker.setMinValue(min);
            } else {
                picker.setMinValue(min);
                picker.setMaxValue(max);
            }
            picker.setWrapSelectorWheel(false);
            picker.setValue(values[i]);
        }
    }

    @Override
    protected void returnData() {
        // The columns hold the selection, also when a value was set on them directly.
        for (int i = 0; i < 6; i++) {
            values[i] = pickers[i].getValue();
        }
        updateColumns(0);
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
