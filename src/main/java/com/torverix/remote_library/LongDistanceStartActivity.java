/*
 * Drives the room start screen: it wires the join, create and tips buttons to popup dialogs and
 * shows two room-list fragments in a two-page pager with tabs. On creation it requests the room
 * list from the server and hands the created and entered lists to the two fragments. It switches
 * from the hint text to the list layout when either list is non-empty. Later room events arrive on
 * the main thread through busMessageEventBus, which toggles the same two views, closes the loading
 * hub and opens a control screen once a room opens.
 */
package com.torverix.remote_library;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.login.tools.SexXPopupCallback;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.torverix.remote_library.bean.LongDistanceListBean;
import com.torverix.remote_library.databinding.ActivityLongDistanceStartBinding;
import com.torverix.remote_library.fragment.LongDistanceCreateListFragment;
import com.torverix.remote_library.fragment.LongDistanceJoinListFragment;
import com.torverix.remote_library.popup.DialogCreateMultipleLongDistance;
import com.torverix.remote_library.popup.DialogCreateSingleLongDistance;
import com.torverix.remote_library.popup.DialogJoinLongDistance;
import com.torverix.remote_library.popup.DialogLongDistanceTips;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LongDistanceStartActivity extends BaseBackActivity {
    /**
     * Created lazily by getBindRootView; onCreateView and every later method dereference it, so
     * they rely on that call having run first.
     */
    public ActivityLongDistanceStartBinding binding;

    @Override
    public String getViewTitleStr() {
        return getString(com.garnetec.base_app_library.R.string.fjms);
    }

    @Override
    public View getBindRootView() {
        // The null check makes repeat calls return the same root instead of inflating a new layout
        // and replacing the binding that the listeners were set on.
        if (binding == null) {
            binding = ActivityLongDistanceStartBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    //加入房间
    public void showJoinDialog() {
        // Opens the join dialog with no precondition, unlike showCreateDialog; isDestroyOnDismiss
        // drops the popup once it closes, so each call builds a new one.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new DialogJoinLongDistance(this))
                .show();
    }

    //创建房间
    public void showCreateDialog() {
        // Creating a room requires a connected BLE device; without one only a short toast is shown
        // and no list appears.
        if (!BleManager.getInstance().isBleConnected()) {
            Toast.makeText(this, getString(com.garnetec.base_app_library.R.string.cjfjzq), Toast.LENGTH_SHORT).show();
            return;
        }
        String[] dataList = {getString(R.string.cjlrfj), getString(R.string.cjdrfj)};
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SexXPopupCallback())
                .asBottomList(getString(R.string.long_cjzq), dataList, (position, text) -> {
                    // The bottom list has two entries: position 0 opens the single-room dialog,
                    // and position 1 (or any other index) opens the multiple-room dialog.
                    if (position == 0) {
                        new XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asCustom(new DialogCreateSingleLongDistance(this))
                                .show();
                    } else {
                        new XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asCustom(new DialogCreateMultipleLongDistance(this))
                                .show();
                    }
                }).show();
    }

    /**
     * These hold the two pages; initRoomList and the delayed emptiness check go through these
     * references, so they must be the instances the pager actually shows.
     */
    private LongDistanceCreateListFragment createRoomFragment;
    private LongDistanceJoinListFragment joinRoomFragment;


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.joinRoom.setOnClickListener(v -> {
            showJoinDialog();
        });
        binding.createRoom.setOnClickListener(v -> {
            showCreateDialog();
        });

        createRoomFragment = new LongDistanceCreateListFragment();
        joinRoomFragment = new LongDistanceJoinListFragment();
        // After recreation the fragment manager restores the old fragments, and the state adapter
        // reuses them without calling createFragment. The loop swaps in the restored instances;
        // otherwise the references would point at fresh fragments that are never displayed.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LongDistanceCreateListFragment) {
                createRoomFragment = (LongDistanceCreateListFragment) fragment;
            } else if (fragment instanceof LongDistanceJoinListFragment) {
                joinRoomFragment = (LongDistanceJoinListFragment) fragment;
            }
        }

        // With a limit of 2 and only two pages, both fragments stay created, so either list can be
        // updated whichever tab is visible.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @androidx.annotation.NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the created-rooms page and position 1 the joined-rooms page; the
                // tab titles below follow the same order.
                if (position == 0) {
                    return createRoomFragment;
                }
                return joinRoomFragment;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText(getString(R.string.wcjdfj));
            } else {
                tab.setText(getString(R.string.wjrdfj));
            }

        }).attach();

        binding.longDistanceTips.setOnClickListener(v -> {
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asCustom(new DialogLongDistanceTips(this))
                    .show();
        });
        // Runs last, so the fragment references and the pager already exist when the server
        // response arrives.
        initRoomList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean eventBean) {
        switch (eventBean.getEvent()) {
            case LongDistance_Create_Success:
            // Create or join success always reveals the list without checking its contents, since
            // a room now exists.
            case LongDistance_Join_Success: {
                binding.remoteHintTxt.setVisibility(View.INVISIBLE);
                binding.longDistanceListLayout.setVisibility(View.VISIBLE);
                break;
            }
            case LongDistance_Room_ExitSuccess:
            case LongDistance_Room_DeleteSuccess: {
                //稍后再检查两个房间列表是否为空
                Handler handler = new Handler(Looper.getMainLooper());
                // After 200 ms both lists are read. If both are empty, for example after leaving
                // the only joined room with no created rooms, the hint returns; one room in either
                // list keeps the list layout.
                handler.postDelayed(() -> {
                    if (joinRoomFragment.getLongDistanceBeans().isEmpty() && createRoomFragment.getLongDistanceBeans().isEmpty()) {
                        binding.remoteHintTxt.setVisibility(View.VISIBLE);
                        binding.longDistanceListLayout.setVisibility(View.INVISIBLE);
                    } else {
                        binding.remoteHintTxt.setVisibility(View.INVISIBLE);
                        binding.longDistanceListLayout.setVisibility(View.VISIBLE);
                    }
                }, 200);
                break;
            }
            case LongDistance_Open_Success: {
                LoadingHubManager.HiddenLoadingHub();
                // The screen is chosen from the current room held by the socket manager: type 1
                // opens the simple control screen, and any other type, such as 2, opens the
                // multiple control screen.
                Intent intent = LongDistanceSocketManager.getInstance().getLongDistanceBean().getType() == 1 ? new Intent(this, LongDistanceSimpleControlActivity.class) : new Intent(this, LongDistanceMultipleControlActivity.class);
                startActivity(intent);
                break;
            }
            case LongDistance_State_Failure: {
                LoadingHubManager.HiddenLoadingHub();
                // A socket failure stops the spinner and shows a failure tip instead of
                // navigating.
                TipsHubManager.ShowTipsHub(LongDistanceStartActivity.this, TipHubMode.Hub_Failure, StringUtils.getString(com.garnetec.base_app_library.R.string.wlycqjcwl));
                break;
            }
        }
    }

    public void initRoomList() {
        // The spinner shown here is hidden in both callbacks, success or failure.
        LoadingHubManager.ShowLoadingHub(LongDistanceStartActivity.this);
        // An empty form body is passed because the request is a GET with no parameters.
        FormBody formBody = new FormBody.Builder().build();
        NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/room/list", NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingHubManager.HiddenLoadingHub();
                TipsHubManager.ShowTipsHub(LongDistanceStartActivity.this, TipHubMode.Hub_Failure, getString(com.garnetec.base_app_library.R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, String Json) {
                LoadingHubManager.HiddenLoadingHub();
                LongDistanceListBean longDistanceListBean = GsonUtils.fromJson(Json, LongDistanceListBean.class);
                // Code 200 counts as success; the created list goes to the first page and the
                // entered list to the second.
                if (longDistanceListBean.getCode() == 200) {
                    createRoomFragment.setLongDistanceBeans(longDistanceListBean.getData().getCreate());
                    joinRoomFragment.setLongDistanceBeans(longDistanceListBean.getData().getEnter());
                    // Visibility is only switched towards the list here; when both lists are empty
                    // the views keep whatever state they had.
                    if (!longDistanceListBean.getData().getCreate().isEmpty() || !longDistanceListBean.getData().getEnter().isEmpty()) {
                        binding.remoteHintTxt.setVisibility(View.INVISIBLE);
                        binding.longDistanceListLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Any other code shows the failure tip with the server message appended after
                    // a colon.
                    TipsHubManager.ShowTipsHub(LongDistanceStartActivity.this, TipHubMode.Hub_Failure, getString(R.string.cxcw) + ":" + longDistanceListBean.getMessage());
                }

            }
        });
    }
}
