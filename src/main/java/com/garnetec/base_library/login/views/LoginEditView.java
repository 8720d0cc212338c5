/*
 * An auto-complete text field that validates its text according to an edit type and reports the
 * result three ways: a normal or red background, the isOK flag, and an optional listener. In email
 * mode a dropdown offers domain suffixes that replace only the part from '@' onward. Every other
 * mode disables the dropdown through an unreachable threshold and a null adapter. Validation
 * switches on editType, so a setEditType overload must run before any check. The overloads that
 * take a listener install the text watcher once, while the single-argument overload only checks
 * the current text.
 */
package com.garnetec.base_library.login.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.blankj.utilcode.util.RegexUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.R;

import java.util.Objects;

public class LoginEditView extends AppCompatAutoCompleteTextView {

    /**
     * Holds the last emptiness reported, so the isEmpty callback fires only on a change. It starts
     * true, so the first non-empty text reports false.
     */
    private boolean isEmpty = true;

    private EditTypeEnum editType;
    // Default e-mail domain name
    private String[] emailSuffixes = {
            "@gmail.com",
            "@outlook.com",
            "@Yahoo.com",
            "@163.com",
            "@qq.com"
    };

    private OnIsOkChangeListener okChangeListener;

    /**
     * Starts false, and stays false until the first check.
     */
    private boolean isOK;

    /**
     * Keeps repeated listener overloads from adding the watcher twice, which would double every
     * callback.
     */
    private boolean textWatcherRegistered = false;

    // text view for email end choice
    private UserLoginMoreTextView userLoginMoreTextView;


    public LoginEditView(@NonNull Context context) {
        super(context);
        initAutoComplete();
    }

