/*
 * Supplies grid cells for a list of ModeBean items in one of two layouts fixed at construction.
 * Single mode shows only the name; the other layout shows a name and an icon and can include a
 * light toggle. The highlighted cell comes from a 1-based index set through
 * notifyDataSetChanged(int), so 0 highlights nothing. Light cells instead follow their own
 * isOpenLight flag. Each cell's binding is cached in its view tag and reused by getView.
 */
package com.torverix.sva.activity.auto.modes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.databinding.ItemGridModeBinding;
import com.torverix.sva.databinding.ItemGridSingleBinding;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

    private final ArrayList<ModeBean> modeBeans;
    /**
     * The index is 1-based: a value of n highlights position n - 1. The default of 0 highlights no
     * cell.
     */
    private int selectIndex;
    private final boolean isSingleMode;

    public GridViewAdapter(ArrayList<ModeBean> modeBeans, boolean isSingleMode) {
        this.modeBeans = modeBeans;
        this.isSingleMode = isSingleMode;
    }

    /**
     * The selection is stored before the base refresh, so the redraw that follows sees the new
     * index.
     */
    public void notifyDataSetChanged(int index) {
        selectIndex = index;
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
        ModeBean bean = modeBeans.get(position);

        if (isSingleMode) {
            ItemGridSingleBinding holder;
            // A recycled view carries its binding in the tag, so only new cells are inflated. The
            // cast relies on the layout type never changing, which holds because isSingleMode is
            // final.
            if (convertView == null) {
                holder = ItemGridSingleBinding.inflate(LayoutInflater.from(parent.getContext()));
                convertView = holder.getRoot();
                convertView.setTag(holder);
            } else {
                holder = ((ItemGridSingleBinding) convertView.getTag());
            }
            holder.modeTxt.setText(bean.getModeName());
            // Because the selection is 1-based, selectIndex 3 highlights position 2, the third
            // cell. Every other cell is explicitly deselected, since a recycled view may still
            // show an earlier selection.
            if ((position + 1) == selectIndex) {
                holder.modeTxt.setSelected(true);
                holder.modeBg.setSelected(true);
            } else {
                holder.modeTxt.setSelected(false);
                holder.modeBg.setSelected(false);
            }
        } else {
            ItemGridModeBinding holder;
            if (convertView == null) {
                holder = ItemGridModeBinding.inflate(LayoutInflater.from(parent.getContext()));
                convertView = holder.getRoot();
                convertView.setTag(holder);
            } else {
                holder = ((ItemGridModeBinding) convertView.getTag());
            }
            // A light cell ignores the grid selection. It always shows the dgkg label and the
            // light_btn image, and its selected state mirrors isOpenLight, so it stays highlighted
            // while another mode is chosen.
            if (bean.isLightMode()) {
                holder.modeTxt.setText(parent.getContext().getString(R.string.dgkg));
                holder.modeImg.setImageResource(R.drawable.light_btn);
                if (bean.isOpenLight()) {
                    holder.modeTxt.setSelected(true);
                    holder.modeImg.setSelected(true);
                    holder.modeBg.setSelected(true);
                } else {
                    holder.modeTxt.setSelected(false);
                    holder.modeImg.setSelected(false);
                    holder.modeBg.setSelected(false);
                }
            } else {
                holder.modeTxt.setText(bean.getModeName());
                holder.modeImg.setImageResource(bean.getModeSrc());
                if ((position + 1) == selectIndex) {
                    holder.modeTxt.setSelected(true);
                    holder.modeImg.setSelected(true);
                    holder.modeBg.setSelected(true);
                } else {
                    holder.modeTxt.setSelected(false);
                    holder.modeImg.setSelected(false);
                    holder.modeBg.setSelected(false);
                }
            }
        }
        return convertView;
    }
}
