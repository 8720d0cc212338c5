/*
 * Lets the user build a custom vibration sequence by tapping mode tiles, sending each pick to the
 * connected device over BLE, and saving five-step sequences to a local greenDAO database shown in
 * a list. A grid tap goes to selectPositionMode, which records the packet returned by sendModeData
 * in modeBeans; at five steps showSaveDialog either stores the sequence as JSON or discards it.
 * selectMode, modeBeans and the progress views are shared state, reset together on cancel, save,
 * dismiss and list playback. The database is opened in onCreateView and closed in onDestroy.
 */
package com.garnetec.base_library.custom;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.bean.ProductVerEnum;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.base.BaseBackActivity;
import com.garnetec.base_library.custom.adapter.CustomListAdapter;
import com.garnetec.base_library.custom.adapter.CustomListPlayChangeListener;
import com.garnetec.base_library.custom.bean.CusModeBean;
import com.garnetec.base_library.custom.bean.CustomBean;
import com.garnetec.base_library.custom.fragment.adapter.CustomGridAdapter;
import com.garnetec.base_library.dao.CustomBeanDao;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.databinding.CustomActivityBinding;
import com.garnetec.base_library.views.CusXPopupCallback;

import java.util.ArrayList;

public class CustomV1Activity extends BaseBackActivity{
    private CustomActivityBinding binding;
    private ArrayList<ModeBean> autoBeans;
    private CustomGridAdapter gridAdapter;
    private CustomListAdapter listAdapter;

    private final ArrayList<CustomBean> customBeans = new ArrayList<>();//自定义列表集合
    private final ArrayList<CusModeBean> modeBeans = new ArrayList<>();//自定义模式子选项集合
    /**
     * Zero means no grid mode is active; otherwise it holds the grid position plus one, which is
     * the mode number sent to the device.
     */
    private int selectMode;//选择的模式

    /**
     * These three handles are created in onCreateView and stay open for the activity's lifetime.
     */
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    private CustomBeanDao customBeanDao;

    @Override
    protected void onDestroy() {
        // Null checks let teardown run even if onCreateView never opened the database; the
        // database is closed before the helper that produced it.
        if(db!=null){
            db.close();
        }
        if(mHelper!=null){
            mHelper.close();
        }
        if(listAdapter!=null){
            listAdapter.removeHandler();
        }
        //关闭所有震动
        bleManager.sendStopAllBytes();
        super.onDestroy();
    }

