/*
 * After each layout, measures the text with a copy of the view's paint and lowers the size one
 * pixel at a time until the text fits the width inside the compound padding or the size reaches 8
 * px.
 */
package com.evmerio.wifemessages.namepoem;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text size shrinks, when laid out, until its text fits on one line of its width.
 */
public class TextFitTextView extends TextView {
    private static final float MIN_TEXT_SIZE_PX = 8f;

    public TextFitTextView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This width is zero or less before the first measure, when there is nothing to fit yet.
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        String text = getText().toString();
        float size = getTextSize();
        while (size > MIN_TEXT_SIZE_PX && paint.measureText(text) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        // setTextSize requests another layout; skipping the call when the size is unchanged lets
        // that next pass end without a further change.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
