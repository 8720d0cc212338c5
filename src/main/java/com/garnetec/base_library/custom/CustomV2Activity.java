/*
 * Runs a mode-creation screen with two tabs, one for building and one for saved creations, inside
 * a ViewPager2. Mode selections arrive as CustomV2Event messages on the main thread, and each
 * selection's bytes are gathered into a CustomV2OkBean kept as the OK button's tag. Each OK press
 * turns the current selection into time-stamped CusModeBean steps on a CustomV2MyCreateBean and
 * adds 20 to a wave progress view. The fifth press reaches 100 and opens a naming dialog that
 * inserts the record through a greenDAO table and posts it on EventBus. The database is opened in
 * onCreateView and closed in onDestroy.
 */
package com.garnetec.base_library.custom;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.custom.bean.CusModeBean;
import com.garnetec.base_library.custom.bean.CustomV2MyCreateBean;
import com.garnetec.base_library.custom.bean.CustomV2OkBean;
import com.garnetec.base_library.custom.dialog.CustomV2TipDialog;
import com.garnetec.base_library.custom.fragment.CreationFragment;
import com.garnetec.base_library.custom.fragment.MyCreationFragment;
import com.garnetec.base_library.custom.fragment.event.CustomV2Event;
import com.garnetec.base_library.dao.CustomV2MyCreateBeanDao;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.databinding.CustomV2LastActivityBinding;
import com.garnetec.base_library.kegel.tools.TimeTools;
import com.garnetec.base_library.views.CusXPopupCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The OK button's tag holds the selection for the current press, and lastV2OkBean holds the one
 * from the previous press. The fields and the dialog callbacks all share this state.
 */
public class CustomV2Activity extends BaseBackActivity {

    /**
     * The helper, database and DAO are created together in onCreateView and used only by the save
     * dialog. onDestroy closes the database first and then the helper.
     */
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private CustomV2MyCreateBeanDao myCreateBeanDao; //DAO

    @Override
    public String getViewTitleStr() {
        return  getString(R.string.zcms);
    }

  /**
   * Both fragments are created in initFragmentList and are also stored in fragments at indexes 0
   * and 1.
   */
  public   CreationFragment creationFragment;
    public  MyCreationFragment myCreationFragment;
    /**
     * The adapter serves these exact instances, so a fragment's position in this list is its page
     * and tab index. titleStrs must hold two entries before initFragmentList and the tab mediator
     * read indexes 0 and 1.
     */
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();
    public final ArrayList<String> titleStrs = new ArrayList<>();

