/*
 * Builds the vertical stack of mode controls for one product, chosen once in the constructor from
 * a PlayBean.ProductMode. Each case creates its views and adds them in display order, top to
 * bottom. Most cases pair a product view with a vibration grid, some show a single view, and
 * unmatched modes fall back to the generic vibration grid. The layout keeps no references to its
 * children; each child sets itself up when attached and tears itself down when detached.
 */
package com.torverix.sva.activity.auto.modes.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.torverix.sva.activity.auto.modes.alexneo.AlexNeo2ModeView;
import com.torverix.sva.activity.auto.modes.alexneo.AlexNeoModeView;
import com.torverix.sva.activity.auto.modes.au11.AU11ModeView;
import com.torverix.sva.activity.auto.modes.electric.ElectricModeView;
import com.torverix.sva.activity.auto.modes.ha252a.HA252AFlap;
import com.torverix.sva.activity.auto.modes.ha252a.HA252ASuck;
import com.torverix.sva.activity.auto.modes.ha252a.HA252AVibrate;
import com.torverix.sva.activity.auto.modes.hannesneo.HannesNeoModeView;
import com.torverix.sva.activity.auto.modes.moraneo.MoraNeoView;
import com.torverix.sva.activity.auto.modes.s70b.S70BModeView;
import com.torverix.sva.activity.auto.modes.s70b.S70BVibrateView;
import com.torverix.sva.activity.auto.modes.sa296a.SA296AModeView;
import com.torverix.sva.activity.auto.modes.sa296a.SA296AVibrateView;
import com.torverix.sva.activity.auto.modes.sc015a.SC015AVibrateView;
import com.torverix.sva.activity.auto.modes.sc015a.SC015AView;
import com.torverix.sva.activity.auto.modes.sp05.SP05ModeView;
import com.torverix.sva.activity.auto.modes.suck.SuckModeView;
import com.torverix.sva.activity.auto.modes.suck.SuckVibrateView;
import com.torverix.sva.activity.auto.modes.syf05a.SYF05ModeView;
import com.torverix.sva.activity.auto.modes.trystaneo.TrystaNeoView;
import com.torverix.sva.activity.auto.modes.tw05a.TW05ModeView;
import com.torverix.sva.activity.auto.modes.zw156.ZW156ModeView;
import com.torverix.sva.activity.auto.modes.zw156.ZW156VibrateView;
import com.torverix.sva.activity.auto.modes.zwsuck.ZWSuckModeView;
import com.torverix.sva.activity.auto.modes.zwsuck.ZWSuckVibrateView;
import com.torverix.sva.activity.connect.ble.bean.PlayBean;

public class BaseAutoModeLayout extends LinearLayout {

