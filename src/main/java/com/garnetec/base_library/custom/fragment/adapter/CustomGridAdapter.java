/*
 * Draws mode cells for a GridView from a list of ModeBean and marks one of them as chosen. The
 * list is held by reference, so items the caller adds to it show up after the next notify. The
 * selection is set only through notifyDataSetChanged(int), which stores a 1-based index and
 * redraws; 0 or any negative number leaves every cell unmarked. getView reuses recycled cells
 * through a binding kept in the view tag.
 */
package com.garnetec.base_library.custom.fragment.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.databinding.ItemCustomModeBinding;

import java.util.ArrayList;

public class CustomGridAdapter extends BaseAdapter {

    private final ArrayList<ModeBean> modeBeans;
    /**
     * Starts at 0, so no cell is marked until notifyDataSetChanged(int) is called.
     */
    private int selectIndex;          //当前选中项的序号（从1开始）

    /**
     * When true, mode cells show only singleModeTxt while the cancel cell keeps its image and
     * label; the one-argument constructor leaves it false.
     */
    private boolean isSingleText;

    public CustomGridAdapter(ArrayList<ModeBean> modeBeans, boolean isSingleText) {
        this.modeBeans = modeBeans;
        this.isSingleText = isSingleText;
    }


    public CustomGridAdapter(ArrayList<ModeBean> modeBeans) {
        this.modeBeans = modeBeans;
    }

    /**
     * Stores the index before asking the base class to redraw; calling the inherited no-argument
     * version keeps the old selection.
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
    public Object getItem(int position) {
        return modeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCustomModeBinding binding;
        View rootView;

        // The binding is kept as the tag on first inflate, so a recycled view skips inflation and
        // view lookup.
        if (convertView == null) {
            binding = ItemCustomModeBinding.inflate(LayoutInflater.from(parent.getContext()));
            rootView = binding.getRoot();
            rootView.setTag(binding);
        } else {
            rootView = convertView;
            binding = (ItemCustomModeBinding) rootView.getTag();
        }

        ModeBean modeBean = modeBeans.get(position);
        // Visibility is set in both branches because a recycled view may come from the other kind
        // of cell.
        if (isSingleText) {
            if (modeBean.isCancelMode()) {
                binding.modeTxt.setVisibility(View.VISIBLE);
                binding.modeImg.setVisibility(View.VISIBLE);
                binding.singleModeTxt.setVisibility(View.INVISIBLE);

                binding.modeTxt.setText(modeBean.getModeName());
                binding.modeImg.setImageResource(modeBean.getModeSrc());
            } else {
                binding.modeTxt.setVisibility(View.INVISIBLE);
                binding.modeImg.setVisibility(View.INVISIBLE);
                binding.singleModeTxt.setVisibility(View.VISIBLE);

                binding.singleModeTxt.setText(modeBean.getModeName());
            }
        } else {
            binding.modeTxt.setText(modeBean.getModeName());
            binding.modeImg.setImageResource(modeBean.getModeSrc());
        }

        // The global flag picks between two styles: with it set, the chosen cell gets the selected
        // state; without it, the chosen cell loses the selected state and gets white text while
        // all other cells are selected with black text.
        if (SystemStaticValue.isLiWuMaoMode) {
            // position is 0-based and selectIndex 1-based, so with selectIndex 3 the cell at
            // position 2 matches.
            if (position + 1 == selectIndex) {
                binding.modeBg.setSelected(true);
                binding.modeTxt.setSelected(true);
                binding.modeImg.setSelected(true);
            } else {
                binding.modeBg.setSelected(false);
                binding.modeTxt.setSelected(false);
                binding.modeImg.setSelected(false);
            }
        } else {
            if (position + 1 == selectIndex) {
                binding.modeBg.setSelected(false);
                binding.modeTxt.setTextColor(Color.WHITE);
                binding.singleModeTxt.setTextColor(Color.WHITE);
                binding.modeImg.setSelected(false);
            } else {
                binding.modeBg.setSelected(true);
                binding.modeTxt.setTextColor(Color.BLACK);
                binding.singleModeTxt.setTextColor(Color.BLACK);
                binding.modeImg.setSelected(true);
            }
        }


        return rootView;
    }
}