    /**
     * Assigned when the base class asks for the root view. onCreateView and the event handler both
     * dereference it, so they depend on that call having run first.
     */
    public CustomV2LastActivityBinding binding;
    @Override
    public View getBindRootView() {
        binding = CustomV2LastActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Releases the creation database and tells the connected device, through the inherited
     * bleManager, to stop all output before the activity goes away.
     */
    protected void onDestroy() {
        if (db != null) {
            db.close();
        }
        if (mHelper != null) {
            mHelper.close();
        }
        // Also needed because OK presses stop device output but never start it again here, so a
        // mode may still be running when the screen closes.
        bleManager.sendStopAllBytes();
        super.onDestroy();
    }

    /**
     * The recording built up across OK presses. It is created on the first press, then cleared
     * after the save dialog confirms or cancels, so the next round starts with an empty step list.
     */
    private CustomV2MyCreateBean currMyCreateBean;
    /**
     * The selection captured at the previous OK press. A mode set then but not now produces an
     * empty-bytes step that marks it as switched off. It is null before the first press of a
     * round.
     */
    private CustomV2OkBean lastV2OkBean;

    /**
     * Keeps the OK button's tag bean in step with the fragments' mode choices. Refresh_Mode stores
     * the event's bytes in the matching mode slot and Refresh_Cancel clears that slot to null.
     * Other event kinds only make sure a tag bean exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(CustomV2Event customV2Event) {
        CustomV2OkBean okBean ;
        // The tag is set to null after every OK press, so the first event after a press starts a
        // fresh selection instead of adding to the old one.
        if (binding.okButton.getTag() == null) {
            okBean = new CustomV2OkBean();
            binding.okButton.setTag(okBean);
        } else {
            okBean = (CustomV2OkBean) binding.okButton.getTag();
        }
        // Has no case for Refresh_OK, which the OK button posts itself, so the handler does
        // nothing more when that event comes back to this class.
        switch (customV2Event.getEventEnum()) {
            // Mode events that match none of the listed kinds fall through without changing the
            // bean, but they still re-evaluate the button state below.
            case Refresh_Mode:
                if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.STRETCH_MODE) {
                    okBean.setStretch_bytes(customV2Event.getBytes());
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.GUNLOCK_MODE) {
                    okBean.setGunlock_bytes(customV2Event.getBytes());
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.FLAP_MODE) {
                    okBean.setFlap_bytes(customV2Event.getBytes());
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.SUCK_MODE) {
                    okBean.setSuck_bytes(customV2Event.getBytes());
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE) {
                    okBean.setVibrate_bytes(customV2Event.getBytes());
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.SWAY_MODE) {
                    okBean.setSway_bytes(customV2Event.getBytes());
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.ROTATE_MODE) {
                    okBean.setRotate_bytes(customV2Event.getBytes());
                }   else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE_BIG) {
                    okBean.setVibrate_bytes_big(customV2Event.getBytes());
                }   else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE_LOW) {
                    okBean.setVibrate_bytes_low(customV2Event.getBytes());
                }   else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.LICKING_MODE) {
                    okBean.setLicking_bytes(customV2Event.getBytes());
                }   else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.OCCLUSION_MODE) {
                    okBean.setOcclusion_bytes(customV2Event.getBytes());
                }
                // The button becomes enabled or disabled from the bean's own check after every
                // change. This is the only place that enables it again after a press disables it.
                binding.okButton.setEnabled(okBean.isShowOK());
                break;
            // Clearing a slot to null, rather than to an empty array, means the OK press treats
            // that mode as not chosen. The press may then emit an off marker if the mode was
            // chosen last time.
            case Refresh_Cancel:
                if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.STRETCH_MODE) {
                    okBean.setStretch_bytes(null);
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.GUNLOCK_MODE) {
                    okBean.setGunlock_bytes(null);
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.FLAP_MODE) {
                    okBean.setFlap_bytes(null);
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.SUCK_MODE) {
                    okBean.setSuck_bytes(null);
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE) {
                    okBean.setVibrate_bytes(null);
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.SWAY_MODE) {
                    okBean.setSway_bytes(null);
                } else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.ROTATE_MODE) {
                    okBean.setRotate_bytes(null);
                }  else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE_BIG) {
                    okBean.setVibrate_bytes_big(null);
                }  else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.VIBRATE_MODE_LOW) {
                    okBean.setVibrate_bytes_low(null);
                }   else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.LICKING_MODE) {
                    okBean.setLicking_bytes(null);
                }   else if (customV2Event.getModeEvent() == CustomV2Event.CustomV2ModeEvent.OCCLUSION_MODE) {
                    okBean.setOcclusion_bytes(null);
                }
                binding.okButton.setEnabled(okBean.isShowOK());
                break;
        }
    }


    /**
     * Asks for a name for the finished recording and cannot be dismissed by back or an outside
     * touch, so only confirm or cancel closes it. Both paths reset the round: the recording, the
     * previous selection and the progress view back to 0%.
     */
    private void showSaveDialog(){
        new XPopup.Builder(this).
                isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .setPopupCallback(new CusXPopupCallback())
                .dismissOnTouchOutside(false)
                .asInputConfirm("", getString(R.string.sfbcbc), "", getString(R.string.msmc), (text) -> {
                    // An empty name is replaced with a default string resource, so a saved row
                    // always has a non-empty name.
                    if(TextUtils.isEmpty(text)){
                        text = getString(R.string.wmm);
                    }
                    // Returns before resetting anything when there is no recording or step list.
                    // In that case the progress stays at 100.
                    if(currMyCreateBean == null || currMyCreateBean.getSendDataList() == null){
                        return;
                    }
                    // The step list is serialised to JSON into the content field, so the stored
                    // row carries the whole timed sequence as one string.
                    currMyCreateBean.setContent(GsonUtils.toJson(currMyCreateBean.getSendDataList()));
                    currMyCreateBean.setName(text);
                    currMyCreateBean.setData(TimeTools.getDataStr());
                    // The source device name is read from the current connection only while one is
                    // live. Otherwise the fixed label "Unknown" is stored.
                    if(bleManager.isBleConnected()){
                        currMyCreateBean.setFormDevice(bleManager.currConnectBean.getDeviceName());
                    }else{
                        currMyCreateBean.setFormDevice("Unknown");
                    }
                    // Inserts a new row and then posts the same bean on EventBus, so any
                    // subscriber, such as a list of saved creations, gets the object that was just
                    // stored.
                    myCreateBeanDao.insert(currMyCreateBean);
                    EventBus.getDefault().post(currMyCreateBean);
                    // The reference is dropped after posting, so the next OK press builds a new
                    // bean instead of changing the one already posted.
                    currMyCreateBean = null;
                    lastV2OkBean = null;
                    binding.waveLoadingView.setProgressValue(0);
                    binding.waveLoadingView.setCenterTitle("0%");
                    binding.waveLoadingView.setCenterTitleColor(Color.parseColor(""));

                }, ()->{
                    // Cancel throws the round away without writing anything. The next OK press
                    // starts a new recording from 0%.
                    currMyCreateBean = null;
                    lastV2OkBean = null;
                    binding.waveLoadingView. setProgressValue(0);
                    binding.waveLoadingView.setCenterTitle("0%");
                    binding.waveLoadingView.setCenterTitleColor(Color.parseColor(""));
                }, 0)
                .show();
    }
    /**
     * Shows the tip dialog once per install and wires the OK button that records steps. It then
     * opens the creation database and builds the two-tab pager. The DAO is created after the
     * listener, but the listener only reaches it through the save dialog, which needs five
     * presses.
     */
    public void onCreateView(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
        // The flag defaults to false, so the tip shows on the first launch. It is stored as true
        // right after the dialog is shown, whether or not the user reads it.
        Boolean isFirst = preferences.getBoolean("isFirst_Custom_Dialog", false);
        if (!isFirst) {
            new XPopup.Builder(this).
                    isDestroyOnDismiss(true)
                    .hasNavigationBar(false)
                    .asCustom(new CustomV2TipDialog(this))
                    .show();
            preferences.edit().putBoolean("isFirst_Custom_Dialog", true).apply();
        }
        // Each press records one batch of steps from the current selection. A round is five
        // presses, because progress goes 20, 40, 60, 80, 100 and the save dialog opens at exactly
        // 100.
        binding.okButton.setOnClickListener(v -> {
            // Created lazily so the first press of each round, including after a save or cancel,
            // starts a new recording.
            if(currMyCreateBean == null){
                currMyCreateBean = new CustomV2MyCreateBean();
            }
            // Device output is stopped before the new batch is recorded, so nothing from the
            // earlier selection keeps playing.
            bleManager.sendStopAllBytes();
            // Broadcasts that OK was pressed so other subscribers can react. This class's own
            // handler ignores it apart from making sure a tag exists.
            CustomV2Event customV2Event = new CustomV2Event(CustomV2Event.CustomV2EventEnum.Refresh_OK);
            EventBus.getDefault().post(customV2Event);
            // The tag is read as set by busMessageEventBus. The button is only enabled from that
            // handler, which always sets a tag first.
            CustomV2OkBean okBean = (CustomV2OkBean) binding.okButton.getTag();
            // Step times are absolute wall-clock milliseconds. For example, with vibrate and flap
            // chosen, vibrate is stamped t, flap is stamped t+120, and a later stretch would be
            // stamped t+220.
            long delay = System.currentTimeMillis();
            // Every mode block follows the same rule. Chosen bytes become a step. If the mode is
            // not chosen now but was chosen at the previous press, an empty byte array becomes an
            // off step. Otherwise nothing is added.
            if (okBean.getVibrate_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getVibrate_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                delay = delay + 120;
            }else{
                // The empty branch covers a mode that is not chosen now and was not chosen before,
                // so no step is needed.
                if(lastV2OkBean == null ||lastV2OkBean.getVibrate_bytes() == null ){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                    delay = delay + 120;
                }

            }

            // Chosen flap, stretch, suck and gunlock steps advance the time by 100, while off
            // markers in these blocks advance it by 120. The gap depends on which branch ran.
            if (okBean.getFlap_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getFlap_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                delay = delay + 100;
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getFlap_bytes() == null){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                    delay = delay + 120;
                }
            }

            if (okBean.getStretch_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getStretch_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                delay = delay + 100;
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getStretch_bytes() == null){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                    delay = delay + 120;
                }
            }

            if (okBean.getSuck_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getSuck_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                delay = delay + 100;
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getSuck_bytes() == null){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                    delay = delay + 120;
                }
            }

            if (okBean.getGunlock_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getGunlock_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                delay = delay + 100;
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getGunlock_bytes() == null){


                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                    delay = delay + 120;
                }
            }

