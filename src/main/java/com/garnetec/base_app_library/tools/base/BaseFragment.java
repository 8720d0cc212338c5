/*
 * Base fragment whose onCreateView ignores the inflater and container. It takes the view from
 * getLayoutView and passes it to initViews before returning it, so subclasses build and set up the
 * whole view themselves.
 */
package com.garnetec.base_app_library.tools.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 描述：Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = getLayoutView();
        initViews(layoutView);
        return layoutView;
    }

    public abstract View getLayoutView();

    public abstract void initViews(View view);
}
