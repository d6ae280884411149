// Stand-in for Android-PickerView (IPickerViewData), written for this project because no registry serves the
// library. Own code: plain list columns instead of wheels; only the members the app uses.
package com.contrarywind.interfaces;

/** An option that supplies its own text for the picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
