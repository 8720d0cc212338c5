/*
 * Feeds a list of PlayBean entries to an AdapterView, showing each as a label with its drawable
 * above the text, and marks at most one position selected. setSelectIndex does not notify, so
 * callers must ask the view to redraw.
 */
package com.torverix.sva;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PlayListAdapter extends BaseAdapter {

    private ArrayList<PlayBean> playBeans;
    /**
     * -1 matches no position, so nothing is selected until set.
     */
    private int selectIndex = -1;

    public PlayListAdapter(ArrayList<PlayBean> playBeans) {
        this.playBeans = playBeans;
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
        ViewHolder holder = null;
        // Recycled rows keep their ViewHolder in the tag, so the TextView lookup happens only on
        // first inflation.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.play_list_item, null);
            holder = new ViewHolder();
            holder.textView = view.findViewById(R.id.play_item_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PlayBean playBean = playBeans.get(i);
        holder.textView.setText(playBean.getNameStr());
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, playBean.getTopDrawable(), null, null);
        // Set both ways because a recycled row may still carry another position's selected state.
        if(selectIndex==i){
            holder.textView.setSelected(true);
        }else{
            holder.textView.setSelected(false);
        }
        return view;
    }

    private class ViewHolder {
        private TextView textView;
    }
}
