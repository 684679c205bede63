// Stand-in for the Google Mobile Ads banner view; no ads are loaded, it only shows a grey box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Banner placeholder usable in XML layouts: a plain grey view. */
public class AdView extends View {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Does nothing; the placeholder never shows an ad. */
    public void loadAd(AdRequest request) {
    }

    /** Does nothing. */
    public void resume() {
    }

    /** Does nothing. */
    public void pause() {
    }
}
