// Stand-in for Android-PickerView's OptionsPickerView (not served by Maven Central): a picker dialog with up to three linked columns that hands the picked indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Linked columns: the second column lists options2Items[first], the third
 * options3Items[first][second]. A column whose list is null or empty shows nothing and gives 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            pickers[i] = addColumn(null);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    updateColumns(column + 1);
                }
            });
        }
    }

    public void setPicker(List<T> optionsItems, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = optionsItems;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        updateColumns(0);
    }

    private List<?> itemsOf(int column) {
        if (column == 0) {
            return options1Items;
        }
        if (column == 1) {
            return options2Items == null || selected[0] >= options2Items.size() ? null
                    : options2Items.get(selected[0]);
        }
        if (options3Items == null || selected[0] >= options3Items.size()
                || options3Items.get(selected[0]) == null
                || selected[1] >= options3Items.get(selected[0]).size()) {
            return null;
        }
        return options3Items.get(selected[0]).get(selected[1]);
    }

    /** Refills the columns from `from` on, keeping each index when the new list is long enough. */
    private void updateColumns(int from) {
        for (int i = from; i < 3; i++) {
            NumberPicker picker = pickers[i];
            List<?> items = itemsOf(i);
            boolean missing = i > 0 && (i == 1 ? options2Items == null : options3Items == null);
            setColumnVisible(picker, !missing);
            if (items == null || items.isEmpty()) {
                selected[i] = 0;
                picker.setVisibility(View.INVISIBLE);
                continue;
            }
            picker.setVisibility(View.VISIBLE);
            String[] texts = new String[items.size()];
            for (int k = 0; k < texts.length; k++) {
                Object item = items.get(k);
                texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item);
            }
            selected[i] = Math.min(selected[i], texts.length - 1);
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            picker.setWrapSelectorWheel(false);
            picker.setValue(selected[i]);
        }
    }

    @Override
    protected void returnData() {
        // The columns hold the selection, also when a value was set on them directly.
        for (int i = 0; i < 3; i++) {
            selected[i] = pickers[i].getValue();
        }
        updateColumns(0);
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
