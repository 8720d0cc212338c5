/*
 * Binds a list of SettingBean rows to settings list items, reusing each row's binding through the
 * view tag. Every row shows an icon and a name. The row's SettingMode then picks which extra view
 * appears: content text for LOCAL and VERSION, the OTA block with an optional badge for FIRMWARE,
 * and for TOYS_INFO either a new badge or the connected device's name.
 */
package com.garnetec.base_library.setting.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.SettingItemListBinding;
import com.garnetec.base_library.setting.bean.SettingBean;
import com.garnetec.base_library.setting.bean.SettingMode;

import java.util.ArrayList;

public class SettingListAdapter extends BaseAdapter {
    /**
     * Kept by reference, so changes made to the caller's list appear after notifyDataSetChanged.
     */
    private final ArrayList<SettingBean> settingBeans;
    public SettingListAdapter(ArrayList<SettingBean> settingBeans) {
        this.settingBeans = settingBeans;
    }
    @Override
    public int getCount() {
        return settingBeans.size();
    }
    @Override
    public Object getItem(int position) {
        return settingBeans.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable when the list changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SettingItemListBinding binding;
        View view;
        // A new row stores its binding as the view tag, so a recycled row reuses it instead of
        // looking up its views again.
        if (convertView == null) {
            binding = SettingItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        }else {
            binding = (SettingItemListBinding) convertView.getTag();
            view = convertView;
        }
        SettingBean bean = settingBeans.get(position);
        binding.iconImg.setImageResource(bean.getItemImgSrc());
        binding.nameTxt.setText(bean.getItemStr());
        // The optional views are reset first because a recycled row may still show the previous
        // mode's content. Modes without a branch below show only the icon and name.
        binding.newImg.setVisibility(View.INVISIBLE);
        binding.versionTxt.setVisibility(View.INVISIBLE);
        binding.otaLayout.setVisibility(View.INVISIBLE);
        if (bean.getSettingMode() == SettingMode.LOCAL) {
            binding.versionTxt.setVisibility(View.VISIBLE);
            binding.versionTxt.setText(bean.getContentStr());
        } else if (bean.getSettingMode() == SettingMode.VERSION) {
            binding.versionTxt.setVisibility(View.VISIBLE);
            binding.versionTxt.setText(bean.getContentStr());
        }else if (bean.getSettingMode() == SettingMode.FIRMWARE) {
            binding.otaLayout.setVisibility(View.VISIBLE);
            if (bean.isShowUpdata()) {
                binding.otaNewImg.setVisibility(View.VISIBLE);
            }else {
                binding.otaNewImg.setVisibility(View.GONE);
            }
            binding.otaVerTxt.setVisibility(View.VISIBLE);
            binding.otaVerTxt.setText(bean.getContentStr());
        } else if (bean.getSettingMode() == SettingMode.TOYS_INFO) {
            // The badge shows until the isHiddenNewImg flag in the setting preferences is true; a
            // missing key counts as false.
            SharedPreferences sp = parent.getContext().getSharedPreferences("setting",Context.MODE_PRIVATE);
            boolean isHiddenNewImg = sp.getBoolean("isHiddenNewImg",false);
            if (!isHiddenNewImg){
                binding.newImg.setVisibility(View.VISIBLE);
                binding.newImg.setImageResource(R.drawable.set_login_toy_new);
                binding.versionTxt.setVisibility(View.INVISIBLE);
            }else {
                binding.newImg.setVisibility(View.INVISIBLE);
                BleManager bleManager = BleManager.getInstance();
                // Once the badge is hidden, the text holds the connected device's name, or stays
                // hidden while disconnected.
                if (bleManager.isBleConnected()){
                    binding.versionTxt.setVisibility(View.VISIBLE);
                    binding.versionTxt.setText(bleManager.currConnectBean.getDeviceName());
                }else {
                    binding.versionTxt.setVisibility(View.INVISIBLE);
                }
            }
        }
        return view;
    }
}
