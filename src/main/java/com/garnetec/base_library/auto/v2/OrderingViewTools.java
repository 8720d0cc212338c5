/*
 * Turns a product type's list of supported functions into mode views and adds them to a
 * LinearLayout. For each FunctionBean, initSettingBean builds an AutoV2SettingBean from the bean's
 * motor counts, strength limits and display flags. addFunctionBeanToLayout then wraps that setting
 * in either a custom or an automatic mode view and adds it through
 * BaseModeView.addToOrderingLayout. The two public overloads differ only in which product-type
 * family they look up. The class keeps no state, so each call works only on the layout it is
 * given.
 */
package com.garnetec.base_library.auto.v2;

import android.widget.LinearLayout;

import com.garnetec.base_ble_library.all_device_list.AllSupportFunctionBeanTools;
import com.garnetec.base_ble_library.all_device_list.FunctionBean;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingType;
import com.garnetec.base_library.auto.v2.tools.AutoV2ModeTools;
import com.garnetec.base_library.custom.views.CustomV2ModeView;

import java.util.List;

public class OrderingViewTools {
    /**
     * Checks the function counts in a fixed order: vibrate, suck, stretch, flap, sway, rotate,
     * gunlock, licking, occlusion, vibrate-double, electric. The first count above zero picks the
     * setting type, and that count and the bean's mode set are passed to AutoV2ModeTools.get to
     * build the mode list. For example, vibrate 0, suck 3 and stretch 2 gives AUTO_V_2_SUCK with a
     * mode list built from 3, and stretch is ignored. If every count is zero, modeType and the
     * mode list both stay null.
     */
    private static AutoV2SettingBean initSettingBean(FunctionBean functionBean){
        AutoV2SettingBean autoV2SettingBean = new AutoV2SettingBean();
        if(functionBean.getVibrate_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getVibrate_num()));
            // The strength slider is turned on only when the chosen function has a positive
            // maximum. Otherwise the slider stays hidden and strongMax keeps its default of 10.
            if(functionBean.getVibrate_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getVibrate_strong_max());
            }
        }else if(functionBean.getSuck_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_SUCK);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getSuck_num()));
            if(functionBean.getSuck_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getSuck_strong_max());
            }
        }else if(functionBean.getStretch_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_STRETCH);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getStretch_num()));
            if(functionBean.getStretch_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getStretch_strong_max());
            }
        }else if(functionBean.getFlap_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_FLAP);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getFlap_num()));
            if(functionBean.getFlap_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getFlap_strong_max());
            }
        }else if(functionBean.getSway_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_SWAY);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getSway_num()));
            if(functionBean.getSway_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getSway_strong_max());
            }
        }else if(functionBean.getRotate_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_ROTATE);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getRotate_num()));
            if(functionBean.getRotate_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getRotate_strong_max());
            }
        }else if(functionBean.getGunlock_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_GUNLOCK);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getGunlock_num()));
            if(functionBean.getGunLock_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getGunLock_strong_max());
            }
        }else if(functionBean.getLicking_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_LICKING);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getLicking_num()));
            if(functionBean.getLicking_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getLicking_strong_max());
            }
        }else if(functionBean.getOcclusion_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_OCCLUSION);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getOcclusion_num()));
            if(functionBean.getOcclusion_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getOcclusion_strong_max());
            }
        }else if(functionBean.getVibrate_double_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getVibrate_double_num()));
            if(functionBean.getVibrate_double_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getVibrate_double_strong_max());
            }
        }else if(functionBean.getElectric_num()>0){
            autoV2SettingBean.setModeType(AutoV2SettingType.AUTO_V_2_ELECTRIC);
            autoV2SettingBean.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(),functionBean.getElectric_num()));
            if(functionBean.getElectric_strong_max()>0){
                autoV2SettingBean.setShowStrongSlider(true,functionBean.getElectric_strong_max());
            }
        }

        // When light is not shown, the light flag stays false and lightModeType stays
        // LIGHT_MODE_NORMAL, so the bean's light mode type is not copied.
        if(functionBean.isShowLight()){
            autoV2SettingBean.setShowLightMode(true,functionBean.getLightModeType());
        }
        autoV2SettingBean.setShowHotMode(functionBean.isShowHot());
        autoV2SettingBean.setGridNumColumns(functionBean.getNumColumns());
        autoV2SettingBean.setShowSeekHint(functionBean.isShowSeekHint());
        autoV2SettingBean.setShowTotalSeekHint(functionBean.isShowTotalSeekHint());
        autoV2SettingBean.setOpenModeRandom(functionBean.isOpenModeRandom());

        // A null title or hint leaves the setting's string null, because nothing else sets it on
        // this new object.
        if(functionBean.getModeTitleStr()!=null){
            autoV2SettingBean.setModeTitleStr(functionBean.getModeTitleStr());
        }

        if(functionBean.getSeekHintStr()!=null){
            autoV2SettingBean.setSeekHintStr(functionBean.getSeekHintStr());
        }

        autoV2SettingBean.setProductVerEnum(functionBean.getProductVerEnum());
        return autoV2SettingBean;
    }

    /**
     * A null product type adds nothing. Otherwise one view is added per supported FunctionBean, in
     * the order the list is returned, so the view order follows the list order.
     */
    public static void addModeViewToRootLayout(BeYourLoverProductType productType, boolean isSubMode, boolean isCustom, LinearLayout rootLayout){
        if(productType!=null) {
            List<FunctionBean> autoV2SettingBeans = AllSupportFunctionBeanTools.getSupportDeviceBean(productType);
            for (FunctionBean bean : autoV2SettingBeans) {
                addFunctionBeanToLayout(bean, isSubMode, isCustom, rootLayout);
            }
        }
    }

    /**
     * Same steps as the overload above, but the function list is looked up for an SVAKOM product
     * type.
     */
    public static void addModeViewToRootLayout(SVAKOMProductType productType, boolean isSubMode, boolean isCustom, LinearLayout rootLayout){
        if(productType!=null) {
            List<FunctionBean> autoV2SettingBeans = AllSupportFunctionBeanTools.getSupportDeviceBean(productType);
            for (FunctionBean bean : autoV2SettingBeans) {
                addFunctionBeanToLayout(bean, isSubMode, isCustom, rootLayout);
            }
        }
    }


        /**
         * Builds the setting first, because the custom override below has to come after
         * initSettingBean has copied the bean's random flag.
         */
        private static void addFunctionBeanToLayout(FunctionBean bean, boolean isSubMode, boolean isCustom, LinearLayout rootLayout){
        AutoV2SettingBean autoV2SettingBean = initSettingBean(bean);
        // Custom views always have random mode turned off, whatever the device bean says.
        if(isCustom){
            autoV2SettingBean.setOpenModeRandom(false);
        }

        BaseModeView modeView;
        if(isCustom){
            modeView = new CustomV2ModeView(rootLayout.getContext(),autoV2SettingBean);
        } else {
            modeView = new AutoV2ModeView(rootLayout.getContext(),autoV2SettingBean);
        }
        modeView.setOrderingSubMode(isSubMode);

        // Passes index 0 when the bean is flagged to show first and -1 otherwise.
        // BaseModeView.addToOrderingLayout decides what each index means.
        BaseModeView.addToOrderingLayout(rootLayout,modeView,!bean.isFirstShowView() ? -1 : 0);
    }
}
