/*
 * Builds the mode-selection panels for the connected device's product type and appends them to a
 * caller-supplied LinearLayout. There are two parallel entry points, one for each product-type
 * enum. Each first gives a per-type special builder the chance to fill the layout and stop.
 * Otherwise a sub-product gets a single ordering layout, and every other type gets one panel per
 * FunctionBean from the support list, or a default vibration panel when that list is empty. The
 * isCustomSetting flag picks CustomV2ModeView over AutoV2ModeView. Connection state is read from
 * the BleManager singleton, and heat state is written to the shared SystemStaticValue flags.
 */
package com.garnetec.base_library.auto.modes.view_tools;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.all_device_list.AllSupportFunctionBeanTools;
import com.garnetec.base_ble_library.all_device_list.AutoV2ModeSet;
import com.garnetec.base_ble_library.all_device_list.FunctionBean;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.mapper.ProductInfo;
import com.garnetec.base_library.auto.modes.alexneo.AlexNeoModeView;
import com.garnetec.base_library.auto.modes.base.BaseModeView;
import com.garnetec.base_library.auto.modes.electric.ElectricModeView;
import com.garnetec.base_library.auto.modes.s70b.S70BModeView;
import com.garnetec.base_library.auto.modes.s70b.S70BVibrateView;
import com.garnetec.base_library.auto.modes.sa296a.SA296AModeView;
import com.garnetec.base_library.auto.modes.samneo2.ExtendedView;
import com.garnetec.base_library.auto.modes.suck.SuckModeView;
import com.garnetec.base_library.auto.modes.suck.SuckVibrateView;
import com.garnetec.base_library.auto.modes.tl278b.TL278BOrderingLayout;
import com.garnetec.base_library.auto.v2.AutoV2ModeView;
import com.garnetec.base_library.auto.v2.OrderingV2Layout;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingBean;
import com.garnetec.base_library.auto.v2.bean.AutoV2SettingType;
import com.garnetec.base_library.auto.v2.tools.AutoV2ModeTools;
import com.garnetec.base_library.custom.views.CustomV2ModeView;

import java.util.ArrayList;

/**
 * Holds no instance state, so what it builds depends on the connection state in BleManager at the
 * moment a layout is filled; calling it before a device connects leaves out the heat and
 * device-name extras.
 */
public class AutoV2ModeViewTools {
    private static final String TAG = "AutoV2ModeViewTools";

