package com.pellarex.baselibrary.base.InputFilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.example.baselibrary.R;

/**
 * Limits the text to max characters and tells the user with a toast when input is cut.
 */
public class MyLengthFilter implements InputFilter {

    private final int max;
    private final Context context;

    public MyLengthFilter(int max, Context context) {
        this.max = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        Toast.makeText(context, context.getString(R.string.base_max_length, max), Toast.LENGTH_SHORT).show();
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // Never splits a surrogate pair.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            --keep;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
