/*
 * Immutable record of one product's mapping data: an SVAKOM type, a BeYourLover type, an app type,
 * a sub-product flag, an OTA mode and two feature flags. Values are set through chained calls on
 * the nested Builder, then build() copies them into final fields in one step. Changing the builder
 * afterwards does not alter objects already built, and any value never set keeps the Java default
 * of null, false or 0.
 */
package com.garnetec.base_ble_library.mapper;

import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;

/**
 * ProductInfo - 产品信息对象
 * 包含产品的所有映射信息
 */
public class ProductInfo {

    /**
     * May be null if the builder never set it; the same holds for beYourLoverType and appType, so
     * callers should check before use.
     */
    private final SVAKOMProductType svakomType;
    private final BeYourLoverProductType beYourLoverType;
    private final ProductCodeMapper.AppType appType;
    private final boolean isSubProduct;
    /**
     * Holds 0 when otaMode was never called on the builder.
     */
    private final int otaMode;
    private final boolean isSupportTouchPointControl;// 支持触点操控
    private final boolean isSupperHeat;// 支持加热

    /**
     * Private, so instances come only from Builder.build(); it reads the builder's fields as they
     * are at that moment.
     */
    private ProductInfo(Builder builder) {
        this.svakomType = builder.svakomType;
        this.beYourLoverType = builder.beYourLoverType;
        this.appType = builder.appType;
        this.isSubProduct = builder.isSubProduct;
        this.otaMode = builder.otaMode;
        this.isSupportTouchPointControl = builder.isSupportTouchPointControl;
        this.isSupperHeat = builder.isSupperHeat;
    }

    // ==================== Getter 方法 ====================

    public SVAKOMProductType getSvakomType() {
        return svakomType;
    }

    public BeYourLoverProductType getBeYourLoverType() {
        return beYourLoverType;
    }

    public ProductCodeMapper.AppType getAppType() {
        return appType;
    }

    public boolean isSubProduct() {
        return isSubProduct;
    }

    public int getOtaMode() {
        return otaMode;
    }

    public boolean isSupportTouchPointControl() {
        return isSupportTouchPointControl;
    }

    public boolean isSupperHeat() {
        return isSupperHeat;
    }

    public static class Builder {
        private SVAKOMProductType svakomType;
        private BeYourLoverProductType beYourLoverType;
        private ProductCodeMapper.AppType appType;
        /**
         * The explicit false is the same as the boolean default; the other two flags also start
         * false.
         */
        private boolean isSubProduct = false;
        private int otaMode;// 默认为 0
        private boolean isSupportTouchPointControl;
        private boolean isSupperHeat;

        /**
         * Each setter returns the same builder for chaining and stores null as given.
         */
        public Builder svakomType(SVAKOMProductType type) {
            this.svakomType = type;
            return this;
        }

        public Builder beYourLoverType(BeYourLoverProductType type) {
            this.beYourLoverType = type;
            return this;
        }

        public Builder appType(ProductCodeMapper.AppType type) {
            this.appType = type;
            return this;
        }

        public Builder isSubProduct(boolean subProduct) {
            this.isSubProduct = subProduct;
            return this;
        }

        public Builder otaMode(int otaMode) {
            this.otaMode = otaMode;
            return this;
        }

        public Builder isSupportTouchPointControl(boolean supportTouchPointControl) {
            this.isSupportTouchPointControl = supportTouchPointControl;
            return this;
        }

        public Builder isSupperHeat(boolean supperHeat) {
            this.isSupperHeat = supperHeat;
            return this;
        }

        /**
         * Each call creates a new ProductInfo, so one builder can yield several independent
         * snapshots.
         */
        public ProductInfo build() {
            return new ProductInfo(this);
        }
    }
}
