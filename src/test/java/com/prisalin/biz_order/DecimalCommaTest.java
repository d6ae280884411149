package com.prisalin.biz_order;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * ORDER-1 where the language writes a decimal comma: the order centre's amounts still show. A class
 * of its own, so that the app's number formats are first made in that language.
 */
@Config(qualifiers = "de")
public class DecimalCommaTest extends OrderAppTest {

    @Test
    public void orderAmountsShow() {
        toMainLoggedIn("13900130004");
        openOrderCentre();
        assertEquals("¥129", text("tv_pay_value")); // 12900 fen
    }
}
