// Stand-in for Android-PickerView (OptionsPickerView), written for this project because no registry serves the
// library. Own code: plain list columns instead of wheels; only the members the app uses.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one option in a first list and, when second lists are given, one option of the second
 * list that belongs to the chosen first option.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1 = new ArrayList<>();
    private List<List<T>> mOptions2;
    private int mColumn1 = -1;
    private int mColumn2 = -1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int titleColor, int submitColor, int cancelColor, int textColorCenter) {
        super(context, title, titleColor, submitColor, cancelColor, textColorCenter);
        mListener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1 = options1Items == null ? new ArrayList<T>() : options1Items;
        mOptions2 = options2Items;
        if (mColumn1 < 0) {
            mColumn1 = addColumn();
        }
        if (mOptions2 != null && mColumn2 < 0) {
            mColumn2 = addColumn();
        }
        setItems(mColumn1, texts(mOptions1));
        setSelected(mColumn1, 0);
        updateSecond();
    }

    private void updateSecond() {
        if (mColumn2 < 0) {
            return;
        }
        int first = getSelected(mColumn1);
        List<T> second = mOptions2 != null && first < mOptions2.size() ? mOptions2.get(first) : null;
        setItems(mColumn2, texts(second));
        setSelected(mColumn2, 0);
    }

    @Override
    protected void onColumnChanged(int column) {
        if (column == mColumn1) {
            updateSecond();
        }
    }

    private static <T> List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit() {
        if (mListener == null || mColumn1 < 0 || mOptions1.isEmpty()) {
            return;
        }
        int option2 = mColumn2 >= 0 ? getSelected(mColumn2) : 0;
        mListener.onOptionsSelect(getSelected(mColumn1), option2, 0, mSubmitView);
    }
}
