package cn.alrarel.carrier.widgets;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * The date picker dialog that NewTimePickerBuilder builds: the library's time picker with the
 * builder's columns and date range; setDate and show come from it.
 */
public class NewTimePickerView extends TimePickerView {

    public NewTimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }
}
