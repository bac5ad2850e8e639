/*
 * Builds a screen that lists five problem topics. onCreate inflates the problemi layout, checks
 * that eighteen views identified by numeric IDs are present, wraps them with the root in a
 * ProblemiBinding, and fills the header and five labels from the translation database. A back
 * button shows one glyph string drawn with an icon typeface cached in AppPrefs.iconTypeface, and
 * it gets a translated content description. Six ProblemDialogClickListener instances, indexed 0 to
 * 5, are attached to the back button and the five rows. If any lookup fails, onCreate throws a
 * NullPointerException naming the missing resource instead of setting content.
 */
package com.solvaro;

import views.PlaybackControl;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.AppDatabases;
import app.ui.ProblemDialogClickListener;

import base.DialogOwner;

import prefs.AppPrefs;

import problems.ProblemiBinding;

/**
 * Extends DialogOwner and overrides only onCreate; there is no teardown of its own.
 */
public final class ProblemiActivity extends DialogOwner {
    public static final int $stable = 0;
    /** The zero constant the dialog listeners read, as GlavniActivity and EqualizerActivity hold it. */
    public static final int DEFAULT_ZERO = 0;
    /**
     * Set once in onCreate after every view lookup succeeds. Each later read is guarded and throws
     * UninitializedPropertyAccessException named "binding" if the field is still null.
     */
    public ProblemiBinding problemiBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached from any parent, so the root can go straight to setContentView once
        // all lookups pass.
        View vInflate = getLayoutInflater().inflate(R.layout.problemi, null, false);
        // i tracks the ID of the lookup in progress and is reassigned just before each findView
        // call. When the nested chain falls through, the final throw reports the first ID that was
        // not found. Example: if the first five lookups succeed and the sixth returns null, i
        // holds the sixth ID at the throw.
        int i = 2131296569;
        // The first five lookups are cast to LinearLayout. A view of another type under one of
        // these IDs throws ClassCastException here instead of taking the missing-view path.
        LinearLayout linearLayout = (LinearLayout) PlaybackControl.findView(vInflate, 2131296569);
        if (linearLayout != null) {
            i = 2131296570;
            LinearLayout linearLayout2 = (LinearLayout) PlaybackControl.findView(vInflate, 2131296570);
            if (linearLayout2 != null) {
                i = 2131296572;
                LinearLayout linearLayout3 = (LinearLayout) PlaybackControl.findView(vInflate, 2131296572);
                if (linearLayout3 != null) {
                    i = 2131296574;
                    LinearLayout linearLayout4 = (LinearLayout) PlaybackControl.findView(vInflate, 2131296574);
                    if (linearLayout4 != null) {
                        i = 2131296575;
                        LinearLayout linearLayout5 = (LinearLayout) PlaybackControl.findView(vInflate, 2131296575);
                        if (linearLayout5 != null) {
                            i = 2131296937;
                            // The next seven lookups are cast to TextView and become the binding's
                            // text-bearing views.
                            TextView textView = (TextView) PlaybackControl.findView(vInflate, 2131296937);
                            if (textView != null) {
                                i = 2131296938;
                                TextView textView2 = (TextView) PlaybackControl.findView(vInflate, 2131296938);
                                if (textView2 != null) {
                                    i = 2131296944;
                                    TextView textView3 = (TextView) PlaybackControl.findView(vInflate, 2131296944);
                                    if (textView3 != null) {
                                        i = 2131296954;
                                        TextView textView4 = (TextView) PlaybackControl.findView(vInflate, 2131296954);
                                        if (textView4 != null) {
                                            i = 2131296956;
                                            TextView textView5 = (TextView) PlaybackControl.findView(vInflate, 2131296956);
                                            if (textView5 != null) {
                                                i = 2131296958;
                                                TextView textView6 = (TextView) PlaybackControl.findView(vInflate, 2131296958);
                                                if (textView6 != null) {
                                                    i = 2131296959;
                                                    TextView textView7 = (TextView) PlaybackControl.findView(vInflate, 2131296959);
                                                    if (textView7 != null) {
                                                        i = 2131296977;
                                                        // The last six lookups are kept as plain View, so
                                                        // only their presence is checked, not their type.
                                                        View viewFindView = PlaybackControl.findView(vInflate, 2131296977);
                                                        if (viewFindView != null) {
                                                            i = 2131296978;
                                                            View viewFindView2 = PlaybackControl.findView(vInflate, 2131296978);
                                                            if (viewFindView2 != null) {
                                                                i = 2131296979;
                                                                View viewFindView3 = PlaybackControl.findView(vInflate, 2131296979);
                                                                if (viewFindView3 != null) {
                                                                    i = 2131296980;
                                                                    View viewFindView4 = PlaybackControl.findView(vInflate, 2131296980);
                                                                    if (viewFindView4 != null) {
                                                                        i = 2131296981;
                                                                        View viewFindView5 = PlaybackControl.findView(vInflate, 2131296981);
                                                                        if (viewFindView5 != null) {
                                                                            i = 2131296984;
                                                                            View viewFindView6 = PlaybackControl.findView(vInflate, 2131296984);
                                                                            if (viewFindView6 != null) {
                                                                                // The root must be a ConstraintLayout; it is also
                                                                                // the first argument of the binding constructor.
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) vInflate;
                                                                                // Arguments follow lookup order: root, five layouts,
                                                                                // seven text views, six views. The constructor maps
                                                                                // them by position, so reordering the lookups
                                                                                // without reordering this list would put views into
                                                                                // the wrong fields.
                                                                                this.problemiBinding = new ProblemiBinding(constraintLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, textView4, textView5, textView6, textView7, viewFindView, viewFindView2, viewFindView3, viewFindView4, viewFindView5, viewFindView6);
                                                                                // Throws NullPointerException with the given text if
                                                                                // the root is null; inflate has returned a view by
                                                                                // this point, so the check passes.
                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                // The content view is set before any text or
                                                                                // listener is applied; all of them act on views
                                                                                // inside this root.
                                                                                setContentView(constraintLayout);
                                                                                ProblemiBinding problemiBinding1 = this.problemiBinding;
                                                                                // throwUninitializedPropertyAccessException always
                                                                                // throws, so the throw null after it never runs; the
                                                                                // same guard comes before every binding read below.
                                                                                if (problemiBinding1 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Every visible label is looked up by key in
                                                                                // AppDatabases.getTranslationDatabase() at the
                                                                                // moment it is set; nothing is cached in this class.
                                                                                problemiBinding1.headerText.setText(AppDatabases.getTranslationDatabase().getTranslation("najcesci_problemi"));
                                                                                ProblemiBinding problemiBinding2 = this.problemiBinding;
                                                                                if (problemiBinding2 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The five labels starting here are set in the same
                                                                                // order in which listeners 1 through 5 are later
                                                                                // attached to the rows.
                                                                                problemiBinding2.backgroundPlaybackLabel.setText(AppDatabases.getTranslationDatabase().getTranslation("aplikacija_ne_radi_u_pozadini"));
                                                                                ProblemiBinding problemiBinding3 = this.problemiBinding;
                                                                                if (problemiBinding3 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                problemiBinding3.interruptionsLabel.setText(AppDatabases.getTranslationDatabase().getTranslation("prekidi_pri_slusanju_muzike"));
                                                                                ProblemiBinding problemiBinding4 = this.problemiBinding;
                                                                                if (problemiBinding4 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                problemiBinding4.stationGoneLabel.setText(AppDatabases.getTranslationDatabase().getTranslation("radio_stanica_je_nestala_iz_aplikacije"));
                                                                                ProblemiBinding problemiBinding5 = this.problemiBinding;
                                                                                if (problemiBinding5 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                problemiBinding5.stationDownLabel.setText(AppDatabases.getTranslationDatabase().getTranslation("radio_stanica_ne_radi_trenutno"));
                                                                                ProblemiBinding problemiBinding6 = this.problemiBinding;
                                                                                if (problemiBinding6 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The last of the five labels; its key, like the
                                                                                // others, is a fixed literal.
                                                                                problemiBinding6.dataUsageLabel.setText(AppDatabases.getTranslationDatabase().getTranslation("koliko_aplikacija_trosi_interneta"));
                                                                                ProblemiBinding problemiBinding7 = this.problemiBinding;
                                                                                if (problemiBinding7 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The text is a single glyph string and is meant to
                                                                                // be drawn with the icon typeface applied a few
                                                                                // steps later, not with the default font.
                                                                                problemiBinding7.backButton.setText("\ue5c4");
                                                                                ProblemiBinding problemiBinding8 = this.problemiBinding;
                                                                                if (problemiBinding8 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The application context supplies the AssetManager
                                                                                // used for the font load.
                                                                                Context applicationContext = getApplicationContext();
                                                                                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                                                                // The icon font is loaded once and cached
                                                                                if (AppPrefs.iconTypeface == null) {
                                                                                    // Typeface.createFromAsset reads the font file from
                                                                                    // the app's assets. The result goes into a static
                                                                                    // field, so later openings of this screen in the
                                                                                    // same process reuse it. If the asset is missing,
                                                                                    // createFromAsset throws and onCreate fails at this
                                                                                    // point.
                                                                                    AppPrefs.iconTypeface = Typeface.createFromAsset(applicationContext.getAssets(), "material-icons-regular.ttf");
                                                                                }
                                                                                // Reads the static field after the check, so it gets
                                                                                // either the typeface loaded just now or one loaded
                                                                                // by an earlier call.
                                                                                problemiBinding8.backButton.setTypeface(AppPrefs.iconTypeface);
                                                                                ProblemiBinding problemiBinding9 = this.problemiBinding;
                                                                                if (problemiBinding9 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The button shows only a glyph, so this translated
                                                                                // description is the text accessibility services can
                                                                                // announce for it.
                                                                                problemiBinding9.backButton.setContentDescription(AppDatabases.getTranslationDatabase().getTranslation("dugme_vrati_se_nazad"));
                                                                                ProblemiBinding problemiBinding10 = this.problemiBinding;
                                                                                if (problemiBinding10 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Index 0 goes to the back button, and indices 1 to
                                                                                // 5 go to the five rows in label order. Each
                                                                                // listener gets only this activity and its index, so
                                                                                // the index is all that tells the six apart.
                                                                                problemiBinding10.backButton.setOnClickListener(new ProblemDialogClickListener(this, 0));
                                                                                ProblemiBinding problemiBinding11 = this.problemiBinding;
                                                                                if (problemiBinding11 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The five row listeners start here; this row and
                                                                                // each one after it gets the next index.
                                                                                problemiBinding11.rowPlayback.setOnClickListener(new ProblemDialogClickListener(this, 1));
                                                                                ProblemiBinding problemiBinding12 = this.problemiBinding;
                                                                                if (problemiBinding12 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                problemiBinding12.rowInterruptions.setOnClickListener(new ProblemDialogClickListener(this, 2));
                                                                                ProblemiBinding problemiBinding13 = this.problemiBinding;
                                                                                if (problemiBinding13 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                problemiBinding13.rowStationGone.setOnClickListener(new ProblemDialogClickListener(this, 3));
                                                                                ProblemiBinding problemiBinding14 = this.problemiBinding;
                                                                                if (problemiBinding14 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                problemiBinding14.rowStationDown.setOnClickListener(new ProblemDialogClickListener(this, 4));
                                                                                ProblemiBinding problemiBinding15 = this.problemiBinding;
                                                                                if (problemiBinding15 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                // Index 5 is the last listener; each of the six
                                                                                // receives a different index, and no view gets more
                                                                                // than one.
                                                                                problemiBinding15.rowDataUsage.setOnClickListener(new ProblemDialogClickListener(this, 5));
                                                                                // Normal exit; falling out of the nested ifs leads
                                                                                // to the throw below instead.
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the numeric ID in
        // i into its resource name for the message, and the activity never gets content.
        throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i)));
    }
}
