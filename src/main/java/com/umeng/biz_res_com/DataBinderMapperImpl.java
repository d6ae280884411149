/*
 * Maps this module's data-binding layouts to their binding classes so the data binding library can
 * inflate them. Each supported layout resource id is looked up in a local table that yields a
 * small positive code, and the code picks which binding class to build once the root view's tag
 * matches that layout's expected tag string. The reverse table turns a tag string back into a
 * layout id, and a second table turns binding-variable ids into names. Layouts from other modules
 * are handled by the mappers listed in collectDependencies, which the library consults alongside
 * this one.
 */
package com.umeng.biz_res_com;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_res_com.databinding.BizActivityFreeOrderGoodsDetailBindingImpl;
import com.umeng.biz_res_com.databinding.BizActivityGoodsDetailBindingImpl;
import com.umeng.biz_res_com.databinding.BizDialogPinDuoduoTipsBindingImpl;
import com.umeng.biz_res_com.databinding.BizItemGoodsDetailBindingImpl;
import com.umeng.biz_res_com.databinding.BizItemPhotoGoodsDetailBindingImpl;
import com.umeng.biz_res_com.databinding.BizMyDlgGoodsClipSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes 1 to 6 serve only as switch keys; they must stay above zero because the lookup
   * returns 0 for any layout id it does not hold, and getDataBinder treats 0 as unknown.
   */
  private static final int LAYOUT_BIZACTIVITYFREEORDERGOODSDETAIL = 1;

  private static final int LAYOUT_BIZACTIVITYGOODSDETAIL = 2;

  private static final int LAYOUT_BIZDIALOGPINDUODUOTIPS = 3;

  private static final int LAYOUT_BIZITEMGOODSDETAIL = 4;

  private static final int LAYOUT_BIZITEMPHOTOGOODSDETAIL = 5;

  private static final int LAYOUT_BIZMYDLGGOODSCLIPSEARCH = 6;

  /**
   * Maps an Android layout resource id to its local code; it is filled once in the static block
   * below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_activity_free_order_goods_detail, LAYOUT_BIZACTIVITYFREEORDERGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_activity_goods_detail, LAYOUT_BIZACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_dialog_pin_duoduo_tips, LAYOUT_BIZDIALOGPINDUODUOTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_item_goods_detail, LAYOUT_BIZITEMGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_item_photo_goods_detail, LAYOUT_BIZITEMPHOTOGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_my_dlg_goods_clip_search, LAYOUT_BIZMYDLGGOODSCLIPSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layout id yields 0, so the positive check below separates this module's layouts
    // from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout inflated without its binding tag cannot be matched, so a missing tag is a
      // hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.biz_item_goods_detail maps to code 4, and the view must carry the
      // tag "layout/biz_item_goods_detail_0"; any other tag throws IllegalArgumentException with
      // the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_BIZACTIVITYFREEORDERGOODSDETAIL: {
          if ("layout/biz_activity_free_order_goods_detail_0".equals(tag)) {
            return new BizActivityFreeOrderGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_activity_free_order_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZACTIVITYGOODSDETAIL: {
          if ("layout/biz_activity_goods_detail_0".equals(tag)) {
            return new BizActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZDIALOGPINDUODUOTIPS: {
          if ("layout/biz_dialog_pin_duoduo_tips_0".equals(tag)) {
            return new BizDialogPinDuoduoTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_dialog_pin_duoduo_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZITEMGOODSDETAIL: {
          if ("layout/biz_item_goods_detail_0".equals(tag)) {
            return new BizItemGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_item_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZITEMPHOTOGOODSDETAIL: {
          if ("layout/biz_item_photo_goods_detail_0".equals(tag)) {
            return new BizItemPhotoGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_item_photo_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZMYDLGGOODSCLIPSEARCH: {
          if ("layout/biz_my_dlg_goods_clip_search_0".equals(tag)) {
            return new BizMyDlgGoodsClipSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_my_dlg_goods_clip_search is invalid. Received: " + tag);
        }
      }
    }
    // Layouts this module does not own return null, which lets the other mappers be tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null view array has no root to inspect, so it returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only enforces that the first view carries a tag; every path through
    // this method returns null, so no binding is built from a view array.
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
    // A null tag maps to 0, the same value used for tags not in the table.
    if (tag == null) {
      return 0;
    }
    // The tag must match exactly, including the trailing "_0"; for example
    // "layout/biz_activity_goods_detail_0" returns R.layout.biz_activity_goods_detail.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and id 1 gives "viewModel"; any other id gives null, because
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of five other modules, so layouts and variables they own are resolved by
    // those mappers rather than this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prisalin.commonsdk.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable id to name table used by convertBrIdToString; it holds two entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder; each key here must equal the tag string tested
   * there, or getLayoutId and getDataBinder will disagree for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/biz_activity_free_order_goods_detail_0", com.umeng.biz_res_com.R.layout.biz_activity_free_order_goods_detail);
      sKeys.put("layout/biz_activity_goods_detail_0", com.umeng.biz_res_com.R.layout.biz_activity_goods_detail);
      sKeys.put("layout/biz_dialog_pin_duoduo_tips_0", com.umeng.biz_res_com.R.layout.biz_dialog_pin_duoduo_tips);
      sKeys.put("layout/biz_item_goods_detail_0", com.umeng.biz_res_com.R.layout.biz_item_goods_detail);
      sKeys.put("layout/biz_item_photo_goods_detail_0", com.umeng.biz_res_com.R.layout.biz_item_photo_goods_detail);
      sKeys.put("layout/biz_my_dlg_goods_clip_search_0", com.umeng.biz_res_com.R.layout.biz_my_dlg_goods_clip_search);
    }
  }
}
