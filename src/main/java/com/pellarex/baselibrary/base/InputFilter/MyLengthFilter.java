package com.pellarex.baselibrary.base.InputFilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.example.baselibrary.R;

/**
 * Limits the text to max characters and tells the user with a toast when input is cut.
 */
public class MyLengthFilter extends InputFilter.LengthFilter {

    private final Context context;

    public MyLengthFilter(int max, Context context) {
        super(max);
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        if (kept != null) {
            Toast.makeText(context, context.getString(R.string.base_max_length, getMax()), Toast.LENGTH_SHORT).show();
        }
        return kept;
    }
}
