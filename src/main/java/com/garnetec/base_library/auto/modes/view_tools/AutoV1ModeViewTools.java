package com.garnetec.base_library.auto.modes.view_tools;

import android.content.Context;
import android.widget.LinearLayout;

import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_library.auto.modes.alexneo.AlexNeo2ModeView;
import com.garnetec.base_library.auto.modes.alexneo.AlexNeoModeView;
import com.garnetec.base_library.auto.modes.au11.AU11ModeView;
import com.garnetec.base_library.auto.modes.base.BaseGridModeView;
import com.garnetec.base_library.auto.modes.base.BaseVibrateModeView;
import com.garnetec.base_library.auto.modes.cici2.Cici2VibrateView;
import com.garnetec.base_library.auto.modes.electric.ElectricModeView;
import com.garnetec.base_library.auto.modes.ha252a.HA252AFlap;
import com.garnetec.base_library.auto.modes.ha252a.HA252ASuck;
import com.garnetec.base_library.auto.modes.ha252a.HA252AVibrate;
import com.garnetec.base_library.auto.modes.hannesneo.HannesNeoModeView;
import com.garnetec.base_library.auto.modes.hx126a.HX126ASuckView;
import com.garnetec.base_library.auto.modes.hx126a.HX126AVibrateView;
import com.garnetec.base_library.auto.modes.mf414a.MF414AModeView;
import com.garnetec.base_library.auto.modes.mf414a.MF414AVibrateModeView;
import com.garnetec.base_library.auto.modes.moraneo.MoraNeoView;
import com.garnetec.base_library.auto.modes.s70b.S70BModeV2View;
import com.garnetec.base_library.auto.modes.s70b.S70BModeView;
import com.garnetec.base_library.auto.modes.s70b.S70BVibrateView;
import com.garnetec.base_library.auto.modes.sa296a.SA296AModeView;
import com.garnetec.base_library.auto.modes.sa296a.SA296AVibrateView;
import com.garnetec.base_library.auto.modes.sa297a.SA297AStretchView;
import com.garnetec.base_library.auto.modes.sa297a.SA297AVibrateView;
import com.garnetec.base_library.auto.modes.sa299a.SA299AView;
import com.garnetec.base_library.auto.modes.sa512a.SA512AView;
import com.garnetec.base_library.auto.modes.samneo2.SamNeo2Suck;
import com.garnetec.base_library.auto.modes.samneo2.SamNeo2Vibrate;
import com.garnetec.base_library.auto.modes.sc015a.SC015AView;
import com.garnetec.base_library.auto.modes.sp05.SP05ModeView;
import com.garnetec.base_library.auto.modes.spm03e.SPM03EV2View;
import com.garnetec.base_library.auto.modes.suck.SuckModeView;
import com.garnetec.base_library.auto.modes.suck.SuckVibrateView;
import com.garnetec.base_library.auto.modes.syf05a.SYF05ModeView;
import com.garnetec.base_library.auto.modes.trystaneo.TrystaNeoView;
import com.garnetec.base_library.auto.modes.tw05a.TW05ModeView;
import com.garnetec.base_library.auto.modes.zwsuck.ZWSuckModeView;
import com.garnetec.base_library.auto.modes.zwsuck.ZWSuckVibrateView;

/**
 * The first-generation mode panels per product, used by BaseAutoModeLayout when
 * AutoV2ModeViewTools does not place a product. Both product enums share the names matched here;
 * any other product gets the plain vibrate panel.
 */
public class AutoV1ModeViewTools {

    public static void addModeViewToRootLayout(Context ctx, BeYourLoverProductType productType, LinearLayout layout) {
        addModeViews(ctx, productType.name(), layout);
    }

    public static void addModeViewToRootLayout(Context ctx, SVAKOMProductType productType, LinearLayout layout) {
        addModeViews(ctx, productType.name(), layout);
    }

