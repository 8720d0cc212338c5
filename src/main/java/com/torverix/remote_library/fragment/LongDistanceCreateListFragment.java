/*
 * Shows the rooms in this list and keeps them in step with room events posted on EventBus.
 * initViews registers for events and builds an adapter over the same list instance, so in-place
 * changes followed by notifyDataSetChanged redraw the list. A create-success event adds the room
 * and opens DialogCreateResultLongDistance for it, a rename only redraws, and a delete removes the
 * room. Tapping an item needs a live BLE connection, shows a loading hub and opens the room's
 * socket with true. Pull-to-refresh asks the host activity to reload the rooms, and onDestroyView
 * unregisters from the bus.
 */
package com.torverix.remote_library.fragment;

import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.longdistance.bean.LongDistanceBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.torverix.remote_library.LongDistanceStartActivity;
import com.torverix.remote_library.adapter.LongDistanceListAdapter;
import com.torverix.remote_library.bean.LongDistanceListTypeEnum;
import com.torverix.remote_library.databinding.FragmentLongDistanceListBinding;
import com.torverix.remote_library.popup.DialogCreateResultLongDistance;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LongDistanceCreateListFragment extends BaseFragment {
    private FragmentLongDistanceListBinding binding;

    /**
     * Final and changed only in place, because the adapter holds this exact instance; assigning a
     * new list would leave the adapter showing the old one.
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
        // Inflated once and reused, so later calls return the same root view and the same
        // listView.
        if (binding == null) binding = FragmentLongDistanceListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * May run before initViews, while the adapter is still null; the data then waits in the list
     * until the adapter is built over it.
     */
    public void setLongDistanceBeans(ArrayList<LongDistanceBean> list) {
        longDistanceBeans.clear();
        longDistanceBeans.addAll(list);
        if (null != listAdapter) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViews, so events stop reaching this fragment once
        // its view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so the list changes and adapter updates happen on the UI thread.
     * Event kinds not matched below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean bean) {
        switch (bean.getEvent()) {
            case LongDistance_Create_Success -> {
                if (bean.getLongDistanceBean() != null) {
                    longDistanceBeans.add(bean.getLongDistanceBean());
                    listAdapter.notifyDataSetChanged();
                    new XPopup.Builder(getContext())
                            .hasShadowBg(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(new DialogCreateResultLongDistance(requireContext(), bean.getLongDistanceBean()))
                            .show();
                }
            }
            // Only redraws; the list itself is not changed here.
            case LongDistance_Room_RenameSuccess -> listAdapter.notifyDataSetChanged();
            case LongDistance_Room_DeleteSuccess -> {
                if (bean.getLongDistanceBean() != null) {
                    // ArrayList.remove(Object) drops the first element that equals() the event's
                    // bean; if none matches, the list stays the same.
                    longDistanceBeans.remove(bean.getLongDistanceBean());
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initViews(View view) {
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        listAdapter = new LongDistanceListAdapter(getLayoutInflater(), LongDistanceListTypeEnum.Event_LongDistance_Create, longDistanceBeans);

        binding.listView.setAdapter(listAdapter);
        binding.listView.setOnItemClickListener((parent, view1, position, id) -> {
            BleManager manager = BleManager.getInstance();
            // Without a BLE connection the tap only shows a toast; no loading hub and no socket.
            if (!manager.isBleConnected()) {
                Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.qxljwj), Toast.LENGTH_SHORT).show();
                return;
            }
            // position indexes the same list the adapter displays.
            LongDistanceBean bean = longDistanceBeans.get(position);
            // Type 1 picks one loading text and any other type picks the second, the same split
            // the result dialog uses.
            if (bean.getType() == 1) {
                LoadingHubManager.ShowLoadingHub(getContext(), StringUtils.getString(com.torverix.remote_library.R.string.jrfjz));
            } else {
                LoadingHubManager.ShowLoadingHub(getContext(), StringUtils.getString(com.torverix.remote_library.R.string.jrqjz));
            }
            // Passes true here, where the join list passes false for the same call.
            LongDistanceSocketManager.getInstance().openConnectSocket(bean, true);
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The host must be LongDistanceStartActivity; any other host makes this cast throw.
            LongDistanceStartActivity activity = (LongDistanceStartActivity) getActivity();
            if (null != activity) {
                activity.initRoomList();
            }
            // Ends the refresh animation right away, without waiting for initRoomList to finish.
            binding.refreshLayout.finishRefresh();
        });
    }
}
