/*
 * Builds the subscription purchase screen. onCreate inflates the payment layout, checks that every
 * required view exists and copies them into a PaymentBinding. It then fills the title, footer,
 * button labels and descriptions from the translation database. The button labels get a price line
 * only when PresetHolder.presetList holds exactly two products; the prices come from the pricing
 * phases of offers whose plan id is "yearly" or "monthly". The ComponentHolder created in onCreate
 * is kept in subscription so that onDestroy can end the billing client connection it holds, so
 * onCreate must have run before onDestroy.
 */
package com.solvaro;

import views.PlaybackControl;

import app.events.BillingConnection;

import products.PricingPhase;
import products.SubscriptionOffer;
import products.SubscriptionProduct;

import kotlin.jvm.internal.Intrinsics;

import payment.PaymentBinding;

import strings.StringUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.AppDatabases;
import app.data.PresetHolder;
import app.data.StateViewModel;
import app.ui.ObserverWrapper;
import app.ui.SubscriptionClickListener;

import com.android.billingclient.api.BillingClient;

import base.DialogOwner;
import handlers.ResultHandler;
import media.adaptive.ComponentHolder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Both lifecycle overrides call the DialogOwner superclass first, before touching this class's own
 * state.
 */
public final class PaymentActivity extends DialogOwner {
    public static final int $stable = 0;
    /**
     * Holds the views found in onCreate. Every later read is guarded by a check that throws
     * UninitializedPropertyAccessException named "binding", so it must be assigned before any text
     * or listener setup.
     */
    public PaymentBinding paymentBinding;
    /**
     * Assigned in onCreate once the content view is set. onDestroy reads its primary component as
     * a BillingConnection and throws if this field is still null.
     */
    public ComponentHolder subscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and without attaching, so the root is handed to setContentView
        // below instead of being added to a container here.
        View vInflate = getLayoutInflater().inflate(R.layout.payment, null, false);
        // i always holds the ID of the lookup in progress. If a lookup returns null, the nested
        // ifs fall through to the final throw, which names that ID. Example: if yearlyButton is
        // found but monthlyButton is not, i was just set to R.id.monthlyButton and the message
        // names that resource.
        int i = R.id.yearlyButton;
        Button button = (Button) PlaybackControl.findView(vInflate, R.id.yearlyButton);
        if (button != null) {
            i = R.id.monthlyButton;
            Button button2 = (Button) PlaybackControl.findView(vInflate, R.id.monthlyButton);
            if (button2 != null) {
                i = R.id.payment_gradient;
                // The gradient image is only checked for presence; it is not stored in the
                // binding.
                if (((ImageView) PlaybackControl.findView(vInflate, R.id.payment_gradient)) != null) {
                    i = R.id.yearlyDescription;
                    TextView textView = (TextView) PlaybackControl.findView(vInflate, R.id.yearlyDescription);
                    if (textView != null) {
                        i = R.id.monthlyDescription;
                        TextView textView2 = (TextView) PlaybackControl.findView(vInflate, R.id.monthlyDescription);
                        if (textView2 != null) {
                            i = R.id.paymentInfo;
                            TextView textView3 = (TextView) PlaybackControl.findView(vInflate, R.id.paymentInfo);
                            if (textView3 != null) {
                                i = R.id.paymentTitle;
                                TextView textView4 = (TextView) PlaybackControl.findView(vInflate, R.id.paymentTitle);
                                if (textView4 != null) {
                                    // The inflated root must be a ConstraintLayout, otherwise this
                                    // cast throws ClassCastException.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) vInflate;
                                    PaymentBinding paymentBinding2 = new PaymentBinding();
                                    paymentBinding2.yearlyButton = button;
                                    paymentBinding2.monthlyButton = button2;
                                    paymentBinding2.yearlyDescription = textView;
                                    paymentBinding2.monthlyDescription = textView2;
                                    paymentBinding2.footerText = textView3;
                                    paymentBinding2.titleText = textView4;
                                    this.paymentBinding = paymentBinding2;
                                    // Throws NullPointerException with the given text if the root
                                    // is null; the inflate call above returns a view, so this
                                    // passes.
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                    setContentView(constraintLayout);
                                    this.subscription = new ComponentHolder((Activity) this);
                                    // StateViewModel.instance is shared across screens: an
                                    // existing instance is reused, and a new one is created and
                                    // published only when none exists yet.
                                    StateViewModel stateViewModel = StateViewModel.instance;
                                    if (stateViewModel == null) {
                                        stateViewModel = new StateViewModel();
                                    }
                                    StateViewModel.instance = stateViewModel;
                                    // Passes this activity as the first argument of observe,
                                    // together with an ObserverWrapper tagged 1 that wraps a
                                    // ResultHandler for this activity tagged 4.
                                    stateViewModel.artistState.observe(this, new ObserverWrapper(1, new ResultHandler(this, 4)));
                                    PaymentBinding paymentBinding3 = this.paymentBinding;
                                    // throwUninitializedPropertyAccessException always throws, so
                                    // the throw null after it never runs; the same guard comes
                                    // before every binding read below.
                                    if (paymentBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) paymentBinding3.titleText).setText(AppDatabases.getTranslationDatabase().getTranslation("subscription_naslov"));
                                    PaymentBinding paymentBinding4 = this.paymentBinding;
                                    if (paymentBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) paymentBinding4.footerText).setText(AppDatabases.getTranslationDatabase().getTranslation("prodaja_ispod_premium_dugmeta_text"));
                                    // Prices are shown only when exactly two products are loaded.
                                    // With any other count, including zero or three, the else
                                    // branch sets the plan names without prices.
                                    ArrayList arrayList = PresetHolder.presetList;
                                    if (arrayList.size() == 2) {
                                        Iterator it = arrayList.iterator();
                                        while (it.hasNext()) {
                                            SubscriptionProduct subscriptionProduct = (SubscriptionProduct) it.next();
                                            // Only products whose productType starts with "subs"
                                            // (third argument true) are scanned; all other
                                            // products are skipped.
                                            if (StringUtils.startsWith(subscriptionProduct.productType, "subs", true)) {
                                                ArrayList arrayList2 = subscriptionProduct.offers;
                                                // A product with null offers adds nothing, and the
                                                // buttons keep whatever text they had.
                                                if (arrayList2 != null) {
                                                    Iterator it2 = arrayList2.iterator();
                                                    while (it2.hasNext()) {
                                                        SubscriptionOffer subscriptionOffer = (SubscriptionOffer) it2.next();
                                                        // Offers are told apart only by planId, and offers
                                                        // with any other id are ignored. If no "yearly"
                                                        // offer exists, the yearly button keeps its layout
                                                        // text with no label at all.
                                                        if (Intrinsics.areEqual(subscriptionOffer.planId, "yearly")) {
                                                            // Each pricing phase overwrites the button text, so
                                                            // the last phase wins. Example: phases priced A and
                                                            // then B leave the button reading the yearly label,
                                                            // a line separator, then B.
                                                            Iterator it3 = subscriptionOffer.pricingPhases.iterator();
                                                            while (it3.hasNext()) {
                                                                PricingPhase pricingPhase = (PricingPhase) it3.next();
                                                                PaymentBinding paymentBinding5 = this.paymentBinding;
                                                                if (paymentBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((Button) paymentBinding5.yearlyButton).setText(AppDatabases.getTranslationDatabase().getTranslation("subscription_ime_pretplate_godisnja") + System.lineSeparator() + pricingPhase.price);
                                                            }
                                                        } else if (Intrinsics.areEqual(subscriptionOffer.planId, "monthly")) {
                                                            // Works like the yearly loop but for the monthly
                                                            // button, with the same rule that the last phase
                                                            // wins.
                                                            Iterator it4 = subscriptionOffer.pricingPhases.iterator();
                                                            while (it4.hasNext()) {
                                                                PricingPhase pricingPhase2 = (PricingPhase) it4.next();
                                                                PaymentBinding paymentBinding6 = this.paymentBinding;
                                                                if (paymentBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((Button) paymentBinding6.monthlyButton).setText(AppDatabases.getTranslationDatabase().getTranslation("subscription_ime_pretplate_mesecna") + System.lineSeparator() + pricingPhase2.price);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Fallback when the product count is not two: the buttons
                                        // get plan labels only, with no price line.
                                        PaymentBinding paymentBinding7 = this.paymentBinding;
                                        if (paymentBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) paymentBinding7.yearlyButton).setText(AppDatabases.getTranslationDatabase().getTranslation("subscription_ime_pretplate_godisnja"));
                                        PaymentBinding paymentBinding8 = this.paymentBinding;
                                        if (paymentBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) paymentBinding8.monthlyButton).setText(AppDatabases.getTranslationDatabase().getTranslation("subscription_ime_pretplate_mesecna"));
                                    }
                                    PaymentBinding paymentBinding9 = this.paymentBinding;
                                    if (paymentBinding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Button) paymentBinding9.yearlyButton).setOnClickListener(new SubscriptionClickListener(this, 0));
                                    PaymentBinding paymentBinding10 = this.paymentBinding;
                                    if (paymentBinding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) paymentBinding10.yearlyDescription).setText(AppDatabases.getTranslationDatabase().getTranslation("subscription_opis_pretplate_godisnja") + System.lineSeparator() + AppDatabases.getTranslationDatabase().getTranslation("subscription_podnaslov"));
                                    PaymentBinding paymentBinding11 = this.paymentBinding;
                                    if (paymentBinding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Button) paymentBinding11.monthlyButton).setOnClickListener(new SubscriptionClickListener(this, 1));
                                    PaymentBinding paymentBinding12 = this.paymentBinding;
                                    if (paymentBinding12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) paymentBinding12.monthlyDescription).setText(AppDatabases.getTranslationDatabase().getTranslation("subscription_opis_pretplate_mesecna") + System.lineSeparator() + AppDatabases.getTranslationDatabase().getTranslation("subscription_podnaslov"));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the ID in i into a
        // resource name for the message, and the activity never gets its content.
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Superclass teardown runs first; the billing connection is closed after it.
        super.onDestroy();
        // subscription is assigned in onCreate; if it is still null, the guard throws
        // UninitializedPropertyAccessException named "subscription".
        ComponentHolder componentHolder = this.subscription;
        if (componentHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscription");
            throw null;
        }
        // primary must be a BillingConnection, otherwise this cast throws ClassCastException.
        BillingConnection billingConnection = (BillingConnection) componentHolder.primary;
        BillingClient billingClient = billingConnection.billingClient;
        // endConnection is called only on a client that exists and reports ready; a null or
        // not-ready client is left alone and the method returns.
        if (billingClient == null || !billingClient.isReady()) {
            return;
        }
        billingConnection.billingClient.endConnection();
    }
}