            // A chosen sway step does not advance the time, while a sway off marker advances it by
            // 120.
            if (okBean.getSway_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getSway_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);

            }else{
                if(lastV2OkBean == null || lastV2OkBean.getSway_bytes() == null){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                    delay = delay + 120;
                }

            }

            // From rotate onward no branch advances the time. Rotate, big and low vibrate, licking
            // and occlusion steps all get the same timestamp as whatever came before.
            if (okBean.getRotate_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getRotate_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getRotate_bytes() == null){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                }
            }

            // Big and low vibrate are separate slots from plain vibrate, so each gets its own on
            // or off step.
            if (okBean.getVibrate_bytes_big() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getVibrate_bytes_big());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getVibrate_bytes_big() == null){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                }
            }
            if (okBean.getVibrate_bytes_low() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getVibrate_bytes_low());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getVibrate_bytes_low() == null){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                }
            }

            if (okBean.getLicking_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getLicking_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getLicking_bytes() == null){

                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                }
            }

            if (okBean.getOcclusion_bytes() != null) {
                CusModeBean cusNormalModeBean = new CusModeBean();
                cusNormalModeBean.setBytes(okBean.getOcclusion_bytes());
                cusNormalModeBean.setTime(delay);
                currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
            }else{
                if(lastV2OkBean == null || lastV2OkBean.getOcclusion_bytes() == null){
                }else{
                    CusModeBean cusNormalModeBean = new CusModeBean();
                    cusNormalModeBean.setBytes(new byte[]{});
                    cusNormalModeBean.setTime(delay);
                    currMyCreateBean.addCustomBeanToList(cusNormalModeBean);
                }
            }
            // The tag is re-read here and becomes the previous selection, which the next press
            // compares against to decide on off markers.
            CustomV2OkBean okBean1 = (CustomV2OkBean) binding.okButton.getTag();
            lastV2OkBean = okBean1;
            // Clearing the tag and disabling the button forces at least one new mode event before
            // the next press. That event creates a fresh bean and re-enables the button.
            binding.okButton.setTag(null);
            binding.okButton.setEnabled(false);
            // Adds 20 per press. For example, 0 becomes 20, then 40 and so on, and the title shows
            // the new value as a percentage.
            binding.waveLoadingView.setProgressValue(binding.waveLoadingView.getProgressValue()+20);
            binding.waveLoadingView.setCenterTitle(binding.waveLoadingView.getProgressValue()+"%");
            // The title turns white once the wave reaches 60, which happens from the third press
            // on.
            if(binding.waveLoadingView.getProgressValue()>= 60){
                binding.waveLoadingView.setCenterTitleColor(Color.WHITE);
            }else {
                binding.waveLoadingView.setCenterTitleColor(Color.parseColor(""));
            }

            // Only an exact 100 ends the round. Every other value restarts the timer hook and
            // waits for another press.
            if(binding.waveLoadingView.getProgressValue()== 100){
                onStopTimeRunnable();
                showSaveDialog();
            }else{
                onStarTimeRunnable();
            }

        });

        // Creates or opens the named database file. The DAO comes from a new session on this
        // writable handle, which stays open until onDestroy.
        mHelper = new DaoMaster.DevOpenHelper(this, "custom-v2-creation-db-2", null);
        db = mHelper.getWritableDatabase();
        myCreateBeanDao = new DaoMaster(db).newSession()
                .getCustomV2MyCreateBeanDao();

        // The titles are added before initFragmentList, which reads indexes 0 and 1 from this
        // list.
        titleStrs.add(getString(R.string.czms));
        titleStrs.add(getString(R.string.wdcz));
        initFragmentList();
        binding.customTips.setOnClickListener(v->{
            new XPopup.Builder(this).
                    isDestroyOnDismiss(true)
                    .hasNavigationBar(false)
                    .asCustom(new CustomV2TipDialog(this))
                    .show();

        });
        // A limit of 2 keeps both pages created, so the creation fragment keeps its state while
        // the other tab is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        // Returns the instances already in fragments rather than building new ones, so the public
        // fields and the pages stay the same objects.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });

        // Position 0 gets the first title, and every other position gets the second.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab1, position1) -> {
            if (position1 == 0) {
                tab1.setText(titleStrs.get(0));
            } else {
                tab1.setText(titleStrs.get(1));
            }
        }).attach();
    }


    /**
     * The order in which fragments are added sets their page index: creation at 0 and saved
     * creations at 1. This matches the title order in titleStrs.
     */
    public  void initFragmentList() {
        //创作（0
            creationFragment = new CreationFragment();
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titleStrs.get(0)));
            fragments.add(creationFragment);
        //我的创作（1
            myCreationFragment = new  MyCreationFragment();
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titleStrs.get(1)));
            fragments.add(myCreationFragment);

    }
    /**
     * Empty in this class. The start hook is called after each OK press that leaves progress below
     * 100, and the stop hook is called on the press that reaches 100.
     */
    public void onStarTimeRunnable (){};
    public void onStopTimeRunnable (){};


}
