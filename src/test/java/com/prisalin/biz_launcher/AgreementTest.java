/*
 * Checks the service agreement dialog on the main screen. Agreeing stores a flag, disagreeing
 * finishes MainActivity without storing it as true, and the two links in its text open the service
 * and privacy pages. toAgreement launches the app, passes the guide and asserts that the dialog is
 * showing before the test acts on it.
 */
package com.prisalin.biz_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.prisalin.biz_launcher.activity.MainActivity;
import com.prisalin.biz_launcher.dialog.ServiceContractDialog;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.h5.WebViewActivity;
import com.prisalin.commonsdk.utils.SPController;

import org.junit.Test;

/** MORE-7: the agreement on the main screen: agree, disagree, and its links. */
public class AgreementTest extends MoreSteps {

    /** From the launcher past the guide to the main screen with the agreement showing. */
    private void toAgreement() {
        driver.launch();
        driver.settle(2500);
        tap("btn_guide_enter");
        driver.settle(1500);
        // driver.describe() is the failure message, so a missing dialog reports what was on screen
        // instead.
        assertTrue(driver.describe(), driver.dialog() instanceof ServiceContractDialog);
    }

    @Test
    public void agreeingIsStored() {
        startToMain();
        assertScreen(MainActivity.class);
        assertFalse(driver.dialog() instanceof ServiceContractDialog);
        // With a default of false, this passes only if true was actually stored.
        assertTrue(SPController.getInstance().getBooleanValue(SpContants.id.AGREE_SERVICE_CONTRACT, false));
    }

    @Test
    public void disagreeingClosesTheApp() {
        toAgreement();
        MainActivity main = (MainActivity) current();
        tap("tv_disagree");
        assertTrue(main.isFinishing());
        // With a default of true, this passes only if false was stored explicitly, not merely if
        // the key is absent.
        assertFalse(SPController.getInstance().getBooleanValue(SpContants.id.AGREE_SERVICE_CONTRACT, true));
    }

    @Test
    public void linksOpenTheAgreementPages() {
        toAgreement();
        TextView content = (TextView) driver.find("tv_content");
        // The links are the ClickableSpans of the content text, in text order: index 0 is the
        // service agreement and index 1 the privacy clause.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // onClick is called directly on the span, so nothing has to locate the link's characters
        // on screen.
        links[0].onClick(content);
        driver.settle(1000);
        assertScreen(WebViewActivity.class);
        assertTrue(current().getIntent().getStringExtra("URL").endsWith("h5/html/serviceAgreement.html"));
        driver.back();
        driver.settle(500);
        links[1].onClick(content);
        driver.settle(1000);
        assertTrue(current().getIntent().getStringExtra("URL").endsWith("h5/html/privacyClause.html"));
    }
}