    @Override
    public View getBindRootView() {
        binding = CustomActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Intensity is resent only when the finger is lifted and a mode is active, so one
                // drag sends one packet rather than one per progress step.
                if(selectMode>0){
                    bleManager.sendModeData(selectMode,binding.seekbar.getProgress());
                }
            }
        });

        // The number of mode tiles depends on app flavour and connected product: BeYourLover with
        // a 2.0 product gets 11, or 10 without one; Svakom gets 10 only for a connected TL278B,
        // else 11; every other case gets 11.
        if(SystemStaticValue.isBeYourLoverMode){//如果是不凹模式
            if(bleManager.isBleConnected() &&
                    bleManager.currConnectBean.getProductVer()== ProductVerEnum.PRODUCT_VER_2_0){
                autoBeans = ModeBean.getVibrationModeBeans(this,11);
            }else{
                autoBeans = ModeBean.getVibrationModeBeans(this,10);
            }
        }else if(SystemStaticValue.isSvakomMode){//如果是大人模式
            if(bleManager.isBleConnected() &&
                    bleManager.currConnectBean.getSvakomProductType()== SVAKOMProductType.TL278B){
                autoBeans = ModeBean.getVibrationModeBeans(this,10);
            }else{
                autoBeans = ModeBean.getVibrationModeBeans(this,11);
            }
        }else{//如果是普通模式
            autoBeans = ModeBean.getVibrationModeBeans(this,11);
        }

        // The clear tile is appended after all modes, and selectPositionMode identifies it by its
        // cancel flag rather than by its position.
        ModeBean modeBean = new ModeBean(getString(R.string.cx),com.garnetec.base_library.R.drawable.reset_img);
        modeBean.setCancelMode(true);
        autoBeans.add(modeBean);

        gridAdapter = new CustomGridAdapter(autoBeans);
        binding.gridView.setAdapter(gridAdapter);
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            // While a saved sequence is playing, it is stopped first and the pick is delayed 360
            // ms, so the new mode command follows the stop.
            if(listAdapter.isPlaying()){
                listAdapter.stopPlaying();
                new Handler().postDelayed(() -> {
                    selectPositionMode(position);
                },360);
            }else{
                selectPositionMode(position);
            }
        });

        mHelper = new DaoMaster.DevOpenHelper(this, "custom-db", null);
        db = mHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        customBeanDao = daoSession.getCustomBeanDao();

        // The adapter receives this same list and the DAO, so beans added here appear after
        // notifyDataSetChanged without reloading.
        customBeans.addAll(customBeanDao.loadAll());

        listAdapter = new CustomListAdapter(customBeanDao,customBeans, playChangeListener);
        binding.listView.setAdapter(listAdapter);
    }

    private void selectPositionMode(int position){
        // The clear tile undoes only the last recorded step, yet it clears the active mode and
        // stops the motor even when earlier steps remain; with no steps it does nothing.
        if(autoBeans.get(position).isCancelMode()){//如果点击的是消除按钮
            //如果有选择
            if(!modeBeans.isEmpty()){
                selectMode = 0;
                modeBeans.remove(modeBeans.size()-1);

                binding.progressImg.setImageLevel(modeBeans.size());
                // Each step counts 20%, so five steps reach 100%; for example, three steps give
                // image level 3 and "60%".
                binding.valueTxt.setText(modeBeans.size()*20 + "%");

                gridAdapter.notifyDataSetChanged(selectMode);
                bleManager.sendStopModeData();
            }
        }else{
            // Mode numbers are one-based: tile 0 sends mode 1. The packet bytes returned by the
            // send are kept with the time they were sent.
            selectMode = position+1;
            byte[] bytes = bleManager.sendModeData(selectMode,binding.seekbar.getProgress());

            CusModeBean c = new CusModeBean();
            c.setBytes(bytes);
            c.setTime(System.currentTimeMillis());
            modeBeans.add(c);

            binding.progressImg.setImageLevel(modeBeans.size());
            binding.valueTxt.setText(modeBeans.size()*20 + "%");

            gridAdapter.notifyDataSetChanged(selectMode);

            // The dialog opens exactly on the fifth step; both dialog buttons clear modeBeans, so
            // counting restarts from zero.
            if(modeBeans.size()==5){//保存自定义模式
                showSaveDialog();
            }
        }
    }

    private void showSaveDialog(){
        new XPopup.Builder(CustomV1Activity.this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new CusXPopupCallback())
                .asInputConfirm("", getString(R.string.sfbcbc), "", getString(R.string.msmc),
                        input -> {
                            // An empty name falls back to a default string.
                            if(TextUtils.isEmpty(input)){
                                input = getString(R.string.wmm);
                            }

                            CustomBean bean = new CustomBean();
                            bean.setName(input);
                            // The whole step list is stored as one JSON string, and it must be
                            // serialized before modeBeans.clear below, or the saved sequence would
                            // be empty.
                            bean.setCusListStr(GsonUtils.toJson(modeBeans));

                            // The bean is added to both the in-memory list and the table, so the
                            // list shows it without querying the database again.
                            customBeans.add(bean);
                            customBeanDao.insert(bean);

                            listAdapter.notifyDataSetChanged();

                            selectMode = 0;
                            gridAdapter.notifyDataSetChanged(selectMode);
                            bleManager.sendStopModeData();
                            modeBeans.clear();

                            binding.progressImg.setImageLevel(0);
                            binding.valueTxt.setText("0%");
                        },
                        () -> {
                            binding.progressImg.setImageLevel(0);
                            binding.valueTxt.setText("0%");
                            selectMode = 0;
                            gridAdapter.notifyDataSetChanged(selectMode);
                            bleManager.sendStopModeData();
                            modeBeans.clear();
                        },0).show();
    }



    /**
     * Starting playback of a saved sequence drops the unfinished sequence and the grid highlight;
     * no stop command is sent from here.
     */
    private final CustomListPlayChangeListener playChangeListener = new CustomListPlayChangeListener() {
        @Override
        public void onPlayClick() {//播放某个自定义动作
            selectMode = 0;
            gridAdapter.notifyDataSetChanged(selectMode);
            //清空当前选择
            modeBeans.clear();
            //清除进度
            binding.progressImg.setImageLevel(0);
            binding.valueTxt.setText("0%");
        }
    };

    @Override
    public String getViewTitleStr() {
        return getString(R.string.zcms);
    }
}
