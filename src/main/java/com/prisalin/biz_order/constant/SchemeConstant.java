/*
 * Integer codes 0 to 3 that pick a text or background scheme for calendar days.
 */
package com.prisalin.biz_order.constant;

/**
 * <p>日历颜色方案</p>
 */
public interface SchemeConstant {
    int WEEKEND_TEXT = 0;
    int WORK_DAY_TEXT = 1;
    int CUTTENT_BACKGROUND = 2;
    int NOT_OK_BACKGROUND = 3;
}
