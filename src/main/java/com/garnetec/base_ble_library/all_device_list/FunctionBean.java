/*
 * Holds display settings for a device's control screens as plain mutable fields: a *_num count and
 * a *_strong_max maximum for each motion type, flags for seek hints, heat, light and first
 * showing, a grid column count, an AutoV2ModeSet, a light mode and a product version. Every method
 * is a bare getter or setter with no validation or cross-field check, so any int, including zero
 * or negatives, is stored as given. Unset ints read 0 and unset booleans read false, while
 * numColumns, lightModeType and productVerEnum start from the non-zero defaults below. The
 * two-argument setShowLight is the only method that writes two fields at once.
 */
package com.garnetec.base_ble_library.all_device_list;

import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.enum_bean.LightModeType;

public class FunctionBean {


    /**
     * Independent of isShowTotalSeekHint below; each flag has its own accessors and both start
     * false.
     */
    private boolean isShowSeekHint;
    /**
     * 综合模式是否显示seek进度条的提示
     */
    private boolean isShowTotalSeekHint;
    /**
     * 自动模式的seek提示
     */
    private String seekHintStr;
    /**
     * 自动模式的模式标题
     */
    private String modeTitleStr;

    /**
     * Paired with vibrate_strong_max below; neither setter checks one against the other, so a
     * count above or below the maximum is kept as given.
     */
    private int vibrate_num;
    /**
     * 震动的最大档数
     */
    private int vibrate_strong_max;
    /**
     * 是否第一次显示此界面
     */
    private boolean isFirstShowView;
    /**
     * From here each motion type repeats the vibrate pattern: a *_num field and a *_strong_max
     * field, each with a plain getter and setter and a default of 0.
     */
    private int suck_num;
    private int suck_strong_max;
    private int stretch_num;
    private int stretch_strong_max;
    private int flap_num;
    private int flap_strong_max;
    private int gunlock_num;
    /**
     * Its accessors keep the capital L of this name, so bean tooling sees gunLock_strong_max and
     * gunlock_num as differently cased properties.
     */
    private int gunLock_strong_max;
    /**
     * Its count, licking_num, is declared further down; declaration order has no effect on
     * behaviour.
     */
    private int licking_strong_max;
    private int sway_num;
    private int sway_strong_max;
    private int rotate_num;
    private int rotate_strong_max;
    private int licking_num;
    private int occlusion_num;
    private int occlusion_strong_max;
    /**
     * Both visibility flags start false; isShowLight can also be written together with
     * lightModeType through the two-argument setShowLight.
     */
    private boolean isShowHot;
    private boolean isShowLight;
    /**
     * A second vibration pair kept apart from vibrate_num and vibrate_strong_max; writing one pair
     * leaves the other untouched.
     */
    private int vibrate_double_num;
    private int vibrate_double_strong_max;

    private int electric_num;
    private int electric_strong_max;
    /**
     * 是否随机打开Mode
     */
    private boolean isOpenModeRandom = false;
    /**
     * Starts at 4 rather than 0, so a bean that never calls setNumColumns still reports 4; the
     * setter accepts any int.
     */
    private int numColumns = 4;
    /**
     * Null until setAutoV2ModeSet is called, so a switch over getAutoV2ModeSet() on a fresh bean
     * throws NullPointerException.
     */
    private AutoV2ModeSet autoV2ModeSet;
    /**
     * Starts as LIGHT_MODE_NORMAL and changes only through the two-argument setShowLight; no
     * setter writes it alone.
     */
    private LightModeType lightModeType = LightModeType.LIGHT_MODE_NORMAL;
    /**
     * Reads PRODUCT_VER_2_0 until setProductVerEnum replaces it; passing null stores null.
     */
    private ProductVerEnum productVerEnum = ProductVerEnum.PRODUCT_VER_2_0;

    public void setAutoV2ModeSet(AutoV2ModeSet autoV2ModeSet) {
        this.autoV2ModeSet = autoV2ModeSet;
    }

    public void setProductVerEnum(ProductVerEnum productVerEnum) {
        this.productVerEnum = productVerEnum;
    }

    public ProductVerEnum getProductVerEnum() {
        return productVerEnum;
    }

    public AutoV2ModeSet getAutoV2ModeSet() {
        return autoV2ModeSet;
    }

    public boolean isOpenModeRandom() {
        return isOpenModeRandom;
    }

