package com.umeng.biz_res_com;

import com.umeng.biz_res_com.params.BaseParams;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.BaseBooleanResponse;

/**
 * Consumer that keeps the values captured by DetailGood. For each response it passes them, plus
 * the response, to DetailGood.onReputationChecked.
 */
public final class _$$Lambda$DetailGood$9S6yk4CkhLdjs3BSqMErOS3Ev94 implements Consumer {
    private final DetailGood detailGood;
    private final int index;
    private final BaseParams params;
    private final String stringA;
    private final String stringB;
    private final int intA;
    private final int intB;
    private final long longA;
    private final long longB;
    private final String stringC;
    private final boolean flag;
    private final String stringD;
    private final String stringE;

    public _$$Lambda$DetailGood$9S6yk4CkhLdjs3BSqMErOS3Ev94(DetailGood detailGood, int index, BaseParams params, String stringA, String stringB, int intA, int intB, long longA, long longB, String stringC, boolean flag, String stringD, String stringE) {
        this.detailGood = detailGood;
        this.index = index;
        this.params = params;
        this.stringA = stringA;
        this.stringB = stringB;
        this.intA = intA;
        this.intB = intB;
        this.longA = longA;
        this.longB = longB;
        this.stringC = stringC;
        this.flag = flag;
        this.stringD = stringD;
        this.stringE = stringE;
    }

    @Override
    public final void accept(Object response) throws Exception {
        // A response of any other type throws ClassCastException before DetailGood is reached.
        // Arguments match by position, so field order must follow that method's parameters.
        this.detailGood.onReputationChecked(this.index, this.params, this.stringA, this.stringB, this.intA, this.intB, this.longA, this.longB, this.stringC, this.flag, this.stringD, this.stringE, (BaseBooleanResponse)response);
    }
}
