// Stand-in for Android-PickerView (BasePickerView), written for this project because no registry serves the
// library. Own code: plain list columns instead of wheels; only the members the app uses.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with cancel / title / confirm along the top and one list column per value
 * below. Subclasses fill the columns and read the choice on confirm.
 */
public abstract class BasePickerView {
    protected final Context mContext;
    private final Dialog mDialog;
    private final LinearLayout mColumns;
    protected final TextView mSubmitView;
    private final int mTextColorCenter;
    private final List<Column> mColumnList = new ArrayList<>();

    protected BasePickerView(Context context, String title, int titleColor, int submitColor,
                             int cancelColor, int textColorCenter) {
        mContext = context;
        mTextColorCenter = textColorCenter;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(context);
        TextView cancel = barText(context, "取消", cancelColor, pad);
        TextView titleView = barText(context, title == null ? "" : title, titleColor, pad);
        mSubmitView = barText(context, "确定", submitColor, pad);
        bar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        bar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bar.addView(mSubmitView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mColumns = new LinearLayout(context);
        mColumns.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(mColumns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * density)));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
    }

    private static TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Reads the chosen values and tells the listener. */
    protected abstract void onSubmit();

    /** Called when the user picks a row in a column. */
    protected void onColumnChanged(int column) {
    }

    /** Adds an empty column and returns its number. */
    protected int addColumn() {
        final int number = mColumnList.size();
        Column column = new Column();
        ListView list = new ListView(mContext);
        list.setAdapter(column);
        // A row becomes the choice only when it is tapped, and scrolling the list leaves the
        // choice where it was; in the library's wheel columns, the item scrolled to the centre is
        // the choice.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelected(number, position);
                onColumnChanged(number);
            }
        });
        column.list = list;
        mColumnList.add(column);
        mColumns.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return number;
    }

    /** Replaces a column's rows; the selection is kept where possible. */
    protected void setItems(int column, List<String> items) {
        Column c = mColumnList.get(column);
        c.items = items;
        if (c.selected >= items.size()) {
            c.selected = Math.max(0, items.size() - 1);
        }
        c.notifyDataSetChanged();
    }

    protected void setSelected(int column, int position) {
        Column c = mColumnList.get(column);
        c.selected = Math.max(0, Math.min(position, c.items.size() - 1));
        c.notifyDataSetChanged();
        c.list.setSelection(c.selected);
    }

    protected int getSelected(int column) {
        return mColumnList.get(column).selected;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    private class Column extends BaseAdapter {
        ListView list;
        List<String> items = new ArrayList<>();
        int selected;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setText(items.get(position));
            view.setTextColor(position == selected ? mTextColorCenter : Color.GRAY);
            return view;
        }
    }
}
