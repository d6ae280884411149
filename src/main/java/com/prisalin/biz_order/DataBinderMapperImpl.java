/*
 * Maps a layout resource id and a root view to the generated binding for this module's two
 * layouts. getDataBinder turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected layout tag
 * before it builds the binding. getLayoutId runs the other way, from tag to resource id. Any
 * layout missing from these tables gives null or 0, which leaves it to other mappers.
 */
package com.prisalin.biz_order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalin.biz_order.databinding.OrderActivityGoodReputationRetrunCashBindingImpl;
import com.prisalin.biz_order.databinding.OrderGoodReputationRetrunCashItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the order module's binding layouts to their binding classes. Layouts from other modules
 * are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not from this module.
   */
  private static final int LAYOUT_ORDERACTIVITYGOODREPUTATIONRETRUNCASH = 1;

  private static final int LAYOUT_ORDERGOODREPUTATIONRETRUNCASHITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_good_reputation_retrun_cash, LAYOUT_ORDERACTIVITYGOODREPUTATIONRETRUNCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_good_reputation_retrun_cash_item, LAYOUT_ORDERGOODREPUTATIONRETRUNCASHITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the item layout's resource id maps to 2 and takes the second case. An id from
    // another module maps to 0, skips the block and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view with no tag cannot be matched to a layout variant, so this fails at once
      // instead of guessing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERACTIVITYGOODREPUTATIONRETRUNCASH: {
          // The tag must match exactly; any other tag throws rather than build this binding class
          // for a view that does not fit it.
          if ("layout/order_activity_good_reputation_retrun_cash_0".equals(tag)) {
            return new OrderActivityGoodReputationRetrunCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_good_reputation_retrun_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERGOODREPUTATIONRETRUNCASHITEM: {
          if ("layout/order_good_reputation_retrun_cash_item_0".equals(tag)) {
            return new OrderGoodReputationRetrunCashItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_good_reputation_retrun_cash_item is invalid. Received: " + tag);
        }
      }
    }
    // Null lets the other mappers handle the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup by tag. An unknown tag gives 0, the same no-layout value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives the binding variable name for a BR id, or null for any id outside the two entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. Each of them resolves the layouts of
    // one library this module depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.umeng.biz_res_com.DataBinderMapperImpl());
    result.add(new com.prisalin.commonsdk.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is _all, which stands for every variable at once. Id 1 is viewModel, the variable the
      // activity sets through BR.viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are root-view tags. They must agree with the strings checked in getDataBinder, or
     * getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/order_activity_good_reputation_retrun_cash_0", R.layout.order_activity_good_reputation_retrun_cash);
      sKeys.put("layout/order_good_reputation_retrun_cash_item_0", R.layout.order_good_reputation_retrun_cash_item);
    }
  }
}
