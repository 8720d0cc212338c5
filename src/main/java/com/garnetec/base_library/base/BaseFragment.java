/*
 * Abstract fragment whose view comes wholly from getLayoutView, ignoring the inflater and
 * container. initViews then binds that same view before onCreateView returns it, while the view is
 * still unattached.
 */
package com.garnetec.base_library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutView();
        initViews(view);
        return  view;
    }

    public abstract View getLayoutView();
    public abstract void initViews(View view);
}
