/*
 * Shows a bottom sheet with a remote room's members in a grid, loaded from the room-details
 * endpoint for the room id held by the socket manager. If the current user owns the room, the grid
 * gets one extra trailing cell. Tapping that cell enters a selection mode and slides open a button
 * bar. In that mode, tapping a non-owner member toggles their id in kickOutArrayList. Confirming
 * sends all selected ids, comma-joined, in a DELETE request; on success those members are dropped
 * from the adapter's list and the mode is left. isCustomMode and kickOutArrayList are shared by
 * the click handlers and the adapter, which redraws check marks from them on each
 * notifyDataSetChanged.
 */
package com.torverix.remote_library.popup;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_app_library.tools.pop.TipHubMode;
import com.garnetec.base_app_library.tools.pop.TipsHubManager;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateBean;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;
import com.torverix.remote_library.bean.LongDistanceUserStateBean;
import com.torverix.remote_library.databinding.DialogMultipleBottomRoomBinding;
import com.torverix.remote_library.databinding.ItemGridMultipleRoomInfoBinding;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * 多人异地 底部弹窗
 */
public class DialogMultipleRoomBottomInfo extends BottomPopupView {

    public DialogMultipleRoomBottomInfo(Context context) {
        super(context);
    }

    private DialogMultipleBottomRoomBinding binding;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void addInnerContent() {

        // attachToRoot is false because the root is added to the container on the next line.
        binding = DialogMultipleBottomRoomBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);

