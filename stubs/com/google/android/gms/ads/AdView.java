// Stand-in for Google Mobile Ads (AdView), which is not served here: an empty view of the ad size; loading
// shows nothing and reports the ad as loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import O2.b_2;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private b_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) post(listener::h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
