/*
 * Subclasses TextView and passes each of the three standard view constructors straight to
 * TextView, adding no behaviour of its own.
 */
package com.free.bitcoin.miner.btc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView, used by its layouts.
 */
public class CTextView extends TextView {
    public CTextView(Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one layout inflation calls.
     */
    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
