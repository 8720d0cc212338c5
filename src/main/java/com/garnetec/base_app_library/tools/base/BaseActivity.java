/*
 * Base activity that pins text scaling at the default and leaves layout and setup to subclasses.
 * onCreate runs onCreateBefore, the platform onCreate, sets the subclass root view, may keep the
 * screen on, then calls initToolbar and onCreateView in that order. Font scale is forced to 1.0,
 * and font weight adjustment to 0 on API 31+, in the base context, the override configuration and
 * every getResources call, so system text settings never resize the layout.
 */
package com.garnetec.base_app_library.tools.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garnetec.base_app_library.SystemStaticValue;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 描述：AppCompatActivity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so overrides act before the window exists and before any
        // saved state is restored.
        onCreateBefore();
        super.onCreate(savedInstanceState);
        setContentView(getBindRootView());

        //保持屏幕常亮
        if (SystemStaticValue.isKEEP_SCREEN_ON)
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initToolbar();
        onCreateView(savedInstanceState);
    }

    public abstract View getBindRootView();

    public void onCreateBefore() {

    }

    public void initToolbar() {

    }

    public abstract void onCreateView(Bundle savedInstanceState);

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // 创建新的Configuration，强制设置字体缩放为默认值
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f; // 固定字体缩放为默认值
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            configuration.fontWeightAdjustment = 0; // API 31+ 处理字体粗细调整
        }
        
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        // Writes back only when a value differs, so repeated getResources calls skip
        // updateConfiguration once the values are already at their defaults.
        if (configuration.fontScale != 1.0f || 
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != 0)) {
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                configuration.fontWeightAdjustment = 0;
            }
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        // 确保显示密度不受影响
        if(res.getDisplayMetrics().scaledDensity != res.getDisplayMetrics().density){
            // sp units scale by scaledDensity, so making it equal to density makes 1sp equal 1dp
            // on any display.
            res.getDisplayMetrics().scaledDensity = res.getDisplayMetrics().density;
        }
        return res;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // 强制覆盖字体缩放配置
        overrideConfiguration.fontScale = 1.0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            overrideConfiguration.fontWeightAdjustment = 0;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
        
        // 根据是否为平板设置设计尺寸
        if(isTablet(this)){
            // Large and xlarge screens use an 800x1280 dp design size, and all others 360x640. The
            // choice goes into the AutoSizeConfig singleton, so it holds for the whole process
            // until the next call.
            AutoSizeConfig.getInstance().setDesignWidthInDp(800).setDesignHeightInDp(1280);
        }else{
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640);
        }
    }

    private boolean isTablet(Context context){
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
