// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (not served): an option item that
// gives its own text to the picker (other items show toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
