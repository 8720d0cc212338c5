package com.garnetec.base_ble_library.mapper;

import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;

import java.util.HashMap;
import java.util.Map;

/**
 * 组合产品映射工具类 - 新版本产品
 * 用于管理新版本组合产品的配对关系和产品标识映射
 *
 * <p>此类使用双向 Map 保存配对关系
 * <p>配对关系会自动镜像，无需重复配置双向映射
 */
public class ComboNewVersionMapper {

    // ==================== BeYourLover 产品类型配对表 ====================

    private static final Map<BeYourLoverProductType, BeYourLoverProductType> BYL_PAIRS = new HashMap<>();

    // ==================== SVAKOM 产品类型配对表 ====================

    private static final Map<SVAKOMProductType, SVAKOMProductType> SVAKOM_PAIRS = new HashMap<>();

    // ==================== 产品标识码配对表 ====================

    private static final Map<Integer, Integer> CODE_PAIRS = new HashMap<>();

    // ==================== 静态初始化块 ====================

    static {
        // BeYourLover 产品配对关系（会自动建立双向关系）
        putBylPair(BeYourLoverProductType.SA251B_S, BeYourLoverProductType.SA251B_V);
        // Each put writes both directions and overwrites any earlier entry for the same key, so
        // call order decides the result whenever a type appears in more than one pair.
        putBylPair(BeYourLoverProductType.CL279B_V, BeYourLoverProductType.CL279B_S);
        putBylPair(BeYourLoverProductType.QL169C_V, BeYourLoverProductType.QL169C_F);
        putBylPair(BeYourLoverProductType.CA755B_V, BeYourLoverProductType.CA755B_V_2);
        putBylPair(BeYourLoverProductType.TL278J, BeYourLoverProductType.TL278B_V);
        // TL278B_V already maps to TL278J from the previous line. This call replaces that with
        // TL278B_V→TL278B_S, while TL278J→TL278B_V stays, so TL278B_V ends up with one partner in
        // the map and two incoming references.
        putBylPair(BeYourLoverProductType.TL278B_V, BeYourLoverProductType.TL278B_S);
        putBylPair(BeYourLoverProductType.VX688A_S, BeYourLoverProductType.VX688A_V);
        putBylPair(BeYourLoverProductType.VX760A_V, BeYourLoverProductType.VX760A_S);

        // SVAKOM 产品配对关系（会自动建立双向关系）
        putSvakomPair(SVAKOMProductType.HC352A_S, SVAKOMProductType.HC352A_V);
        putSvakomPair(SVAKOMProductType.SX176A_S, SVAKOMProductType.SX176A_V);
        putSvakomPair(SVAKOMProductType.ST746A_S, SVAKOMProductType.ST746A_V);
        putSvakomPair(SVAKOMProductType.SX014A_S, SVAKOMProductType.SX014A_V);
        putSvakomPair(SVAKOMProductType.SX140A_S, SVAKOMProductType.SX140A_V);
        putSvakomPair(SVAKOMProductType.SX789A_S, SVAKOMProductType.SX789A_V);
        putSvakomPair(SVAKOMProductType.SX188D_S, SVAKOMProductType.SX188D_V);
        putSvakomPair(SVAKOMProductType.SX143A, SVAKOMProductType.SX142A);
        putSvakomPair(SVAKOMProductType.SL278U_F, SVAKOMProductType.SL278U_V);
        putSvakomPair(SVAKOMProductType.ST419H, SVAKOMProductType.ST462B);

        // 产品标识码配对关系（会自动建立双向关系）
        putCodePair(50, 51);
        putCodePair(91, 92);
        putCodePair(105, 106);
        putCodePair(316, 317);
        putCodePair(309, 274);
        // Same overwrite as the TL278B_V case: after this line 274→275, while 309→274 remains from
        // the previous call.
        putCodePair(274, 275);
        putCodePair(267, 356);
        putCodePair(378, 379);
        putCodePair(12, 13);
        putCodePair(41, 42);
        putCodePair(270, 271);
        // Argument order within a single pair does not matter, since both directions are written.
        // This line gives 319→318 and 318→319.
        putCodePair(319, 318);
        putCodePair(67, 66);
        putCodePair(368, 369);
        putCodePair(359, 360);
        putCodePair(68, 69);
        putCodePair(328, 329);
        putCodePair(347, 344);
    }

