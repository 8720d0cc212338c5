/*
 * A PlayActivity whose mode switches, all but music mode, first post MusicCloseBackPlay on the
 * music event bus and then run the normal switch. Switching to music mode instead closes the
 * background view through MusicBackgroundManager. Every override does its extra step before
 * calling the super method.
 */
package com.torverix.local_music.music;

import com.garnetec.base_library.home.PlayActivity;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.torverix.local_music.music.manager.MusicBackgroundManager;

public class SpotifyPlayActivity extends PlayActivity {

    @Override
    public void gotoAutoMode() {
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
        super.gotoAutoMode();
    }

    @Override
    public void gotoFreeMode() {
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
        super.gotoFreeMode();
    }

    @Override
    public void gotoCustomMode() {
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
        super.gotoCustomMode();
    }

    @Override
    public void gotoKegelMode() {
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
        super.gotoKegelMode();
    }

    @Override
    public void gotoRemoteMode() {
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
        super.gotoRemoteMode();
    }

    @Override
    public void gotoSoundMode() {
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
        super.gotoSoundMode();
    }

    @Override
    public void gotoMusicMode() {
        // Unlike every other switch, no MusicCloseBackPlay event is posted here; only the
        // background view is closed.
        MusicBackgroundManager.getInstance().closeBackgroundView();
        super.gotoMusicMode();
    }

    @Override
    public void gotoLongDistance() {
        MusicEventBus.sendMusicEventBus(MusicEventBus.MusicEvent.MusicCloseBackPlay);
        super.gotoLongDistance();
    }
}
