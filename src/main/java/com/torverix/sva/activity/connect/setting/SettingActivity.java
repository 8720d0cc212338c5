/*
 * Builds the settings screen as a list of rows whose order, icon, label and right-side text are
 * fixed in onCreateView and drawn by an inner adapter. The SettingMode of the row at the clicked
 * position decides the action: it opens feedback, opens the in-app web page with a title and URL,
 * or shows a language picker. The current language is found by matching the applied locale, or
 * else the system locale, against BaseApplication.locales. That index supplies the label shown in
 * the language row and the preselected item in the picker.
 */
package com.torverix.sva.activity.connect.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.LanguageUtils;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.feedback.FeedbackActivity;
import com.torverix.sva.activity.web.WebViewActivity;
import com.torverix.sva.databinding.ActivitySettingBinding;
import com.torverix.sva.databinding.ItemSettingListBinding;
import com.torverix.sva.tools.SystemTools;

import java.util.ArrayList;
import java.util.Locale;

public class SettingActivity extends BaseBackActivity {

    private ActivitySettingBinding binding;
    private final ArrayList<SettingBean> settingBeans = new ArrayList<>();
    /**
     * Indexed in parallel with BaseApplication.locales: the entry at i is the label shown for the
     * locale at i and also the picker item that applies that locale, so both must keep the same
     * order and length.
     */
    private final String[] localStrs = {"English", "", "Deutsch", "Español",
            "Français", "Italiano", "", "", "", "Polski"};
    /**
     * Index of the current locale within BaseApplication.locales; it stays -1 when none matches
     * and is passed to the picker as its checked position.
     */
    private int selectIndex = -1;

    @Override
    public String getViewTitleStr() {
        return getString(R.string.gdxx);
    }

