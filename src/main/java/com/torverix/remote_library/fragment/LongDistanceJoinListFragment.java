/*
 * Shows the rooms in this list and keeps them in step with EventBus room events. The adapter is
 * built over the same list instance, so in-place changes plus notifyDataSetChanged redraw the
 * rows. A join-success event adds the room and at once opens its socket with false. An
 * exit-success event removes the room, and a has-removed event removes it and shows an info tip
 * whose text depends on the room type. Tapping an item needs a live BLE connection and opens the
 * socket with false, pull-to-refresh asks the host activity to reload, and onDestroyView
 * unregisters from the bus.
 */
package com.torverix.remote_library.fragment;

import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.longdistance.bean.LongDistanceBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.torverix.remote_library.LongDistanceStartActivity;
import com.torverix.remote_library.R;
import com.torverix.remote_library.adapter.LongDistanceListAdapter;
import com.torverix.remote_library.bean.LongDistanceListTypeEnum;
import com.torverix.remote_library.databinding.FragmentLongDistanceListBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LongDistanceJoinListFragment extends BaseFragment {
    private FragmentLongDistanceListBinding binding;

    /**
     * Final and changed only in place, because the adapter keeps this exact instance; replacing
     * the list would leave the adapter on the old one.
     */
    private final ArrayList<LongDistanceBean> longDistanceBeans = new ArrayList<>();

    private LongDistanceListAdapter listAdapter;

    /**
     * Returns the live list, not a copy; changes made through it appear only after the adapter is
     * notified.
     */
    public ArrayList<LongDistanceBean> getLongDistanceBeans() {
        return longDistanceBeans;
    }

    @Override
    public View getLayoutView() {
        // Inflated once and reused, so repeated calls return the same root view.
        if (binding == null) binding = FragmentLongDistanceListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViews, so no events reach this fragment after its
        // view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }

        super.onDestroyView();
    }

    /**
     * Safe to call before initViews: with no adapter yet, the data waits in the list until the
     * adapter is built over it.
     */
    public void setLongDistanceBeans(ArrayList<LongDistanceBean> list) {
        longDistanceBeans.clear();
        longDistanceBeans.addAll(list);
        if (null != listAdapter) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread, so list changes and redraws happen on the UI thread; event
     * kinds not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean bean) {
        switch (bean.getEvent()) {
            case LongDistance_Join_Success -> {
                if (bean.getLongDistanceBean() != null) {
                    longDistanceBeans.add(bean.getLongDistanceBean());
                    listAdapter.notifyDataSetChanged();
                    // Joining connects straight away; the create list instead only shows a result
                    // dialog and waits for a tap.
                    LongDistanceSocketManager.getInstance().openConnectSocket(bean.getLongDistanceBean(), false);
                }
            }
            case LongDistance_Room_ExitSuccess -> {
                if (bean.getLongDistanceBean() != null) {
                    // ArrayList.remove(Object) drops the first element equal to the event's bean;
                    // with no match the list stays the same.
                    longDistanceBeans.remove(bean.getLongDistanceBean());
                    listAdapter.notifyDataSetChanged();
                }
            }
            case LongDistance_Room_HasRemove -> {
                if (bean.getLongDistanceBean() != null) {
                    longDistanceBeans.remove(bean.getLongDistanceBean());
                    listAdapter.notifyDataSetChanged();
                    // The tip text comes from the removed bean's type: type 1 uses fjybsc and any
                    // other type uses fjybsc_2.
                    TipsHubManager.ShowTipsHub(getActivity(), TipHubMode.Hub_Info, getString(bean.getLongDistanceBean().getType() == 1 ? R.string.fjybsc : R.string.fjybsc_2));
                }
            }
        }
    }

    @Override
    public void initViews(View view) {
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Uses the Join list type and the shared list, so the adapter reads the same data this
        // fragment changes.
        listAdapter = new LongDistanceListAdapter(getLayoutInflater(),
                LongDistanceListTypeEnum.Event_LongDistance_Join,
                longDistanceBeans);

        binding.listView.setAdapter(listAdapter);
        binding.listView.setOnItemClickListener((parent, view1, position, id) -> {
            BleManager manager = BleManager.getInstance();
            // Without BLE the tap only shows a toast and returns before any loading hub or socket.
            if (!manager.isBleConnected()) {
                Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.qxljwj), Toast.LENGTH_SHORT).show();
                return;
            }
            // position indexes the list the adapter displays.
            LongDistanceBean bean = longDistanceBeans.get(position);
            if (bean.getType() == 1) {
                LoadingHubManager.ShowLoadingHub(getContext(), StringUtils.getString(R.string.jrfjz));
            } else {
                LoadingHubManager.ShowLoadingHub(getContext(), StringUtils.getString(R.string.jrqjz));
            }
            // Passes false, where the create list and the result dialog pass true.
            LongDistanceSocketManager.getInstance().openConnectSocket(bean, false);
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The host must be LongDistanceStartActivity; another host makes this cast throw.
            LongDistanceStartActivity activity = (LongDistanceStartActivity) getActivity();
            if (null != activity) {
                activity.initRoomList();
            }
            // Stops the refresh indicator at once instead of waiting for the reload.
            binding.refreshLayout.finishRefresh();
        });
    }
}
