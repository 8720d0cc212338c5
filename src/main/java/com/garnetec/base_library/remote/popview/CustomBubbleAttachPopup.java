/*
 * Shows a bubble popup, attached to an anchor view, that lists the product names held by
 * RemoteManager with each row numbered from 1. onCreate styles the arrow and the translucent
 * background, builds a PopListAdapter that copies the current product list, and registers that
 * adapter with the default EventBus. onDetachedFromWindow unregisters whatever adapter the list
 * view holds. While the adapter is registered, a SocketEvent_ConnectListRefresh event delivered on
 * the main thread reloads the adapter's copy from RemoteManager and redraws the rows.
 */
package com.garnetec.base_library.remote.popview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.ItemRemoteProductBinding;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup;
    }

    public CustomBubbleAttachPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The arrow sizes are given in dp and converted to pixels for the screen density; for
        // example, 8dp at density 2.0 becomes 16px.
        setArrowWidth(XPopupUtils.dp2px(getContext(), 8));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 6));
        setArrowRadius(XPopupUtils.dp2px(getContext(), 2));
        // An alpha of 120 out of 255 gives a black bubble that is about 47% opaque.
        setBubbleBgColor(Color.argb(120, 0, 0, 0));

        ListView listView = findViewById(R.id.pop_listView);
        PopListAdapter productAdapter = new PopListAdapter();
        listView.setAdapter(productAdapter);
        // The adapter is the subscriber, not the popup. It must be unregistered when the popup
        // leaves the window, or the default bus keeps holding it.
        EventBus.getDefault().register(productAdapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ListView listView = findViewById(R.id.pop_listView);
        // The instanceof check also fails when no adapter is set, so nothing is unregistered in
        // that case. Any error thrown by unregister is swallowed.
        if (listView != null && listView.getAdapter() instanceof PopListAdapter) {
            try {
                EventBus.getDefault().unregister(listView.getAdapter());
            } catch (Throwable ignore) {
            }
        }
    }

    public class PopListAdapter extends BaseAdapter {

        /**
         * This is a private copy of RemoteManager's product list. Rows read only this copy, so
         * changes in RemoteManager appear only after a refresh event.
         */
        private final ArrayList<String> productList;

        public PopListAdapter() {
            RemoteManager remoteManager = RemoteManager.getInstance();
            productList = new ArrayList<>(remoteManager.getProductList());
        }

        @Override
        public int getCount() {
            return productList.size();
        }

        @Override
        public Object getItem(int i) {
            return productList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position is also used as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemRemoteProductBinding itemRemoteProductBinding;
            // Rows are recycled. A new row is inflated only when ListView offers no view to reuse,
            // and the binding is stored in the view's tag so a reused row skips the inflate.
            if (view == null) {
                itemRemoteProductBinding = ItemRemoteProductBinding.inflate(LayoutInflater.from(getContext()));
                view = itemRemoteProductBinding.getRoot();
                view.setTag(itemRemoteProductBinding);
            } else {
                itemRemoteProductBinding = (ItemRemoteProductBinding) view.getTag();
            }
            // Rows are numbered from 1 and joined with "、"; for example, position 0 holding "A"
            // shows "1、A".
            itemRemoteProductBinding.itemTxt.setText((i + 1) + "、" + productList.get(i));
            return view;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSocketEvent(SocketEventBus socketEventBus) {
            // All other socket events are ignored.
            if (socketEventBus.getEvent() == SocketEvent.SocketEvent_ConnectListRefresh) {
                // Clearing and refilling keeps the same list object the adapter reads.
                // notifyDataSetChanged then makes ListView call getCount and getView again.
                productList.clear();
                productList.addAll(RemoteManager.getInstance().getProductList());
                notifyDataSetChanged();
            }
        }
    }
}
