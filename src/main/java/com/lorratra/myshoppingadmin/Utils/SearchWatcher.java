/*
 * Connects any Android Filter to a text field. Only afterTextChanged acts: it passes the whole
 * current text, so each keystroke starts a new filtering. Filter does its work off the UI thread
 * and publishes the result back on the UI thread.
 */
package com.lorratra.myshoppingadmin.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

/**
 * Runs a list's filter with the search field's text every time the text changes.
 */
public class SearchWatcher implements TextWatcher {
    private final Filter filter;

    public SearchWatcher(Filter filter) {
        this.filter = filter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter.filter(s.toString());
    }
}
