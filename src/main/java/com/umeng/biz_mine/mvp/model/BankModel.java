/*
 * Maps eight-digit type code strings to drawable resource ids in three variants: a small icon, a
 * large icon and a background. Each method recognises the same seven codes and returns 0 for any
 * other code. A null code throws NullPointerException, because a switch on a null String does so.
 */
package com.umeng.biz_mine.mvp.model;

import com.umeng.biz_mine.R;

public  class BankModel {


    /**
     * Returns the small icon id for a known code, for example "01020000" gives biz_icon_gs, and 0
     * otherwise.
     */
    public static int getSmallResIdByCode(String typeCode) {
        // 0 is the result for unrecognised codes, and callers have to test for it.
        int drawableId = 0;
        switch (typeCode) {
            case "01020000": {
                drawableId = R.drawable.biz_icon_gs;
            }
            break;
            case "01030000": {
                drawableId = R.drawable.biz_icon_ny;

            }
            break;
            case "01040000": {
                drawableId = R.drawable.biz_icon_zg;

            }
            break;
            case "01050000": {
                drawableId = R.drawable.biz_icon_js;

            }
            break;
            case "03010000": {
                drawableId = R.drawable.biz_icon_jt;

            }
            break;
            case "01000000": {
                drawableId = R.drawable.biz_icon_yz;

            }
            break;
            case "03080000": {
                drawableId = R.drawable.biz_icon_zs;
            }
            break;
            default: {


            }

        }
        return drawableId;
    }

    /**
     * Same seven codes as getSmallResIdByCode, returning the _big drawable of each, or 0.
     */
    public static int getBigResIdByCode(String typeCode) {
        int drawableId = 0;
        switch (typeCode) {
            case "01020000": {
                drawableId = R.drawable.biz_icon_gs_big;
            }
            break;
            case "01030000": {
                drawableId = R.drawable.biz_icon_ny_big;

            }
            break;
            case "01040000": {
                drawableId = R.drawable.biz_icon_zg_big;

            }
            break;
            case "01050000": {
                drawableId = R.drawable.biz_icon_js_big;

            }
            break;
            case "03010000": {
                drawableId = R.drawable.biz_icon_jt_big;

            }
            break;
            case "01000000": {
                drawableId = R.drawable.biz_icon_yz_big;

            }
            break;
            case "03080000": {
                drawableId = R.drawable.biz_icon_zs_big;
            }
            break;
            default: {


            }

        }
        return drawableId;
    }

    /**
     * Returns the background drawable. Several codes share one: "01020000", "01040000" and
     * "03080000" all give the gs background, and "01000000" gives the ny background, like
     * "01030000".
     */
    public static int getConResIdByCode(String typeCode) {
        int drawableId = 0;
        switch (typeCode) {
            case "01020000": {
                drawableId = R.drawable.mine_withdraw_bank_gs_bg;
            }
            break;
            case "01030000": {
                drawableId = R.drawable.mine_withdraw_bank_ny_bg;

            }
            break;
            case "01040000": {
                drawableId = R.drawable.mine_withdraw_bank_gs_bg;

            }
            break;
            case "01050000": {
                drawableId = R.drawable.mine_withdraw_bank_js_bg;

            }
            break;
            case "03010000": {
                drawableId = R.drawable.mine_withdraw_bank_jt_bg;

            }
            break;
            case "01000000": {
                drawableId = R.drawable.mine_withdraw_bank_ny_bg;

            }
            break;
            case "03080000": {
                drawableId = R.drawable.mine_withdraw_bank_gs_bg;
            }
            break;
            default: {


            }

        }
        return drawableId;
    }
}