    /**
     * Accessor names drop the is prefix, so JavaBean tooling sees the property openModeRandom
     * while the field is isOpenModeRandom; the show flags follow the same pattern.
     */
    public void setOpenModeRandom(boolean openModeRandom) {
        isOpenModeRandom = openModeRandom;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public boolean isShowSeekHint() {
        return isShowSeekHint;
    }

    public void setShowSeekHint(boolean showSeekHint) {
        isShowSeekHint = showSeekHint;
    }

    public boolean isShowTotalSeekHint() {
        return isShowTotalSeekHint;
    }

    public void setShowTotalSeekHint(boolean showTotalSeekHint) {
        isShowTotalSeekHint = showTotalSeekHint;
    }

    public String getModeTitleStr() {
        return modeTitleStr;
    }

    public void setModeTitleStr(String modeTitleStr) {
        this.modeTitleStr = modeTitleStr;
    }

    public String getSeekHintStr() {
        return seekHintStr;
    }

    public void setSeekHintStr(String seekHintStr) {
        this.seekHintStr = seekHintStr;
    }

    public int getVibrate_num() {
        return vibrate_num;
    }

    public void setVibrate_num(int vibrate_num) {
        this.vibrate_num = vibrate_num;
    }

    public int getVibrate_strong_max() {
        return vibrate_strong_max;
    }

    public void setVibrate_strong_max(int vibrate_strong_max) {
        this.vibrate_strong_max = vibrate_strong_max;
    }

    /**
     * The bean never changes this flag itself; it returns whatever setFirstShowView last stored,
     * or false if it was never set.
     */
    public boolean isFirstShowView() {
        return isFirstShowView;
    }

    public void setFirstShowView(boolean firstShowView) {
        isFirstShowView = firstShowView;
    }

    public int getSuck_num() {
        return suck_num;
    }

    public void setSuck_num(int suck_num) {
        this.suck_num = suck_num;
    }

    public int getSuck_strong_max() {
        return suck_strong_max;
    }

    public void setSuck_strong_max(int suck_strong_max) {
        this.suck_strong_max = suck_strong_max;
    }

    public int getStretch_num() {
        return stretch_num;
    }

    public void setStretch_num(int stretch_num) {
        this.stretch_num = stretch_num;
    }

    public int getStretch_strong_max() {
        return stretch_strong_max;
    }

    public void setStretch_strong_max(int stretch_strong_max) {
        this.stretch_strong_max = stretch_strong_max;
    }

    public int getFlap_num() {
        return flap_num;
    }

    public void setFlap_num(int flap_num) {
        this.flap_num = flap_num;
    }

    public int getFlap_strong_max() {
        return flap_strong_max;
    }

    public void setFlap_strong_max(int flap_strong_max) {
        this.flap_strong_max = flap_strong_max;
    }

    public int getGunlock_num() {
        return gunlock_num;
    }

    public void setGunlock_num(int gunlock_num) {
        this.gunlock_num = gunlock_num;
    }

    public void setGunLock_strong_max(int gunLock_strong_max) {
        this.gunLock_strong_max = gunLock_strong_max;
    }

    public int getGunLock_strong_max() {
        return gunLock_strong_max;
    }

    public void setLicking_strong_max(int licking_strong_max) {
        this.licking_strong_max = licking_strong_max;
    }

    public int getLicking_strong_max() {
        return licking_strong_max;
    }

    public int getSway_num() {
        return sway_num;
    }

    public void setSway_num(int sway_num) {
        this.sway_num = sway_num;
    }

    public int getSway_strong_max() {
        return sway_strong_max;
    }

    public void setSway_strong_max(int sway_strong_max) {
        this.sway_strong_max = sway_strong_max;
    }

    public int getRotate_num() {
        return rotate_num;
    }

    public void setRotate_num(int rotate_num) {
        this.rotate_num = rotate_num;
    }

    public int getRotate_strong_max() {
        return rotate_strong_max;
    }

    public void setRotate_strong_max(int rotate_strong_max) {
        this.rotate_strong_max = rotate_strong_max;
    }

    public int getLicking_num() {
        return licking_num;
    }

    public void setLicking_num(int licking_num) {
        this.licking_num = licking_num;
    }

    public int getOcclusion_num() {
        return occlusion_num;
    }

    public void setOcclusion_num(int occlusion_num) {
        this.occlusion_num = occlusion_num;
    }

    public int getOcclusion_strong_max() {
        return occlusion_strong_max;
    }

    public void setOcclusion_strong_max(int occlusion_strong_max) {
        this.occlusion_strong_max = occlusion_strong_max;
    }

    public boolean isShowHot() {
        return isShowHot;
    }

    public void setShowHot(boolean showHot) {
        isShowHot = showHot;
    }

    public boolean isShowLight() {
        return isShowLight;
    }

    /**
     * Writes only the flag: after setShowLight(true) on a fresh bean, getLightModeType() still
     * returns LIGHT_MODE_NORMAL.
     */
    public void setShowLight(boolean showLight) {
        isShowLight = showLight;
    }

    /**
     * 是否显示灯组
     *
     * @param lightModeDef 灯的模式
     */
    public void setShowLight(boolean showLight, LightModeType lightModeDef) {
        // Both fields are overwritten together; a null lightModeDef makes getLightModeType()
        // return null instead of the default.
        isShowLight = showLight;
        this.lightModeType = lightModeDef;
    }

    public LightModeType getLightModeType() {
        return lightModeType;
    }

    public int getVibrate_double_num() {
        return vibrate_double_num;
    }

    public void setVibrate_double_num(int vibrate_double_num) {
        this.vibrate_double_num = vibrate_double_num;
    }

    public int getVibrate_double_strong_max() {
        return vibrate_double_strong_max;
    }

    public void setVibrate_double_strong_max(int vibrate_double_strong_max) {
        this.vibrate_double_strong_max = vibrate_double_strong_max;
    }

    public int getElectric_num() {
        return electric_num;
    }

    public void setElectric_num(int electric_num) {
        this.electric_num = electric_num;
    }

    public int getElectric_strong_max() {
        return electric_strong_max;
    }

    public void setElectric_strong_max(int electric_strong_max) {
        this.electric_strong_max = electric_strong_max;
    }
}
