/*
 * Builds a screen with a free choice and, in some builds, a premium choice. onCreate inflates the
 * subscription layout, checks seven views, wraps five of them with the root in a
 * SubscriptionBinding, and fills texts from the translation database. One seven-way isBuildFlagSet
 * test decides three things: whether a ComponentHolder is created, whether the premium button and
 * caption are shown and wired, and whether onDestroy ends the billing connection. The free button
 * and its caption are set up in every build. The premium button gets PlanChoiceClickListener index
 * 0 and the free button index 1.
 */
package com.solvaro;

import views.PlaybackControl;

import app.events.BillingConnection;

import kotlin.jvm.internal.Intrinsics;

import station.SubscriptionBinding;

import strings.BuildFlagsKt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.AppDatabases;
import app.data.StateViewModel;
import app.ui.ObserverWrapper;
import listeners.PlanChoiceClickListener;
import handlers.ResultHandler;

import com.android.billingclient.api.BillingClient;

import base.DialogOwner;
import media.adaptive.ComponentHolder;

public final class SubscriptionActivity extends DialogOwner {
    public static final int $stable = 0;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Assigned in onCreate only when the build-flag test passes and left null otherwise, so any
     * reader must apply the same test first, as onDestroy does.
     */
    public ComponentHolder subscription;
    /**
     * Holds this screen's views; each read is guarded and throws
     * UninitializedPropertyAccessException named "binding" if the field is unset.
     */
    public SubscriptionBinding stationBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View vInflate = getLayoutInflater().inflate(R.layout.subscription, null, false);
        // i holds the ID being looked up, so the final throw names the first missing view, for
        // example R.id.premiumButton when only the free button was found.
        int i = R.id.freeButton;
        Button button = (Button) PlaybackControl.findView(vInflate, R.id.freeButton);
        if (button != null) {
            i = R.id.premiumButton;
            Button button2 = (Button) PlaybackControl.findView(vInflate, R.id.premiumButton);
            if (button2 != null) {
                i = R.id.subscription_gradient_top;
                // Both images are checked for presence only and are not passed to the binding.
                if (((ImageView) PlaybackControl.findView(vInflate, R.id.subscription_gradient_top)) != null) {
                    i = R.id.subscription_middle_bottom;
                    if (((ImageView) PlaybackControl.findView(vInflate, R.id.subscription_middle_bottom)) != null) {
                        i = R.id.premiumCaption;
                        TextView textView = (TextView) PlaybackControl.findView(vInflate, R.id.premiumCaption);
                        if (textView != null) {
                            i = R.id.utilitiesTitleTextView;
                            TextView textView2 = (TextView) PlaybackControl.findView(vInflate, R.id.utilitiesTitleTextView);
                            if (textView2 != null) {
                                i = R.id.introText;
                                TextView textView3 = (TextView) PlaybackControl.findView(vInflate, R.id.introText);
                                if (textView3 != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) vInflate;
                                    // After the root, five views are passed by position; the
                                    // binding decides which of them become freeCaption,
                                    // premiumCaption and introText.
                                    this.stationBinding = new SubscriptionBinding(constraintLayout, button, button2, textView, textView2, textView3);
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                    setContentView(constraintLayout);
                                    // Short-circuit OR: the billing holder is created if any of
                                    // the seven isBuildFlagSet calls returns true, and later calls
                                    // run only while earlier ones return false. The same test
                                    // appears negated below and unchanged in onDestroy. All three
                                    // must stay identical, or onDestroy would read a null
                                    // subscription and throw.
                                    if (BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldDebug", false)
                                            || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldSrbija", false)
                                            || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldBugarska", false)
                                            || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldRumunija", false)
                                            || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldCeska", false)
                                            || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldPoljska", false)
                                            || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldMadjarska", false)) {
                                        // Created after setContentView with this activity as its
                                        // Activity argument; onDestroy later ends the billing
                                        // client held in its primary component.
                                        this.subscription = new ComponentHolder((Activity) this);
                                    }
                                    // Reuses the shared StateViewModel.instance, creating and
                                    // publishing a new one only if none exists yet.
                                    StateViewModel stateViewModel = StateViewModel.instance;
                                    if (stateViewModel == null) {
                                        stateViewModel = new StateViewModel();
                                    }
                                    StateViewModel.instance = stateViewModel;
                                    // Passes this activity as the first argument of observe; this
                                    // screen uses wrapper code 2 and handler code 5.
                                    stateViewModel.artistState.observe(this, new ObserverWrapper(2, new ResultHandler(this, 5)));
                                    SubscriptionBinding stationItemBinding = this.stationBinding;
                                    if (stationItemBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) stationItemBinding.introText).setText(AppDatabases.getTranslationDatabase().getTranslation("prodaja_uvodni_text"));
                                    // By De Morgan's law this is the negation of the earlier test:
                                    // it is true only when all seven calls return false, which is
                                    // exactly the case where subscription stayed null.
                                    if (!BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldDebug", false)
                                            && !BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldSrbija", false)
                                            && !BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldBugarska", false)
                                            && !BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldRumunija", false)
                                            && !BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldCeska", false)
                                            && !BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldPoljska", false)
                                            && !BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldMadjarska", false)) {
                                        SubscriptionBinding stationItemBinding2 = this.stationBinding;
                                        if (stationItemBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) stationItemBinding2.premiumButton).setVisibility(8);
                                        SubscriptionBinding stationItemBinding3 = this.stationBinding;
                                        if (stationItemBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) stationItemBinding3.premiumCaption).setVisibility(8);
                                    } else {
                                        SubscriptionBinding stationItemBinding2 = this.stationBinding;
                                        if (stationItemBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) stationItemBinding2.premiumButton).setText(AppDatabases.getTranslationDatabase().getTranslation("prodaja_dugme_premium_verzija"));
                                        SubscriptionBinding stationItemBinding3 = this.stationBinding;
                                        if (stationItemBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) stationItemBinding3.premiumButton).setOnClickListener(new PlanChoiceClickListener(this, 0));
                                        SubscriptionBinding stationItemBinding4 = this.stationBinding;
                                        if (stationItemBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) stationItemBinding4.premiumCaption).setText(AppDatabases.getTranslationDatabase().getTranslation("prodaja_ispod_premium_dugmeta_text"));
                                        SubscriptionBinding stationItemBinding5 = this.stationBinding;
                                        if (stationItemBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) stationItemBinding5.premiumButton).setVisibility(0);
                                        SubscriptionBinding stationItemBinding6 = this.stationBinding;
                                        if (stationItemBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) stationItemBinding6.premiumCaption).setVisibility(0);
                                    }
                                    SubscriptionBinding stationItemBinding7 = this.stationBinding;
                                    if (stationItemBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Button) stationItemBinding7.freeButton).setText(AppDatabases.getTranslationDatabase().getTranslation("prodaja_dugme_besplatna_verzija"));
                                    SubscriptionBinding stationItemBinding8 = this.stationBinding;
                                    if (stationItemBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Button) stationItemBinding8.freeButton).setOnClickListener(new PlanChoiceClickListener(this, 1));
                                    SubscriptionBinding stationItemBinding9 = this.stationBinding;
                                    if (stationItemBinding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) stationItemBinding9.freeCaption).setText(AppDatabases.getTranslationDatabase().getTranslation("prodaja_ispod_besplatnog_dugmeta_text"));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName names that view from i.
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Superclass teardown runs before the billing cleanup.
        super.onDestroy();
        // The same seven-call test as in onCreate. When it is false, subscription was never
        // created and this method touches nothing else.
        if (BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldDebug", false)
                || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldSrbija", false)
                || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldBugarska", false)
                || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldRumunija", false)
                || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldCeska", false)
                || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldPoljska", false)
                || BuildFlagsKt.isBuildFlagSet("playBldMadjarska", "playBldMadjarska", false)) {
            ComponentHolder componentHolder = this.subscription;
            // The guard throws UninitializedPropertyAccessException named "subscription" if the
            // test passes here but the holder was never assigned.
            if (componentHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscription");
                throw null;
            }
            // primary must hold a BillingConnection, otherwise this cast throws
            // ClassCastException.
            BillingConnection billingConnection = (BillingConnection) componentHolder.primary;
            BillingClient billingClient = billingConnection.billingClient;
            // The connection is ended only when the client exists and is ready; otherwise the
            // method returns with nothing closed.
            if (billingClient == null || !billingClient.isReady()) {
                return;
            }
            billingConnection.billingClient.endConnection();
        }
    }
}
