/*
 * Backs a list view of rooms with a list owned by the caller, building each row from an item
 * binding that is reused when rows are recycled. Each row shows a name, a creation text and a head
 * count. Its more-icon opens a popup anchored to that icon, and the popup type depends on whether
 * the adapter lists created rooms or another kind.
 */
package com.torverix.remote_library.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lxj.xpopup.XPopup;
import com.garnetec.base_library.longdistance.bean.LongDistanceBean;
import com.torverix.remote_library.bean.LongDistanceListTypeEnum;
import com.torverix.remote_library.databinding.ItemListLongDistanceBinding;
import com.torverix.remote_library.popup.PopupViewLongDistanceCreateMore;
import com.torverix.remote_library.popup.PopupViewLongDistanceJoinMore;

import java.util.ArrayList;

public class LongDistanceListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final LongDistanceListTypeEnum roomListType;
    /**
     * Held by reference rather than copied, so changes made by the owner show up once the list
     * view is told the data changed.
     */
    private final ArrayList<LongDistanceBean> longDistanceBeans;

    public LongDistanceListAdapter(LayoutInflater inflater, LongDistanceListTypeEnum roomListType, ArrayList<LongDistanceBean> longDistanceBeans) {
        this.inflater = inflater;
        this.roomListType = roomListType;
        this.longDistanceBeans = longDistanceBeans;
    }

    @Override
    public int getCount() {
        return longDistanceBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return longDistanceBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the id, so ids do not stay stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemListLongDistanceBinding itemListControlBinding;
        // Holder pattern: the binding is stored as the row's tag on first inflate and fetched back
        // when the row is recycled.
        if (view == null) {
            itemListControlBinding = ItemListLongDistanceBinding.inflate(inflater);
            view = itemListControlBinding.getRoot();
            view.setTag(itemListControlBinding);
        } else {
            itemListControlBinding = (ItemListLongDistanceBinding) view.getTag();
        }
        ItemListLongDistanceBinding finalItemListControlBinding = itemListControlBinding;
        // Set again on every bind, so a recycled row's icon targets the current position; the bean
        // is read from the list at click time.
        itemListControlBinding.itemMoreImg.setOnClickListener(v -> {
            LongDistanceBean longDistanceBean = longDistanceBeans.get(i);
            // Only the created-rooms type gets the create popup; the join and all types both get
            // the join popup.
            if (roomListType == LongDistanceListTypeEnum.Event_LongDistance_Create) {
                new XPopup.Builder(viewGroup.getContext())
                        .isDestroyOnDismiss(true)
                        .atView(finalItemListControlBinding.itemMoreImg)
                        .hasShadowBg(false)
                        .asCustom(new PopupViewLongDistanceCreateMore(viewGroup.getContext(), longDistanceBean))
                        .show();
            } else {
                new XPopup.Builder(viewGroup.getContext())
                        .isDestroyOnDismiss(true)
                        .atView(finalItemListControlBinding.itemMoreImg)
                        .hasShadowBg(false)
                        .asCustom(new PopupViewLongDistanceJoinMore(viewGroup.getContext(), longDistanceBean))
                        .show();
            }
        });
        LongDistanceBean longDistanceBean = longDistanceBeans.get(i);
        itemListControlBinding.itemRoomName.setText(longDistanceBean.getName());
        itemListControlBinding.itemRoomData.setText(longDistanceBean.getCreated());
        // Shows current count over ceiling; for example, 3 and 8 give "3/8".
        itemListControlBinding.itemRoomNum.setText(longDistanceBean.getNumberPeople() + "/" + longDistanceBean.getCeilingOfPersonnel());

        return view;
    }
}