    /**
     * Turns one FunctionBean into the settings for one panel. The first function count above zero,
     * checked in a fixed order, sets the mode type and the mode list. For example, vibrate_num 0,
     * suck_num 4 and suck_strong_max 0 gives AUTO_V_2_SUCK, the mode list built from
     * getAutoV2ModeSet() with count 4, and no strong slider. The display flags and strings are
     * then copied across.
     */
    private static AutoV2SettingBean initSettingBean(FunctionBean functionBean) {
        AutoV2SettingBean tempOne = new AutoV2SettingBean();
        // The order of this else-if chain is a priority. A bean with both vibrate_num 3 and
        // suck_num 4 yields only a vibrate panel, and the suck count is ignored.
        if (functionBean.getVibrate_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getVibrate_num()));
            // The slider is enabled, with its maximum, only when the bean gives a positive
            // maximum; a zero or negative value leaves the slider setting at the AutoV2SettingBean
            // default.
            if (functionBean.getVibrate_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getVibrate_strong_max());
            }
        } else if (functionBean.getSuck_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_SUCK);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getSuck_num()));
            if (functionBean.getSuck_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getSuck_strong_max());
            }
        } else if (functionBean.getStretch_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_STRETCH);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getStretch_num()));
            if (functionBean.getStretch_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getStretch_strong_max());
            }
        } else if (functionBean.getFlap_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_FLAP);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getFlap_num()));
            if (functionBean.getFlap_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getFlap_strong_max());
            }
        } else if (functionBean.getSway_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_SWAY);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getSway_num()));
            if (functionBean.getSway_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getSway_strong_max());
            }
        } else if (functionBean.getRotate_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_ROTATE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getRotate_num()));
            if (functionBean.getRotate_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getRotate_strong_max());
            }
        } else if (functionBean.getGunlock_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_GUNLOCK);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getGunlock_num()));
            if (functionBean.getGunLock_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getGunLock_strong_max());
            }
        } else if (functionBean.getLicking_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_LICKING);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getLicking_num()));
            if (functionBean.getLicking_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getLicking_strong_max());
            }
        } else if (functionBean.getOcclusion_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_OCCLUSION);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getOcclusion_num()));
            if (functionBean.getOcclusion_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getOcclusion_strong_max());
            }
        } else if (functionBean.getVibrate_double_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getVibrate_double_num()));
            if (functionBean.getVibrate_double_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getVibrate_double_strong_max());
            }
        } else if (functionBean.getElectric_num() > 0) {
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_ELECTRIC);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(functionBean.getAutoV2ModeSet(), functionBean.getElectric_num()));
            if (functionBean.getElectric_strong_max() > 0) {
                tempOne.setShowStrongSlider(true, functionBean.getElectric_strong_max());
            }
        }

        // This is reached even when no count was positive. In that case the mode type and mode
        // list keep whatever the new AutoV2SettingBean starts with, and only the settings below
        // are copied.
        if (functionBean.isShowLight()) {
            tempOne.setShowLightMode(true, functionBean.getLightModeType());
        }

        tempOne.setShowHotMode(functionBean.isShowHot());
        tempOne.setGridNumColumns(functionBean.getNumColumns());
        tempOne.setShowSeekHint(functionBean.isShowSeekHint());
        tempOne.setShowTotalSeekHint(functionBean.isShowTotalSeekHint());
        tempOne.setOpenModeRandom(functionBean.isOpenModeRandom());
        // The null checks keep the bean's own default title and hint when the FunctionBean
        // supplies none, instead of overwriting them with null.
        if (functionBean.getModeTitleStr() != null) {
            tempOne.setModeTitleStr(functionBean.getModeTitleStr());
        }
        if (functionBean.getSeekHintStr() != null) {
            tempOne.setSeekHintStr(functionBean.getSeekHintStr());
        }

        // The caller reads this version back to decide whether the heat and light extras apply.
        tempOne.setProductVerEnum(functionBean.getProductVerEnum());
        return tempOne;
    }

    /**
     * Fills layout for a BeYourLoverProductType. The order of cases is fixed: special products,
     * then sub-products, then the support list. Each later case is reached only when the earlier
     * ones did not return.
     */
    public static void addModeViewToRootLayout(Context ctx, BeYourLoverProductType currentProductType, boolean isCustomSetting, LinearLayout layout) {
        //特殊产品已单独处理
        if (isVer_1_0_Special_Product(ctx, currentProductType, isCustomSetting, layout)) return;
        // Fetched once and read several times below; isBleConnected() is checked before
        // currConnectBean flags are read.
        BleManager bleManager = BleManager.getInstance();
        //处理子产品代码模式
        ProductInfo productInfo = ProductCodeMapper.getProductInfo(currentProductType);
        // A sub-product gets a single OrderingV2Layout and returns, so its support list is never
        // consulted.
        if (productInfo != null && productInfo.isSubProduct()) {
            Log.d(TAG, "addModeViewToRootLayout  " + currentProductType);
            layout.addView(new OrderingV2Layout(ctx, currentProductType, isCustomSetting));
            return;
        }
        ArrayList<FunctionBean> list = AllSupportFunctionBeanTools.getSupportDeviceBean(currentProductType);
        // When the type has no FunctionBean entries, a single default vibration panel is built:
        // mode set VIBRATION with count 11, strong slider, random mode on, version 1.0.
        if (list.isEmpty()) {
            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION, 11));
            tempOne.setShowStrongSlider(true);
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempOne.setOpenModeRandom(true);

            // Heat is offered only while a device is connected and its connection bean reports
            // heat support; otherwise the bean keeps its default for hot mode.
            if (bleManager.isBleConnected() && bleManager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                tempOne.setShowHotMode(true);
            }

            // The fallback panel is added with addView directly, not through
            // BaseModeView.addToOrderingLayout as the list-driven panels below are.
            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempOne));
            } else {
                layout.addView(new AutoV2ModeView(ctx, tempOne));
            }
        } else {
            // One panel per FunctionBean, appended in list order.
            for (FunctionBean functionBean : list) {
                AutoV2SettingBean tempOne = initSettingBean(functionBean);
                if (isCustomSetting) {
                    // Custom-setting panels skip all the heat and device-name adjustments below
                    // and get the settings from initSettingBean unchanged.
                    BaseModeView.addToOrderingLayout(layout, new CustomV2ModeView(ctx, tempOne));
                } else {
                    // Only version 1.0 panels of vibrate or double-vibrate type are adjusted;
                    // every other panel is added as initSettingBean built it.
                    if (tempOne.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_1_0) {
                        if (tempOne.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE || tempOne.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE) {
                            // Forces hot mode for one product type when the connected device's
                            // name matches a specific string exactly. The null checks stop the
                            // chain before getName() is called on a missing device or compared
                            // while null.
                            if (currentProductType == BeYourLoverProductType.SC015A &&
                                    bleManager.isBleConnected() &&
                                    bleManager.currConnectBean.getDevice() != null &&
                                    bleManager.currConnectBean.getDevice().getName() != null &&
                                    bleManager.currConnectBean.getDevice().getName().contentEquals("Chika")) {
                                tempOne.setShowHotMode(true);
                            }

                            // Hot mode can be set by either check; the two are independent and
                            // both just set the flag to true.
                            if (bleManager.isBleConnected() && bleManager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                                tempOne.setShowHotMode(true);
                            }

                            BaseModeView.addToOrderingLayout(layout, new AutoV2ModeView(ctx, tempOne));

                            // When the panel offers heat, the shared isOpenHot flag is cleared and
                            // a stop-heat command is sent. The panel then starts with heating off
                            // in both the app state and the device. This happens after the view is
                            // added.
                            if (bleManager.isBleConnected() && tempOne.isShowHotMode()) {
                                SystemStaticValue.isOpenHot = false;
                                bleManager.sendStopHeatData();
                            }
                        } else {
                            BaseModeView.addToOrderingLayout(layout, new AutoV2ModeView(ctx, tempOne));
                        }
                    } else {
                        BaseModeView.addToOrderingLayout(layout, new AutoV2ModeView(ctx, tempOne));
                    }
                }
            }
        }
    }

    /**
     * Same flow as the BeYourLoverProductType overload, with three extra version 1.0 adjustments.
     * Vibrate panels can gain light mode for one device name. Suck panels get replacement titles
     * for two product types. The stop-heat step runs before the view is added, not after.
     */
    public static void addModeViewToRootLayout(Context ctx, SVAKOMProductType currentProductType, boolean isCustomSetting, LinearLayout layout) {
        //特殊产品已单独处理
        if (isVer_1_0_Special_Product(ctx, currentProductType, isCustomSetting, layout)) return;
        BleManager bleManager = BleManager.getInstance();
        //处理子产品代码模式
        ProductInfo productInfo = ProductCodeMapper.getProductInfo(currentProductType);
        if (productInfo != null && productInfo.isSubProduct()) {
            Log.d(TAG, "addModeViewToRootLayout  " + currentProductType);
            layout.addView(new OrderingV2Layout(ctx, currentProductType, isCustomSetting));
            return;
        }
        ArrayList<FunctionBean> list = AllSupportFunctionBeanTools.getSupportDeviceBean(currentProductType);
        if (list.isEmpty()) {
            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION, 11));
            tempOne.setShowStrongSlider(true);
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempOne.setOpenModeRandom(true);

            if (bleManager.isBleConnected() && bleManager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                tempOne.setShowHotMode(true);
            }

            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempOne));
            } else {
                layout.addView(new AutoV2ModeView(ctx, tempOne));
            }
        } else {
            for (FunctionBean functionBean : list) {
                AutoV2SettingBean tempOne = initSettingBean(functionBean);
                if (isCustomSetting) {
                    BaseModeView.addToOrderingLayout(layout, new CustomV2ModeView(ctx, tempOne));
                } else {
                    if (tempOne.getProductVerEnum() == ProductVerEnum.PRODUCT_VER_1_0) {
                        if (tempOne.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE || tempOne.getModeType() == AutoV2SettingType.AUTO_V_2_VIBRATE_DOUBLE) {
                            // As in the other overload, hot mode is forced for one product type
                            // only when the connected device's name matches exactly,
                            // case-sensitively.
                            if (currentProductType == SVAKOMProductType.SC015A &&
                                    bleManager.isBleConnected() &&
                                    bleManager.currConnectBean.getDevice() != null &&
                                    bleManager.currConnectBean.getDevice().getName() != null &&
                                    bleManager.currConnectBean.getDevice().getName().contentEquals("Chika")) {
                                tempOne.setShowHotMode(true);
                            }

                            // Light mode is switched on when the connected device's name equals a
                            // specific string, ignoring case.
                            if (bleManager.isBleConnected() &&
                                    bleManager.currConnectBean.getDevice() != null &&
                                    bleManager.currConnectBean.getDevice().getName() != null &&
                                    bleManager.currConnectBean.getDeviceName().equalsIgnoreCase("Phoenix Neo 2")) {
                                tempOne.setShowLightMode(true);
                            }

                            if (bleManager.isBleConnected() && bleManager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                                tempOne.setShowHotMode(true);
                            }

                            // Clears the shared heat flag and tells the device to stop heating
                            // before this panel is built, so a panel offering heat starts from the
                            // off state.
                            if (bleManager.isBleConnected() && tempOne.isShowHotMode()) {
                                SystemStaticValue.isOpenHot = false;
                                bleManager.sendStopHeatData();
                            }
                        } else if (tempOne.getModeType() == AutoV2SettingType.AUTO_V_2_SUCK) {
                            if (currentProductType == SVAKOMProductType.MoraNeo) {
                                tempOne.setModeTitleStr(StringUtils.getString(R.string.ssms));
                            }
                            if (currentProductType == SVAKOMProductType.TrystaNeo) {
                                tempOne.setModeTitleStr(StringUtils.getString(R.string.rdms));
                            }
                        }

                        // Unlike the other overload, every version 1.0 panel, adjusted or not, is
                        // added by this one call after the branches above.
                        BaseModeView.addToOrderingLayout(layout, new AutoV2ModeView(ctx, tempOne));
                    } else {
                        BaseModeView.addToOrderingLayout(layout, new AutoV2ModeView(ctx, tempOne));
                    }
                }
            }
        }
    }

    /**
     * Handles the product types whose panels are built by hand instead of from the support list.
     * Returns true when it has filled layout, so the caller returns at once, and false to let
     * normal processing continue. Three types are handled here.
     */
    private static boolean isVer_1_0_Special_Product(Context ctx, BeYourLoverProductType currentProductType, boolean isCustomSetting, LinearLayout layout) {
        BleManager bleManager = BleManager.getInstance();
        // This type is given entirely to its own ordering layout, which also receives the custom
        // flag.
        if (currentProductType == BeYourLoverProductType.TL278B) {
            layout.addView(new TL278BOrderingLayout(ctx, isCustomSetting));
            return true;
        }

        // Builds two panels, a stretch panel followed by a vibration panel.
        if (currentProductType == BeYourLoverProductType.SP05A) {
            AutoV2SettingBean tempTwo = new AutoV2SettingBean();
            tempTwo.setModeType(AutoV2SettingType.AUTO_V_2_STRETCH);
            tempTwo.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            // The stretch mode count depends on the connected product code. Code 250 gives count 5
            // to AutoV2ModeTools.get. Any other code, or no connection bean at all, gives 8.
            if (bleManager.currConnectBean != null) {
                if (bleManager.currConnectBean.getProductCode() == 250) {
                    tempTwo.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.STRETCH, 5));
                } else {
                    tempTwo.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.STRETCH, 8));
                }
            } else {
                tempTwo.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.STRETCH, 8));
            }

            // Both view kinds start the stretch panel at strength 255, and this stretch panel has
            // no strong slider enabled.
            if (isCustomSetting) {
                CustomV2ModeView customV2ModeView = new CustomV2ModeView(ctx, tempTwo);
                customV2ModeView.setDefaultStrong(255);
                layout.addView(customV2ModeView);
            } else {
                AutoV2ModeView v2ModeView = new AutoV2ModeView(ctx, tempTwo);
                v2ModeView.setDefaultStrong(255);
                layout.addView(v2ModeView);
            }

            // The second panel matches the default vibration panel used when the support list is
            // empty, but it never offers heat.
            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION, 11));
            tempOne.setShowStrongSlider(true);
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempOne.setOpenModeRandom(true);

            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempOne));
            } else {
                //灯光
                if (bleManager.currConnectBean != null &&
                        bleManager.currConnectBean.getDevice() != null &&
                        bleManager.currConnectBean.getDevice().getName() != null &&
                        bleManager.currConnectBean.getDevice().getName().equalsIgnoreCase("Ava Neo")) {
                    // Light mode is checked only for the non-custom view. It is set only when a
                    // connection bean and device exist and the device name matches a specific
                    // string, ignoring case.
                    tempOne.setShowLightMode(true);
                }

                layout.addView(new AutoV2ModeView(ctx, tempOne));
            }

            return true;
        }

        // This type gets two dedicated views, a mode view then a vibrate view, both given the
        // custom flag.
        if (currentProductType == BeYourLoverProductType.SUCK) {
            layout.addView(new SuckModeView(ctx, isCustomSetting));
            layout.addView(new SuckVibrateView(ctx, isCustomSetting));
            return true;
        }

        // Any other type falls through to sub-product and support-list handling in the caller.
        return false;
    }

    /**
     * The second-enum version of the special-product check, which covers more types. Each matching
     * branch appends its own views in a fixed order and returns true. Only an unmatched type
     * returns false.
     */
    private static boolean isVer_1_0_Special_Product(Context ctx, SVAKOMProductType currentProductType, boolean isCustomSetting, LinearLayout layout) {
        BleManager bleManager = BleManager.getInstance();
        if (currentProductType == SVAKOMProductType.TL278B) {
            layout.addView(new TL278BOrderingLayout(ctx, isCustomSetting));
            return true;
        }

        // The dedicated mode view is shown only outside custom setting, while the vibrate view is
        // added in both cases and receives the flag.
        if (currentProductType == SVAKOMProductType.S70B) {
            if (!isCustomSetting) {
                layout.addView(new S70BModeView(ctx));
            }
            layout.addView(new S70BVibrateView(ctx, isCustomSetting));
            return true;
        }

        // Identical to the first overload: product code 250 gives 5 stretch modes, other codes or
        // no connection bean give 8. The vibration panel gains light mode only for a specific
        // device name.
        if (currentProductType == SVAKOMProductType.SP05A) {
            AutoV2SettingBean tempTwo = new AutoV2SettingBean();
            tempTwo.setModeType(AutoV2SettingType.AUTO_V_2_STRETCH);
            tempTwo.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            if (bleManager.currConnectBean != null) {
                if (bleManager.currConnectBean.getProductCode() == 250) {
                    tempTwo.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.STRETCH, 5));
                } else {
                    tempTwo.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.STRETCH, 8));
                }
            } else {
                tempTwo.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.STRETCH, 8));
            }

            if (isCustomSetting) {
                CustomV2ModeView customV2ModeView = new CustomV2ModeView(ctx, tempTwo);
                customV2ModeView.setDefaultStrong(255);
                layout.addView(customV2ModeView);
            } else {
                AutoV2ModeView v2ModeView = new AutoV2ModeView(ctx, tempTwo);
                v2ModeView.setDefaultStrong(255);
                layout.addView(v2ModeView);
            }

            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION, 11));
            tempOne.setShowStrongSlider(true);
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempOne.setOpenModeRandom(true);

            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempOne));
            } else {
                //灯光
                if (bleManager.currConnectBean != null &&
                        bleManager.currConnectBean.getDevice() != null &&
                        bleManager.currConnectBean.getDevice().getName() != null &&
                        bleManager.currConnectBean.getDevice().getName().equalsIgnoreCase("Ava Neo")) {
                    tempOne.setShowLightMode(true);
                }

                layout.addView(new AutoV2ModeView(ctx, tempOne));
            }

            return true;
        }

        // Same two views as the first overload, except here the vibrate view also shows its seek
        // hint.
        if (currentProductType == SVAKOMProductType.SUCK) {
            layout.addView(new SuckModeView(ctx, isCustomSetting));
            SuckVibrateView suckVibrateView = new SuckVibrateView(ctx, isCustomSetting);
            suckVibrateView.setShowSeekHint(true);
            layout.addView(suckVibrateView);
            return true;
        }

        // A single dedicated view covers this type in both custom and normal setting.
        if (currentProductType == SVAKOMProductType.ALEX_NEO) {
            layout.addView(new AlexNeoModeView(ctx, isCustomSetting));
            return true;
        }

        // One vibrate panel titled with R.string.ssms, built from the ALEX_NEO mode set with count
        // 7. It has no strong slider and starts at strength 5.
        if (currentProductType == SVAKOMProductType.ALEX_NEO_2) {
            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setModeTitleStr(StringUtils.getString(R.string.ssms));
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.ALEX_NEO, 7));
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);

            if (isCustomSetting) {
                CustomV2ModeView customV2ModeView = new CustomV2ModeView(ctx, tempOne);
                customV2ModeView.setDefaultStrong(5);
                layout.addView(customV2ModeView);
            } else {
                AutoV2ModeView v2ModeView = new AutoV2ModeView(ctx, tempOne);
                v2ModeView.setDefaultStrong(5);
                layout.addView(v2ModeView);
            }
            return true;
        }

        // Uses the same ALEX_NEO mode set but with count 5, a three-column grid, the R.string.jdms
        // title and a starting strength of 10.
        if (currentProductType == SVAKOMProductType.HANNES_NEO) {
            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setGridNumColumns(3);
            tempOne.setModeTitleStr(StringUtils.getString(R.string.jdms));
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.ALEX_NEO, 5));
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);

            if (isCustomSetting) {
                CustomV2ModeView customV2ModeView = new CustomV2ModeView(ctx, tempOne);
                customV2ModeView.setDefaultStrong(10);
                layout.addView(customV2ModeView);
            } else {
                AutoV2ModeView v2ModeView = new AutoV2ModeView(ctx, tempOne);
                v2ModeView.setDefaultStrong(10);
                layout.addView(v2ModeView);
            }
            return true;
        }

        // The mode type is vibrate even though the modes come from SUCK_SYF05 with count 5. Heat
        // is offered only in the non-custom view and only while connected with heat support.
        if (currentProductType == SVAKOMProductType.SYF05A) {
            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setGridNumColumns(3);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.SUCK_SYF05, 5));
            tempOne.setShowStrongSlider(true);
            tempOne.setModeTitleStr(StringUtils.getString(R.string.sxms));
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);

            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempOne));
            } else {
                if (bleManager.isBleConnected() && bleManager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                    tempOne.setShowHotMode(true);
                }
                layout.addView(new AutoV2ModeView(ctx, tempOne));
            }
            return true;
        }

        // The dedicated electric view comes first, and the standard vibration panel (VIBRATION,
        // count 11, random on) is added in both custom and normal setting.
        if (currentProductType == SVAKOMProductType.Electric) {
            layout.addView(new ElectricModeView(ctx));

            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION, 11));
            tempOne.setShowStrongSlider(true);
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempOne.setOpenModeRandom(true);

            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempOne));
            } else {
                layout.addView(new AutoV2ModeView(ctx, tempOne));
            }
            return true;
        }

        // A vibration panel titled R.string.sxms is always added. The dedicated SA296AModeView is
        // appended after it only outside custom setting, so it sits below the panel.
        if (currentProductType == SVAKOMProductType.SA296A) {
            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION, 11));
            tempOne.setShowStrongSlider(true);
            tempOne.setModeTitleStr(StringUtils.getString(R.string.sxms));
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempOne.setOpenModeRandom(true);

            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempOne));
            } else {
                layout.addView(new AutoV2ModeView(ctx, tempOne));
            }

            if (!isCustomSetting) {
                layout.addView(new SA296AModeView(ctx));
            }
            return true;
        }

        // Builds three panels in order: flap from FLAP_HA252A with count 7 starting at strength
        // 255, suck from SUCK_HA252A with count 10, and vibration with count 8 and random mode.
        if (currentProductType == SVAKOMProductType.HA252A) {
            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_FLAP);
            tempOne.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.FLAP_HA252A, 7));
            if (isCustomSetting) {
                CustomV2ModeView customV2ModeView = new CustomV2ModeView(ctx, tempOne);
                customV2ModeView.setDefaultStrong(255);
                layout.addView(customV2ModeView);
            } else {
                AutoV2ModeView v2ModeView = new AutoV2ModeView(ctx, tempOne);
                v2ModeView.setDefaultStrong(255);
                layout.addView(v2ModeView);
            }

            AutoV2SettingBean tempTwo = new AutoV2SettingBean();
            tempTwo.setModeType(AutoV2SettingType.AUTO_V_2_SUCK);
            tempTwo.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempTwo.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.SUCK_HA252A, 10));
            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempTwo));
            } else {
                layout.addView(new AutoV2ModeView(ctx, tempTwo));
            }

            AutoV2SettingBean tempThree = new AutoV2SettingBean();
            tempThree.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempThree.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.VIBRATION, 8));
            tempThree.setShowStrongSlider(true);
            tempThree.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
            tempThree.setOpenModeRandom(true);
            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempThree));
            } else {
                layout.addView(new AutoV2ModeView(ctx, tempThree));
            }
            return true;
        }

        // Builds a suck panel and a vibrate panel. Outside custom setting, an ExtendedView is
        // created that is handed both panels and added after them.
        if (currentProductType == SVAKOMProductType.SamNeo2) {
            // extendedView stays null in custom setting. This is safe only because every use below
            // sits in the non-custom branches, and any new use must keep that guard.
            ExtendedView extendedView = null;
            if (!isCustomSetting) {
                extendedView = new ExtendedView(ctx);
            }

            AutoV2SettingBean tempOne = new AutoV2SettingBean();
            tempOne.setModeType(AutoV2SettingType.AUTO_V_2_SUCK);
            tempOne.setShowTotalSeekHint(true);
            tempOne.setShowStrongSlider(true);
            tempOne.setGridNumColumns(3);
            tempOne.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.SUCK_GIF, 5));
            // Both the strong slider and a maximum of 5 are set here, through setStrongMax instead
            // of the two-argument setShowStrongSlider used elsewhere.
            tempOne.setStrongMax(5);

            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempOne));
            } else {
                AutoV2ModeView v2ModeView = new AutoV2ModeView(ctx, tempOne);
                layout.addView(v2ModeView);
                // The ExtendedView keeps a reference to this suck panel; setSamNeo2Vibrate below
                // supplies the second reference before the view is added.
                extendedView.setSamNeo2Suck(v2ModeView);
            }

            AutoV2SettingBean tempTwo = new AutoV2SettingBean();
            tempTwo.setModeType(AutoV2SettingType.AUTO_V_2_VIBRATE);
            tempTwo.setAutoV2ModeBeans(AutoV2ModeTools.get(AutoV2ModeSet.SUCK_VIBRATION, 5));
            tempTwo.setShowStrongSlider(true);
            tempTwo.setGridNumColumns(3);
            if (isCustomSetting) {
                layout.addView(new CustomV2ModeView(ctx, tempTwo));
            } else {
                AutoV2ModeView v2ModeView = new AutoV2ModeView(ctx, tempTwo);
                layout.addView(v2ModeView);
                extendedView.setSamNeo2Vibrate(v2ModeView);
                // The ExtendedView is added only while SystemStaticValue.isLoginRemoteMode is
                // false. It still receives both panel references either way.
                if (!SystemStaticValue.isLoginRemoteMode) {
                    layout.addView(extendedView);
                }
            }

            return true;
        }

        // No special builder matched, so the caller continues with sub-product and support-list
        // handling.
        return false;
    }
}
