/*
 * Builds, for one product enum value, an ordered list of FunctionBean objects, one for each
 * control mode that product offers. Two static overloads follow the same pattern: make an empty
 * ArrayList, switch on the enum, and in the matching case create a fresh FunctionBean per mode.
 * Each bean gets its setters called (a _num value, an optional _strong_max value, display flags,
 * column count, version, title text and an AutoV2ModeSet tag) and is then appended. Nothing is
 * kept between calls, so the caller owns each returned list and its beans. A constant with no case
 * returns an empty list, and a null argument fails at the switch.
 */
package com.garnetec.base_ble_library.all_device_list;

import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.enum_bean.LightModeType;

import java.util.ArrayList;

/**
 * Declares no fields, only static methods, so the two overloads share no state and can be called
 * in any order. They share only the FunctionBean, AutoV2ModeSet, LightModeType and ProductVerEnum
 * types they fill in.
 */
public class AllSupportFunctionBeanTools {

    // Function tabs shown for a SVAKOM product; unknown types get an empty list
    public static ArrayList<FunctionBean> getSupportDeviceBean(SVAKOMProductType productType){
        // A new list is made on every call. A caller may add, remove or reorder entries, or change
        // the beans inside, without affecting the next lookup for the same product, because that
        // lookup rebuilds everything from the literals below.
        ArrayList<FunctionBean> data = new ArrayList<>();

        // One local reference is reused for every bean in a case. Each block reassigns it with new
        // FunctionBean() before calling any setter, which keeps a later block's setters away from
        // a bean already stored in data. It starts at null, but every case assigns it before the
        // first read, so the null is never dereferenced.
        FunctionBean functionBean1 = null;
        // A switch on an enum reference throws NullPointerException when productType is null,
        // before any case label is tested. There is no default branch, so a constant with no case
        // below runs no code and reaches the return with the still-empty list. Callers can use
        // isEmpty() to detect an unsupported product.
        switch (productType) {
            // The only case in this overload that sets both a title and a seek-hint string. Both
            // come from string resources through StringUtils.getString when the method runs, so a
            // list built earlier keeps the text of that moment. The result is one bean: gunlock
            // _num 5, strength maximum 10, tag AutoV2ModeSet.GUNLOCK.
            case SPY015A:
                functionBean1 = new FunctionBean();
                functionBean1.setGunlock_num(5);
                functionBean1.setGunLock_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.paoji));
                functionBean1.setSeekHintStr(StringUtils.getString(R.string.hdtjccsd));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.GUNLOCK);
                data.add(functionBean1);
                break;
            // Uses the double-vibrate setter pair instead of setVibrate_num and
            // setVibrate_strong_max. The single bean gets _num 8 and maximum 10 and is still
            // tagged AutoV2ModeSet.VIBRATION, the same tag the plain vibrate setters use
            // elsewhere. The tag alone therefore does not show which setter pair filled a bean.
            case ST129B:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(8);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Same double-vibrate values as the SC015A case further down (_num 11, maximum 10,
            // seek hint, VIBRATION). The difference is that this case does not call
            // setProductVerEnum, so its bean keeps whatever version FunctionBean holds by default.
            case SC015AV2:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Worked example of a three-entry list. Index 0 is vibrate with _num 7, maximum 10,
            // hot and seek-hint flags, tag VIBRATION. Index 1 is stretch _num 7 tagged STRETCH.
            // Index 2 is suck _num 10 tagged SUCK_HA252A. The entry order is the add order, so
            // moving a block moves that mode's index.
            case SA251B:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(7);
                functionBean1.setVibrate_strong_max(10);
                // The hot flag is set only on the vibrate entry of this list. The stretch and suck
                // beans leave it at the FunctionBean default, so any per-bean check of that flag
                // sees true only at index 0.
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);

                // This reassignment is what separates the second bean from the first. Without it,
                // setStretch_num and setAutoV2ModeSet would change the vibrate bean already at
                // index 0, its tag would become STRETCH, and data.add would store that same object
                // a second time.
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                // Unlike the vibrate entry above, the stretch and suck entries get no _strong_max
                // call. Their maximum is left to the FunctionBean default rather than a value
                // chosen here.
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Two entries: rotate (_num 5, maximum 10, tag ROTATE), then suck (_num 10, tag
            // SUCK_HA252A). The second overload has an SF030C case with exactly these values. The
            // two are written separately, so editing one leaves the other unchanged.
            case SF030C:
                functionBean1 = new FunctionBean();
                functionBean1.setRotate_num(5);
                functionBean1.setRotate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ROTATE);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // The _V and _S constants of one base name get separate lists. Here _V yields two
            // entries (vibrate _num 11 with hot, seek hint and random-mode flags, then stretch
            // _num 8). The SP570A_S case below yields a single suck entry.
            case SP570A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                break;
            // A one-entry list. Only setSuck_num(8) and the tag are set, so every other
            // FunctionBean property, including any strength maximum, stays at its default.
            case SP570A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Single suck bean with _num 8 and the hot flag. The matching _V case below sets the
            // random-mode flag on its vibrate bean instead, so the two halves of this pair do not
            // share flags.
            case SXM07A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case SXM07A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // One suck bean: _num 5, maximum 10, hot flag, and setFirstShowView(true). Among
            // single-entry cases, several suck and flap beans in both overloads call
            // setFirstShowView(true), for example the SL278 _S and _F constants.
            case SX012B_X:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setFirstShowView(true);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Stretch comes first (_num 7, no maximum), then vibrate (_num 10, maximum 10, hot,
            // seek hint). This two-entry shape recurs in this overload for SL278K_V, SL278U_V,
            // SL278H_V, SL278F_V and SL278B_V, and in the second overload for TL278B_V and the
            // QL169 _V labels.
            case SX012B_Z:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Uses setShowTotalSeekHint(true) rather than setShowSeekHint(true). The two are
            // separate setters, and this case calls only the total one. Suck _num and maximum are
            // both 5.
            case HC352A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Vibrate _num 6 with maximum 5, plus the random-mode flag and no seek-hint flag. The
            // maximum here is lower than the 10 used by most vibrate beans in this file.
            case HC352A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(6);
                functionBean1.setVibrate_strong_max(5);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Same values as the SL278K_S case that follows (suck _num 5, maximum 10, hot,
            // first-show). Each constant has its own block instead of stacked labels, so the two
            // can drift apart if only one is edited.
            case SL278J_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case SL278K_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // The stretch entry sits at index 0 and the vibrate entry at index 1. A caller that
            // takes the first bean as the default mode gets stretch here, not vibrate.
            case SL278K_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Single flap bean with _num 7, hot and first-show flags, tag FLAP_HA252A. The same
            // block is repeated for SL278H_F, SL278I and SL278F_F in this overload, and for the
            // QL169 _F labels in the second.
            case SL278U_F:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                break;
            // Identical to the SL278K_V case above in every value and in order. It is repeated
            // rather than shared through stacked case labels.
            case SL278U_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SL278H_F:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                break;
            case SL278H_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Shares its values with the SL278 _F cases. It carries no suffix but still produces
            // only the single flap entry.
            case SL278I:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                break;
            // Suck _num 5 with no maximum and no flags. The matching _V case below carries the
            // seek-hint and random-mode flags.
            case ZX257A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case ZX257A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Two stacked labels with no statement between them. SC511A falls through to the
            // SC511B block, so both constants get equal lists and an edit here changes both
            // products.
            case SC511A:
            case SC511B:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Same as the SC511 block above except that setShowHot is not called. The bean has
            // vibrate _num 11, maximum 10, seek hint and random mode.
            case STN01A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Compared with SD020C further down, both beans here set the seek-hint flag. SD020C
            // sets the total-seek-hint flag on its stretch bean only and no seek flag on its
            // vibrate bean. Counts (11 and 11) and maxima (10 and 10) match between the two.
            case SD020C_V2:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(11);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                // The two-argument setShowLight passes an explicit LightModeType. Elsewhere the
                // one-argument form is used, which leaves the mode to whatever that overload of
                // FunctionBean selects.
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The flap entry comes first and has no maximum. The vibrate entry has _num 5 and
            // maximum 5, so both strengths in this list are capped lower than the common 10.
            case QH014:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(5);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Neither entry sets a maximum or any flag. The list holds just stretch _num 8 then
            // vibrate _num 8, each with its tag.
            case SX014A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Single suck bean with the first-show flag. The sibling _V case above returns stretch
            // and vibrate but no suck entry.
            case SX014A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // setNumColumns(3) appears on both SX140A variants. Beans that never call it keep the
            // FunctionBean default column count, which this code does not set.
            case SX140A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(5);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SX140A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setNumColumns(3);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Three entries in the order flap, stretch, vibrate (each _num 8). Only the vibrate
            // bean gets the hot flag.
            case SA697A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The _S variant repeats the vibrate entry of the _V variant (_num 8, hot) but puts a
            // suck bean with the first-show flag in front of it. Index 1 is therefore vibrate
            // here, while it is stretch in the _V list.
            case SA697A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case ST750A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Suck _num 8 first, then vibrate _num 11 with maximum 10. The vibrate bean uses the
            // one-argument setShowLight, not the brightness variant used by nearby cases.
            case ST717A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // A single flap bean that also receives light settings. Here setShowLight with
            // brightness is called after setAutoV2ModeSet, whereas most blocks call
            // setAutoV2ModeSet last; the shown code does not reveal whether setter order matters.
            case ST645A:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(11);
                functionBean1.setShowSeekHint(true);
                functionBean1.setFlap_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                data.add(functionBean1);
                break;
            // Flap then vibrate, each with _num 11, maximum 10 and seek hint. Only the vibrate
            // bean gets brightness light. The ST645A case above puts the light on its flap bean
            // instead.
            case ST646A:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(11);
                functionBean1.setShowSeekHint(true);
                functionBean1.setFlap_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setShowSeekHint(true);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // One vibrate bean with light, seek hint and random mode. ST418A below has the same
            // flags but _num 10 instead of 11.
            case SA299C:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case ST418A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Both entries carry vibrate _num 11, maximum 10 and tag VIBRATION. Only the first has
            // brightness light. A search of the list by AutoV2ModeSet would match both beans, so
            // only the index separates them.
            case ST419H:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Suck _num 8 uses total seek hint and maximum 5. Vibrate _num 11 uses maximum 10 and
            // random mode. The two entries in one list therefore have different maxima.
            case SX626A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The flap bean sets three columns and total seek hint with _num and maximum 5. The
            // second entry uses the double-vibrate setters (_num 10, maximum 10) with brightness
            // light, yet is tagged VIBRATION.
            case SG574A:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(5);
                functionBean1.setFlap_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(10);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The two SPM03E constants have separate but identical blocks: double vibrate _num 11,
            // maximum 10, colour light mode, hot and seek hint.
            case SPM03E_OTA:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowLight(true,LightModeType.LIGHT_MODE_COLOR);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SPM03EV2:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowLight(true,LightModeType.LIGHT_MODE_COLOR);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // One of the few single-bean cases that combines colour light, hot, seek hint and
            // random mode on a plain vibrate bean (_num 11, maximum 10).
            case SA299AV2:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true,LightModeType.LIGHT_MODE_COLOR);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Tags SUCK_GIF and SUCK_VIBRATION are used here instead of SUCK_HA252A and VIBRATION.
            // The suck maximum is 3 and both beans use three columns. The vibrate bean's maximum
            // is 10, so the two entries are capped differently.
            case HX126A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(3);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_GIF);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_VIBRATION);
                data.add(functionBean1);
                break;
            // Vibrate comes first with light, total seek hint and three columns. Stretch follows
            // with _num and maximum 5, also in three columns.
            case SA297A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setStretch_strong_max(5);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                break;
            // Double-vibrate bean with one-argument light, hot and seek hint. Compared with the
            // SPM03E blocks above, it lacks the colour light mode argument.
            case SA373B:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Brightness light with seek hint and random mode on a single vibrate bean (_num 11,
            // maximum 10).
            case S94P:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SA512A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Every bean here receives ProductVerEnum.PRODUCT_VER_1_0. The HA252AV2 case below
            // sets no version, and its vibrate bean swaps the random-mode flag for seek hint. The
            // mode order flap, suck, vibrate and the _num values 7, 10 and 8 are the same in both.
            case HA252A:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Without setProductVerEnum calls, these three beans keep the FunctionBean default
            // version. That is the main difference from the HA252A case above.
            case HA252AV2:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The suck bean is tagged TRYSTA_NEO, a tag used only by this case in this file. It
            // carries a resource title and three columns. The second bean is double vibrate with
            // _num 11 and maximum 10, and both beans are set to PRODUCT_VER_1_0.
            case TrystaNeo:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.rdms));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.TRYSTA_NEO);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Same shape as TrystaNeo, but the first entry is stretch (_num 5), tagged MORA_NEO,
            // with its own title resource. The double-vibrate second entry is unchanged.
            case MoraNeo:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.ssms));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.MORA_NEO);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Adds PRODUCT_VER_1_0 to the values of the SC015AV2 case. The second overload's
            // SC015A case repeats this block exactly.
            case SC015A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // A single vibrate bean tagged SUCK_SYF05, not VIBRATION, with a title resource and
            // three columns. The second overload's SYF05A case holds the same values.
            case SYF05A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.sxms));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_SYF05);
                data.add(functionBean1);
                break;
            // The bean sets vibrate _num 7 with no maximum and uses tag ALEX_NEO. HANNES_NEO
            // further down reuses the ALEX_NEO tag with _num 5 and three columns.
            case ALEX_NEO_2:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(7);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.ssms));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ALEX_NEO);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                data.add(functionBean1);
                break;
            // Occlusion setters appear here with only a _num (5). The VX736A case of the second
            // overload also calls setOcclusion_strong_max, so occlusion beans built here keep the
            // default maximum.
            case YS_093:
                functionBean1 = new FunctionBean();
                functionBean1.setOcclusion_num(5);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.OCCLUSION);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(10);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Stretch carries total seek hint. Vibrate carries brightness light but no seek flag.
            // Both use _num 11 and maximum 10. See SD020C_V2 above for how the flags differ.
            case SD020C:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(11);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Three entries in the order suck (_num 10), stretch (_num 8), vibrate (_num 8, hot).
            // None sets a maximum.
            case SA463B:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // setNumColumns(4) and a title resource go on the stretch bean. The vibrate bean uses
            // the default columns with brightness light and random mode.
            case SA695A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(4);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.cjms));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Rotate with _num 11, maximum 10, total seek hint and four columns, followed by
            // vibrate with one-argument light and random mode.
            case SF566A:
                functionBean1 = new FunctionBean();
                functionBean1.setRotate_num(11);
                functionBean1.setRotate_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(4);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ROTATE);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // SX589A falls through to the SX119B block, so both share one list: suck _num 8 with
            // maximum 5 and total seek hint, then vibrate _num 11 with maximum 10.
            case SX589A:
            case SX119B:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Vibrate _num 9 here. The value is passed as given and is not derived from the suck
            // entry's _num 8.
            case SX532A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(9);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case ST215D:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Each bean receives a different title resource, one per entry. Reordering the two
            // blocks would also swap which title sits at index 0.
            case SA649A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setStretch_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.b2b_erica_plus_1));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.b2b_erica_plus_2));
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Both entries use maximum 5 and three columns. Only the suck entry carries total seek
            // hint.
            case SXG01A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(5);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // LIGHT_MODE_NORMAL is passed only here. The vibrate and suck maxima are 3, and the
            // flap entry has _num 4 with no maximum.
            case SA253B:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(4);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setSuck_strong_max(3);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(3);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_NORMAL);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // All three entries use _num 9 and maximum 10. Only the flap bean shows total seek
            // hint.
            case SP479A:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(9);
                functionBean1.setFlap_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(9);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(9);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case ST730A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(9);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Stretch and suck maxima are 5, while vibrate's is 10. Vibrate also gathers hot,
            // light and random mode.
            case SX139E:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setStretch_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SF777A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setStretch_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Stretch carries total seek hint and three columns. Vibrate uses the default column
            // count with brightness light.
            case SA707A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SL278F_F:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                break;
            case SL278F_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The only SL278 _S block in this overload that also sets seek hint. SL278J_S and
            // SL278K_S do not.
            case SL278B_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case SL278B_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Electric setters and tag ELECTRIC appear on the first bean (_num 5, maximum 10,
            // total seek hint). The HS96C case below uses the same electric values.
            case HF363A:
                functionBean1 = new FunctionBean();
                functionBean1.setElectric_num(5);
                functionBean1.setElectric_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ELECTRIC);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(7);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // A single suck bean with _num 8, maximum 10 and seek hint. This list has no vibrate
            // entry.
            case SX007G:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // A single stretch bean with maximum 5, light and seek hint.
            case S70BV2:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setStretch_strong_max(5);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                break;
            case SCB02P:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SA767A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setStretch_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Like ST419H, two VIBRATION beans with equal _num and maximum. Only index 0 gets hot
            // and brightness light.
            case SA614A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true,LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Order is suck (_num 7), flap (_num 5), vibrate (_num 5), with no maxima or flags on
            // any entry.
            case NHM032:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(5);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case HZ136C:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // A single stretch bean with brightness light. This list has no vibrate bean.
            case HF470:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                break;
            case SF756A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Flap and double-vibrate entries both have maximum 5 and seek hint. Only the second
            // has light.
            case SX142A:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(9);
                functionBean1.setFlap_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(10);
                functionBean1.setVibrate_double_strong_max(5);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Like SX142A, but the first entry is suck (_num 9) instead of flap. The
            // double-vibrate entry is identical.
            case SX143A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(9);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(10);
                functionBean1.setVibrate_double_strong_max(5);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // A single stretch bean with maximum 7, a value used only here, plus light, seek hint
            // and three columns.
            case S63G:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setStretch_strong_max(7);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                break;
            // Tag ALEX_NEO is shared with ALEX_NEO_2. This bean sets _num 5, three columns,
            // version 1.0 and a different title resource.
            case HANNES_NEO:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.jdms));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ALEX_NEO);
                data.add(functionBean1);
                break;
            case ST629B:
                functionBean1 = new FunctionBean();
                functionBean1.setRotate_num(5);
                functionBean1.setRotate_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ROTATE);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Neither bean sets a maximum. Stretch and vibrate both use _num 11, and only vibrate
            // has brightness light.
            case TheHeatseeker:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(11);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setShowLight(true, LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Same tags as HX126A (SUCK_GIF then SUCK_VIBRATION), but the suck maximum is 5
            // instead of 3 and the vibrate bean has no light.
            case SamNeo2:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_GIF);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_VIBRATION);
                data.add(functionBean1);
                break;
            // A single vibrate bean with the same title resource as SYF05A, but tagged VIBRATION
            // and with random mode.
            case SA296A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.sxms));
                functionBean1.setOpenModeRandom(true);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Despite the constant's name, the bean uses the vibrate setters and tag VIBRATION. No
            // electric setter is called in this case.
            case Electric:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The suck bean is tagged SUCK_GIF with three columns. The second overload's ZW156
            // adds seek hint to the vibrate bean, which this version lacks.
            case ZW156:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_GIF);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Both beans set PRODUCT_VER_1_0. The second overload's SP05A has the same values in a
            // different setter order.
            case SP05A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The flap bean uses tag FLAP_CA594B rather than FLAP_HA252A, with three columns. The
            // vibrate bean adds seek hint and random mode.
            case AU11:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(5);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_CA594B);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Suck tagged SUCK_HA252A, then vibrate tagged SUCK_VIBRATION with three columns and
            // seek hint. Both beans are version 1.0.
            case ZWSUCK:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setNumColumns(3);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_VIBRATION);
                data.add(functionBean1);
                break;
            // Version 1.0 is set on both beans. The second overload's TW05A holds the same values
            // but never calls setProductVerEnum.
            case TW05A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(3);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_GIF);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Three entries each with _num 8. Only the vibrate one has light.
            case ST420A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SX571A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The vibrate bean carries a title resource and random mode. The suck bean carries
            // total seek hint.
            case HS141B:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.shetian));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SX176A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case SX176A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(6);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Sway setters and tag SWAY appear only in this case. The list is sway, suck and
            // vibrate, each with _num 7 and maximum 10.
            case SX139F:
                functionBean1 = new FunctionBean();
                functionBean1.setSway_num(7);
                functionBean1.setSway_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SWAY);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(7);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(7);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Order is suck, flap, vibrate, which differs from HA252A's flap, suck, vibrate even
            // though the _num values 10, 7 and 8 match. Callers indexing by position get different
            // modes for the two products.
            case HA252B:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Electric first with the same values as HF363A's electric bean, then vibrate _num 11
            // with seek hint.
            case HS96C:
                functionBean1 = new FunctionBean();
                functionBean1.setElectric_num(5);
                functionBean1.setElectric_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ELECTRIC);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // A single vibrate bean with _num and maximum 5 and seek hint.
            case S38B:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Licking setters with tag LICKING come first. The ST462B block that follows repeats
            // all three beans exactly.
            case ST462A:
                functionBean1 = new FunctionBean();
                functionBean1.setLicking_num(10);
                functionBean1.setLicking_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.LICKING);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case ST462B:
                functionBean1 = new FunctionBean();
                functionBean1.setLicking_num(10);
                functionBean1.setLicking_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.LICKING);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // A single suck bean with hot, seek hint and three columns.
            case SX012C:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Licking and suck beans here, both with maximum 5. The suck bean carries the light
            // flag because this list has no vibrate bean.
            case SX765A:
                functionBean1 = new FunctionBean();
                functionBean1.setLicking_num(8);
                functionBean1.setLicking_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.LICKING);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Adds a vibrate entry (_num 11, light) to the SX765A pair. On this list the light
            // flag moves from suck to vibrate.
            case SX765B:
                functionBean1 = new FunctionBean();
                functionBean1.setLicking_num(8);
                functionBean1.setLicking_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.LICKING);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Licking, suck and vibrate with _num 10 each. No flags are set on any entry.
            case ZT758A:
                functionBean1 = new FunctionBean();
                functionBean1.setLicking_num(10);
                functionBean1.setLicking_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.LICKING);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The smallest block: vibrate _num 8 and its tag only.
            case ST746A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // setFirstShowView is called after setAutoV2ModeSet, a different setter order from the
            // other first-show blocks.
            case ST746A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                functionBean1.setFirstShowView(true);
                data.add(functionBean1);
                break;
            // The _S and _V variants both use suck _num and maximum 6. _V adds a vibrate bean with
            // the same sixes.
            case SX789A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(6);
                functionBean1.setSuck_strong_max(6);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case SX789A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(6);
                functionBean1.setSuck_strong_max(6);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(6);
                functionBean1.setVibrate_strong_max(6);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Vibrate is at index 0 and the first-show suck bean at index 1, so the bean marked
            // first-show is not the first in the list.
            case SX188D_S:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case SX188D_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Stretch _num 4 and vibrate _num 5, both with maximum 10 and seek hint. Only vibrate
            // has hot.
            case SF842A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(4);
                functionBean1.setShowSeekHint(true);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Both beans use _num 11, maximum 10 and seek hint, with no other flags.
            case SF719A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(11);
                functionBean1.setShowSeekHint(true);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setShowSeekHint(true);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
        }
        // The list is returned as built: empty for unlisted constants, otherwise holding one to
        // three beans in add order.
        return data;
    }

    // Function tabs shown for a BeYourLover product; unknown types get an empty list
    public static ArrayList<FunctionBean> getSupportDeviceBean(BeYourLoverProductType productType){
        // Java picks this overload from the argument's static type, so constants that share a name
        // with the first overload (SC015A, ZWSUCK, AU11 and others) run only these cases. A bare
        // null literal would not compile, because both overloads accept it.
        ArrayList<FunctionBean> data = new ArrayList<>();

        // Same reuse rule as the first overload: each block assigns a new bean before calling its
        // setters.
        FunctionBean functionBean1 = null;
        // A null productType throws NullPointerException here. Unlisted constants skip to the
        // return with an empty list.
        switch (productType) {
            // Stretch with three columns, then vibrate with seek hint and random mode. Both beans
            // are version 1.0.
            case MF414A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SC015A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(11);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SYF05A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setModeTitleStr(StringUtils.getString(R.string.sxms));
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_SYF05);
                data.add(functionBean1);
                break;
            // The two beans are identical except for the tags VIB_LOW and VIB_BIG. Setting the
            // same tag on both would leave them indistinguishable except by index.
            case CA755B_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIB_LOW);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIB_BIG);
                data.add(functionBean1);
                break;
            // A single VIBRATION bean. Unlike CA755B_V it has no hot flag and only one entry.
            case CA755B_V_2:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case AutoHeat:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Same values as the first overload's ZWSUCK, with the version set before the strength
            // maximum on the vibrate bean.
            case ZWSUCK:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_VIBRATION);
                data.add(functionBean1);
                break;
            case SP05A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Adds seek hint to the vibrate bean, which the first overload's ZW156 case omits.
            case ZW156:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setNumColumns(3);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_GIF);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The suck bean uses tag SUCK_HA252A_WITH_SETTING. The flap bean comes last with tag
            // FLAP_CA594B and three columns, and vibrate in the middle has colour light.
            case TX640A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(6);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A_WITH_SETTING);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setShowLight(true,LightModeType.LIGHT_MODE_COLOR);
                functionBean1.setShowHot(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(5);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_CA594B);
                data.add(functionBean1);
                break;
            // Same values as the first overload's AU11, but setNumColumns is called after
            // setAutoV2ModeSet.
            case AU11:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(5);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_CA594B);
                functionBean1.setNumColumns(3);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Matches the first overload's HA252A in order and _num values, and also sets seek
            // hint on the vibrate bean.
            case VX603A:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The suck bean is tagged SUCK_GIF with maximum 10, unlike HX126A where it is 3.
            case CX492B:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_GIF);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // A single suck bean tagged SUCK_BYL with light. SUCK_BYL also appears at MW35,
            // SA251B_S and SX218A.
            case VX586BV2:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_BYL);
                data.add(functionBean1);
                break;
            // Both beans use four columns. Only vibrate gets a maximum (10) and random mode.
            case MW35:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setNumColumns(4);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_BYL);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setNumColumns(4);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // In this overload the SA251B base is split into _V and _S constants, each with one
            // bean. The first overload's SA251B returns three beans in one list.
            case SA251B_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(9);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SA251B_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_BYL);
                data.add(functionBean1);
                break;
            case ST629B:
                functionBean1 = new FunctionBean();
                functionBean1.setRotate_num(5);
                functionBean1.setRotate_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ROTATE);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Uses STRETCH_VP753A and VIBRATION_WITH_SETTING, tags not used by the first overload.
            case VP753A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH_VP753A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setShowLight(true);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION_WITH_SETTING);
                data.add(functionBean1);
                break;
            case SF030C:
                functionBean1 = new FunctionBean();
                functionBean1.setRotate_num(5);
                functionBean1.setRotate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.ROTATE);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Suck has maximum 5 and seek hint. Vibrate sets only _num 10.
            case TX752B:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VX586D:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case VX586A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setNumColumns(3);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case MW36B:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(8);
                functionBean1.setStretch_strong_max(5);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);

                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case MW36A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Occlusion gets both _num and maximum 10. The suck entry has _num 3, and double
            // vibrate completes the list.
            case VX736A:
                functionBean1 = new FunctionBean();
                functionBean1.setOcclusion_num(10);
                functionBean1.setOcclusion_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.OCCLUSION);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(3);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(10);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VX719A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(6);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Three WITH_SETTING tags, each bean with _num 6. This list has no vibrate entry.
            case S106C:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(6);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A_WITH_SETTING);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(6);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A_WITH_SETTING);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(6);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH_WITH_SETTING);
                data.add(functionBean1);
                break;
            // Double vibrate _num 12 is the largest _num passed in this file. VX737C repeats this
            // block exactly.
            case VX737B:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(12);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VX723A:
                functionBean1 = new FunctionBean();
                functionBean1.setLicking_num(10);
                functionBean1.setLicking_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.LICKING);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Stretch tagged STRETCH_WITH_SETTING and vibrate tagged VIBRATION_WITH_SETTING with
            // hot.
            case VP757A:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(6);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH_WITH_SETTING);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION_WITH_SETTING);
                data.add(functionBean1);
                break;
            case TX218A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(7);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(6);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true,LightModeType.LIGHT_MODE_BRIGHTNESS);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VF721A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setShowSeekHint(true);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(8);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // VX219A and SG02A have separate identical blocks: vibrate _num 10, maximum 10, light.
            case VX219A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case SG02A:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case HX029A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case VX586C:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case VA733B:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(10);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VP625B:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(5);
                functionBean1.setStretch_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowHot(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VX760A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VX760A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case VX688A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(5);
                functionBean1.setVibrate_strong_max(5);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VX688A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(5);
                functionBean1.setShowHot(true);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case VA617A_V:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(9);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VA617A_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(8);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            // Same values as the SL278J_S block of the first overload, written again for this
            // enum.
            case TL278J:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case TL278B_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(5);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case TL278B_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case CL279B_S:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                break;
            case CL279B_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VX607P:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setSuck_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_HA252A);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Three stacked labels share one stretch-plus-vibrate list, so an edit applies to all
            // three constants.
            case QL169C_V:
            case QL169D_V:
            case QL169E_V:
                functionBean1 = new FunctionBean();
                functionBean1.setStretch_num(7);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.STRETCH);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The QL169 _F labels share one flap bean with hot and first-show flags.
            case QL169C_F:
            case QL169D_F:
            case QL169E_F:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(7);
                functionBean1.setShowHot(true);
                functionBean1.setFirstShowView(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_HA252A);
                data.add(functionBean1);
                break;
            // Two VIBRATION beans with equal values. Only index 0 has light.
            case S137P:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // The suck bean is tagged SUCK_BYL. Both beans are version 1.0, and vibrate has seek
            // hint and random mode.
            case SX218A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(10);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_BYL);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(10);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setProductVerEnum(ProductVerEnum.PRODUCT_VER_1_0);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            case VX737C:
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_double_num(12);
                functionBean1.setVibrate_double_strong_max(10);
                functionBean1.setShowHot(true);
                functionBean1.setShowLight(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // No setProductVerEnum calls here, unlike the first overload's TW05A. The other values
            // are equal.
            case TW05A:
                functionBean1 = new FunctionBean();
                functionBean1.setSuck_num(3);
                functionBean1.setNumColumns(3);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.SUCK_GIF);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowSeekHint(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
            // Flap with maximum 10, three columns and total seek hint, tagged FLAP_CA594B. Vibrate
            // adds light and random mode.
            case CA594B:
                functionBean1 = new FunctionBean();
                functionBean1.setFlap_num(5);
                functionBean1.setFlap_strong_max(10);
                functionBean1.setNumColumns(3);
                functionBean1.setShowTotalSeekHint(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.FLAP_CA594B);
                data.add(functionBean1);
                functionBean1 = new FunctionBean();
                functionBean1.setVibrate_num(11);
                functionBean1.setVibrate_strong_max(10);
                functionBean1.setShowLight(true);
                functionBean1.setOpenModeRandom(true);
                functionBean1.setAutoV2ModeSet(AutoV2ModeSet.VIBRATION);
                data.add(functionBean1);
                break;
        }

        // The list reaches the caller with entries in the order they were added.
        return data;
    }
}