        bottomPopupContainer.addView(binding.getRoot());

    }

    /**
     * Created only when the room-details request returns code 200, with that response's member
     * list.
     */
    private GridViewAdapter adapter;

    /**
     * Ids chosen for removal in selection mode; each id appears at most once because a tap removes
     * it if present and adds it otherwise.
     */
    private final ArrayList<String> kickOutArrayList = new ArrayList<>();

    private final LongDistanceSocketManager socketManager = LongDistanceSocketManager.getInstance();

    /**
     * True while the user is picking members to remove; set by the trailing cell and cleared by
     * cancel or by a successful removal.
     */
    private boolean isCustomMode;

    @Override
    protected void onCreate() {
        super.onCreate();

        binding.popupDownImg.setOnClickListener(v -> dismiss());

        LongDistanceSocketManager socketManager = LongDistanceSocketManager.getInstance();

        FormBody formBody = new FormBody.Builder().build();

        // A GET with an empty form body; the room id is read from the socket manager's current
        // bean and appended to the path.
        NetworkManager.getInstance().requestNetwork(formBody, "/client/api/v2/room/details/" + socketManager.getLongDistanceBean().getId(), NetworkTypeEnum.NetworkType_Get, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                TipsHubManager.ShowTipsHub(DialogMultipleRoomBottomInfo.this.getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.wlycqjcwl));
            }

            @Override
            public void onSuccess(Call call, String netData) {

                LongDistanceUserStateBean userStateBean = GsonUtils.fromJson(netData, LongDistanceUserStateBean.class);

                if (userStateBean.getCode() == 200) {

                    // Title shows the room name with current and maximum member counts, e.g. name
                    // "Room", 3 people and ceiling 8 give "Room(3/8)".
                    binding.roomNameTxt.setText(userStateBean.getData().getName() + "(" + userStateBean.getData().getNumberPeople() + "/" + userStateBean.getData().getCeilingOfPersonnel() + ")");

                    adapter = new GridViewAdapter(userStateBean.getData().getPersions());

                    binding.gridView.setAdapter(adapter);

                } else {

                    TipsHubManager.ShowTipsHub(DialogMultipleRoomBottomInfo.this.getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + userStateBean.getMessage());
                }
            }
        });

        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {

            // Position equal to the member count is the trailing extra cell, which exists only
            // when getCount adds it for the owner; for other users every position is a member.
            if (position == adapter.persions.size()) {
                //设置自定义按钮

                if (!isCustomMode) {

                    // The flag is set before the refresh so the adapter draws check boxes on
                    // non-owner cells in this pass.
                    isCustomMode = true;

                    adapter.notifyDataSetChanged();

                    // The button bar grows from 0 to the dp_70 dimension in pixels over 300 ms,
                    // each frame writing the new height into its layout params.
                    ValueAnimator animator = ValueAnimator.ofInt(0, (int) getResources().getDimension(com.torverix.remote_library.R.dimen.dp_70));

                    animator.setDuration(300);

                    animator.addUpdateListener(animation -> {

                        ViewGroup.LayoutParams lp = binding.buttonLayout.getLayoutParams();

                        lp.height = (int) animation.getAnimatedValue();

                        binding.buttonLayout.setLayoutParams(lp);
                    });

                    animator.start();
                }

            } else {

                LongDistanceUserStateBean.LongDistanceUserInfoBean bean = adapter.persions.get(position);

                // The room owner's cell can never be selected, so the owner cannot end up in the
                // removal list.
                if (!bean.isHouseOwner()) {

                    // Outside selection mode, taps on members do nothing.
                    if (isCustomMode) {

                        if (kickOutArrayList.contains(bean.getId())) {
                            kickOutArrayList.remove(bean.getId());
                        } else {
                            kickOutArrayList.add(bean.getId());
                        }

                        adapter.notifyDataSetChanged();

                    }
                }
            }
        });

        binding.cancelBtn.setOnClickListener(v -> {

            // Cancel drops all picks and leaves the mode, then collapses the bar from dp_70 to 0
            // over 300 ms, the reverse of the opening animation.
            kickOutArrayList.clear();

            isCustomMode = false;

            adapter.notifyDataSetChanged();

            ValueAnimator animator = ValueAnimator.ofInt((int) getResources().getDimension(com.torverix.remote_library.R.dimen.dp_70), 0);

            animator.setDuration(300);

            animator.addUpdateListener(animation -> {

                ViewGroup.LayoutParams lp = binding.buttonLayout.getLayoutParams();

                lp.height = (int) animation.getAnimatedValue();

                binding.buttonLayout.setLayoutParams(lp);
            });

            animator.start();
        });

        binding.okButton.setOnClickListener(v -> {

            // With nothing selected, an info tip is shown and no request is sent.
            if (kickOutArrayList.isEmpty()) {

                TipsHubManager.ShowTipsHub(getContext(), TipHubMode.Hub_Info, StringUtils.getString(com.torverix.remote_library.R.string.qxzytcdyh));

                return;
            }

            // Ids are joined with commas in selection order, e.g. ["12", "34", "56"] becomes
            // "12,34,56"; a single id gives just "12".
            StringBuilder sb = new StringBuilder();

            sb.append(kickOutArrayList.get(0));

            if (kickOutArrayList.size() >= 2) {

                for (int i = 1; i < kickOutArrayList.size(); i++) {

                    sb.append(",");

                    sb.append(kickOutArrayList.get(i));
                }
            }

            FormBody formBody1 = new FormBody.Builder().build();

            LoadingHubManager.ShowLoadingHub(getContext());

            // The joined ids form the last path segment of the DELETE request, and the form body
            // is empty.
            NetworkManager.getInstance().requestNetwork(formBody1, "/client/api/v2/room/kick/" + sb, NetworkTypeEnum.NetworkType_Delete, new NetworkStateChangeListener() {
                @Override
                public void onFailure(Call call, IOException e) {

                    LoadingHubManager.HiddenLoadingHub();

                    TipsHubManager.ShowTipsHub(DialogMultipleRoomBottomInfo.this.getContext(), TipHubMode.Hub_Failure, StringUtils.getString(R.string.wlycqjcwl));
                }

                @Override
                public void onSuccess(Call call, String netData) {

                    LoadingHubManager.HiddenLoadingHub();

                    NetworkStateBean stateBean = GsonUtils.fromJson(netData, NetworkStateBean.class);

                    if (stateBean.getCode() == 200) {

                        TipsHubManager.ShowTipsHub(DialogMultipleRoomBottomInfo.this.getContext(), TipHubMode.Hub_Success, StringUtils.getString(com.torverix.remote_library.R.string.czcg));

                        // Members are removed locally only after the server confirms, by matching
                        // each member's id against the selected list, so this must run before the
                        // list is cleared below.
                        adapter.persions.removeIf(userInfoBean -> kickOutArrayList.contains(userInfoBean.getId()));

                        kickOutArrayList.clear();

                        isCustomMode = false;

                        adapter.notifyDataSetChanged();

                        // Same 300 ms collapse as cancel, so the bar closes once the removal is
                        // done.
                        ValueAnimator animator = ValueAnimator.ofInt((int) getResources().getDimension(com.torverix.remote_library.R.dimen.dp_70), 0);

                        animator.setDuration(300);

                        animator.addUpdateListener(animation -> {

                            ViewGroup.LayoutParams lp = binding.buttonLayout.getLayoutParams();

                            lp.height = (int) animation.getAnimatedValue();

                            binding.buttonLayout.setLayoutParams(lp);
                        });

                        animator.start();

                    } else {

                        // On failure the selection and mode stay as they were, so the user can
                        // retry or cancel.
                        TipsHubManager.ShowTipsHub(DialogMultipleRoomBottomInfo.this.getContext(), TipHubMode.Hub_Failure, StringUtils.getString(com.torverix.remote_library.R.string.cxcw) + ":" + stateBean.getMessage());
                    }
                }
            });
        });
    }


    /**
     * Draws members from the list it was built with, plus the trailing extra cell when the current
     * user owns the room; the click handler reads and edits this same list.
     */
    private class GridViewAdapter extends BaseAdapter {

        private final ArrayList<LongDistanceUserStateBean.LongDistanceUserInfoBean> persions;

        private GridViewAdapter(ArrayList<LongDistanceUserStateBean.LongDistanceUserInfoBean> persions) {
            this.persions = persions;
        }

        @Override
        public int getCount() {
            // Ownership is asked of the socket manager on every call, so the extra cell appears or
            // disappears with that state on the next refresh.
            if (socketManager.isHomeowner()) {
                return persions.size() + 1;
            }
            return persions.size();
        }

        @Override
        public Object getItem(int position) {

            // The extra cell has no backing member, so it returns null here.
            if (position < persions.size()) {
                return persions.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemGridMultipleRoomInfoBinding subBinding;

            View view;

            // New cells store their binding in the view tag; recycled cells get it back from the
            // tag instead of inflating again.
            if (convertView == null) {

                subBinding = ItemGridMultipleRoomInfoBinding.inflate(LayoutInflater.from(getContext()));

                view = subBinding.getRoot();

                view.setTag(subBinding);

            } else {

                view = convertView;

                subBinding = (ItemGridMultipleRoomInfoBinding) view.getTag();
            }

            if (position < persions.size()) {

                LongDistanceUserStateBean.LongDistanceUserInfoBean bean = persions.get(position);

                // Owner cells show the owner badge and their own border color; only non-owner
                // cells get a check box, and only in selection mode.
                if (bean.isHouseOwner()) {

                    subBinding.houseOwner.setVisibility(View.VISIBLE);

                    subBinding.headerImage.setBorderColor(Color.parseColor("#f7b6cc"));

                } else {

                    subBinding.houseOwner.setVisibility(View.INVISIBLE);

                    subBinding.headerImage.setBorderColor(Color.parseColor("#dbdbdb"));

                    if (isCustomMode) {

                        subBinding.multipleItemCheck.setVisibility(View.VISIBLE);

                        // The check state comes from kickOutArrayList, so each refresh shows the
                        // current picks.
                        subBinding.multipleItemCheck.setSelected(kickOutArrayList.contains(bean.getId()));

                    } else {

                        subBinding.multipleItemCheck.setVisibility(View.INVISIBLE);
                    }
                }

                // Made visible again because a recycled view may come from the extra cell, which
                // hides it.
                subBinding.onlineState.setVisibility(View.VISIBLE);

                subBinding.onlineState.setSelected(bean.isOnline());

                // Glide shows the default user image while the avatar loads.
                Glide.with(getContext()).load(bean.getAvatar()).placeholder(com.garnetec.base_library.R.drawable.login_user_def).into(subBinding.headerImage);

                subBinding.userNameTxt.setText(bean.getName());


            } else if (position == persions.size()) {

                // The extra cell hides every member-only widget and clears the name, since the
                // recycled view may still show a member's state.
                subBinding.multipleItemCheck.setVisibility(View.INVISIBLE);

                subBinding.houseOwner.setVisibility(View.INVISIBLE);

                subBinding.onlineState.setVisibility(View.INVISIBLE);

                subBinding.userNameTxt.setText("");

                // The extra cell shows a fixed drawable with the non-owner border color instead of
                // an avatar.
                subBinding.headerImage.setImageResource(com.torverix.remote_library.R.drawable.multiple_custom);

                subBinding.headerImage.setBorderColor(Color.parseColor("#dbdbdb"));
            }

            return view;
        }
    }
}