    public LoginEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAutoComplete();
    }

    public LoginEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAutoComplete();
    }

    /**
     * Installs no watcher and keeps any listener set earlier. It checks the trimmed current text
     * once; for example, empty text in EditTypePsw gives isOK false and a red background.
     */
    public void setEditType(EditTypeEnum type) {
        this.editType = type;
        setupEmailAutoComplete();
        checkEditTextData(Objects.requireNonNull(getText()).toString().trim());
    }

    public void setEditType(EditTypeEnum type, OnIsOkChangeListener changeListener, UserLoginMoreTextView textView) {
        this.editType = type;
        this.okChangeListener = changeListener;
        setupEmailAutoComplete();
        bindMoreTextView(textView);
        registerTextWatcher();
    }

    public EditTypeEnum getEditType() {
        return editType;
    }

    public void setUserLoginMoreTextView(UserLoginMoreTextView view) {
        bindMoreTextView(view);
    }

    public void setEditType(EditTypeEnum type, OnIsOkChangeListener changeListener) {
        this.editType = type;
        this.okChangeListener = changeListener;
        setupEmailAutoComplete();
        registerTextWatcher();
    }

    private void bindMoreTextView(UserLoginMoreTextView textView) {
        this.userLoginMoreTextView = textView;
        if (userLoginMoreTextView != null) {
            this.userLoginMoreTextView.setOnEmailEndChangeListener(suffix -> {
                Editable editable = super.getText();
                String currentText = editable != null ? editable.toString() : "";
                if (!currentText.isEmpty() && currentText.contains("@")) {
                    currentText = currentText.substring(0, currentText.indexOf("@"));
                }
                String newText = currentText + suffix;
                setText(newText);
                checkEditTextData(newText);
            });
        }
    }

    private void registerTextWatcher() {
        if (!textWatcherRegistered) {
            addTextChangedListener(textWatcher);
            textWatcherRegistered = true;
        }
    }

    public boolean isOK() {
        return isOK;
    }

    public String getFullText() {
        Editable editable = super.getText();
        return editable != null ? editable.toString() : "";
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trimming makes whitespace-only text count as empty. Empty text restores the normal
            // background without calling applyOkState, so isOK keeps the value from the last
            // non-empty text.
            String text = getFullText().trim();
            if (text.isEmpty()) {
                setBackgroundResource(R.drawable.diagnosis_edit_bg);
                if (okChangeListener != null && !isEmpty) {
                    isEmpty = true;
                    okChangeListener.isEmpty(true);
                }
            } else {
                if (okChangeListener != null && isEmpty) {
                    isEmpty = false;
                    okChangeListener.isEmpty(false);
                }
                checkEditTextData(text);
            }
        }
    };

    /**
     * Every check goes through here, and the listener is called even when the validity has not
     * changed.
     */
    private void applyOkState(boolean isOk) {
        isOK = isOk;
        setBackgroundResource(isOk ? R.drawable.diagnosis_edit_bg : R.drawable.diagnosis_edit_bg_red);
        if (okChangeListener != null) {
            okChangeListener.isOkChange(isOk);
        }
    }

    private void checkEditTextData(String text) {
        // editType must be set first, because switching on a null enum throws
        // NullPointerException.
        switch (editType) {
            case EditTypePhone:
                applyOkState(RegexUtils.isMobileSimple(text));
                break;
            case EditTypeEmail:
                applyOkState(RegexUtils.isEmail(text));
                break;
            case EditTypePsw:
                // Passwords of 6 to 18 characters inclusive pass, so "abc123" passes and 19
                // characters fail. Codes need exactly 6 characters of any kind.
                applyOkState(text.length() >= 6 && text.length() <= 18);
                break;
            case EditTypeCode:
                applyOkState(text.length() == 6);
                break;
            case EditTypeAge:
                applyOkState(text.length() == 2);
                break;
            case EditTypeAddress:
                // Ages need exactly 2 characters, and addresses need 2 to 20.
                applyOkState(text.length() >= 2 && text.length() <= 20);
                break;
            default:
                // Covers EditTypeDefault, and any type without its own rule, which is always
                // valid.
                applyOkState(true);
                break;
        }
    }

    public void setEmailSuffixes(String[] suffixes) {
        // A null or empty array is ignored, so the current list stays.
        if (suffixes != null && suffixes.length > 0) {
            this.emailSuffixes = suffixes;
        }
    }

    private void initAutoComplete() {
        // Setting the threshold to Integer.MAX_VALUE means typing never reaches it, so the
        // dropdown stays closed until email mode lowers the threshold.
        setThreshold(Integer.MAX_VALUE);
        setAdapter(null);
        // This flag is read once at construction, and when set it swaps in its own suffix list.
        if (SystemStaticValue.isBeYourLoverMode_2_0) {
            setEmailSuffixes(new String[]{
                    "@gmail.com", "@outlook.com", "@yahoo.com",
                    "@outlook.jp", "@hotmail.com", "@yahoo.co.jp", "@ymail.ne.jp"
            });
        }
    }

    private void setupEmailAutoComplete() {
        if (editType == EditTypeEnum.EditTypeEmail) {
            // With a threshold of 1, suggestions can start after the first character.
            setThreshold(1);
            setAdapter(new EmailAutoCompleteAdapter(getContext(), emailSuffixes));
        } else {
            setThreshold(Integer.MAX_VALUE);
            setAdapter(null);
        }
    }

    @Override
    protected void replaceText(CharSequence text) {
        if (editType == EditTypeEnum.EditTypeEmail) {
            String currentText = getText().toString();
            int atIndex = currentText.indexOf("@");
            String newText = (atIndex != -1 ? currentText.substring(0, atIndex) : currentText) + text;
            super.replaceText(newText);
        } else {
            super.replaceText(text);
        }
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // The adapter matches suffixes by prefix. With no '@' yet, filtering on "@" matches every
        // suffix, but only while the input is letters, digits and underscores; "a.b" closes the
        // dropdown. After '@', the text from '@' is the filter, so "bob@ya" narrows the list by
        // "@ya".
        if (editType == EditTypeEnum.EditTypeEmail) {
            String input = text.toString();
            int atIndex = input.indexOf("@");
            if (atIndex == -1) {
                if (input.matches("^[a-zA-Z0-9_]+$")) {
                    super.performFiltering("@", keyCode);
                } else {
                    dismissDropDown();
                }
            } else {
                super.performFiltering(input.substring(atIndex), keyCode);
            }
        } else {
            super.performFiltering(text, keyCode);
        }
    }

    /**
     * A row shows the full address, meaning the current local part plus the suffix, while the item
     * value stays the bare suffix that replaceText receives. getText here is the enclosing field's
     * text.
     */
    private class EmailAutoCompleteAdapter extends ArrayAdapter<String> {

        public EmailAutoCompleteAdapter(Context context, String[] suffixes) {
            super(context, R.layout.email_editor_pop_item, suffixes);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                // The row is inflated only when there is no view to reuse. Otherwise the recycled
                // row is only retitled.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.email_editor_pop_item, null);
            }
            TextView tv = convertView.findViewById(R.id.tv);
            String currentText = getText().toString();
            int atIndex = currentText.indexOf("@");
            tv.setText((atIndex != -1 ? currentText.substring(0, atIndex) : currentText) + getItem(position));
            return convertView;
        }
    }

    /**
     * isOkChange fires on every check, while isEmpty fires only when emptiness flips.
     */
    public interface OnIsOkChangeListener {
        void isOkChange(boolean isOk);

        void isEmpty(boolean isEmpty);
    }

}
