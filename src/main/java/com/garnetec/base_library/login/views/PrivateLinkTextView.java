/*
 * Rewrites the view's own text into a terms line with two tappable links. When the view is
 * attached, the placeholder tokens "FWTK" and "YSXY" are replaced with two localized link labels,
 * and the first occurrence of each label gets a ClickableSpan. A tap on either span opens
 * WebViewActivity with a URL and a title passed as intent extras. Both span classes are inner
 * classes, so they use the enclosing view's context and resources to start the activity and to
 * pick the link colour.
 */
package com.garnetec.base_library.login.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.web.WebViewActivity;

/**
 * 协议条款的文本框
 */
public class PrivateLinkTextView extends AppCompatTextView {

    public PrivateLinkTextView(Context context) {
        super(context);
    }

    public PrivateLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor preview, spans are not built and the raw text with its tokens is
        // shown.
        if (isInEditMode()) {
            return;
        }

        // This runs on every attach, not in a constructor, so text set in code after construction
        // is also processed. On a later attach the tokens are already gone, but the labels are
        // still found and get spans again.
        initTextView();
    }

    private void initTextView() {

        String fw = StringUtils.getString(R.string.wyydbty_1);
        String ys = StringUtils.getString(R.string.wyydbty_2);
        // String.replace swaps every occurrence of each token. Only the first occurrence of each
        // label is made clickable, because the search below uses indexOf.
        String mText = getText().toString().replace("FWTK", fw).replace("YSXY", ys);
        SpannableString mSpanText = new SpannableString(mText);

        ServiceClickableSpan serviceClickableSpan = new ServiceClickableSpan();
        PrivacyClickableSpan privacyClickableSpan = new PrivacyClickableSpan();

        // indexOf returns -1 when a label is missing. For example, with a 4-character label, begin
        // is -1 and end is 3, and the begin >= 0 checks below then skip that span.
        int fwStrBegin = mText.indexOf(fw);
        int fwStrEnd = fwStrBegin + fw.length();
        int ysStrBegin = mText.indexOf(ys);
        int ysStrEnd = ysStrBegin + ys.length();

        if (fwStrBegin >= 0 && fwStrEnd <= mText.length()) {
            mSpanText.setSpan(serviceClickableSpan, fwStrBegin, fwStrEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (ysStrBegin >= 0 && ysStrEnd <= mText.length()) {
            mSpanText.setSpan(privacyClickableSpan, ysStrBegin, ysStrEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setText(mSpanText);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod set. Without
        // this line the links would draw but do nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from leaving a coloured selection box behind
        // it.
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 服务条款被点击
     */
    public class ServiceClickableSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            // The link target and the screen title travel as the "Web_url" and "Web_title" extras.
            // Here they are the agreement URL and the matching title string.
            Intent servicesIntent = new Intent(getContext(), WebViewActivity.class);
            servicesIntent.putExtra("Web_url", StringUtils.getString(R.string.android_agreement_url));
            servicesIntent.putExtra("Web_title", StringUtils.getString(R.string.fwtk));
            getContext().startActivity(servicesIntent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            if (SystemStaticValue.isB2BSVAKOMMode) {
                ds.setColor(Color.parseColor("#8e6acd"));
            }
            // The first mode flag takes precedence over the second. When neither flag is set, the
            // theme's colorPrimary is used.
            if (SystemStaticValue.isBeYourLoverMode_2_0) {
                ds.setColor(Color.parseColor("#9B3749"));
            } else if (SystemStaticValue.isSvakomPlusMode_2_0) {
                ds.setColor(Color.parseColor("#A17CED"));
            } else {
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
            // Links are always underlined, whatever colour is chosen above.
            ds.setUnderlineText(true);
        }
    }

    /**
     * 隐私条款被点击
     */
    public class PrivacyClickableSpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            // This follows the same launch pattern as the service span, but passes the privacy URL
            // and its title.
            Intent privacyIntent = new Intent(getContext(), WebViewActivity.class);
            privacyIntent.putExtra("Web_url", StringUtils.getString(R.string.android_privacy_url));
            privacyIntent.putExtra("Web_title", StringUtils.getString(R.string.ysxy));
            getContext().startActivity(privacyIntent);
        }


        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The colouring and underline rules are identical to ServiceClickableSpan, so a change
            // to one usually belongs in both.
            super.updateDrawState(ds);
            if (SystemStaticValue.isB2BSVAKOMMode) {
                ds.setColor(Color.parseColor("#8e6acd"));
            }
            if (SystemStaticValue.isBeYourLoverMode_2_0) {
                ds.setColor(Color.parseColor("#9B3749"));
            } else if (SystemStaticValue.isSvakomPlusMode_2_0) {
                ds.setColor(Color.parseColor("#A17CED"));
            } else {
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
            ds.setUnderlineText(true);
        }

    }

}
