/*
 * Binds the room control layout: inflate loads the layout, and bind looks up each required child
 * by id and casts it to its expected widget type. The lookups run in a fixed order inside a
 * labeled block. The first lookup that finds nothing breaks out, and the resource name of that id
 * goes into a NullPointerException. Only when every view is found is the immutable holder built,
 * with the tools area wrapped in its own nested binding.
 */
package com.torverix.remote_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torverix.remote_library.R;

public final class ActivityLongDistanceControlBinding implements ViewBinding {


    /**
     * Returned by getRoot; bind casts the passed view to RelativeLayout, so a root of another type
     * fails with a class cast.
     */
    private final RelativeLayout rootView;


    /**
     * Kept as a plain View, so bind applies no cast to it.
     */
    public final View badgeView;


    public final LinearLayout bottomLayout;


    public final RelativeLayout codeLayout;


    public final TextView followHintTxt;


    public final RelativeLayout gifLayout;


    public final TextView longDistanceTips;


    public final LinearLayout modeLayout;


    public final ImageView moreImg;


    public final TextView permissionTimer;


    public final TextView remoteNum;


    /**
     * Holds the nested binding for the included tools view rather than the view itself.
     */
    public final LongDistanceViewToolsBinding remoteToolsView;


    public final TextView roomIdTxt;


    public final TextView sendFeedBtn;


    public final TextView sendMsgBtn;


    public final TextView stateTxt;

    /**
     * Private, so instances come only from bind after every view has been checked as non-null.
     */
    private ActivityLongDistanceControlBinding(RelativeLayout rootView, View badgeView, LinearLayout bottomLayout, RelativeLayout codeLayout, TextView followHintTxt, RelativeLayout gifLayout, TextView longDistanceTips, LinearLayout modeLayout, ImageView moreImg, TextView permissionTimer, TextView remoteNum, LongDistanceViewToolsBinding remoteToolsView, TextView roomIdTxt, TextView sendFeedBtn, TextView sendMsgBtn, TextView stateTxt) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.bottomLayout = bottomLayout;
        this.codeLayout = codeLayout;
        this.followHintTxt = followHintTxt;
        this.gifLayout = gifLayout;
        this.longDistanceTips = longDistanceTips;
        this.modeLayout = modeLayout;
        this.moreImg = moreImg;
        this.permissionTimer = permissionTimer;
        this.remoteNum = remoteNum;
        this.remoteToolsView = remoteToolsView;
        this.roomIdTxt = roomIdTxt;
        this.sendFeedBtn = sendFeedBtn;
        this.sendMsgBtn = sendMsgBtn;
        this.stateTxt = stateTxt;
    }

    @Override

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLongDistanceControlBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityLongDistanceControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching and then adds the root itself, so
        // bind receives the layout root rather than the parent the inflater would return.
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_long_distance_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLongDistanceControlBinding bind(View rootView) {

        // Holds the id of the lookup in progress, so after a break the exception names exactly the
        // view that was missing.
        int id;
        missingId:
        {
            id = R.id.badge_view;
            View badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.code_layout;
            RelativeLayout codeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.follow_hint_txt;
            TextView followHintTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followHintTxt == null) {
                break missingId;
            }

            id = R.id.gif_layout;
            RelativeLayout gifLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (gifLayout == null) {
                break missingId;
            }

            id = R.id.long_distance_tips;
            TextView longDistanceTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (longDistanceTips == null) {
                break missingId;
            }

            id = R.id.mode_layout;
            LinearLayout modeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (modeLayout == null) {
                break missingId;
            }

            id = R.id.more_img;
            ImageView moreImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreImg == null) {
                break missingId;
            }

            id = R.id.permission_timer;
            TextView permissionTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (permissionTimer == null) {
                break missingId;
            }

            id = R.id.remote_num;
            TextView remoteNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remoteNum == null) {
                break missingId;
            }

            id = R.id.remote_tools_view;
            // The tools view is first found as a plain View and only then wrapped, so a missing
            // include reports its own id before its children are looked at.
            View remoteToolsView = ViewBindings.findChildViewById(rootView, id);
            if (remoteToolsView == null) {
                break missingId;
            }
            // Nothing here catches what this nested bind throws, so any failure inside it leaves
            // this method unchanged.
            LongDistanceViewToolsBinding binding_remoteToolsView = LongDistanceViewToolsBinding.bind(remoteToolsView);

            id = R.id.room_id_txt;
            TextView roomIdTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (roomIdTxt == null) {
                break missingId;
            }

            id = R.id.send_feed_btn;
            TextView sendFeedBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendFeedBtn == null) {
                break missingId;
            }

            id = R.id.send_msg_btn;
            TextView sendMsgBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendMsgBtn == null) {
                break missingId;
            }

            id = R.id.state_txt;
            TextView stateTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stateTxt == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the root cast can still fail if the
            // layout root is not a RelativeLayout.
            return new ActivityLongDistanceControlBinding((RelativeLayout) rootView, badgeView, bottomLayout, codeLayout, followHintTxt, gifLayout, longDistanceTips, modeLayout, moreImg, permissionTimer, remoteNum, binding_remoteToolsView, roomIdTxt, sendFeedBtn, sendMsgBtn, stateTxt);
        }
        // Reached only by a break; getResourceName gives the missing id in package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
