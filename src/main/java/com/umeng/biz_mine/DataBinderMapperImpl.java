/*
 * Maps this module's ten data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local number from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks the root view's tag string against the one expected for that layout before building
 * the matching BindingImpl. getLayoutId runs the other way, from tag string to resource id, and
 * convertBrIdToString turns BR ids into property names. Layouts of other modules are left to the
 * mappers returned by collectDependencies.
 */
package com.umeng.biz_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.umeng.biz_mine.databinding.MineActivityShareFreeOfChargeBindingImpl;
import com.umeng.biz_mine.databinding.MineActivityTaskIncreaseBalanceBindingImpl;
import com.umeng.biz_mine.databinding.MineActivityTaskIncreaseIntegralBindingImpl;
import com.umeng.biz_mine.databinding.MineDialogFreeOfChargeGoodsConfirmBindingImpl;
import com.umeng.biz_mine.databinding.MineDialogRedPacketBindingImpl;
import com.umeng.biz_mine.databinding.MineFragmentFreeOfChargeGoodsBindingImpl;
import com.umeng.biz_mine.databinding.MineItemFreeOfChargeGoodsBindingImpl;
import com.umeng.biz_mine.databinding.MineItemFreeingOfChargeFooterBindingImpl;
import com.umeng.biz_mine.databinding.MineItemFreeingOfChargeGoodsBindingImpl;
import com.umeng.biz_mine.databinding.MineItemIncreaseBalanceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * an unknown layout in getDataBinder.
   */
  private static final int LAYOUT_MINEACTIVITYSHAREFREEOFCHARGE = 1;

  private static final int LAYOUT_MINEACTIVITYTASKINCREASEBALANCE = 2;

  private static final int LAYOUT_MINEACTIVITYTASKINCREASEINTEGRAL = 3;

  private static final int LAYOUT_MINEDIALOGFREEOFCHARGEGOODSCONFIRM = 4;

  private static final int LAYOUT_MINEDIALOGREDPACKET = 5;

  private static final int LAYOUT_MINEFRAGMENTFREEOFCHARGEGOODS = 6;

  private static final int LAYOUT_MINEITEMFREEOFCHARGEGOODS = 7;

  private static final int LAYOUT_MINEITEMFREEINGOFCHARGEFOOTER = 8;

  private static final int LAYOUT_MINEITEMFREEINGOFCHARGEGOODS = 9;

  private static final int LAYOUT_MINEITEMINCREASEBALANCE = 10;

  /**
   * Keyed by layout resource id. Each of the ten entries pairs a layout with its local number, and
   * these pairs must agree with the switch cases and with InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_share_free_of_charge, LAYOUT_MINEACTIVITYSHAREFREEOFCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_task_increase_balance, LAYOUT_MINEACTIVITYTASKINCREASEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_task_increase_integral, LAYOUT_MINEACTIVITYTASKINCREASEINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_free_of_charge_goods_confirm, LAYOUT_MINEDIALOGFREEOFCHARGEGOODSCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_red_packet, LAYOUT_MINEDIALOGREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_free_of_charge_goods, LAYOUT_MINEFRAGMENTFREEOFCHARGEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_free_of_charge_goods, LAYOUT_MINEITEMFREEOFCHARGEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_freeing_of_charge_footer, LAYOUT_MINEITEMFREEINGOFCHARGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_freeing_of_charge_goods, LAYOUT_MINEITEMFREEINGOFCHARGEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_increase_balance, LAYOUT_MINEITEMINCREASEBALANCE);
  }

  /**
   * Builds the binding for one inflated root view, or returns null when layoutId is not one of
   * this module's layouts. For a known layout the view's tag must be present and equal that
   * layout's expected string. A missing tag throws RuntimeException, and a different tag throws
   * IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.mine_dialog_red_packet yields 5, which selects the case expecting
    // "layout/mine_dialog_red_packet_0". An unknown id yields 0 and goes straight to the null
    // return.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of unknown layouts may be untagged.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYSHAREFREEOFCHARGE: {
          // The constant's equals is used, so a tag that is not a String never matches and falls
          // through to the exception.
          if ("layout/mine_activity_share_free_of_charge_0".equals(tag)) {
            return new MineActivityShareFreeOfChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_share_free_of_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTASKINCREASEBALANCE: {
          if ("layout/mine_activity_task_increase_balance_0".equals(tag)) {
            return new MineActivityTaskIncreaseBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_task_increase_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTASKINCREASEINTEGRAL: {
          if ("layout/mine_activity_task_increase_integral_0".equals(tag)) {
            return new MineActivityTaskIncreaseIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_task_increase_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGFREEOFCHARGEGOODSCONFIRM: {
          if ("layout/mine_dialog_free_of_charge_goods_confirm_0".equals(tag)) {
            return new MineDialogFreeOfChargeGoodsConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_free_of_charge_goods_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGREDPACKET: {
          if ("layout/mine_dialog_red_packet_0".equals(tag)) {
            return new MineDialogRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTFREEOFCHARGEGOODS: {
          if ("layout/mine_fragment_free_of_charge_goods_0".equals(tag)) {
            return new MineFragmentFreeOfChargeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_free_of_charge_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMFREEOFCHARGEGOODS: {
          if ("layout/mine_item_free_of_charge_goods_0".equals(tag)) {
            return new MineItemFreeOfChargeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_free_of_charge_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMFREEINGOFCHARGEFOOTER: {
          if ("layout/mine_item_freeing_of_charge_footer_0".equals(tag)) {
            return new MineItemFreeingOfChargeFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_freeing_of_charge_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMFREEINGOFCHARGEGOODS: {
          if ("layout/mine_item_freeing_of_charge_goods_0".equals(tag)) {
            return new MineItemFreeingOfChargeGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_freeing_of_charge_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMINCREASEBALANCE: {
          if ("layout/mine_item_increase_balance_0".equals(tag)) {
            return new MineItemIncreaseBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_increase_balance is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for a layout given as several root views; a null or empty array returns null at once.
   * For a known layout only the first view's tag is checked, and a missing tag throws
   * RuntimeException. Every path that does not throw returns null.
   */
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

  /**
   * Maps a tag such as "layout/mine_item_increase_balance_0" back to
   * R.layout.mine_item_increase_balance. A null tag, or one not among the ten keys, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first access to sKeys is what initializes InnerLayoutIdLookup, so the map is built only
    // once a tag lookup is needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name: 0 gives "_all" and 1 gives "viewModel". Any other id
   * gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding six mappers of other modules that cover layouts and
   * BR ids this class lacks. The initial capacity matches those six entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.umeng.biz_res_com.DataBinderMapperImpl());
    result.add(new com.prisalin.commonsdk.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the BR ids, kept in a nested class so the table is set up on first use. The entries
   * must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each key is the string the matching
   * case in getDataBinder expects, so adding a layout means updating the constants, both tables
   * and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/mine_activity_share_free_of_charge_0", R.layout.mine_activity_share_free_of_charge);
      sKeys.put("layout/mine_activity_task_increase_balance_0", R.layout.mine_activity_task_increase_balance);
      sKeys.put("layout/mine_activity_task_increase_integral_0", R.layout.mine_activity_task_increase_integral);
      sKeys.put("layout/mine_dialog_free_of_charge_goods_confirm_0", R.layout.mine_dialog_free_of_charge_goods_confirm);
      sKeys.put("layout/mine_dialog_red_packet_0", R.layout.mine_dialog_red_packet);
      sKeys.put("layout/mine_fragment_free_of_charge_goods_0", R.layout.mine_fragment_free_of_charge_goods);
      sKeys.put("layout/mine_item_free_of_charge_goods_0", R.layout.mine_item_free_of_charge_goods);
      sKeys.put("layout/mine_item_freeing_of_charge_footer_0", R.layout.mine_item_freeing_of_charge_footer);
      sKeys.put("layout/mine_item_freeing_of_charge_goods_0", R.layout.mine_item_freeing_of_charge_goods);
      sKeys.put("layout/mine_item_increase_balance_0", R.layout.mine_item_increase_balance);
    }
  }
}
