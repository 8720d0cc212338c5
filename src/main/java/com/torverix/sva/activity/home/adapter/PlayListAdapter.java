/*
 * Supplies a list view with one row per PlayBean, showing its name with its drawable above the
 * text. Each recycled row keeps its inflated binding in the view tag, so views are inflated only
 * for new rows. The row whose position equals selectIndex is drawn selected.
 */
package com.torverix.sva.activity.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torverix.sva.activity.connect.ble.bean.PlayBean;
import com.torverix.sva.databinding.ItemPlayListBinding;

import java.util.ArrayList;

public class PlayListAdapter extends BaseAdapter {
    private final ArrayList<PlayBean> playBeans;
    /**
     * -1 matches no position, so no row is selected until setSelectIndex is called; the setter
     * only stores the value and does not redraw the list.
     */
    private int selectIndex=-1;

    public PlayListAdapter(ArrayList<PlayBean> playBeans){
        this.playBeans=playBeans;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public int getCount() {
        return playBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return playBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemPlayListBinding binding;
        // A null view means a new row, which is inflated and has its binding stored in the tag; a
        // recycled row reuses that binding.
        if(view==null){
            binding= ItemPlayListBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
            view= binding.getRoot();
            view.setTag(binding);
        }else {
           binding=(ItemPlayListBinding)view.getTag();
        }

        PlayBean itemData=playBeans.get(i);
        binding.playItemName.setText(itemData.getNameStr());
        binding.playItemName.setCompoundDrawablesWithIntrinsicBounds(null,itemData.getTopDrawable(),null,null);
        // Every row is set explicitly, so a recycled row that was selected before is cleared when
        // it shows another position.
        binding.playItemName.setSelected(selectIndex==i);
        return view;
    }
}
