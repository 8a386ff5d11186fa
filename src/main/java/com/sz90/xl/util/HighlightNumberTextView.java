/*
 * A text view that enlarges every number in its text by 1.5 and makes it bold.
 * setTextWithHighlightedNumbers finds the numbers with a regex and puts two spans on each before
 * setting the text.
 */
package com.sz90.xl.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that shows the numbers of its text larger and bold, e.g. the "7" and "30" of
 * "7h 30min".
 */
public class HighlightNumberTextView extends AppCompatTextView {
    /**
     * Integers or decimals: "3.5km" gives "3.5", while "1." gives only "1" because the dot needs a
     * following digit.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final float NUMBER_SCALE = 1.5f;

    public HighlightNumberTextView(Context context) {
        super(context);
    }

    public HighlightNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithHighlightedNumbers(String text) {
        // Null clears the view rather than reaching SpannableString.
        if (text == null) {
            setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = NUMBER.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new RelativeSizeSpan(NUMBER_SCALE), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
