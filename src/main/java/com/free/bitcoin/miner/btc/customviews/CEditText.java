/*
 * Subclasses EditText and passes each of the three standard view constructors straight to
 * EditText, adding no behaviour of its own.
 */
package com.free.bitcoin.miner.btc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText, used by its layouts.
 */
public class CEditText extends EditText {
    public CEditText(Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one layout inflation calls.
     */
    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
