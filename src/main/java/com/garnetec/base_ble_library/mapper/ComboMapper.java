package com.garnetec.base_ble_library.mapper;

import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;

/**
 * 组合产品映射工具类
 * 作为统一入口，委托给 ComboNewVersionMapper 和 ComboOldVersionMapper 处理
 *
 * <p>设计原则：
 * <ul>
 *   <li>新版本产品优先查询</li>
 *   <li>未命中时回退到旧版本数据</li>
 *   <li>统一的API接口</li>
 * </ul>
 * <p>通过此类，您可以查询任意产品型号的配对关系，
 * 系统会自动处理新旧版本的差异
 */
public class ComboMapper {

    /**
     * Only static lookups are exposed, so instances are never created.
     */
    private ComboMapper() {
        // 工具类私有构造函数
    }

    // ==================== BeYourLover 产品类型映射 ====================

    /**
     * 获取 BeYourLover 产品类型的配对型号
     *
     * <p>查询优先级：
     * <ol>
     *   <li>首先查询新版本配对表</li>
     *   <li>未找到则查询旧版本配对表</li>
     *   <li>都未找到则返回 null</li>
     * </ol>
     *
     * @param type BeYourLover 产品类型
     * @return 配对的产品类型，如果为空或无配对关系则返回 null
     */
    public static BeYourLoverProductType getPairedType(BeYourLoverProductType type) {
        if (type == null) {
            return null;
        }

        // 优先查询新版本配对表
        BeYourLoverProductType paired = ComboNewVersionMapper.getPairedType(type);
        // A null from the new table means no entry there, so it is the only signal that triggers
        // the fallback.
        if (paired != null) {
            return paired;
        }

        // 回退：查询旧版本配对表
        return ComboOldVersionMapper.getPairedType(type);
    }

    /**
     * 检查两个产品是否为配对关系
     *
     * @param type1 第一个产品类型
     * @param type2 第二个产品类型
     * @return 是否为配对关系
     */
    public static boolean isPaired(BeYourLoverProductType type1, BeYourLoverProductType type2) {
        if (type1 == null || type2 == null) {
            return false;
        }
        // The check is one-directional: it only asks whether type1 maps to type2. Where a table
        // entry was overwritten (TL278B_V maps to TL278B_S, while TL278J maps to TL278B_V),
        // isPaired(TL278J, TL278B_V) is true but isPaired(TL278B_V, TL278J) is false.
        BeYourLoverProductType paired = getPairedType(type1);
        return paired == type2;
    }

    // ==================== SVAKOM 产品类型映射 ====================

    /**
     * 获取 SVAKOM 产品类型的配对型号
     *
     * <p>查询优先级：
     * <ol>
     *   <li>首先查询新版本配对表</li>
     *   <li>未找到则查询旧版本配对表</li>
     *   <li>都未找到则返回 null</li>
     * </ol>
     *
     * @param type SVAKOM 产品类型
     * @return 配对的产品类型，如果为空或无配对关系则返回 null
     */
    public static SVAKOMProductType getPairedType(SVAKOMProductType type) {
        if (type == null) {
            return null;
        }

        // 优先查询新版本配对表
        SVAKOMProductType paired = ComboNewVersionMapper.getPairedType(type);
        if (paired != null) {
            return paired;
        }

        // 回退：查询旧版本配对表
        return ComboOldVersionMapper.getPairedType(type);
    }

    /**
     * 检查两个产品是否为配对关系
     *
     * @param type1 第一个产品类型
     * @param type2 第二个产品类型
     * @return 是否为配对关系
     */
    public static boolean isPaired(SVAKOMProductType type1, SVAKOMProductType type2) {
        if (type1 == null || type2 == null) {
            return false;
        }
        SVAKOMProductType paired = getPairedType(type1);
        return paired == type2;
    }

    // ==================== 产品标识码映射 ====================

    /**
     * 获取产品标识码的配对产品标识码
     *
     * <p>查询优先级：
     * <ol>
     *   <li>首先查询新版本配对表</li>
     *   <li>未找到则查询旧版本配对表</li>
     *   <li>都未找到则返回 -1</li>
     * </ol>
     *
     * @param code 产品标识码
     * @return 配对的产品标识码，如果无配对关系则返回 -1
     */
    public static int getPairedProductCode(int code) {
        // 优先查询新版本配对表
        int paired = ComboNewVersionMapper.getPairedProductCode(code);
        // -1 is the "no entry" sentinel for both tables, so any other value from the new table
        // wins. For example, 12 resolves through the new table to 13, never through the old one.
        if (paired != -1) {
            return paired;
        }

        // 回退：查询旧版本配对表
        return ComboOldVersionMapper.getPairedProductCode(code);
    }

    /**
     * 检查产品标识码是否为组合产品标识码
     *
     * @param code 产品标识码
     * @return 是否为组合产品标识码
     */
    public static boolean isComboProductCode(int code) {
        // A code counts as combo if either table holds it as a key, including codes that appear
        // only as the second half of a pair.
        return ComboNewVersionMapper.isComboProductCode(code)
                || ComboOldVersionMapper.isComboProductCode(code);
    }

    /**
     * 检查 BeYourLover 产品是否为组合产品
     *
     * @param type 产品类型
     * @return 是否为组合产品
     */
    public static boolean isComboProduct(BeYourLoverProductType type) {
        if (type == null) {
            return false;
        }
        // Null is rejected here, although both delegates also return false for null.
        return ComboNewVersionMapper.isComboProduct(type)
                || ComboOldVersionMapper.isComboProduct(type);
    }

    /**
     * 检查 SVAKOM 产品是否为组合产品
     *
     * @param type 产品类型
     * @return 是否为组合产品
     */
    public static boolean isComboProduct(SVAKOMProductType type) {
        if (type == null) {
            return false;
        }
        return ComboNewVersionMapper.isComboProduct(type)
                || ComboOldVersionMapper.isComboProduct(type);
    }
}
