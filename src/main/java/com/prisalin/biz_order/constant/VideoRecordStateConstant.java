/*
 * Integer codes 0 to 4 for the states of a video recording.
 */
package com.prisalin.biz_order.constant;

public interface VideoRecordStateConstant {
    int RECORD_INIT = 0;
    int RECORD_END_NORMOL = 1;
    int RECORD_RECORDING = 2;
    int RECORD_END_UNNORMOL = 3;
    int RECORD_START_ERROR = 4;
}
