/*
 * Shows a bottom sheet where the user picks one online room member (the room owner is left out)
 * and a time in minutes, then hands room control to that member. On creation it fetches the room
 * details and keeps only online members who are not the house owner. The list click listener, the
 * adapter and the OK button share `selectIndex` to track the chosen row. On a valid confirm, the
 * permission bean is stored on `LongDistanceSocketManager`, the timed permission is started, a
 * local OpenPermission event is posted and the same bean is sent to the room as JSON.
 */
package com.torverix.remote_library.popup;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_library.longdistance.bean.LongDistancePermissionBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.torverix.remote_library.R;
import com.torverix.remote_library.bean.LongDistanceUserStateBean;
import com.torverix.remote_library.databinding.ItemListPermissionsLongDistanceBinding;
import com.torverix.remote_library.databinding.PopupPermissionLongDistanceBinding;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Content is inflated in `addInnerContent`. Every listener and the member request are set up in
 * `onCreate`.
 */
public class PopupViewLongDistancePermissionsView extends BottomPopupView {
    private PopupPermissionLongDistanceBinding binding;

    /**
     * Online, non-owner members in response order. Adapter positions index straight into this
     * list, and `selectIndex - 1` does too.
     */
    private final ArrayList<LongDistanceUserStateBean.LongDistanceUserInfoBean> persions = new ArrayList<>();

    /**
     * Stays null until the room-details request succeeds, because it is built only after the list
     * is filled.
     */
    private ListAdapter listAdapter;

    // 1-based position of the chosen user; 0 means none selected
    private int selectIndex;

    public PopupViewLongDistancePermissionsView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflated with attachToRoot false and then added by hand, so the container's layout
        // params apply without attaching twice.
        binding = PopupPermissionLongDistanceBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        bottomPopupContainer.addView(binding.getRoot());
    }

    /**
     * Accepts one to nine ASCII digits and nothing else, so "007" passes and parses to 7, while ""
     * and "1.5" are rejected.
     */
    private boolean isNumeric(String string) {
        return string.matches("\\d{1,9}");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.closeBtn.setOnClickListener(view -> {
            dismiss();
        });

        binding.okButton.setOnClickListener(view -> {
            String timeStr = binding.timeEdit.getText().toString().trim();
            // Only plain digit strings of up to nine digits pass, so a minus sign, decimal point,
            // blank entry or a number too long for an int never reaches parseInt.
            if ((!timeStr.isEmpty()) && isNumeric(timeStr)) {
                // A `selectIndex` of 0 means no row was tapped, so the user gets a toast and the
                // popup stays open.
                if (selectIndex != 0) {
                    // Undoes the 1-based shift: tapping the third row stores 3, which reads
                    // `persions.get(2)`.
                    LongDistanceUserStateBean.LongDistanceUserInfoBean info = persions.get(selectIndex - 1);
                    LongDistancePermissionBean bean = new LongDistancePermissionBean();
                    bean.setToUser(info.getMemberId());
                    // The entry is in minutes and the bean holds seconds, so "5" becomes 300.
                    bean.setTime(Integer.parseInt(timeStr) * 60);
                    bean.setUserName(info.getName());
                    // The bean's JSON is wrapped as a string inside a "PERMISSIONS_DATA" envelope,
                    // so the room receives JSON nested inside JSON.
                    LongDistanceSendBean longDistanceSendBean = LongDistanceSendBean.getInstance("PERMISSIONS_DATA", GsonUtils.toJson(bean));

                    // The manager is updated before the event is posted, so the touch popup's
                    // OpenPermission handler reads the new bean and the non-controller state when
                    // it runs.
                    LongDistanceSocketManager manager = LongDistanceSocketManager.getInstance();
                    manager.setPermissionBean(bean);
                    manager.setRoomController(false);
                    manager.startHousePermission(false, bean.getTime());
                    LongDistanceEventBean.sendEvent(LongDistanceEvent.LongDistance_Room_OpenPermission);
                    manager.sendStringDataToRoom(GsonUtils.toJson(longDistanceSendBean));
                    dismiss();
                } else {
                    Toast.makeText(getContext(), StringUtils.getString(com.torverix.remote_library.R.string.qxzbsqz), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Bad input shakes the field 15 px each way, 100 ms per pass, repeated five times
                // in reverse, then resets it to 1.
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.timeEdit, "translationX", -15, 15);
                animator.setDuration(100);
                animator.setRepeatCount(5);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
                binding.timeEdit.setText("1");
            }
        });

        // Preset buttons fill in the smallest and largest quick values, 1 and 30.
        findViewById(R.id.min_btn).setOnClickListener(view -> {
            binding.timeEdit.setText("1");
        });

        findViewById(R.id.max_btn).setOnClickListener(view -> {
            binding.timeEdit.setText("30");
        });

        LongDistanceSocketManager manager = LongDistanceSocketManager.getInstance();
        // An empty form body, because this request is a GET and the room id goes in the path.
        FormBody formBody = new FormBody.Builder().build();
        NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/room/details/" + manager.getLongDistanceBean().getId(), NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.garnetec.base_app_library.R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, String data) {
                LongDistanceUserStateBean bean = GsonUtils.fromJson(data, LongDistanceUserStateBean.class);
                // Any code other than 200 shows the server's message after a fixed prefix, and the
                // list stays empty.
                if (bean.getCode() == 200) {
                    for (LongDistanceUserStateBean.LongDistanceUserInfoBean info : bean.getData().getPersions()) {
                        // Offline members and the house owner are skipped, so the owner can never
                        // grant control to themselves.
                        if (info.isOnline()&&!info.isHouseOwner()) {
                            persions.add(info);
                        }
                    }
                    // The adapter is created only now, so the list view is empty until the member
                    // data arrives.
                    listAdapter = new ListAdapter();
                    binding.listView.setAdapter(listAdapter);
                } else {
                    TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + bean.getMessage());
                }
            }
        });

        // Stores the tapped position plus one, then redraws every row so the check mark moves to
        // the new choice.
        binding.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            selectIndex = i + 1;
            listAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Reads the outer `persions` and `selectIndex` directly and has no data of its own.
     */
    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return persions.size();
        }

        @Override
        public Object getItem(int i) {
            return persions.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the id, since members have no numeric id here.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemListPermissionsLongDistanceBinding binding;
            // Reuses a recycled row through the binding kept in its tag, and inflates a new one
            // only when nothing is recycled.
            if (view == null) {
                binding = ItemListPermissionsLongDistanceBinding.inflate(LayoutInflater.from(getContext()));
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                binding = (ItemListPermissionsLongDistanceBinding) view.getTag();
            }
            // A row is checked only when its 1-based position equals `selectIndex`, so exactly one
            // row or none is checked.
            binding.longDistanceCheck.setSelected(selectIndex == (i + 1));
            LongDistanceUserStateBean.LongDistanceUserInfoBean info = persions.get(i);
            // The default user drawable shows while the avatar loads.
            Glide.with(getContext()).load(info.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(binding.headerImage);
            binding.userNameTxt.setText(info.getName());

            return view;
        }
    }
}
