package com.umeng.biz_res_com;

import com.umeng.biz_res_com.params.BaseParams;

/**
 * Runnable form holding the same captured values but no response. Running it forwards them to
 * DetailGood.onRemindConfirmed.
 */
public final class _$$Lambda$DetailGood$t20r8b439cPtCqTSMYVVJfKK9Gw implements Runnable {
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

    public _$$Lambda$DetailGood$t20r8b439cPtCqTSMYVVJfKK9Gw(DetailGood detailGood, int index, BaseParams params, String stringA, String stringB, int intA, int intB, long longA, long longB, String stringC, boolean flag, String stringD, String stringE) {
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
    public final void run() {
        // Arguments are positional. Reordering fields or constructor parameters would silently
        // swap same-typed values such as stringA and stringB.
        this.detailGood.onRemindConfirmed(this.index, this.params, this.stringA, this.stringB, this.intA, this.intB, this.longA, this.longB, this.stringC, this.flag, this.stringD, this.stringE);
    }
}
