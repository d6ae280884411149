/*
 * Integer ids for bindable properties, turned into names by DataBinderMapperImpl.
 */
package com.umeng.biz_mine;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