    private static void addModeViews(Context ctx, String productName, LinearLayout layout) {
        switch (productName) {
            case "MoraNeo":
                layout.addView(new MoraNeoView(ctx));
                addCici2Views(ctx, layout);
                break;
            case "TrystaNeo":
                layout.addView(new TrystaNeoView(ctx));
                addCici2Views(ctx, layout);
                break;
            case "SC015A":
            case "SC015AV2":
                addCici2Views(ctx, layout);
                break;
            case "SPM03EV2": {
                SPM03EV2View spm03EV2View = new SPM03EV2View(ctx);
                SC015AView sc015AView = new SC015AView(ctx);
                spm03EV2View.setSc015AView(sc015AView);
                layout.addView(spm03EV2View);
                layout.addView(sc015AView);
                break;
            }
            case "SA296A":
                addWithSeekHint(layout, new SA296AVibrateView(ctx));
                layout.addView(new SA296AModeView(ctx));
                break;
            case "Electric":
                layout.addView(new ElectricModeView(ctx));
                addWithSeekHint(layout, new BaseVibrateModeView(ctx, false));
                break;
            case "S70B":
                layout.addView(new S70BModeView(ctx));
                layout.addView(new S70BVibrateView(ctx, false));
                break;
            case "S70BV2":
                layout.addView(new S70BModeV2View(ctx));
                layout.addView(new S70BVibrateView(ctx, false));
                break;
            case "TW05A":
                layout.addView(new TW05ModeView(ctx));
                addWithSeekHint(layout, new BaseVibrateModeView(ctx, false));
                break;
            case "SUCK":
                layout.addView(new SuckModeView(ctx, false));
                addWithSeekHint(layout, new SuckVibrateView(ctx, false));
                break;
            case "ZWSUCK":
                layout.addView(new ZWSuckModeView(ctx));
                addWithSeekHint(layout, new ZWSuckVibrateView(ctx));
                break;
            case "ALEX_NEO":
                layout.addView(new AlexNeoModeView(ctx, false));
                break;
            case "ALEX_NEO_2":
                layout.addView(new AlexNeo2ModeView(ctx));
                break;
            case "HANNES_NEO":
                layout.addView(new HannesNeoModeView(ctx));
                break;
            case "SYF05A":
                addWithSeekHint(layout, new SYF05ModeView(ctx));
                break;
            case "SP05A":
                layout.addView(new SP05ModeView(ctx));
                addWithSeekHint(layout, new BaseVibrateModeView(ctx, false));
                break;
            case "MF414A":
                layout.addView(new MF414AModeView(ctx));
                addWithSeekHint(layout, new MF414AVibrateModeView(ctx));
                break;
            case "AU11":
                layout.addView(new AU11ModeView(ctx));
                layout.addView(new BaseVibrateModeView(ctx, false));
                break;
            case "HA252A":
            case "HA252AV2": {
                boolean isV2Version = productName.equals("HA252AV2");
                layout.addView(new HA252AFlap(ctx, isV2Version));
                layout.addView(new HA252ASuck(ctx, isV2Version));
                layout.addView(new HA252AVibrate(ctx));
                break;
            }
            case "SA297A":
                layout.addView(new SA297AStretchView(ctx));
                layout.addView(new SA297AVibrateView(ctx));
                break;
            case "HX126A":
                layout.addView(new HX126ASuckView(ctx));
                layout.addView(new HX126AVibrateView(ctx));
                break;
            case "SA299AV2":
                layout.addView(new SA299AView(ctx));
                break;
            case "SA512A":
                layout.addView(new SA512AView(ctx));
                break;
            case "SamNeo2":
                layout.addView(new SamNeo2Suck(ctx));
                layout.addView(new SamNeo2Vibrate(ctx));
                break;
            default:
                addWithSeekHint(layout, new BaseVibrateModeView(ctx, false));
                break;
        }
    }

    /**
     * The two-motor vibrate panel with its motor selector under it.
     */
    private static void addCici2Views(Context ctx, LinearLayout layout) {
        Cici2VibrateView vibrateView = new Cici2VibrateView(ctx);
        SC015AView sc015AView = new SC015AView(ctx);
        vibrateView.setShowSeekHint(true);
        vibrateView.setSc015AView(sc015AView);
        layout.addView(vibrateView);
        layout.addView(sc015AView);
    }

    private static void addWithSeekHint(LinearLayout layout, BaseGridModeView view) {
        view.setShowSeekHint(true);
        layout.addView(view);
    }
}
