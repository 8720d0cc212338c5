/*
 * Binds the room start layout used by the start activity: inflate loads the layout, and bind
 * resolves each required child by id in a fixed order. A missing view breaks out of the labeled
 * block and triggers a NullPointerException naming that id, so a binding exists only with all
 * views present. Two of the views are the tab strip and the pager, which the activity joins
 * through a tab mediator.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torverix.remote_library.R;

public final class ActivityLongDistanceStartBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed view to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final TextView createRoom;

    public final TextView joinRoom;

    public final LinearLayout longDistanceListLayout;

    /**
     * This is an image here, while the control binding's view with the same id name is a text
     * view, so each binding casts to its own layout's type.
     */
    public final ImageView longDistanceTips;

    public final LinearLayout longDistanceToolsLayout;

    public final TextView remoteHintTxt;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Private; bind is the only caller, and only after checking every view.
     */
    private ActivityLongDistanceStartBinding(RelativeLayout rootView, TextView createRoom, TextView joinRoom, LinearLayout longDistanceListLayout, ImageView longDistanceTips, LinearLayout longDistanceToolsLayout, TextView remoteHintTxt, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.createRoom = createRoom;
        this.joinRoom = joinRoom;
        this.longDistanceListLayout = longDistanceListLayout;
        this.longDistanceTips = longDistanceTips;
        this.longDistanceToolsLayout = longDistanceToolsLayout;
        this.remoteHintTxt = remoteHintTxt;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityLongDistanceStartBinding inflate(LayoutInflater inflater) {
        // No parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static ActivityLongDistanceStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; the root is added manually, so bind
        // always gets the layout root.
        View root = inflater.inflate(R.layout.activity_long_distance_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLongDistanceStartBinding bind(View rootView) {

        // Tracks the id currently being looked up, so the exception after a break names the first
        // missing view.
        int id;
        missingId:
        {
            id = R.id.create_room;
            TextView createRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (createRoom == null) {
                break missingId;
            }

            id = R.id.join_room;
            TextView joinRoom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (joinRoom == null) {
                break missingId;
            }

            id = R.id.long_distance_list_layout;
            LinearLayout longDistanceListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (longDistanceListLayout == null) {
                break missingId;
            }

            id = R.id.long_distance_tips;
            ImageView longDistanceTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (longDistanceTips == null) {
                break missingId;
            }

            id = R.id.long_distance_tools_layout;
            LinearLayout longDistanceToolsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (longDistanceToolsLayout == null) {
                break missingId;
            }

            id = R.id.remote_hint_txt;
            TextView remoteHintTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remoteHintTxt == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // If the id exists but belongs to another widget type, this cast fails with a class
            // cast before the null check is reached.
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed.
            return new ActivityLongDistanceStartBinding((RelativeLayout) rootView, createRoom, joinRoom, longDistanceListLayout, longDistanceTips, longDistanceToolsLayout, remoteHintTxt, tabLayout, viewPager);
        }
        // getResourceName gives the id in package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
