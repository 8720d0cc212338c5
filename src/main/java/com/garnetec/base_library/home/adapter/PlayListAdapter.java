/*
 * Feeds a list widget with play-mode entries by binding each PlayBean's name, top icon and mode
 * into a recycled row. A row is drawn selected when its position equals selectIndex, and the badge
 * shows only for LONG_DISTANCE_MODE. The adapter keeps the caller's list by reference, so callers
 * that change the list or the selection must notify the adapter themselves.
 */
package com.garnetec.base_library.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnetec.base_library.databinding.ItemPlayListBinding;
import com.garnetec.base_library.home.bean.PlayBean;

import java.util.ArrayList;

public class PlayListAdapter extends BaseAdapter {
    private final ArrayList<PlayBean> playBeans;

    public PlayListAdapter(ArrayList<PlayBean> _mList) {
        playBeans = _mList;
    }

    /**
     * The value -1 matches no position, so no row is selected until setSelectIndex is called.
     * Changing the value does not redraw anything by itself.
     */
    private int selectIndex = -1;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public int getCount() {
        return playBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return playBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPlayListBinding itemPlayListBinding;
        View cacheView;
        if (convertView == null) {
            itemPlayListBinding = ItemPlayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            cacheView = itemPlayListBinding.getRoot();
            // Keeping the binding in the tag lets a recycled convertView reuse it without
            // inflating again.
            cacheView.setTag(itemPlayListBinding);
        } else {
            cacheView = convertView;
            itemPlayListBinding = (ItemPlayListBinding) cacheView.getTag();
        }

        PlayBean playBean = playBeans.get(position);
        itemPlayListBinding.playItemName.setText(playBean.getNameStr());
        itemPlayListBinding.playItemName.setCompoundDrawablesWithIntrinsicBounds(null, playBean.getTopDrawable(), null, null);
        itemPlayListBinding.playItemName.setSelected(selectIndex == position);
        if (playBean.getType() == PlayBean.TypeMode.LONG_DISTANCE_MODE) {
            itemPlayListBinding.playBeta.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between modes.
            itemPlayListBinding.playBeta.setVisibility(View.INVISIBLE);
        }
        return cacheView;
    }
}
