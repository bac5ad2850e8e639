/*
 * Checks the subscription wall and the payment screen under Robolectric with Hungarian texts. The
 * tests cover the wall's texts and buttons, the free path to GlavniActivity, and the premium path
 * to PaymentActivity with both plans and prices. They also cover purchase launches, which the
 * billing client records by product id. setUp copies translate.db from the assets and sets the
 * language, because the screens read their texts from it. paymentFromWall follows the real route:
 * it clicks premium and builds PaymentActivity from the started intent, so each payment test
 * begins where a user would.
 */
package com.solvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppDatabases;
import app.data.PresetHolder;
import app.events.BillingConnection;

/** Subscription wall → payment screen → purchase, over the billing stand-in that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFlowTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // What MainActivity does at start-up: translate.db from the assets, language "hu".
        File db = app.getDatabasePath("translate.db");
        // The databases directory may not exist yet in a fresh sandbox, and opening the output
        // stream would fail without it.
        db.getParentFile().mkdirs();
        // The copy overwrites any earlier file, so every test starts from the asset's contents.
        try (InputStream in = app.getAssets().open("translate.db"); FileOutputStream out = new FileOutputStream(db)) {
            in.transferTo(out);
        }
        common.Globals.language = "hu";
        // presetList is static and would otherwise carry entries over from earlier tests.
        PresetHolder.presetList.clear();
    }

    private SubscriptionActivity wall() {
        return Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
    }

    private PaymentActivity paymentFromWall() {
        SubscriptionActivity wall = wall();
        // Idling first lets anything the wall posts during creation run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        wall.findViewById(R.id.premiumButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the started intent, so it sees the extras the wall put there.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        // This idle lets callbacks posted during setup run before the price texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return payment;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static BillingConnection billing(PaymentActivity payment) {
        // The cast expects subscription.primary to be a BillingConnection, whose billingClient
        // lists every launched product id.
        return (BillingConnection) payment.subscription.primary;
    }

    @Test
    public void wallShowsTranslatedTextsAndBothButtons() {
        SubscriptionActivity wall = wall();
        assertEquals("Hallgasson rádiót reklámok nélkül a prémium verzióval.", text(wall, R.id.introText));
        assertEquals("Prémium verzió", text(wall, R.id.premiumButton));
        assertEquals("Ingyenes verzió", text(wall, R.id.freeButton));
        assertEquals("Minden állomás, reklámokkal.", text(wall, R.id.utilitiesTitleTextView));
        assertEquals(View.VISIBLE, wall.findViewById(R.id.premiumButton).getVisibility());
        assertEquals(View.VISIBLE, wall.findViewById(R.id.premiumCaption).getVisibility());
    }

    @Test
    public void freeGoesToMainScreen() {
        SubscriptionActivity wall = wall();
        wall.findViewById(R.id.freeButton).performClick();
        assertEquals(GlavniActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The wall finishes after starting the main screen, so back does not return to it.
        assertTrue(wall.isFinishing());
    }

    @Test
    public void premiumOpensPaymentWithBothPlansAndStorePrices() {
        PaymentActivity payment = paymentFromWall();
        // Each button shows the plan name, a line separator and the store price, so the expected
        // text uses System.lineSeparator().
        assertEquals("Éves előfizetés" + System.lineSeparator() + "9 990 Ft", text(payment, R.id.yearlyButton));
        assertEquals("Havi előfizetés" + System.lineSeparator() + "1 290 Ft", text(payment, R.id.monthlyButton));
        assertEquals("Prémium előfizetés", text(payment, R.id.paymentTitle));
    }

    @Test
    public void buyingYearlyIsAnsweredUnpaidAndLeavesPremiumClosed() {
        PaymentActivity payment = paymentFromWall();
        payment.findViewById(R.id.yearlyButton).performClick();
        assertEquals(Collections.singletonList("yearly"), billing(payment).billingClient.launchedProducts);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no activity has started and the screen stays open, because the answer was
        // unpaid.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(payment.isFinishing());
        // The unpaid answer must not write this value into aar.
        assertNotEquals(1735685997971L, AppDatabases.getDataDatabase().prefs.getLong("aar", 0L));
    }

    @Test
    public void purchaseFlowPicksTheProductBySku() {
        PaymentActivity payment = paymentFromWall();
        payment.findViewById(R.id.monthlyButton).performClick();
        assertEquals(Arrays.asList("monthly"), billing(payment).billingClient.launchedProducts);
    }

    @Test
    public void noProductStartsNoFlow() {
        PaymentActivity payment = paymentFromWall();
        // An id with no matching product launches nothing and throws nothing.
        payment.subscription.launchPurchaseFlow(payment, "weekly");
        assertTrue(billing(payment).billingClient.launchedProducts.isEmpty());
    }
}
