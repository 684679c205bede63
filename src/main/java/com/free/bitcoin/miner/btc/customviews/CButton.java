/*
 * Subclasses Button and passes each of the three standard view constructors straight to Button,
 * adding no behaviour of its own.
 */
package com.free.bitcoin.miner.btc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's Button, used by its layouts.
 */
public class CButton extends Button {
    public CButton(Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one layout inflation calls.
     */
    public CButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
