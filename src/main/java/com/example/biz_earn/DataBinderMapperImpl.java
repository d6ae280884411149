/*
 * Turns a layout resource id and its inflated root view into the matching generated binding for
 * five layouts of this module. getDataBinder first translates the resource id to a local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root's tag names the same layout before
 * constructing the binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name. For ids and tags
 * it does not know, these methods return null or 0 rather than throwing.
 */
package com.example.biz_earn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.biz_earn.databinding.EarnActivityIncomeDetailBindingImpl;
import com.example.biz_earn.databinding.EarnFragmentIncomeDetailBindingImpl;
import com.example.biz_earn.databinding.EarnFragmentTaskIncomeDetailBindingImpl;
import com.example.biz_earn.databinding.EarnTaskIncomeListItemBindingImpl;
import com.example.biz_earn.databinding.EarnTypeIncomeListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layout resource ids to their generated binding classes. Layouts from
 * other modules are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_EARNACTIVITYINCOMEDETAIL = 1;

  private static final int LAYOUT_EARNFRAGMENTINCOMEDETAIL = 2;

  private static final int LAYOUT_EARNFRAGMENTTASKINCOMEDETAIL = 3;

  private static final int LAYOUT_EARNTASKINCOMELISTITEM = 4;

  private static final int LAYOUT_EARNTYPEINCOMELISTITEM = 5;

  /**
   * Keys are R.layout ids and values the local numbers 1 to 5; the capacity of 5 gives one slot
   * per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_activity_income_detail, LAYOUT_EARNACTIVITYINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_fragment_income_detail, LAYOUT_EARNFRAGMENTINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_fragment_task_income_detail, LAYOUT_EARNFRAGMENTTASKINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_task_income_list_item, LAYOUT_EARNTASKINCOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earn_type_income_list_item, LAYOUT_EARNTYPEINCOMELISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads as 0, fails the test below and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws before the switch, so it surfaces as RuntimeException, while a wrong
      // tag throws IllegalArgumentException in its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EARNACTIVITYINCOMEDETAIL: {
          // The tag must match exactly: a root tagged "layout/earn_fragment_income_detail_0"
          // passed with earn_activity_income_detail's id is rejected.
          if ("layout/earn_activity_income_detail_0".equals(tag)) {
            return new EarnActivityIncomeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_activity_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNFRAGMENTINCOMEDETAIL: {
          if ("layout/earn_fragment_income_detail_0".equals(tag)) {
            return new EarnFragmentIncomeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_fragment_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNFRAGMENTTASKINCOMEDETAIL: {
          if ("layout/earn_fragment_task_income_detail_0".equals(tag)) {
            return new EarnFragmentTaskIncomeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_fragment_task_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNTASKINCOMELISTITEM: {
          if ("layout/earn_task_income_list_item_0".equals(tag)) {
            return new EarnTaskIncomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_task_income_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNTYPEINCOMELISTITEM: {
          if ("layout/earn_type_income_list_item_0".equals(tag)) {
            return new EarnTypeIncomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_type_income_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For this module's layouts it only requires views[0] to carry a tag and still returns null;
    // no binding is built from a view array.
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
    // Null and unknown tags both give 0, so 0 is the only not-found result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are added, matching the initial capacity.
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
    /**
     * Ids 0 and 1 are the only entries, and convertBrIdToString reads nothing else.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These ids must stay equal to the constants in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares, so adding a layout means updating this
     * map, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/earn_activity_income_detail_0", R.layout.earn_activity_income_detail);
      sKeys.put("layout/earn_fragment_income_detail_0", R.layout.earn_fragment_income_detail);
      sKeys.put("layout/earn_fragment_task_income_detail_0", R.layout.earn_fragment_task_income_detail);
      sKeys.put("layout/earn_task_income_list_item_0", R.layout.earn_task_income_list_item);
      sKeys.put("layout/earn_type_income_list_item_0", R.layout.earn_type_income_list_item);
    }
  }
}