    @Override
    public View getBindRootView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private enum SettingMode {
        VERSION, FEEDBACK, ABOUT, PRIVACY, AGREEMENT, GUIDE, LOCAL
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Uses the system locale when the app has not applied its own, so the lookup below has a
        // locale to match in both cases.
        Locale appliedLocale = LanguageUtils.isAppliedLanguage() ? LanguageUtils.getAppliedLanguage() : LanguageUtils.getSystemLanguage();
        String localStr = "";
        // Linear search by equals, and the first match wins. For example, if the locale equals
        // locales.get(2), localStr becomes localStrs[2] and selectIndex becomes 2; with no match
        // the row text stays empty.
        for (int i = 0; i < BaseApplication.locales.size(); i++) {
            if (BaseApplication.locales.get(i).equals(appliedLocale)) {
                localStr = localStrs[i];
                selectIndex = i;
                break;
            }
        }
        SettingBean local_settingBean = new SettingBean(SettingMode.LOCAL, getString(R.string.qhyy), R.drawable.set_local, localStr);
        // Insertion order is both the display order and the click mapping, because the handler
        // reads settingBeans.get(position); LOCAL is added first, so position 0 opens the language
        // picker.
        settingBeans.add(local_settingBean);
        SettingBean version_settingBean = new SettingBean(SettingMode.VERSION, getString(R.string.bbxx), R.drawable.set_version, SystemTools.getAppVersionName(this));
        settingBeans.add(version_settingBean);
        SettingBean feedback_settingBean = new SettingBean(SettingMode.FEEDBACK, getString(R.string.lxwm), R.drawable.set_feedback, "");
        settingBeans.add(feedback_settingBean);
        SettingBean guide_settingBean = new SettingBean(SettingMode.GUIDE, getString(R.string.syjc), R.drawable.set_guide, "");
        settingBeans.add(guide_settingBean);
        SettingBean about_settingBean = new SettingBean(SettingMode.ABOUT, getString(R.string.gypp), R.drawable.set_about, "");
        settingBeans.add(about_settingBean);
        SettingBean privacy_settingBean = new SettingBean(SettingMode.PRIVACY, getString(R.string.ysxy), R.drawable.set_privacy, "");
        settingBeans.add(privacy_settingBean);
        SettingBean agreement_settingBean = new SettingBean(SettingMode.AGREEMENT, getString(R.string.fwtk), R.drawable.set_agreement, "");
        settingBeans.add(agreement_settingBean);
        SettingListAdapter settingListAdapter = new SettingListAdapter();
        binding.helpList.setAdapter(settingListAdapter);
        binding.helpList.setOnItemClickListener((parent, view, position, id) -> {
            SettingBean settingBean = settingBeans.get(position);
            switch (settingBean.settingMode) {
                // The version row only displays the app version name; tapping it does nothing.
                case VERSION:
                    break;
                case FEEDBACK:
                    startActivity(new Intent(this, FeedbackActivity.class));
                    break;
                case ABOUT: {
                    // Each web-page row passes a title and a URL under the "Web_title" and
                    // "Web_url" extra keys; the about, agreement, privacy and guide cases differ
                    // only in these values.
                    Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                    intent.putExtra("Web_title", getString(R.string.gypp));
                    intent.putExtra("Web_url", getString(R.string.android_about_url));
                    SettingActivity.this.startActivity(intent);
                }
                break;
                case AGREEMENT: {
                    Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                    intent.putExtra("Web_url", getString(R.string.android_agreement_url));
                    intent.putExtra("Web_title", getString(R.string.fwtk));
                    SettingActivity.this.startActivity(intent);
                }
                break;
                case PRIVACY: {
                    Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                    intent.putExtra("Web_url", getString(R.string.android_privacy_url));
                    intent.putExtra("Web_title", getString(R.string.ysxy));
                    SettingActivity.this.startActivity(intent);
                }
                break;
                case GUIDE: {
                    Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                    intent.putExtra("Web_title", getString(R.string.syjc));
                    // The guide URL depends on SystemTools.isZh: one string resource when it
                    // returns true, another otherwise.
                    if (SystemTools.isZh(this))
                        intent.putExtra("Web_url", getString(R.string.android_help_url));
                    else
                        intent.putExtra("Web_url", getString(R.string.syjcurl));
                    SettingActivity.this.startActivity(intent);
                }
                break;
                case LOCAL: {
                    final XPopup.Builder builder = new XPopup.Builder(this).isDestroyOnDismiss(true);
                    // The chosen position indexes BaseApplication.locales directly, which relies
                    // on localStrs and locales sharing the same order.
                    builder.asCenterList(getString(R.string.qhyy), localStrs, null, selectIndex, (position1, text) -> {
                        LanguageUtils.applyLanguage(BaseApplication.locales.get(position1), true);
                    }).show();
                }
                break;
            }
        });
    }

    @Override
    public int getNavigationBarColorRes() {
        return R.color.activity_bg_color;
    }

    /**
     * Holds one row: its mode for click dispatch, its label, a drawable resource id, and the
     * right-side text (language label, version name or empty).
     */
    private static class SettingBean {
        SettingMode settingMode;
        String itemStr;
        int itemImgSrc;
        String contentStr;

        public SettingBean(SettingMode settingMode, String itemStr, int itemImgSrc, String contentStr) {
            this.settingMode = settingMode;
            this.itemStr = itemStr;
            this.itemImgSrc = itemImgSrc;
            this.contentStr = contentStr;
        }
    }

    private class SettingListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return settingBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return settingBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ItemSettingListBinding binding;
            // View-holder pattern: a newly inflated row stores its binding as the view tag, and a
            // recycled convertView reuses that tag instead of inflating again. This local binding
            // shadows the activity's field of the same name.
            if (convertView == null) {
                binding = ItemSettingListBinding.inflate(LayoutInflater.from(SettingActivity.this), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemSettingListBinding) convertView.getTag();
            }
            SettingBean settingBean = settingBeans.get(i);
            binding.iconImg.setImageResource(settingBean.itemImgSrc);
            binding.nameTxt.setText(settingBean.itemStr);
            // Every field is set on each call, so a recycled row never keeps the icon or text of
            // the row it showed before.
            binding.versionTxt.setText(settingBean.contentStr);
            return convertView;
        }
    }

}