    public BaseAutoModeLayout(Context context, PlayBean.ProductMode mode) {
        super(context);
        setOrientation(VERTICAL);
        // setShowSeekHint must be called before a child is attached, because BaseGridModeView
        // reads the flag only in onInitViews, which runs on attach. Setting it here, before this
        // layout is itself attached, meets that rule.
        switch (mode){
            // The vibration grid is added above the SC015A view and is handed that same instance
            // through setSc015AView, so the view passed in must be the one added below it.
            case SC015A:{
                SC015AView sc015AView = new SC015AView(context);
                SC015AVibrateView sc015AVibrateView = new SC015AVibrateView(context);
                sc015AVibrateView.setShowSeekHint(true);
                sc015AVibrateView.setSc015AView(sc015AView);
                addView(sc015AVibrateView);
                addView(sc015AView);
                break;
            }
            // This is the same stack as SC015A, with the MoraNeo view on top and the SC015A view
            // switched to its Mora image mode.
            case MoraNeo: {
                addView(new MoraNeoView(context));
                SC015AView sc015AView = new SC015AView(context);
                sc015AView.setImageMode(SC015AView.ImageMode.MoraMode);
                SC015AVibrateView sc015AVibrateView = new SC015AVibrateView(context);
                sc015AVibrateView.setShowSeekHint(true);
                sc015AVibrateView.setSc015AView(sc015AView);
                addView(sc015AVibrateView);
                addView(sc015AView);
                break;
            }
            // Mirrors MoraNeo, using the TrystaNeo view and the Trysta image mode.
            case TrystaNeo: {
                addView(new TrystaNeoView(context));
                SC015AView sc015AView = new SC015AView(context);
                sc015AView.setImageMode(SC015AView.ImageMode.TrystaMode);
                SC015AVibrateView sc015AVibrateView = new SC015AVibrateView(context);
                sc015AVibrateView.setShowSeekHint(true);
                sc015AVibrateView.setSc015AView(sc015AView);
                addView(sc015AVibrateView);
                addView(sc015AView);
                break;
            }
            // Here the vibration grid comes first and the mode view second.
            case SA296A:{
                SA296AVibrateView sa296AVibrateView = new SA296AVibrateView(context);
                sa296AVibrateView.setShowSeekHint(true);
                addView(sa296AVibrateView);
                addView(new SA296AModeView(context));
                break;
            }
            // Electric puts its mode view above a generic BaseVibrateModeView with the strength
            // hint shown.
            case Electric:{
                ElectricModeView electricModeView = new ElectricModeView(context);
                addView(electricModeView);
                BaseVibrateModeView v=new BaseVibrateModeView(context);
                v.setShowSeekHint(true);
                addView(v);
                break;
            }
            // S70B pairs its own mode view with its own vibration view, and no seek hint is set
            // here.
            case S70B:{
                addView(new S70BModeView(context));
                S70BVibrateView s70BVibrateView = new S70BVibrateView(context);
                addView(s70BVibrateView);
                break;
            }
            // TW05A and SP05A follow the Electric pattern: a product view above a hinted generic
            // vibration grid.
            case TW05A: {
                TW05ModeView localLayout = new TW05ModeView(context);
                addView(localLayout);
                BaseVibrateModeView v=new BaseVibrateModeView(context);
                v.setShowSeekHint(true);
                addView(v);
                break;
            }
            // SUCK, ZWSUCK and ZW156 use product-specific vibration views, each with the hint
            // enabled.
            case SUCK: {
                SuckModeView localLayout = new SuckModeView(context);
                addView(localLayout);
                SuckVibrateView v=new SuckVibrateView(context);
                v.setShowSeekHint(true);
                addView(v);
                break;
            }
            case ZWSUCK: {
                ZWSuckModeView localLayout = new ZWSuckModeView(context);
                addView(localLayout);
                ZWSuckVibrateView v=new ZWSuckVibrateView(context);
                v.setShowSeekHint(true);
                addView(v);
                break;
            }
            // These NEO variants show a single view with no separate vibration grid.
            case ALEX_NEO:
                addView(new AlexNeoModeView(context));
                break;
            case ALEX_NEO_2:
                addView(new AlexNeo2ModeView(context));
                break;
            case HANNES_NEO:
                addView(new HannesNeoModeView(context));
                break;
            case ZW156: {
                ZW156ModeView localLayout = new ZW156ModeView(context);
                addView(localLayout);
                ZW156VibrateView v=new ZW156VibrateView(context);
                v.setShowSeekHint(true);
                addView(v);
                break;
            }
            // SYF05A has one view, and the hint flag is set on it directly.
            case SYF05A:{
                SYF05ModeView localLayout = new SYF05ModeView(context);
                localLayout.setShowSeekHint(true);
                addView(localLayout);
                break;
            }
            case SP05A: {
                SP05ModeView localLayout = new SP05ModeView(context);
                addView(localLayout);
                BaseVibrateModeView v=new BaseVibrateModeView(context);
                v.setShowSeekHint(true);
                addView(v);
                break;
            }
            // The AU11 grid is added without setShowSeekHint, so its hint label keeps whatever
            // visibility the layout gives it.
            case AU11: {
                AU11ModeView localLayout = new AU11ModeView(context);
                addView(localLayout);
                BaseVibrateModeView v=new BaseVibrateModeView(context);
                addView(v);
                break;
            }
            // HA252A stacks three separate views, flap, suck and vibrate, top to bottom, with no
            // hint flags.
            case HA252A:{
                HA252AFlap ha252AFlap = new HA252AFlap(context);
                addView(ha252AFlap);
                HA252ASuck ha252ASuck = new HA252ASuck(context);
                addView(ha252ASuck);
                HA252AVibrate haA252AVibrate = new HA252AVibrate(context);
                addView(haA252AVibrate);
                break;
            }
            // Any mode without its own case gets only the generic hinted vibration grid.
            default:
            {
                BaseVibrateModeView v=new BaseVibrateModeView(context);
                v.setShowSeekHint(true);
                addView(v);
                break;
            }
        }
    }
}
