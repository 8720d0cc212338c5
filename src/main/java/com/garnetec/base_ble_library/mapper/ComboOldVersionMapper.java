package com.garnetec.base_ble_library.mapper;

import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;

import java.util.HashMap;
import java.util.Map;

/**
 * 组合产品映射工具类 - 旧版本产品
 * 用于管理旧版本组合产品的配对关系和产品标识映射
 *
 * <p>此类使用双向 Map 保存配对关系
 * <p>配对关系会自动镜像，无需重复配置双向映射
 */
public class ComboOldVersionMapper {

    // ==================== BeYourLover 产品类型配对表 ====================

    /** BeYourLover 产品配对关系（双向映射） */
    private static final Map<BeYourLoverProductType, BeYourLoverProductType> BYL_PAIRS = new HashMap<>();

    // ==================== SVAKOM 产品类型配对表 ====================

    /** SVAKOM 产品配对关系（双向映射） */
    private static final Map<SVAKOMProductType, SVAKOMProductType> SVAKOM_PAIRS = new HashMap<>();

    // ==================== 产品标识码配对表 ====================

    /** 产品标识码配对关系（双向映射） */
    private static final Map<Integer, Integer> CODE_PAIRS = new HashMap<>();

    // ==================== 静态初始化块 ====================

    static {
        // BeYourLover 产品配对关系（会自动建立双向关系）
        putBylPair(BeYourLoverProductType.VA617A_S, BeYourLoverProductType.VA617A_V);
        // SVAKOM 产品配对关系（会自动建立双向关系）
        putSvakomPair(SVAKOMProductType.SP570A_S, SVAKOMProductType.SP570A_V);
        // Argument order is irrelevant, because the pair is stored in both directions.
        putSvakomPair(SVAKOMProductType.ZX257A_V, SVAKOMProductType.ZX257A_S);
        putSvakomPair(SVAKOMProductType.SXM07A_S, SVAKOMProductType.SXM07A_V);
        // This repeats a pair already in the new table. Since ComboMapper queries the new table
        // first, this entry is only reached by callers using this class directly.
        putSvakomPair(SVAKOMProductType.HC352A_V, SVAKOMProductType.HC352A_S);

        // 产品标识码配对关系（会自动建立双向关系）
        putCodePair(63, 62);
        putCodePair(38, 39);
        putCodePair(53, 54);
        putCodePair(80, 81);
        // This duplicates the new table's 12↔13 pair in reverse order. Through ComboMapper, the
        // new table's result is always returned first.
        putCodePair(13, 12);
    }

    // ==================== 私有构造函数 ====================

    private ComboOldVersionMapper() {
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
        // Later calls with a shared type overwrite earlier entries for that key, so the order of
        // the static block decides the final pairs.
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
        // Unlike the type lookups, there is no null case for the input, because an int is always a
        // valid key to query. An absent key yields -1.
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
        return CODE_PAIRS.containsKey(code);
    }

    /**
     * 检查 BeYourLover 产品是否为组合产品
     *
     * @param type 产品类型
     * @return 是否为组合产品
     */
    public static boolean isComboProduct(BeYourLoverProductType type) {
        // Null is treated as not combo instead of being passed to the map.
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