    // ==================== 私有构造函数 ====================

    private ComboNewVersionMapper() {
        // 工具类私有构造函数
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 添加 BeYourLover 配对关系（自动建立双向映射）
     * <p>例如：putBylPair(A, B) 会同时添加 A→B 和 B→A 的映射
     *
     * @param type1 第一个产品类型
     * @param type2 第二个产品类型
     */
    private static void putBylPair(BeYourLoverProductType type1, BeYourLoverProductType type2) {
        // The second put writes the reverse mapping. If type1 == type2, it simply rewrites the
        // same entry, so a type paired with itself maps to itself.
        BYL_PAIRS.put(type1, type2);
        BYL_PAIRS.put(type2, type1);
    }

    /**
     * 添加 SVAKOM 配对关系（自动建立双向映射）
     * <p>例如：putSvakomPair(A, B) 会同时添加 A→B 和 B→A 的映射
     *
     * @param type1 第一个产品类型
     * @param type2 第二个产品类型
     */
    private static void putSvakomPair(SVAKOMProductType type1, SVAKOMProductType type2) {
        SVAKOM_PAIRS.put(type1, type2);
        SVAKOM_PAIRS.put(type2, type1);
    }

    /**
     * 添加产品标识码配对关系（自动建立双向映射）
     * <p>例如：putCodePair(50, 51) 会同时添加 50→51 和 51→50 的映射
     *
     * @param code1 第一个产品标识码
     * @param code2 第二个产品标识码
     */
    private static void putCodePair(int code1, int code2) {
        // Keys are boxed Integers. Lookups with an int autobox, so value equality is used rather
        // than identity.
        CODE_PAIRS.put(code1, code2);
        CODE_PAIRS.put(code2, code1);
    }

    // ==================== BeYourLover 产品类型映射 ====================

    /**
     * 获取 BeYourLover 产品类型的配对型号
     *
     * @param type BeYourLover 产品类型
     * @return 配对的产品类型，如果为空或无配对关系则返回 null
     */
    public static BeYourLoverProductType getPairedType(BeYourLoverProductType type) {
        if (type == null) {
            return null;
        }
        return BYL_PAIRS.get(type);
    }

    // ==================== SVAKOM 产品类型映射 ====================

    /**
     * 获取 SVAKOM 产品类型的配对型号
     *
     * @param type SVAKOM 产品类型
     * @return 配对的产品类型，如果为空或无配对关系则返回 null
     */
    public static SVAKOMProductType getPairedType(SVAKOMProductType type) {
        if (type == null) {
            return null;
        }
        return SVAKOM_PAIRS.get(type);
    }

    // ==================== 产品标识码映射 ====================

    /**
     * 获取产品标识码的配对产品标识码
     *
     * @param code 产品标识码
     * @return 配对的产品标识码，如果无配对关系则返回 -1
     */
    public static int getPairedProductCode(int code) {
        // A missing key gives null, which is turned into -1. A stored partner of -1 would look the
        // same as no entry.
        Integer paired = CODE_PAIRS.get(code);
        return paired != null ? paired : -1;
    }

    /**
     * 检查产品标识码是否为组合产品标识码
     *
     * @param code 产品标识码
     * @return 是否为组合产品标识码
     */
    public static boolean isComboProductCode(int code) {
        // True for either member of a pair, because both directions are keys.
        return CODE_PAIRS.containsKey(code);
    }

    /**
     * 检查 BeYourLover 产品是否为组合产品
     *
     * @param type 产品类型
     * @return 是否为组合产品
     */
    public static boolean isComboProduct(BeYourLoverProductType type) {
        // The null guard keeps containsKey from being called with null, so null is reported as not
        // combo.
        return type != null && BYL_PAIRS.containsKey(type);
    }

    /**
     * 检查 SVAKOM 产品是否为组合产品
     *
     * @param type 产品类型
     * @return 是否为组合产品
     */
    public static boolean isComboProduct(SVAKOMProductType type) {
        return type != null && SVAKOM_PAIRS.containsKey(type);
    }
}
