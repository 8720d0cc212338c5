/*
 * Regroups an EditText's text after every edit into runs of three non-space characters joined by
 * single spaces, and keeps the caret after the same non-space character. The constructor both sets
 * the length limit and registers the watcher, so creating an instance is all a caller needs to do.
 * Only afterTextChanged does any work: it strips the spaces, regroups the characters, and writes
 * the result back through the Editable.
 */
package com.garnetec.base_library.remote.views;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a room code in groups of three while it is typed ("123 456 789"). The constructor attaches
 * the watcher to the field and limits it to maxLength characters, spaces included.
 */
public class AddSpaceTextWatcher implements TextWatcher {
    private static final int GROUP_SIZE = 3;
    private final EditText editText;
    /**
     * True only while afterTextChanged replaces the text; the replace fires this watcher again,
     * and the flag makes that nested call return at once.
     */
    private boolean isFormatting;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        // setFilters replaces any filters already on the field, and the limit counts the spaces,
        // so maxLength 11 holds nine characters as three groups.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        String text = s.toString();
        // the cursor keeps its place among the characters that are not spaces
        int cursor = editText.getSelectionEnd();
        // Counts the non-space characters left of the caret: in "123 456" with the caret between 5
        // and 6, the caret is 6 and the count is 5.
        int charsBeforeCursor = 0;
        StringBuilder chars = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ') {
                chars.append(c);
                if (i < cursor) {
                    charsBeforeCursor++;
                }
            }
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < chars.length(); i++) {
            // A space goes before every index that is a multiple of three, so "1234" becomes "123
            // 4".
            if (i > 0 && i % GROUP_SIZE == 0) {
                formatted.append(' ');
            }
            formatted.append(chars.charAt(i));
            // newCursor ends just after the last of the first charsBeforeCursor characters: with a
            // count of 5 it is 6 in "123 456". It stays 0 when the count is 0.
            if (i < charsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // Returning when nothing changed ends the second pass, and it also leaves already grouped
        // text and its caret untouched.
        if (formatted.toString().equals(text)) {
            return;
        }
        isFormatting = true;
        s.replace(0, s.length(), formatted);
        isFormatting = false;
        // Math.min keeps the caret within the text if the result ended up shorter than newCursor.
        editText.setSelection(Math.min(newCursor, editText.length()));
    }
}
