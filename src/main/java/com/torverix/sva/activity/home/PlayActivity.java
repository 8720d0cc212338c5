/*
 * Builds the play screen's grid of mode tiles and routes each tap to the matching screen or
 * action. Which tiles appear is decided from the BLE connection state, the connected product's
 * mode and its heat and electric flags. The tile list is built once in onCreateView, and the click
 * listener reads that same list by position, so list order decides both what the grid shows and
 * what each tap opens. Most taps send a stop command over BLE and then start another activity. The
 * remote tile instead shows a loading dialog and opens a socket connection, and busMessageEventBus
 * ends that flow when the result arrives as an EventBus event; the two share loadingDialog.
 */
package com.torverix.sva.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.torverix.sva.R;
import com.torverix.sva.activity.auto.AutoActivity;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.connect.ble.bean.PlayBean;
import com.torverix.sva.activity.connect.ble.bean.PlayBean.ProductMode;
import com.torverix.sva.activity.custom.CustomActivity;
import com.torverix.sva.activity.custom.TwoCustomActivity;
import com.torverix.sva.activity.dianji.DianJiActivity;
import com.torverix.sva.activity.free.FreeActivity;
import com.torverix.sva.activity.heat.HeatActivity;
import com.torverix.sva.activity.home.adapter.PlayListAdapter;
import com.torverix.sva.activity.kegel.KegelActivity;
import com.torverix.sva.activity.music.MusicActivity;
import com.torverix.sva.activity.remote.dialog.RoomListDialog;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.activity.remote.manager.SocketEvent;
import com.torverix.sva.activity.remote.manager.SocketEventBus;
import com.torverix.sva.activity.sound.SoundActivity;
import com.torverix.sva.databinding.ActivityPlayBinding;
import com.torverix.sva.tools.SystemTools;
import com.torverix.sva.views.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayActivity extends BaseBackActivity {
    /**
     * Set in getBindRootView. onCreateView reads playGridView from it, so it is null until
     * getBindRootView has run.
     */
    private ActivityPlayBinding binding;
    /**
     * Wraps the same list the click listener indexes into, and holds the selected position used to
     * highlight the tapped tile.
     */
    private PlayListAdapter adapter;
    /**
     * Only created by a tap on the remote tile. busMessageEventBus dismisses it and sets it back
     * to null when a connect or connect-error event arrives while the screen is in front.
     */
    private Dialog loadingDialog;

    @Override
    public View getBindRootView() {
        // The inflated root is returned to the base class as the screen's view. Every later use of
        // binding depends on this assignment.
        binding = ActivityPlayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getViewTitleStr() {
        return "";
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Insertion order is display order, and the click handler maps a grid position back to a
        // tile with list.get(position), so adding or reordering tiles here changes what each
        // position opens.
        List<PlayBean> list = new ArrayList<>();
        // Both conditions are needed, because the product branches dereference currProductBean. If
        // either fails, the generic four or five tile set at the end of this method is used, and
        // that set has no remote tile.
        if (bleManager.isBleConnected() && bleManager.currProductBean != null) {
            // The mode is read once here, so the tile set reflects the product at the moment the
            // screen is created, not later changes.
            ProductMode mode = bleManager.currProductBean.getCurrentProductMode();
            // S70B, SUCK and ALEX_NEO each get exactly two tiles: an auto tile tagged with its own
            // product mode, then a remote tile. No heat, electric, music, sound or Kegel tiles are
            // checked for these modes.
            if (mode == ProductMode.S70B) {
                PlayBean freeBean = new PlayBean();
                freeBean.setNameStr(getString(R.string.zdms));
                freeBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                freeBean.setType(PlayBean.TypeMode.AUTO_MODE);
                freeBean.setProduct(PlayBean.ProductMode.S70B);
                list.add(freeBean);

                PlayBean musicBean = new PlayBean();
                musicBean.setNameStr(getString(R.string.ycms));
                musicBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_remote_img));
                musicBean.setType(PlayBean.TypeMode.REMOTE_MODE);
                list.add(musicBean);
            }else if (mode == ProductMode.SUCK) {
                PlayBean freeBean = new PlayBean();
                freeBean.setNameStr(getString(R.string.zdms));
                freeBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                freeBean.setType(PlayBean.TypeMode.AUTO_MODE);
                freeBean.setProduct(PlayBean.ProductMode.SUCK);
                list.add(freeBean);

                PlayBean musicBean = new PlayBean();
                musicBean.setNameStr(getString(R.string.ycms));
                musicBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_remote_img));
                musicBean.setType(PlayBean.TypeMode.REMOTE_MODE);
                list.add(musicBean);
            }else if (mode == ProductMode.ALEX_NEO) {
                PlayBean freeBean = new PlayBean();
                freeBean.setNameStr(getString(R.string.zdms));
                freeBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                freeBean.setType(PlayBean.TypeMode.AUTO_MODE);
                freeBean.setProduct(PlayBean.ProductMode.ALEX_NEO);
                list.add(freeBean);

                PlayBean musicBean = new PlayBean();
                musicBean.setNameStr(getString(R.string.ycms));
                musicBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_remote_img));
                musicBean.setType(PlayBean.TypeMode.REMOTE_MODE);
                list.add(musicBean);
            }else if (mode == ProductMode.ALEX_NEO_2) {
                PlayBean freeBean = new PlayBean();
                freeBean.setNameStr(getString(R.string.ckms));
                freeBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_free_img));
                freeBean.setType(PlayBean.TypeMode.FREE_MODE);
                list.add(freeBean);

                PlayBean autoBean = new PlayBean();
                autoBean.setNameStr(getString(R.string.zdms));
                autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                autoBean.setProduct(PlayBean.ProductMode.ALEX_NEO_2);
                list.add(autoBean);

                PlayBean musicBean = new PlayBean();
                musicBean.setNameStr(getString(R.string.yyms));
                musicBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_music_img));
                musicBean.setType(PlayBean.TypeMode.MUSIC_MODE);
                list.add(musicBean);

                PlayBean soundBean = new PlayBean();
                soundBean.setNameStr(getString(R.string.syms));
                soundBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_sound_img));
                soundBean.setType(PlayBean.TypeMode.SOUND_MODE);
                list.add(soundBean);

                PlayBean remoteBean = new PlayBean();
                remoteBean.setNameStr(getString(R.string.ycms));
                remoteBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_remote_img));
                remoteBean.setType(PlayBean.TypeMode.REMOTE_MODE);
                list.add(remoteBean);
            }else if (mode == ProductMode.HANNES_NEO) {
                PlayBean freeBean = new PlayBean();
                freeBean.setNameStr(getString(R.string.ckms));
                freeBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_free_img));
                freeBean.setType(PlayBean.TypeMode.FREE_MODE);
                list.add(freeBean);

                PlayBean autoBean = new PlayBean();
                autoBean.setNameStr(getString(R.string.zdms));
                autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                autoBean.setProduct(PlayBean.ProductMode.HANNES_NEO);
                list.add(autoBean);

                PlayBean musicBean = new PlayBean();
                musicBean.setNameStr(getString(R.string.yyms));
                musicBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_music_img));
                musicBean.setType(PlayBean.TypeMode.MUSIC_MODE);
                list.add(musicBean);

                PlayBean soundBean = new PlayBean();
                soundBean.setNameStr(getString(R.string.syms));
                soundBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_sound_img));
                soundBean.setType(PlayBean.TypeMode.SOUND_MODE);
                list.add(soundBean);

                PlayBean remoteBean = new PlayBean();
                remoteBean.setNameStr(getString(R.string.ycms));
                remoteBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_remote_img));
                remoteBean.setType(PlayBean.TypeMode.REMOTE_MODE);
                list.add(remoteBean);
            }else {
                PlayBean freeBean = new PlayBean();
                freeBean.setNameStr(getString(R.string.ckms));
                freeBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_free_img));
                freeBean.setType(PlayBean.TypeMode.FREE_MODE);
                list.add(freeBean);

                // AU11 and SP05A get an auto tile plus a custom tile. ZWSUCK, SYF05A, TW05A and
                // ZW156 get only an auto tile, so no custom screen can be reached for them.
                if (mode == PlayBean.ProductMode.AU11) {
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.zdms));
                    autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                    autoBean.setProduct(ProductMode.AU11);
                    list.add(autoBean);

                    PlayBean customzBean = new PlayBean();
                    customzBean.setNameStr(getString(R.string.zcms));
                    customzBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_custom_img));
                    customzBean.setType(PlayBean.TypeMode.CUSTOM_MODE);
                    list.add(customzBean);
                }else if (mode == PlayBean.ProductMode.ZWSUCK) {
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.zdms));
                    autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                    autoBean.setProduct(ProductMode.ZWSUCK);
                    list.add(autoBean);


                }else if (mode == ProductMode.SYF05A) {
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.zdms));
                    autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                    autoBean.setProduct(PlayBean.ProductMode.SYF05A);
                    list.add(autoBean);


                }else if (mode == ProductMode.SP05A) {
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.zdms));
                    autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                    autoBean.setProduct(ProductMode.SP05A);
                    list.add(autoBean);

                    PlayBean customzBean = new PlayBean();
                    customzBean.setNameStr(getString(R.string.zcms));
                    customzBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_custom_img));
                    customzBean.setType(PlayBean.TypeMode.CUSTOM_MODE);
                    list.add(customzBean);
                }else if (mode == ProductMode.TW05A) {
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.zdms));
                    autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                    autoBean.setProduct(ProductMode.TW05A);
                    list.add(autoBean);
                }else if (mode == ProductMode.ZW156) {
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.zdms));
                    autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                    autoBean.setProduct(ProductMode.ZW156);
                    list.add(autoBean);
                }else if (bleManager.currProductBean.hasNewElectric) {
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.zdms));
                    autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                    autoBean.setProduct(ProductMode.Electric);
                    list.add(autoBean);

                    PlayBean customzBean = new PlayBean();
                    customzBean.setNameStr(getString(R.string.zcms));
                    customzBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_custom_img));
                    customzBean.setType(PlayBean.TypeMode.CUSTOM_MODE);
                    list.add(customzBean);
                }else {
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.zdms));
                    autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
                    autoBean.setProduct(ProductMode.AUTO);
                    list.add(autoBean);

                    PlayBean customzBean = new PlayBean();
                    customzBean.setNameStr(getString(R.string.zcms));
                    customzBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_custom_img));
                    customzBean.setType(PlayBean.TypeMode.CUSTOM_MODE);
                    list.add(customzBean);
                }
                // hasHeat and hasElectric are checked for every mode in this branch, including
                // AU11 and the other named modes. Example: AU11 with both flags gives free, auto,
                // custom, heat, electric, music, sound, Kegel when isZh, remote, which is 8 or 9
                // tiles.
                if (bleManager.currProductBean.hasHeat) {
                    PlayBean heatBean = new PlayBean();
                    heatBean.setNameStr(getString(R.string.jrms));
                    heatBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_heat_img));
                    heatBean.setType(PlayBean.TypeMode.HEAT_MODE);
                    list.add(heatBean);
                }

                if (bleManager.currProductBean.hasElectric) {
                    PlayBean electricBean = new PlayBean();
                    electricBean.setNameStr(getString(R.string.djms));
                    electricBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_dianji_img));
                    electricBean.setType(PlayBean.TypeMode.ELECTRIC_MODE);
                    list.add(electricBean);
                }

                PlayBean musicBean = new PlayBean();
                musicBean.setNameStr(getString(R.string.yyms));
                musicBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_music_img));
                musicBean.setType(PlayBean.TypeMode.MUSIC_MODE);
                list.add(musicBean);

                PlayBean soundBean = new PlayBean();
                soundBean.setNameStr(getString(R.string.syms));
                soundBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_sound_img));
                soundBean.setType(PlayBean.TypeMode.SOUND_MODE);
                list.add(soundBean);

                // The Kegel tile is only added when SystemTools.isZh returns true, and its label
                // is a hard-coded literal instead of a string resource. Leaving it out shifts the
                // remote tile up one position, which stays consistent because clicks read from
                // this same list.
                if(SystemTools.isZh(this)) {
                    PlayBean kegelBean = new PlayBean();
                    kegelBean.setNameStr("凯格尔训练");
                    kegelBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_kegel_img));
                    kegelBean.setType(PlayBean.TypeMode.KEGEL_MODE);
                    list.add(kegelBean);
                }

                PlayBean remoteBean = new PlayBean();
                remoteBean.setNameStr(getString(R.string.ycms));
                remoteBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_remote_img));
                remoteBean.setType(PlayBean.TypeMode.REMOTE_MODE);
                list.add(remoteBean);
            }
        }else {
            // Disconnected or no product bean: free, auto tagged AUTO, music, sound, and the Kegel
            // tile only when isZh. No remote, custom, heat or electric tile is offered in this
            // state.
            PlayBean freeBean = new PlayBean();
            freeBean.setNameStr(getString(R.string.ckms));
            freeBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_free_img));
            freeBean.setType(PlayBean.TypeMode.FREE_MODE);
            list.add(freeBean);

            PlayBean autoBean = new PlayBean();
            autoBean.setNameStr(getString(R.string.zdms));
            autoBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_mode_img));
            autoBean.setType(PlayBean.TypeMode.AUTO_MODE);
            autoBean.setProduct(ProductMode.AUTO);
            list.add(autoBean);

            PlayBean musicBean = new PlayBean();
            musicBean.setNameStr(getString(R.string.yyms));
            musicBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_music_img));
            musicBean.setType(PlayBean.TypeMode.MUSIC_MODE);
            list.add(musicBean);

            PlayBean soundBean = new PlayBean();
            soundBean.setNameStr(getString(R.string.syms));
            soundBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_sound_img));
            soundBean.setType(PlayBean.TypeMode.SOUND_MODE);
            list.add(soundBean);

            if(SystemTools.isZh(this)) {
                PlayBean kegelBean = new PlayBean();
                kegelBean.setNameStr("凯格尔训练");
                kegelBean.setTopDrawable(AppCompatResources.getDrawable(this, R.drawable.play_kegel_img));
                kegelBean.setType(PlayBean.TypeMode.KEGEL_MODE);
                list.add(kegelBean);
            }
        }
        // The adapter and the click lambda share this list instance, so what is drawn at a
        // position and what a tap on it opens always match.
        adapter = new PlayListAdapter(list);
        binding.playGridView.setAdapter(adapter);
        binding.playGridView.setOnItemClickListener((parent, view, position, id) -> {
           // The highlight is updated before any navigation or early return. A refused remote tap
           // therefore still marks that tile as selected.
           adapter.setSelectIndex(position);
           adapter.notifyDataSetChanged();
           PlayBean bean = list.get(position);
            // There is no default case, so a tile type without a case only changes the selection.
            switch (bean.getType()) {
                case AUTO_MODE:{
                    // Stops whatever mode the device is running before another mode screen opens.
                    // Music, sound, free and custom follow the same order of stop first, then
                    // start the activity.
                    bleManager.sendStopModeData();
                    startActivity(new Intent(this, AutoActivity.class));
                    break;
                }
                case FREE_MODE:{
                    bleManager.sendStopModeData();
                    startActivity(new Intent(this, FreeActivity.class));
                    break;
                }
                // Heat and electric, like Kegel below, open without sending a stop command first,
                // so any running mode keeps going.
                case HEAT_MODE:{
                    startActivity(new Intent(this, HeatActivity.class));
                    break;
                }
                case ELECTRIC_MODE:{
                    startActivity(new Intent(this, DianJiActivity.class));
                    break;
                }
                case REMOTE_MODE:{
                    // The connection is checked again at tap time because the list was built once.
                    // The device may have disconnected since the remote tile was added. Returning
                    // here skips the stop command and the loading dialog.
                    if (!bleManager.isBleConnected()) {
                        Toast.makeText(this, getString(R.string.cjfjzq), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bleManager.sendStopModeData();
                    // The dialog stays up until busMessageEventBus handles a connected or
                    // connect-error event while this screen is in front.
                    loadingDialog = LoadingDialog.createLoadingDialog(this);
                    loadingDialog.show();
                    // The tap handler does not wait for the outcome here. busMessageEventBus
                    // reacts to the SocketEventBus events that report it.
                    RemoteManager.getInstance().openConnect();

                    break;
                }
                case MUSIC_MODE:{
                    bleManager.sendStopModeData();
                    startActivity(new Intent(this, MusicActivity.class));
                    break;
                }
                case SOUND_MODE:{
                    bleManager.sendStopModeData();
                    startActivity(new Intent(this, SoundActivity.class));
                    break;
                }
                case CUSTOM_MODE:{
                    bleManager.sendStopModeData();
                    // The product mode is re-read at tap time instead of being taken from the
                    // tile, because custom tiles carry no product tag. MoraNeo or TrystaNeo open
                    // TwoCustomActivity, and every other connected mode opens CustomActivity.
                    if (bleManager.isBleConnected() && bleManager.currProductBean != null) {
                        ProductMode mode1 = bleManager.currProductBean.getCurrentProductMode();

                        startActivity((mode1 == ProductMode.MoraNeo ||  mode1 == ProductMode.TrystaNeo) ?
                                new Intent(this, TwoCustomActivity.class) : new Intent(this, CustomActivity.class));
                    }else {
                        // Reached when a custom tile was added while connected and the device has
                        // disconnected since then. The stop command above was still sent before
                        // this check.
                        startActivity(new Intent(this, CustomActivity.class));
                    }
                    break;
                }
                case KEGEL_MODE:{
                    startActivity(new Intent(this, KegelActivity.class));
                    break;
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog and toast calls below
     * run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus eventBus) {
        // Only the connected and connect-error events are handled. Any other SocketEvent value is
        // ignored, and the loading dialog stays as it is.
        if (eventBus.getEvent() == SocketEvent.SocketEvent_Connected) {
            // When isFrontShow is false the event is dropped entirely. loadingDialog is then
            // neither dismissed nor cleared, and no room list is opened.
            if (isFrontShow) {
                // The null and isShowing checks let this event be handled even when this screen
                // never opened a dialog. Clearing the field lets a later remote tap create a fresh
                // dialog.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

                // Opens the room list once the socket reports it is connected. Its second argument
                // is passed as false here.
                new RoomListDialog(this, false).show();
            }
        }else if(eventBus.getEvent() == SocketEvent.SocketEvent_ConnectError) {
            // The error path uses the same isFrontShow gate and dialog cleanup as the connected
            // path, then shows the ycljcc message instead of opening the room list.
            if (isFrontShow) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                Toast.makeText(this, getString(R.string.ycljcc), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
