// Stand-in for Android-PickerView's IPickerViewData (not served by Maven Central): an item of an options picker list that gives its own text; other items show their toString().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
