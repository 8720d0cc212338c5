/*
 * Makes a text view that, when tapped, shows an attached popup list of email domain suffixes. It
 * reports the chosen suffix to an optional listener. The first list entry is a localized prompt
 * rather than a domain, and choosing it yields an empty suffix. The view never writes the choice
 * into its own text, so the caller must combine the suffix with the typed address.
 */
package com.garnetec.base_library.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;

/**
 * 用户登录的更多的email端部分
 */
public class UserLoginMoreTextView extends AppCompatTextView {

    /**
     * Index into listStr. The default 0 means the prompt entry, so nothing has been chosen yet.
     */
    private int selectIndex = 0;
    private final String[] listStr = new String[]{StringUtils.getString(R.string.sryxhz),
            "@gmail.com" ,
            "@outlook.com",
            "@Yahoo.com",
            "@163.com",
            "@qq.com"};
    private OnEmailEndChangeListener onEmailEndChangeListener;

    public UserLoginMoreTextView(Context context) {
        super(context);
        initView();
    }

    public UserLoginMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserLoginMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // The view starts with empty text, which overrides any text set in the layout.
        setText("");
        // The popup is anchored at the tapped view. It leaves focus alone and covers the soft
        // keyboard instead of shifting with it.
        setOnClickListener(v -> new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .isRequestFocus(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(v)
                .asAttachList(listStr, null, (position, text) -> {
                    // The position is saved before the listener runs, so getSelectEmailStr already
                    // returns the new suffix inside the callback.
                    selectIndex = position;
                    if (onEmailEndChangeListener != null) {
                        onEmailEndChangeListener.selectChange(getSelectEmailStr());
                    }
                }, 0, 0, Gravity.START).show());
    }

    public void setOnEmailEndChangeListener(OnEmailEndChangeListener onEmailEndChangeListener) {
        this.onEmailEndChangeListener = onEmailEndChangeListener;
    }

    public String getSelectEmailStr() {
        if (selectIndex == 0) {
            return "";
        } else {
            return listStr[selectIndex];
        }
    }

    public interface OnEmailEndChangeListener {
        void selectChange(String emailEnd);
    }

}
