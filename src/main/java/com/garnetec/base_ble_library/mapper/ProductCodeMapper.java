/*
 * Resolves the numeric product codes that devices report into ProductInfo records, using three
 * static lookup tables keyed by code, one for each AppType. A code lookup takes either an explicit
 * AppType or the global mode flags in SystemStaticValue. Those flags are read on every call, so
 * results follow whatever mode is active at that moment. Reverse lookups scan a table's values for
 * a matching product-type enum constant. The type, sub-product and whitelist helpers all go
 * through these lookups and turn a miss into AUTO, false or null. A code's meaning depends on the
 * table, so one number can resolve to different products, or to nothing, depending on mode.
 */
package com.garnetec.base_ble_library.mapper;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static members and the three tables, which are filled once when the class is initialised,
 * so every method reads shared data and nothing here depends on an instance.
 */
public class ProductCodeMapper {

    /**
     * Table for AppType.SVAKOM_PLUS, built with double-brace initialisation: an anonymous HashMap
     * subclass whose instance initialiser runs every put below when the class loads. Keys are
     * product codes. Each value sets svakomType and appType SVAKOM_PLUS, plus any of isSupperHeat,
     * isSubProduct, isSupportTouchPointControl and otaMode. Adding a code means adding one put
     * here. HashMap.put replaces silently, so reusing a key already in this block would drop the
     * earlier entry without any error.
     */
    private static final Map<Integer, ProductInfo> SVAKOM_PLUS_MAP = new HashMap<Integer, ProductInfo>() {{
        // Codes 1 and 2 build identical records for SamNeo2, so a lookup by either code gives the
        // same product. A reverse lookup by SamNeo2 returns one of these two equal-looking
        // records.
        put(1, new ProductInfo.Builder().svakomType(SVAKOMProductType.SamNeo2).appType(AppType.SVAKOM_PLUS).build());
        put(2, new ProductInfo.Builder().svakomType(SVAKOMProductType.SamNeo2).appType(AppType.SVAKOM_PLUS).build());
        put(3, new ProductInfo.Builder().svakomType(SVAKOMProductType.S70BV2).appType(AppType.SVAKOM_PLUS).build());
        // Builder calls appear in varying order across entries, with isSupperHeat sometimes before
        // and sometimes after svakomType. Each entry is read as the set of flags it calls, not by
        // the position of those calls.
        put(5, new ProductInfo.Builder().svakomType(SVAKOMProductType.SA512A).appType(AppType.SVAKOM_PLUS).isSupperHeat(true).build());
        put(9, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA373B).appType(AppType.SVAKOM_PLUS).build());
        put(16, new ProductInfo.Builder().svakomType(SVAKOMProductType.SA297A).appType(AppType.SVAKOM_PLUS).build());
        put(18, new ProductInfo.Builder().svakomType(SVAKOMProductType.SCB02A).appType(AppType.SVAKOM_PLUS).build());
        put(10, new ProductInfo.Builder().svakomType(SVAKOMProductType.HX126A).appType(AppType.SVAKOM_PLUS).build());
        put(7, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA299AV2).appType(AppType.SVAKOM_PLUS).build());
        put(11, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SPM03EV2).appType(AppType.SVAKOM_PLUS).build());
        put(8, new ProductInfo.Builder().svakomType(SVAKOMProductType.S94P).appType(AppType.SVAKOM_PLUS).build());
        put(17, new ProductInfo.Builder().svakomType(SVAKOMProductType.SG574A).appType(AppType.SVAKOM_PLUS).build());
        // Only some entries call otaMode(1). Entries that omit the call get whatever value
        // ProductInfo.Builder uses when otaMode is never called.
        put(14, new ProductInfo.Builder().svakomType(SVAKOMProductType.S63G).appType(AppType.SVAKOM_PLUS).otaMode(1).build());
        put(21, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST420A).appType(AppType.SVAKOM_PLUS).otaMode(1).build());
        put(22, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SC511B).appType(AppType.SVAKOM_PLUS).build());
        put(24, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST418A).appType(AppType.SVAKOM_PLUS).build());
        put(25, new ProductInfo.Builder().svakomType(SVAKOMProductType.SA299C).appType(AppType.SVAKOM_PLUS).build());
        put(29, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX626A).appType(AppType.SVAKOM_PLUS).build());
        put(45, new ProductInfo.Builder().svakomType(SVAKOMProductType.STN01A).appType(AppType.SVAKOM_PLUS).build());
        put(46, new ProductInfo.Builder().svakomType(SVAKOMProductType.SC015AV2).appType(AppType.SVAKOM_PLUS).build());
        put(48, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SC511A).appType(AppType.SVAKOM_PLUS).build());
        put(32, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST129B).appType(AppType.SVAKOM_PLUS).build());
        put(40, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX139E).appType(AppType.SVAKOM_PLUS).build());
        put(30, new ProductInfo.Builder().svakomType(SVAKOMProductType.HS141B).appType(AppType.SVAKOM_PLUS).build());
        // The pairs with _S/_V suffixes on neighbouring codes (12/13, 38/39, 53/54 and others)
        // carry isSubProduct(true), so isSubProduct(int) reports true for them in Plus mode. The
        // suffix alone does not set the flag: 41 and 42 are SX176A_S/_V without isSubProduct, so
        // isSubProduct(41) is false.
        put(12, new ProductInfo.Builder().svakomType(SVAKOMProductType.HC352A_S).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(13, new ProductInfo.Builder().svakomType(SVAKOMProductType.HC352A_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(43, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA251B).appType(AppType.SVAKOM_PLUS).build());
        put(41, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX176A_S).appType(AppType.SVAKOM_PLUS).build());
        put(42, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX176A_V).appType(AppType.SVAKOM_PLUS).build());
        put(4, new ProductInfo.Builder().svakomType(SVAKOMProductType.SPY015A).appType(AppType.SVAKOM_PLUS).build());
        put(38, new ProductInfo.Builder().svakomType(SVAKOMProductType.SP570A_S).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(39, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SP570A_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(53, new ProductInfo.Builder().svakomType(SVAKOMProductType.ZX257A_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(54, new ProductInfo.Builder().svakomType(SVAKOMProductType.ZX257A_S).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(59, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX589A).appType(AppType.SVAKOM_PLUS).build());
        put(57, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX119B).appType(AppType.SVAKOM_PLUS).build());
        put(64, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA695A).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).otaMode(1).build());
        put(71, new ProductInfo.Builder().svakomType(SVAKOMProductType.SF566A).appType(AppType.SVAKOM_PLUS).otaMode(1).build());
        put(70, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA614A).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(34, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX532A).appType(AppType.SVAKOM_PLUS).build());
        put(75, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST215D).appType(AppType.SVAKOM_PLUS).build());
        put(78, new ProductInfo.Builder().svakomType(SVAKOMProductType.SXG01A).appType(AppType.SVAKOM_PLUS).build());
        put(77, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA253B).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(80, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SXM07A_S).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(81, new ProductInfo.Builder().svakomType(SVAKOMProductType.SXM07A_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(82, new ProductInfo.Builder().svakomType(SVAKOMProductType.SP479A).appType(AppType.SVAKOM_PLUS).build());
        put(84, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST730A).appType(AppType.SVAKOM_PLUS).build());
        put(86, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX139F).appType(AppType.SVAKOM_PLUS).build());
        put(93, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX012B_Z).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true)
                .isSubProduct(true).build());
        put(94, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX012B_X).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true)
                .isSubProduct(true).build());
        put(102, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX007G).appType(AppType.SVAKOM_PLUS).build());
        put(109, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SPM03E_OTA).appType(AppType.SVAKOM_PLUS).otaMode(1).build());
        put(103, new ProductInfo.Builder().svakomType(SVAKOMProductType.SF030C).appType(AppType.SVAKOM_PLUS).build());
        put(100, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278H_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(101, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278H_F).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(107, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278B_S).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(108, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278B_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(110, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278F_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(111, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278F_F).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(119, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.YS_093).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).otaMode(1).build());
        // This table also maps both 20 and 355 to SD020C with identical settings. A reverse lookup
        // by SD020C in Plus mode can therefore land on either code.
        put(20, new ProductInfo.Builder().svakomType(SVAKOMProductType.SD020C).appType(AppType.SVAKOM_PLUS).otaMode(1).build());
        put(355, new ProductInfo.Builder().svakomType(SVAKOMProductType.SD020C).appType(AppType.SVAKOM_PLUS).otaMode(1).build());
        put(312, new ProductInfo.Builder().svakomType(SVAKOMProductType.HA252B).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(271, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST746A_V).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(270, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.ST746A_S).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(88, new ProductInfo.Builder().svakomType(SVAKOMProductType.HF470).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).otaMode(1).build());
        put(83, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST629B).appType(AppType.SVAKOM_PLUS).build());
        put(145, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278I).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(128, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278K_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(129, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278K_S).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(121, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278J_S).appType(AppType.SVAKOM_PLUS).isSubProduct(true).build());
        put(318, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX014A_V).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(319, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX014A_S).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(66, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX140A_V).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(67, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX140A_S).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(264, new ProductInfo.Builder().svakomType(SVAKOMProductType.NHM032).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(330, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX765A).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(331, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX765B).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(313, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST462A).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(332, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA463B).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(333, new ProductInfo.Builder().isSubProduct(true).isSupperHeat(true).svakomType(SVAKOMProductType.SA697A_V).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(334, new ProductInfo.Builder().isSubProduct(true).isSupperHeat(true).svakomType(SVAKOMProductType.SA697A_S).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        put(357, new ProductInfo.Builder().svakomType(SVAKOMProductType.S38B).appType(AppType.SVAKOM_PLUS).build());
        put(368, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX789A_S).appType(AppType.SVAKOM_PLUS).isSubProduct(true).isSupportTouchPointControl(true).build());
        put(369, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX789A_V).appType(AppType.SVAKOM_PLUS).isSubProduct(true).isSupportTouchPointControl(true).build());
        put(371, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SF777A).appType(AppType.SVAKOM_PLUS).isSupportTouchPointControl(true).build());
        // SD020C_V2 is a separate enum constant, and 391 is its only code in this table, so a
        // reverse lookup by SD020C_V2 is unambiguous. It differs from the SD020C entries by
        // enabling touch point control.
        put(391, new ProductInfo.Builder().svakomType(SVAKOMProductType.SD020C_V2).appType(AppType.SVAKOM_PLUS).otaMode(1).isSupportTouchPointControl(true).build());
        put(395, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST717A).isSupportTouchPointControl(true).appType(AppType.SVAKOM_PLUS).build());
    }};

    /**
     * Table for AppType.SVAKOM_B2B, with the same shape as the Plus table and appType SVAKOM_B2B.
     * It is not a copy. Some codes exist only here (for example 68, 69, 76, 95, 96, 328, 396), and
     * some Plus codes are absent (for example 93, 94, 107, 395). A few shared codes carry
     * different flags, so a change made to one table is not mirrored in the other.
     */
    private static final Map<Integer, ProductInfo> SVAKOM_B2B_MAP = new HashMap<Integer, ProductInfo>() {{
        put(1, new ProductInfo.Builder().svakomType(SVAKOMProductType.SamNeo2).appType(AppType.SVAKOM_B2B).build());
        put(2, new ProductInfo.Builder().svakomType(SVAKOMProductType.SamNeo2).appType(AppType.SVAKOM_B2B).build());
        put(3, new ProductInfo.Builder().svakomType(SVAKOMProductType.S70BV2).appType(AppType.SVAKOM_B2B).build());
        put(5, new ProductInfo.Builder().svakomType(SVAKOMProductType.SA512A).appType(AppType.SVAKOM_B2B).isSupperHeat(true).build());
        put(9, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA373B).appType(AppType.SVAKOM_B2B).build());
        put(16, new ProductInfo.Builder().svakomType(SVAKOMProductType.SA297A).appType(AppType.SVAKOM_B2B).build());
        put(18, new ProductInfo.Builder().svakomType(SVAKOMProductType.SCB02A).appType(AppType.SVAKOM_B2B).build());
        put(10, new ProductInfo.Builder().svakomType(SVAKOMProductType.HX126A).appType(AppType.SVAKOM_B2B).build());
        put(7, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA299AV2).appType(AppType.SVAKOM_B2B).build());
        put(11, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SPM03EV2).appType(AppType.SVAKOM_B2B).build());
        put(8, new ProductInfo.Builder().svakomType(SVAKOMProductType.S94P).appType(AppType.SVAKOM_B2B).build());
        put(17, new ProductInfo.Builder().svakomType(SVAKOMProductType.SG574A).appType(AppType.SVAKOM_B2B).build());
        put(14, new ProductInfo.Builder().svakomType(SVAKOMProductType.S63G).appType(AppType.SVAKOM_B2B).otaMode(1).build());
        put(21, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST420A).appType(AppType.SVAKOM_B2B).otaMode(1).build());
        put(22, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SC511B).appType(AppType.SVAKOM_B2B).build());
        put(24, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST418A).appType(AppType.SVAKOM_B2B).build());
        put(25, new ProductInfo.Builder().svakomType(SVAKOMProductType.SA299C).appType(AppType.SVAKOM_B2B).build());
        put(29, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX626A).appType(AppType.SVAKOM_B2B).build());
        put(45, new ProductInfo.Builder().svakomType(SVAKOMProductType.STN01A).appType(AppType.SVAKOM_B2B).build());
        put(46, new ProductInfo.Builder().svakomType(SVAKOMProductType.SC015AV2).appType(AppType.SVAKOM_B2B).build());
        put(48, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SC511A).appType(AppType.SVAKOM_B2B).build());
        put(32, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST129B).appType(AppType.SVAKOM_B2B).build());
        put(40, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX139E).appType(AppType.SVAKOM_B2B).build());
        put(30, new ProductInfo.Builder().svakomType(SVAKOMProductType.HS141B).appType(AppType.SVAKOM_B2B).build());
        // Unlike the Plus table, codes 12 and 13 here also enable touch point control. The
        // ProductInfo for code 12 therefore differs between B2B and Plus mode.
        put(12, new ProductInfo.Builder().svakomType(SVAKOMProductType.HC352A_S).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(13, new ProductInfo.Builder().svakomType(SVAKOMProductType.HC352A_V).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(43, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA251B).appType(AppType.SVAKOM_B2B).build());
        put(41, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX176A_S).appType(AppType.SVAKOM_B2B).build());
        put(42, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX176A_V).appType(AppType.SVAKOM_B2B).build());
        put(4, new ProductInfo.Builder().svakomType(SVAKOMProductType.SPY015A).appType(AppType.SVAKOM_B2B).build());
        put(38, new ProductInfo.Builder().svakomType(SVAKOMProductType.SP570A_S).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        put(39, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SP570A_V).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        put(53, new ProductInfo.Builder().svakomType(SVAKOMProductType.ZX257A_V).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        put(54, new ProductInfo.Builder().svakomType(SVAKOMProductType.ZX257A_S).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        // Code 59 is flagged isSubProduct here but not in the Plus table. isSubProduct(59) returns
        // true in B2B mode and false in Plus mode.
        put(59, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX589A).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        put(57, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX119B).appType(AppType.SVAKOM_B2B).build());
        put(64, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA695A).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).otaMode(1).build());
        put(71, new ProductInfo.Builder().svakomType(SVAKOMProductType.SF566A).appType(AppType.SVAKOM_B2B).otaMode(1).build());
        put(70, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA614A).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).build());
        put(34, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX532A).appType(AppType.SVAKOM_B2B).build());
        put(75, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST215D).appType(AppType.SVAKOM_B2B).build());
        // Code 76 exists only in this table. In Plus mode isInWhiteList(76) is false and
        // getSVAKOMProductType(76) yields AUTO, while in B2B mode they give true and SA649A.
        put(76, new ProductInfo.Builder().svakomType(SVAKOMProductType.SA649A).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).build());
        put(78, new ProductInfo.Builder().svakomType(SVAKOMProductType.SXG01A).appType(AppType.SVAKOM_B2B).build());
        // In the Plus table code 77 enables touch point control, but here the entry for 77 leaves
        // that call out.
        put(77, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SA253B).appType(AppType.SVAKOM_B2B).build());
        put(80, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SXM07A_S).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        put(81, new ProductInfo.Builder().svakomType(SVAKOMProductType.SXM07A_V).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        put(82, new ProductInfo.Builder().svakomType(SVAKOMProductType.SP479A).appType(AppType.SVAKOM_B2B).build());
        put(84, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST730A).appType(AppType.SVAKOM_B2B).build());
        put(86, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SX139F).appType(AppType.SVAKOM_B2B).build());
        // Codes 95 and 96 also appear in BE_YOUR_LOVER_MAP, but there they resolve to
        // BeYourLoverProductType constants rather than these SVAKOMProductType ones.
        put(95, new ProductInfo.Builder().svakomType(SVAKOMProductType.MW36B).appType(AppType.SVAKOM_B2B).build());
        put(96, new ProductInfo.Builder().svakomType(SVAKOMProductType.MW36A).appType(AppType.SVAKOM_B2B).build());
        put(102, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX007G).appType(AppType.SVAKOM_B2B).build());
        put(109, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SPM03E_OTA).appType(AppType.SVAKOM_B2B).otaMode(1).build());
        put(103, new ProductInfo.Builder().svakomType(SVAKOMProductType.SF030C).appType(AppType.SVAKOM_B2B).build());
        put(100, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278H_V).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        put(101, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278H_F).appType(AppType.SVAKOM_B2B).isSubProduct(true).build());
        put(119, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.YS_093).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).otaMode(1).build());
        // 20 and 355 both carry SD020C in this table, while 391 carries SD020C_V2 and enables
        // touch point control. A reverse lookup by SD020C can return either of the two, depending
        // on HashMap iteration order.
        put(20, new ProductInfo.Builder().svakomType(SVAKOMProductType.SD020C).appType(AppType.SVAKOM_B2B).otaMode(1).build());
        put(355, new ProductInfo.Builder().svakomType(SVAKOMProductType.SD020C).appType(AppType.SVAKOM_B2B).otaMode(1).build());
        put(312, new ProductInfo.Builder().svakomType(SVAKOMProductType.HA252B).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).build());
        put(83, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST629B).appType(AppType.SVAKOM_B2B).build());
        put(68, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX143A).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).build());
        put(69, new ProductInfo.Builder().svakomType(SVAKOMProductType.SX142A).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).build());
        put(328, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278U_F).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(329, new ProductInfo.Builder().isSupperHeat(true).svakomType(SVAKOMProductType.SL278U_V).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(344, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST462B).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).otaMode(1).build());
        put(347, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST419H).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).build());
        put(88, new ProductInfo.Builder().svakomType(SVAKOMProductType.HF470).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).otaMode(1).build());
        put(357, new ProductInfo.Builder().svakomType(SVAKOMProductType.S38B).appType(AppType.SVAKOM_B2B).build());
        put(372, new ProductInfo.Builder().svakomType(SVAKOMProductType.HZ136C).appType(AppType.SVAKOM_B2B).build());
        put(377, new ProductInfo.Builder().svakomType(SVAKOMProductType.HS96C).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).build());
        put(391, new ProductInfo.Builder().svakomType(SVAKOMProductType.SD020C_V2).appType(AppType.SVAKOM_B2B).otaMode(1).isSupportTouchPointControl(true).build());
        put(315, new ProductInfo.Builder().svakomType(SVAKOMProductType.SF756A).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).otaMode(1).build());
        put(396, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST646A).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(true).build());
        // This entry passes false to isSupportTouchPointControl explicitly, while other entries
        // without touch support simply omit the call.
        put(397, new ProductInfo.Builder().svakomType(SVAKOMProductType.ST645A).appType(AppType.SVAKOM_B2B).isSupportTouchPointControl(false).build());
    }};

    /**
     * Table for AppType.BE_YOUR_LOVER. Its values set beYourLoverType instead of svakomType, so
     * getProductInfo(SVAKOMProductType) never searches it. The code-based lookup selects it when
     * either isBeYourLoverMode or isLiWuMaoMode is set. Each BeYourLoverProductType constant
     * appears under exactly one code here, so the reverse lookup result does not depend on HashMap
     * iteration order. Adding a second code with an existing type would change that.
     */
    private static final Map<Integer, ProductInfo> BE_YOUR_LOVER_MAP = new HashMap<Integer, ProductInfo>() {{
        put(26, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.CX492B).appType(AppType.BE_YOUR_LOVER).build());
        put(50, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.SA251B_S).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).build());
        put(51, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.SA251B_V).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).build());
        put(58, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.CA594B).appType(AppType.BE_YOUR_LOVER).build());
        put(62, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VA617A_V).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).build());
        put(63, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VA617A_S).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).build());
        put(65, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.MW35).appType(AppType.BE_YOUR_LOVER).build());
        put(72, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.TX640A).appType(AppType.BE_YOUR_LOVER).build());
        // Code 83 means ST629B in all three tables, but here it is the BeYourLoverProductType
        // constant of that name.
        put(83, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.ST629B).appType(AppType.BE_YOUR_LOVER).build());
        put(97, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VP753A).appType(AppType.BE_YOUR_LOVER).build());
        put(91, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.CL279B_V).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).isSupportTouchPointControl(true).build());
        put(92, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.CL279B_S).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).isSupportTouchPointControl(true).build());
        put(105, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.QL169C_V).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).build());
        put(106, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.QL169C_F).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).build());
        put(103, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.SF030C).appType(AppType.BE_YOUR_LOVER).build());
        // Code 78 is TX752B here but SXG01A in both SVAKOM tables. The same reported code names a
        // different product depending on which table the active mode selects.
        put(78, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.TX752B).appType(AppType.BE_YOUR_LOVER).build());
        put(266, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VX586A).appType(AppType.BE_YOUR_LOVER).build());
        put(268, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VX586D).appType(AppType.BE_YOUR_LOVER).build());
        put(95, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.MW36B).appType(AppType.BE_YOUR_LOVER).build());
        put(96, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.MW36A).appType(AppType.BE_YOUR_LOVER).build());
        put(118, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VX736A).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(316, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.CA755B_V).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).isSupportTouchPointControl(true).build());
        // 316 and 317 form a sub-product pair, but only 316 enables isSupperHeat. The two halves
        // of a pair do not have to share flags.
        put(317, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.CA755B_V_2).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).isSupportTouchPointControl(true).build());
        put(314, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VX719A).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(309, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.TL278J).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).isSupportTouchPointControl(true).build());
        put(274, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.TL278B_V).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).isSupportTouchPointControl(true).build());
        put(275, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.TL278B_S).appType(AppType.BE_YOUR_LOVER).isSubProduct(true).isSupportTouchPointControl(true).build());
        put(323, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.S106C).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(320, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VX737B).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        // 267 and 356 carry _S/_V suffixes but are not flagged isSubProduct. Unlike the pair
        // 378/379, isSubProduct reports false for them.
        put(267, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VX688A_S).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(356, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VX688A_V).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(335, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VX723A).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(337, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VP757A).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(362, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.TX218A).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(363, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VF721A).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(367, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.SG02A).appType(AppType.BE_YOUR_LOVER).build());
        put(361, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.HX029A).appType(AppType.BE_YOUR_LOVER).build());
        put(374, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VX219A).appType(AppType.BE_YOUR_LOVER).build());
        put(376, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VX586C).appType(AppType.BE_YOUR_LOVER).build());
        put(378, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VX760A_V).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(379, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VX760A_S).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).isSubProduct(true).build());
        put(380, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VA733B).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(381, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VP625B).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(382, new ProductInfo.Builder().isSupperHeat(true).beYourLoverType(BeYourLoverProductType.VX737C).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(383, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.S137P).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
        put(392, new ProductInfo.Builder().beYourLoverType(BeYourLoverProductType.VX607P).appType(AppType.BE_YOUR_LOVER).isSupportTouchPointControl(true).build());
    }};

    /**
     * 根据产品编号和应用类型获取产品信息
     * <p>
     * 此方法通过产品编号和应用类型从对应的映射表中获取产品信息。
     * 根据不同的应用类型（如Svakom+、Svakom B2B、BeYourLover等），
     * 返回相应的产品信息。
     *
     * @param productId 产品编号，用于标识具体产品
     * @param appType   应用类型，用于确定从哪个映射表中获取产品信息
     * @return 返回对应应用类型的产品信息，如果未找到则返回null
     */
    public static ProductInfo getProductInfo(int productId, AppType appType) {
        // Picks the table from the argument alone and ignores the mode flags in SystemStaticValue.
        // A code absent from the chosen table gives null from HashMap.get, for example code 26
        // with SVAKOM_PLUS. A null appType throws NullPointerException when the switch evaluates
        // it, before any case is tested.
        switch (appType) {
            case SVAKOM_PLUS:
                return SVAKOM_PLUS_MAP.get(productId);
            case SVAKOM_B2B:
                return SVAKOM_B2B_MAP.get(productId);
            case BE_YOUR_LOVER:
                return BE_YOUR_LOVER_MAP.get(productId);
            default:
                // None of the three AppType constants reaches this branch. If a new constant were
                // added without its own case here, every call passing it would throw this Error
                // instead of returning null.
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * 根据产品ID获取产品信息。
     *
     * @param productId 产品的ID，用于标识具体的产品。
     * @return 返回对应产品ID的产品信息对象。如果系统处于B2B模式，则从B2B产品映射中获取；
     * 如果处于Svakom+模式，则从Svakom+产品映射中获取；如果处于BeYourLover或LiWuMao模式，
     * 则从BeYourLover产品映射中获取；否则返回null。
     */
    public static ProductInfo getProductInfo(int productId) {
        // The order of these checks sets precedence. If isB2BSVAKOMMode and isSvakomPlusMode are
        // both true, the B2B table wins. For example, code 59 then resolves to the B2B entry
        // flagged as a sub-product.
        if (SystemStaticValue.isB2BSVAKOMMode) {
            return SVAKOM_B2B_MAP.get(productId);
        } else if (SystemStaticValue.isSvakomPlusMode) {
            return SVAKOM_PLUS_MAP.get(productId);
        } else if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
            // Both the BeYourLover and LiWuMao flags share this one table, because no separate
            // table exists for the latter mode.
            return BE_YOUR_LOVER_MAP.get(productId);
        }
        // With no mode flag set, every code misses. isInWhiteList then returns false and
        // isSubProduct returns false for any id.
        return null;
    }

    /**
     * 获取产品信息
     *
     * @param type SVAKOM产品类型
     * @return ProductInfo产品信息对象，包含了产品的详细信息；如果未找到对应的产品信息，则返回null
     */
    public static ProductInfo getProductInfo(SVAKOMProductType type) {
        // Only the two SVAKOM tables are searched, with the same B2B-before-Plus precedence as the
        // code lookup. In BeYourLover or LiWuMao mode this returns null even for a type that a
        // SVAKOM table holds.
        if (SystemStaticValue.isB2BSVAKOMMode) {
            // Linear scan over the table's values, comparing enum constants by identity. findFirst
            // follows HashMap iteration order, not the order of the puts above. For a type stored
            // under several codes (SamNeo2 under 1 and 2), whichever record comes first is
            // returned. A type absent from the table gives null.
            return SVAKOM_B2B_MAP.values().stream()
                    .filter(info -> info.getSvakomType() == type)
                    .findFirst()
                    .orElse(null);
        } else if (SystemStaticValue.isSvakomPlusMode) {
            // Same scan over the Plus table, which has the same iteration-order caveat for SamNeo2
            // and SD020C, since each appears under two codes.
            return SVAKOM_PLUS_MAP.values().stream()
                    .filter(info -> info.getSvakomType() == type)
                    .findFirst()
                    .orElse(null);
        }
        // Reached when neither SVAKOM mode flag is set, regardless of the argument.
        return null;
    }

    /**
     * 根据BeYourLoverProductType获取对应的ProductInfo对象。
     *
     * @param type BeYourLoverProductType枚举值，代表要查询的产品类型。
     * @return 返回对应的ProductInfo对象；不处于BeYourLover或LiWuMao模式或未找到时返回null
     */
    public static ProductInfo getProductInfo(BeYourLoverProductType type) {
        // Either flag selects the one BeYourLover table. Any other mode returns null without
        // scanning, even though the table holds the type.
        if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
            return BE_YOUR_LOVER_MAP.values().stream()
                    .filter(info -> info.getBeYourLoverType() == type)
                    .findFirst()
                    .orElse(null);
        }
        // Reached in SVAKOM modes or when no mode is set.
        return null;
    }

    /**
     * 检查指定的产品ID是否在白名单中
     * <p>
     * 此方法用于确定给定的产品ID是否存在于预定义的白名单中
     * 它通过调用getProductInfo方法获取产品信息，如果找到产品信息，则返回true
     * 如果未找到或根据条件不符，则返回false
     *
     * @param productId 待检查的产品ID
     * @return 如果产品ID在白名单中，则返回true; 否则返回false
     */
    public static boolean isInWhiteList(int productId) {
        // Whitelist membership is only the presence of the code in the active mode's table. Code
        // 395 passes only in Plus mode, code 396 only in B2B mode, and code 26 only in BeYourLover
        // or LiWuMao mode.
        return getProductInfo(productId) != null;
    }

    /**
     * 获取SVAKOM产品类型
     *
     * @param productId 产品ID，用于查询产品类型
     * @return SVAKOM产品类型，如果未找到则返回AUTO
     * 根据指定的产品ID，从映射表中获取对应的产品信息，然后返回产品的类型。
     * 如果找不到对应的产品类型，返回`SVAKOMProductType.AUTO`。
     */
    public static SVAKOMProductType getSVAKOMProductType(int productId) {
        // Uses B2B when that flag is set and the Plus table otherwise, even when neither SVAKOM
        // flag is set. In BeYourLover mode getSVAKOMProductType(14) still returns S63G from the
        // Plus table, where getProductInfo(14) would return null.
        ProductInfo productInfo = getProductInfo(productId, SystemStaticValue.isB2BSVAKOMMode ? AppType.SVAKOM_B2B : AppType.SVAKOM_PLUS);
        if (productInfo != null) {
            return productInfo.getSvakomType();
        }
        // Any code missing from the chosen table falls back to AUTO, for example code 26, which
        // only the BeYourLover table holds.
        return SVAKOMProductType.AUTO;
    }

    /**
     * 获取指定产品ID的产品类型
     * 此方法通过调用getProductInfo方法获取产品信息，并从中提取产品类型
     * 如果未找到对应的产品，则返回AUTO类型作为默认值
     *
     * @param productId 产品ID，用于查询产品信息
     * @return BeYourLoverProductType 产品类型，如果未找到对应的产品则返回AUTO
     */
    public static BeYourLoverProductType getBeYourLoverProductType(int productId) {
        // Always reads the BeYourLover table whatever mode flags are set, so it can return a type
        // while isInWhiteList for the same code is false.
        ProductInfo productInfo = getProductInfo(productId, AppType.BE_YOUR_LOVER);
        if (productInfo != null) {
            return productInfo.getBeYourLoverType();
        }
        // A code only the SVAKOM tables hold, such as 1, gives AUTO here.
        return BeYourLoverProductType.AUTO;
    }

    /**
     * 判断指定产品是否为子产品
     *
     * @param productId 产品ID，用于唯一标识产品
     * @return boolean 如果产品为子产品，则返回true；否则返回false
     */
    public static boolean isSubProduct(int productId) {
        // The answer depends on the active mode's table. isSubProduct(59) is true in B2B mode,
        // false in Plus mode, and false in BeYourLover mode, where 59 is not in the table.
        ProductInfo productInfo = getProductInfo(productId);
        if (productInfo != null) {
            return productInfo.isSubProduct();
        }
        // A missing code and the no-mode case both land here, so false does not show whether the
        // code was known.
        return false;
    }

    /**
     * 枚举类型，用于定义不同的应用类型。
     * <p>
     * 该枚举定义了三种应用类型：
     * <ul>
     *     <li>SVAKOM_PLUS - 代表SVAKOM+应用。</li>
     *     <li>SVAKOM_B2B - 代表SVAKOM B2B应用。</li>
     *     <li>BE_YOUR_LOVER - 代表BeYourLover应用。</li>
     * </ul>
     */
    public enum AppType {
        /**
         * Each constant selects one table in getProductInfo(int, AppType) and is stored on every
         * entry of that table through the builder's appType call. The LiWuMao mode has no constant
         * of its own and shares BE_YOUR_LOVER's table only through the flag checks.
         */
        SVAKOM_PLUS,
        SVAKOM_B2B,
        BE_YOUR_LOVER
    }
}
