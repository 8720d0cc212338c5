/*
 * Builds the ordered list of play-mode entries shown for the connected device, refilling the
 * caller's list in place from the global mode flags in SystemStaticValue and the product data on
 * BleManager's current connection. The SVAKOM flag is checked first; otherwise the BeYourLover and
 * LiWuMao flags share one branch. In each branch a version 2.0 device first gets a base list, then
 * a switch on the product type either appends a complete list or inserts extra entries at fixed
 * positions in that base list. Each branch may finally append a group entry, depending on the
 * language and on the last entry.
 */
package com.garnetec.base_library.home;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.SystemTools;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.home.bean.PlayBean;

import java.util.ArrayList;

public class PlayBeanTools {
    /**
     * Clears the given list and rebuilds it. If none of the SVAKOM, BeYourLover or LiWuMao flags
     * is set, the list is left empty.
     */
    public static void initPlayBeanList(ArrayList<PlayBean> homeAllData) {
        BleManager manager = BleManager.getInstance();
        // Clearing first means repeated calls rebuild the list rather than add to entries from an
        // earlier connection.
        homeAllData.clear();
        if (SystemStaticValue.isSvakomMode) {
            // The type is read before the switch below, and switching on a null enum throws
            // NullPointerException, so currConnectBean must carry a SVAKOM product type here.
            SVAKOMProductType productType = manager.currConnectBean.getSvakomProductType();
            // For version 2.0 the base list is free(0), auto(1), custom(2), music(3), sound(4),
            // then kegel(5) only when SystemTools.isZh() holds, then remote and H5 game. The
            // indexed inserts in the switch count on this layout.
            if (manager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                homeAllData.add(PlayBean.getFreeBean());
                homeAllData.add(PlayBean.getAutoBean());
                homeAllData.add(PlayBean.getCustomBean());
                homeAllData.add(PlayBean.getMusicBean());
                homeAllData.add(PlayBean.getSoundBean());
                if (SystemTools.isZh()) {
                    homeAllData.add(PlayBean.getKegelBean());
                }
                homeAllData.add(PlayBean.getRemoteBean());
                homeAllData.add(PlayBean.getH5GameBean());
            }
            switch (productType) {
                case Electric://电击棒
                case SC015A://电击皇捕手
                case ZW156://X-CELL
                {
                    homeAllData.add(PlayBean.getFreeBean());
                    homeAllData.add(PlayBean.getAutoBean());
                    homeAllData.add(PlayBean.getCustomBean());
                    homeAllData.add(PlayBean.getMusicBean());
                    homeAllData.add(PlayBean.getSoundBean());
                    if (SystemTools.isZh()) {
                        homeAllData.add(PlayBean.getKegelBean());
                    }
                    homeAllData.add(PlayBean.getRemoteBean());
                    break;
                }
                case ST629B://sk-5吸吮
                case SF030C://sk-6旋转
                case SF566A://O1旋转
                    // Inserting at index 5 puts rotate straight after sound. With a zh base list
                    // it goes ahead of kegel; otherwise it goes ahead of remote. This needs at
                    // least five entries, which the version 2.0 base list provides.
                    homeAllData.add(5, PlayBean.getRotateBean());
                    break;
                case TrystaNeo://Trysta heat
                case MoraNeo:// Cutie
                case SYF05A:// flamma
                case ZWSUCK:// bloom
                case AUTO:// xx
                case AU11:// vowst heat
                case SA296A://t6
                case HA252A://sk2 heat
                case TW05A://revel
                case SP05A://Troll
                {
                    homeAllData.add(PlayBean.getFreeBean());
                    homeAllData.add(PlayBean.getAutoBean());
                    homeAllData.add(PlayBean.getCustomBean());
                    if (!SystemStaticValue.isSvakomMode && !SystemStaticValue.isB2BSVAKOMMode && manager.isBleConnected() && manager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                        homeAllData.add(PlayBean.getHeatBean());
                    }
                    homeAllData.add(PlayBean.getMusicBean());
                    homeAllData.add(PlayBean.getSoundBean());
                    if (SystemTools.isZh()) {
                        homeAllData.add(PlayBean.getKegelBean());
                    }
                    homeAllData.add(PlayBean.getRemoteBean());
                    break;
                }
                // These types get only auto, custom and remote, with no free, music or sound
                // entries.
                case ALEX_NEO:// Anna
                case S70B://S70
                case SUCK:// smartII
                {
                    homeAllData.add(PlayBean.getAutoBean());
                    homeAllData.add(PlayBean.getCustomBean());
                    homeAllData.add(PlayBean.getRemoteBean());
                    break;
                }
                case S70BV2://Vivi Vibe
                case HA252AV2://SK2  vibe
                case SA512A://qg
                {
                    if (manager.isBleConnected() && manager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                        // In the version 2.0 base list index 3 holds music, so heat lands between
                        // custom and music. It is added only while BLE is connected and the bean
                        // reports heat.
                        homeAllData.add(3, PlayBean.getHeatBean());
                    }
                    break;
                }
                case ALEX_NEO_2://Etta
                case HANNES_NEO://Paige
                {
                    homeAllData.add(PlayBean.getFreeBean());
                    homeAllData.add(PlayBean.getAutoBean());
                    homeAllData.add(PlayBean.getMusicBean());
                    homeAllData.add(PlayBean.getSoundBean());
                    homeAllData.add(PlayBean.getRemoteBean());
                    break;
                }
                case TL278B: {
                    homeAllData.add(PlayBean.getFreeBean());
                    homeAllData.add(PlayBean.getAutoBean());
                    homeAllData.add(PlayBean.getCustomBean());
                    homeAllData.add(PlayBean.getMusicBean());
                    if (manager.isBleConnected() && manager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                        homeAllData.add(PlayBean.getHeatBean());
                    }
                    homeAllData.add(PlayBean.getSoundBean());
                    if (SystemTools.isZh()) {
                        homeAllData.add(PlayBean.getKegelBean());
                    }
                    homeAllData.add(PlayBean.getRemoteBean());
                    break;
                }
                // Unlisted types add nothing, so the list holds only what the version 2.0 block
                // added, or nothing at all.
                default://异常数据
                    break;
            }
            // The group entry goes on the end only when SystemTools.isAppZh() is false and the
            // list is non-empty. It is also skipped when the last entry is already of type
            // LONG_DISTANCE_MODE.
            if (!SystemTools.isAppZh()) {
                if (!homeAllData.isEmpty() && homeAllData.get(homeAllData.size() - 1).getType() != PlayBean.TypeMode.LONG_DISTANCE_MODE) {
                    homeAllData.add(PlayBean.getGroupBean());
                }
            }
        } else {
            if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode) {
                // As with the SVAKOM type above, this enum is switched on below, so a null value
                // would throw.
                BeYourLoverProductType productType2 = manager.currConnectBean.getBeYourLoverProductType();
                // The base list is free, auto, custom (BeYourLover only), music, sound, remote. In
                // LiWuMao mode that gives free(0), auto(1), music(2), sound(3), remote(4).
                if (manager.currConnectBean.getProductVer() == ProductVerEnum.PRODUCT_VER_2_0) {
                    homeAllData.add(PlayBean.getFreeBean());
                    homeAllData.add(PlayBean.getAutoBean());
                    if (SystemStaticValue.isBeYourLoverMode) {
                        homeAllData.add(PlayBean.getCustomBean());
                    }
                    homeAllData.add(PlayBean.getMusicBean());
                    homeAllData.add(PlayBean.getSoundBean());
                    homeAllData.add(PlayBean.getRemoteBean());
                }
                switch (productType2) {
                    case CX492B://Noa
                    case SA251B_V://Aria
                    {
                        if (SystemStaticValue.isLiWuMaoMode) {
                            // In LiWuMao mode the base list has no custom entry. Inserting at
                            // index 2 puts it after auto, giving the same order BeYourLover mode
                            // already has.
                            homeAllData.add(2, PlayBean.getCustomBean());
                        }
                        break;
                    }
                    case SUCK://Ada
                    {
                        homeAllData.add(PlayBean.getAutoBean());
                        homeAllData.add(PlayBean.getRemoteBean());
                        break;
                    }
                    case ST629B://Tino S
                    {
                        // In BeYourLover mode the base list has six entries, so index 5 puts
                        // rotate between sound and remote. In LiWuMao mode it has five, so index 5
                        // appends rotate after remote.
                        homeAllData.add(5, PlayBean.getRotateBean());
                        break;
                    }
                    case CA594B://Scarlet professional
                    {
                        if (SystemStaticValue.isLiWuMaoMode) {
                            homeAllData.add(2, PlayBean.getCustomBean());
                        }
                        // The custom insert above runs first, so both modes reach this point with
                        // free, auto, custom, music, sound, remote. Pressure at index 4 then lands
                        // between music and sound.
                        homeAllData.add(4, PlayBean.getPressureBean());
                        break;
                    }
                    case ZW156://玩男x-cel
                    case SX218A://小坑版
                    case SC015A://电击皇捕手
                    case TL278B:
                    case AU11:
                    case AutoHeat:
                    case AUTO:
                    {
                        homeAllData.add(PlayBean.getFreeBean());
                        homeAllData.add(PlayBean.getAutoBean());
                        homeAllData.add(PlayBean.getCustomBean());
                        homeAllData.add(PlayBean.getMusicBean());
                        homeAllData.add(PlayBean.getSoundBean());
                        homeAllData.add(PlayBean.getRemoteBean());
                        break;
                    }
                    case VX603A://Amelie 安英
                    {
                        homeAllData.add(PlayBean.getFreeBean());
                        homeAllData.add(PlayBean.getAutoBean());
                        if (SystemStaticValue.isBeYourLoverMode) {
                            homeAllData.add(PlayBean.getCustomBean());
                        }
                        if (manager.isBleConnected() && manager.currConnectBean.PRODUCT_VER_1_0_hasHeat) {
                            homeAllData.add(PlayBean.getHeatBean());
                        }
                        homeAllData.add(PlayBean.getMusicBean());
                        homeAllData.add(PlayBean.getSoundBean());
                        homeAllData.add(PlayBean.getRemoteBean());
                        break;
                    }
                    case ZWSUCK://蝉翼x-bro
                    case TW05A://揉揉x-bibi
                    case SYF05A://x-sticy
                    {
                        homeAllData.add(PlayBean.getFreeBean());
                        homeAllData.add(PlayBean.getAutoBean());
                        if (SystemStaticValue.isBeYourLoverMode) {
                            homeAllData.add(PlayBean.getCustomBean());
                        }
                        homeAllData.add(PlayBean.getMusicBean());
                        homeAllData.add(PlayBean.getSoundBean());
                        homeAllData.add(PlayBean.getRemoteBean());
                        break;
                    }
                    case SP05A://x-play
                    case MF414A://performer马一
                    {
                        homeAllData.add(PlayBean.getFreeBean());
                        homeAllData.add(PlayBean.getAutoBean());
                        homeAllData.add(PlayBean.getCustomBean());
                        homeAllData.add(PlayBean.getMusicBean());
                        homeAllData.add(PlayBean.getSoundBean());
                        homeAllData.add(PlayBean.getRemoteBean());
                        break;
                    }
                    default://异常数据
                        break;
                }
                // Unlike the SVAKOM branch, the group entry here depends only on BeYourLover mode,
                // not on the app language. It is still skipped when the list is empty or ends in
                // LONG_DISTANCE_MODE.
                if (SystemStaticValue.isBeYourLoverMode) {
                    if (!homeAllData.isEmpty() && homeAllData.get(homeAllData.size() - 1).getType() != PlayBean.TypeMode.LONG_DISTANCE_MODE) {
                        homeAllData.add(PlayBean.getGroupBean());
                    }
                }
            }
        }
    }
}
