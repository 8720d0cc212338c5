/*
 * Binds a list of ModeBean entries to grid cells, drawing each with its name and icon and marking
 * at most one as chosen. The choice is held as a 1-based index set through
 * notifyDataSetChanged(int). Any value below 1, including the default 0, leaves every cell in the
 * unchosen look.
 */
package com.torverix.sva.activity.custom.fragment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.databinding.ItemCustomModeBinding;

import java.util.ArrayList;

public class CustomGridAdapter extends BaseAdapter {
    private final ArrayList<ModeBean> modeBeans;
    private int selectIndex;

    public CustomGridAdapter(ArrayList<ModeBean> modeBeans) {
        this.modeBeans = modeBeans;
    }

    /**
     * Stores the index before the base redraw, so the getView calls that follow already see it.
     */
    public void notifyDataSetChanged(int selectIndex) {
        this.selectIndex = selectIndex;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modeBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return modeBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemCustomModeBinding binding;
        // Recycled cells keep their binding in the view tag, which avoids inflating a new layout
        // for each row.
        if (view == null) {
            binding = ItemCustomModeBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemCustomModeBinding) view.getTag();
        }
        ModeBean modeBean = modeBeans.get(i);

        binding.modeTxt.setText(modeBean.getModeName());
        binding.modeImg.setImageResource(modeBean.getModeSrc());

        int index = i + 1;
        // The matched cell gets setSelected(false) and white text, and every other cell gets
        // setSelected(true) and black text. Both branches set all three views because a recycled
        // cell keeps its old state.
        if (index == selectIndex) {
            binding.modeBg.setSelected(false);
            binding.modeTxt.setTextColor(Color.WHITE);
            binding.modeImg.setSelected(false);
        } else {
            binding.modeBg.setSelected(true);
            binding.modeTxt.setTextColor(Color.BLACK);
            binding.modeImg.setSelected(true);
        }
        return view;
    }
}
