/*
 * Sets up activities whose toolbar title comes from the subclass's getViewTitleStr after the BLE
 * base onCreate runs. Its color comes from getNavigationBarColorRes, which is transparent unless
 * overridden.
 */
package com.garnetec.base_library.base;

import android.os.Bundle;

import com.garnetec.base_ble_library.base.BaseBleActivity;
import com.garnetec.base_library.R;
import com.garnetec.base_library.views.NavigationToolBar;

/**
 * 基类，带返回按钮
 */

public abstract class BaseBackActivity extends BaseBleActivity {


    public void setNaviTitleStr(String title){
        // The current layout must contain a NavigationToolBar with id toolbar, or the next line
        // throws.
        NavigationToolBar toolBar = findViewById(R.id.toolbar);
        toolBar.setTitleStr(title);
        toolBar.setNaviColor(getNavigationBarColorRes());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setNaviTitleStr(getViewTitleStr());

    }


    public abstract String getViewTitleStr();

    public int getNavigationBarColorRes(){
        return R.color.transparent;
    }


}
