/*
 * Builds the mode-selection grid shown after a device is connected and opens the matching screen
 * when a tile is tapped. Which tiles appear depends on the connected BLE device's state, held in
 * static fields of ConnectActivity and UUIDUtils. The activity subscribes to the EventBus to
 * refresh the battery readout and to close itself, and it posts message code 129 payloads to other
 * subscribers. The remote tile opens a LeanCloud IM client for a per-install user id, then offers
 * saved conversations plus join and create dialogs. The chosen or new conversation is stored in
 * RemoteActivity.conversation before RemoteActivity starts.
 */
package com.torverix.sva;

import static com.torverix.sva.ConnectActivity.battery;
import static com.torverix.sva.ConnectActivity.mBluetoothGatt;
import static com.torverix.sva.RemoteActivity.conversation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMException;
import cn.leancloud.im.v2.callback.LCIMClientCallback;
import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.callback.LCIMConversationCreatedCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.bledata.Ble_1_0_Data;
import com.torverix.sva.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The grid's list is built once in onCreate, and each tile's position in that list is its position
 * in the grid. The bus registration made in onCreate must stay paired with the unregister in
 * onDestroy.
 */
public class PlayActivity extends AppCompatActivity {


    @BindView(R.id.play_gridView)
    GridView playGridView;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Kept as a field so the click listener can move the selection highlight on every tap.
     */
    private PlayListAdapter adapter;
    @BindView(R.id.battery_img)
    ImageView batteryImg;

    /**
     * Appends the shared tail of tiles in a fixed order: music and sound always, then breath,
     * heat, DianJi and NewDianJi each only when its UUIDUtils flag is set, then remote and yanfa
     * last. Because grid position equals list index, changing this order changes which tile sits
     * where.
     */
    private void addOtherMode(ArrayList<PlayBean> list){

        //音乐模式
        PlayBean musicBean = new PlayBean();
        // Each tile needs a label, an icon and a TypeMode, because the click handler switches on
        // TypeMode to choose the screen.
        musicBean.setNameStr(getString(R.string.music_mode));
        musicBean.setTopDrawable(getDrawable(R.drawable.play_music_img));
        musicBean.setType(PlayBean.TypeMode.MUSIC);
        list.add(musicBean);

        //声控模式
        PlayBean xikongBean = new PlayBean();
        xikongBean.setNameStr(getString(R.string.sound_mode));
        xikongBean.setTopDrawable(getDrawable(R.drawable.play_sound_img));
        xikongBean.setType(PlayBean.TypeMode.SOUND);
        list.add(xikongBean);

        //呼吸模式
        if(UUIDUtils.isBreathProduct) {
            PlayBean huxiBean = new PlayBean();
            huxiBean.setNameStr(getString(R.string.huxi_mode));
            huxiBean.setTopDrawable(getDrawable(R.drawable.play_huxi_img));
            huxiBean.setType(PlayBean.TypeMode.HUXI);
            list.add(huxiBean);
        }

        //加热模式
        if(UUIDUtils.isHeatProduct ) {
            PlayBean heatBean = new PlayBean();
            heatBean.setNameStr(getString(R.string.jrms));
            heatBean.setTopDrawable(getDrawable(R.drawable.play_heat_img));
            heatBean.setType(PlayBean.TypeMode.HEAT);
            list.add(heatBean);
        }

        //电击模式
        if(UUIDUtils.isDianJiProduct) {
            PlayBean dianJiBean = new PlayBean();
            dianJiBean.setNameStr(getString(R.string.djms));
            dianJiBean.setTopDrawable(getDrawable(R.drawable.play_dianji_img));
            dianJiBean.setType(PlayBean.TypeMode.DIANJI);
            list.add(dianJiBean);
        }

        // This check is separate from the previous one, so when both flags are true two tiles
        // appear with the same djms label but different icons and types (DIANJI vs NEWDIANJI).
        if(UUIDUtils.isNewDianJiProduct) {
            PlayBean dianJiBean = new PlayBean();
            dianJiBean.setNameStr(getString(R.string.djms));
            dianJiBean.setTopDrawable(getDrawable(R.drawable.play_new_dianji_img));
            dianJiBean.setType(PlayBean.TypeMode.NEWDIANJI);
            list.add(dianJiBean);
        }

        //远程模式
        PlayBean remoteBean = new PlayBean();
        // Remote goes through showRemoteDialog rather than starting an activity directly.
        remoteBean.setNameStr(getString(R.string.remote_mode));
        remoteBean.setTopDrawable(getDrawable(R.drawable.play_remote_img));
        remoteBean.setType(PlayBean.TypeMode.REMOTE);
        list.add(remoteBean);

        //研发模式
        PlayBean yanfaBean = new PlayBean();
        // YANFA has no case in the click switch, so tapping it only moves the selection highlight.
        yanfaBean.setNameStr(getString(R.string.yanfa_mode));
        yanfaBean.setTopDrawable(getDrawable(R.drawable.play_yanfa_img));
        yanfaBean.setType(PlayBean.TypeMode.YANFA);
        list.add(yanfaBean);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play);
        // Must run after setContentView, so the annotated fields point at inflated views before
        // the battery and grid code below uses them.
        ButterKnife.bind(this);
        // Registered here so busMessageEventBus receives codes 131 and 133 for as long as the
        // activity exists.
        EventBus.getDefault().register(this);
        //初始化状态栏
        ImmersionBar.with(this).titleBar(toolbar).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(false).navigationBarColor("").init();

        //判断蓝牙是否连接
        if (mBluetoothGatt == null || battery <= 0) {
            // A battery of zero or below is hidden rather than shown as 0%, as is the case with no
            // GATT connection.
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        } else {
            batteryImg.setVisibility(View.VISIBLE);
            // The percent value is passed straight through as the drawable level. For example, 57
            // selects whichever level-list item covers level 57.
            batteryImg.setImageLevel(battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(battery + "%");
        }
        // The toolbar's back icon simply closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());

        //初始化数据列表
        ArrayList<PlayBean> list = new ArrayList<>();
        // The branches below are tried in order and the first match wins. The Ble_1_0_Data product
        // code 12 test comes before the device-name tests and isPaiDaProduct. Example: a
        // Ble_1_0_Data device with productCode 253 and isPaiDaProduct false falls to the last
        // branch. It gets TOUCH, an AUTO tile tagged SYF05A, then the addOtherMode tail.
        if(mBluetoothGatt != null) {
            // getName can return null, so each name comparison below checks for null first.
            String bleName = mBluetoothGatt.getDevice().getName();
            if (UUIDUtils.bleBaseData != null && UUIDUtils.bleBaseData instanceof Ble_1_0_Data && UUIDUtils.productCode == 12) {


                // This product gets exactly two tiles, AUTO tagged S70B and REMOTE. addOtherMode
                // is not called, so music, sound and the rest are absent.
                PlayBean autoBean = new PlayBean();
                autoBean.setNameStr(getString(R.string.set_mode));
                autoBean.setTopDrawable(getDrawable(R.drawable.play_mode_img));
                autoBean.setType(PlayBean.TypeMode.AUTO);
                autoBean.setProduct(PlayBean.ProductMode.S70B);
                list.add(autoBean);


                //远程模式
                PlayBean remoteBean = new PlayBean();
                remoteBean.setNameStr(getString(R.string.remote_mode));
                remoteBean.setTopDrawable(getDrawable(R.drawable.play_remote_img));
                remoteBean.setType(PlayBean.TypeMode.REMOTE);
                list.add(remoteBean);
            }else if (bleName != null && bleName.equalsIgnoreCase("")) {
                //AutoActivity
                PlayBean autoBean = new PlayBean();
                // Tagged SUCK, so the click handler opens SuckActivity for this AUTO tile. Like
                // the S70B branch, only AUTO and REMOTE are listed.
                autoBean.setNameStr(getString(R.string.set_mode));
                autoBean.setTopDrawable(getDrawable(R.drawable.play_mode_img));
                autoBean.setType(PlayBean.TypeMode.AUTO);
                autoBean.setProduct(PlayBean.ProductMode.SUCK);
                list.add(autoBean);


                //远程模式
                PlayBean remoteBean = new PlayBean();
                remoteBean.setNameStr(getString(R.string.remote_mode));
                remoteBean.setTopDrawable(getDrawable(R.drawable.play_remote_img));
                remoteBean.setType(PlayBean.TypeMode.REMOTE);
                list.add(remoteBean);
            } else if (bleName != null && bleName.equalsIgnoreCase("")) {

                //AutoActivity
                PlayBean autoBean = new PlayBean();
                // Tagged ALEX, so the click handler opens AlexNeoActivity. Again only AUTO and
                // REMOTE are listed.
                autoBean.setNameStr(getString(R.string.set_mode));
                autoBean.setTopDrawable(getDrawable(R.drawable.play_mode_img));
                autoBean.setType(PlayBean.TypeMode.AUTO);
                autoBean.setProduct(PlayBean.ProductMode.ALEX);
                list.add(autoBean);

                //远程模式
                PlayBean remoteBean = new PlayBean();
                remoteBean.setNameStr(getString(R.string.remote_mode));
                remoteBean.setTopDrawable(getDrawable(R.drawable.play_remote_img));
                remoteBean.setType(PlayBean.TypeMode.REMOTE);
                list.add(remoteBean);

            }else if(UUIDUtils.isPaiDaProduct){

                //调教模式
                PlayBean trainBean = new PlayBean();
                // For this product the free-touch tile comes first, then AUTO tagged AU11, then
                // the shared tail.
                trainBean.setNameStr(getString(R.string.free_text));
                trainBean.setTopDrawable(getDrawable(R.drawable.play_free_img));
                trainBean.setType(PlayBean.TypeMode.TOUCH);
                list.add(trainBean);

                PlayBean autoBean = new PlayBean();
                autoBean.setNameStr(getString(R.string.set_mode));
                autoBean.setTopDrawable(getDrawable(R.drawable.play_mode_img));
                autoBean.setType(PlayBean.TypeMode.AUTO);
                autoBean.setProduct(PlayBean.ProductMode.AU11);
                list.add(autoBean);

                //其他模式
                addOtherMode(list);
            }else {
                //调教模式
                PlayBean trainBean = new PlayBean();
                // Every connected device that matched none of the earlier branches starts with the
                // free-touch tile.
                trainBean.setNameStr(getString(R.string.free_text));
                trainBean.setTopDrawable(getDrawable(R.drawable.play_free_img));
                trainBean.setType(PlayBean.TypeMode.TOUCH);
                list.add(trainBean);

                //AutoActivity
                if (UUIDUtils.bleBaseData != null && UUIDUtils.bleBaseData instanceof Ble_1_0_Data && UUIDUtils.productCode == 254 && UUIDUtils.isSuckProduct) {
                    // Product code 254 selects ZWSUCK only when isSuckProduct is also true. A 254
                    // device without that flag falls through to the generic AUTO tag below.
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.set_mode));
                    autoBean.setTopDrawable(getDrawable(R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO);
                    autoBean.setProduct(PlayBean.ProductMode.ZWSUCK);
                    list.add(autoBean);
                } else if (UUIDUtils.bleBaseData != null && UUIDUtils.bleBaseData instanceof Ble_1_0_Data && UUIDUtils.productCode == 253) {
                    // Product code 253 on Ble_1_0_Data maps to SYF05A, which the click handler
                    // opens as SuctionActivity.
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.set_mode));
                    autoBean.setTopDrawable(getDrawable(R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO);
                    autoBean.setProduct(PlayBean.ProductMode.SYF05A);
                    list.add(autoBean);
                } else {
                    // Generic AUTO tag, which opens AutoActivity.
                    PlayBean autoBean = new PlayBean();
                    autoBean.setNameStr(getString(R.string.set_mode));
                    autoBean.setTopDrawable(getDrawable(R.drawable.play_mode_img));
                    autoBean.setType(PlayBean.TypeMode.AUTO);
                    autoBean.setProduct(PlayBean.ProductMode.AUTO);
                    list.add(autoBean);
                }
                //其他模式
                addOtherMode(list);
            }
        }else{

            //调教模式
            PlayBean trainBean = new PlayBean();
            // With no GATT connection the list matches the generic device layout: TOUCH, AUTO
            // tagged AUTO, then the shared tail with only the flag-dependent tiles whose UUIDUtils
            // flags are set.
            trainBean.setNameStr(getString(R.string.free_text));
            trainBean.setTopDrawable(getDrawable(R.drawable.play_free_img));
            trainBean.setType(PlayBean.TypeMode.TOUCH);
            list.add(trainBean);

            //AutoActivity
            PlayBean autoBean = new PlayBean();
            autoBean.setNameStr(getString(R.string.set_mode));
            autoBean.setTopDrawable(getDrawable(R.drawable.play_mode_img));
            autoBean.setType(PlayBean.TypeMode.AUTO);
            autoBean.setProduct(PlayBean.ProductMode.AUTO);
            list.add(autoBean);

            //其他模式
            addOtherMode(list);

        }

        // The click lambda below captures this same list, so a tapped position indexes straight
        // into the PlayBean behind that tile.
        adapter = new PlayListAdapter(list);
        playGridView.setAdapter(adapter);
        playGridView.setOnItemClickListener((parent, view, position, id) -> {
            // The highlight is moved and redrawn before navigation, so it already shows the tapped
            // tile when the user returns.
            adapter.setSelectIndex(position);
            adapter.notifyDataSetChanged();
            switch (list.get(position).getType()) {
                case AUTO:
                    Intent intent2 = null;
                    // The AUTO tile's product tag picks the screen. AU11, ALEX, SUCK, S70B, ZWSUCK
                    // and SYF05A each have their own activity, and any other tag, including AUTO,
                    // opens AutoActivity.
                    if (list.get(position).getProduct() == PlayBean.ProductMode.AU11) {
                        intent2 = new Intent(PlayActivity.this, Au11Activity.class);
                    }else if(list.get(position).getProduct() == PlayBean.ProductMode.ALEX){
                        intent2 = new Intent(PlayActivity.this, AlexNeoActivity.class);
                    }else if(list.get(position).getProduct() == PlayBean.ProductMode.SUCK){
                        intent2 = new Intent(PlayActivity.this, SuckActivity.class);
                    }else if(list.get(position).getProduct() == PlayBean.ProductMode.S70B){
                        intent2 = new Intent(PlayActivity.this, S70BActivity.class);
                    }else if(list.get(position).getProduct() == PlayBean.ProductMode.ZWSUCK){
                        intent2 = new Intent(PlayActivity.this, ZWSuckActivity.class);
                    }else if(list.get(position).getProduct() == PlayBean.ProductMode.SYF05A){
                        intent2 = new Intent(PlayActivity.this, SuctionActivity.class);
                    }else {
                       intent2 = new Intent(PlayActivity.this, AutoActivity.class);
                    }
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent2);
                    break;
                case MUSIC:
                    // MUSIC, TOUCH and SOUND first post the device's stop bytes from bleBaseData
                    // under message code 129, then open their screen. AUTO, HUXI, HEAT, DIANJI and
                    // NEWDIANJI skip this step.
                    byte[] tmp = UUIDUtils.bleBaseData.getStopData();
                    BusMessageBean bean = new BusMessageBean(129, tmp);
                    EventBus.getDefault().post(bean);
                    Intent intent3 = new Intent(PlayActivity.this, MusicActivity.class);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent3);
                    break;
                case TOUCH:
                    // tmp and bean are reused without a type because all switch cases share one
                    // scope and they were declared in the MUSIC case.
                    tmp = UUIDUtils.bleBaseData.getStopData();
                    bean = new BusMessageBean(129, tmp);
                    EventBus.getDefault().post(bean);
                    Intent intent4 = new Intent(PlayActivity.this, FreeActivity.class);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent4);
                    break;
                case SOUND:
                    tmp = UUIDUtils.bleBaseData.getStopData();
                    bean = new BusMessageBean(129, tmp);
                    EventBus.getDefault().post(bean);
                    Intent intent5 = new Intent(PlayActivity.this, SoundActivity.class);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent5);
                    break;
                case HUXI:
                    // HUXI, HEAT, DIANJI and NEWDIANJI open their screens directly, without
                    // posting stop data first.
                    Intent intent6 = new Intent(PlayActivity.this, HuXiAutoActivity.class);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent6);
                    break;
                case HEAT:
                    Intent intent7 = new Intent(PlayActivity.this, HeatActivity.class);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent7);
                    break;
                case DIANJI:
                    Intent intent8 = new Intent(PlayActivity.this, DianJiActivity.class);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent8);
                    break;
                case REMOTE:
                    // Remote mode does not navigate here. It first logs into the IM client, and
                    // any navigation happens in that flow's callbacks.
                    showRemoteDialog();
                    break;
                case NEWDIANJI:
                    Intent intent9 = new Intent(PlayActivity.this, NewDianJiActivity.class);
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent9);
                    break;
                // YANFA and any other type land here, so only the selection highlight changes.
                default:
                    break;
            }
        });

        // Runs only with a device present. Both name branches post the same empty code 129 message
        // after 150 ms, so every connected device gets an identical delayed post. new Handler()
        // binds to the main looper because onCreate runs on the main thread.
        if(mBluetoothGatt != null && mBluetoothGatt.getDevice() != null){
            String bleName = mBluetoothGatt.getDevice().getName();
            if (bleName != null && (bleName.equalsIgnoreCase("") || bleName.equalsIgnoreCase(""))) {
                new Handler().postDelayed(() -> {
                    BusMessageBean bean = new BusMessageBean(129, new byte[]{});
                    EventBus.getDefault().post(bean);
                }, 150);
            } else {
                new Handler().postDelayed(() -> {
                    BusMessageBean bean = new BusMessageBean(129, new byte[]{});
                    EventBus.getDefault().post(bean);
                }, 150);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. Without it the bus would keep this destroyed
        // activity and deliver events to its released views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the handler touch views even when the message is posted from a
     * background BLE thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean messageBean) {

        switch (messageBean.getMessageCode()) {
            // Code 131 carries a raw device frame. Only frames whose first two bytes are 0x55 and
            // 0x80 are read, and byte 5 is taken as the battery percent.
            case 131:

                byte[] tmp = messageBean.getBytes();
                // & 0xff reads each byte as unsigned. For example, a stored byte of -56 becomes
                // 200 instead of staying negative.
                int receiveData0 = tmp[0] & 0xff;
                int receiveData1 = tmp[1] & 0xff;
                if (receiveData0 == 0x55 && receiveData1 == 0x80) {
                    // The value is written back into the shared static battery, so later screens
                    // and the next onCreate see it. Example: byte 5 = 0x4B gives battery 75, image
                    // level 75 and text "75%". Unlike onCreate, the views are made visible here
                    // even when the value is 0.
                    battery = tmp[5] & 0xff;
                    batteryImg.setVisibility(View.VISIBLE);
                    batteryImg.setImageLevel(battery);
                    batteryTxt.setVisibility(View.VISIBLE);
                    batteryTxt.setText(battery + "%");

                }
                break;
            case 133:
                // Code 133 closes this screen.
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Shows a loading dialog, gets or creates a stable user id, and opens the IM client under it.
     * On success it shows the history dialog of saved conversations with help, join and create
     * actions. All later steps run inside the open callback, so the client is already logged in
     * when they use it.
     */
    private void showRemoteDialog() {

        Dialog loadingDialog = LoadingDialog.createLoadingDialog(PlayActivity.this, getString(R.string.qsh));
        loadingDialog.show();
        //获取要登录的用户
        SharedPreferences mPreferences = getSharedPreferences("user_name", Context.MODE_PRIVATE);

        // The id lives in the "user_name" preferences under "user_str". On first use a random UUID
        // is generated and written with commit(), which writes synchronously, so the same client
        // id is used on every later call.
        String userid = mPreferences.getString("user_str", "");
        if (userid == null || userid.isEmpty()) {
            userid = UUID.randomUUID().toString();
            mPreferences.edit().putString("user_str", userid).commit();
        }

        // getInstance returns the client for this id. open() is asynchronous and reports through
        // the callback below.
        LCIMClient tomClient = LCIMClient.getInstance(userid);

        tomClient.open(new LCIMClientCallback() {
            @Override
            public void done(LCIMClient client, LCIMException e) {
                // The loading dialog is dismissed whether or not the login succeeded.
                loadingDialog.dismiss();
                if (e == null) {

                    View contentView = LayoutInflater.from(PlayActivity.this).inflate(R.layout.remote_history_dialog, null);

                    MaterialDialog dialog = new MaterialDialog.Builder(PlayActivity.this)
                            .customView(contentView, false)
                            .canceledOnTouchOutside(true).backgroundColor(Color.TRANSPARENT)
                            .build();

                    // The white background drawable replaces the transparent background set in the
                    // builder, giving the dialog its visible shape.
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_dialog_bg);
                    dialog.show();
                    //初始化listView
                    ListView listView = (ListView) contentView.findViewById(R.id.parent_list);
                    // Opens the "notes-db" database each time the dialog is shown and loads every
                    // saved RemoteBean. The same list object is handed to the adapter, so later
                    // list.add plus notifyDataSetChanged update the visible rows.
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(PlayActivity.this, "notes-db", null);
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();

                    DaoMaster daoMaster = new DaoMaster(writableDatabase);
                    DaoSession daoSession = daoMaster.newSession();
                    RemoteBeanDao remoteBeanDao = daoSession.getRemoteBeanDao();

                    List<RemoteBean> list = remoteBeanDao.loadAll();

                    RemoteListAdapter adapter = new RemoteListAdapter(list, remoteBeanDao);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener((parent, view, position, id) -> {
                        // The static conversation is assigned before its info is fetched, so it
                        // already holds this conversation even if the fetch then fails.
                        // RemoteActivity starts only on a successful fetch.
                        conversation = client.getConversation(list.get(position).getIdStr());
                        if (conversation != null) {


                            conversation.fetchInfoInBackground(new LCIMConversationCallback() {
                                @Override
                                public void done(LCIMException exception) {
                                    if (exception == null) {
                                        Intent intent = new Intent(PlayActivity.this, RemoteActivity.class);
                                        startActivity(intent);
                                    } else {

                                        // Failures with code 124 produce no toast; every other
                                        // error shows the czsb message.
                                        if (exception.getCode() != 124) {
                                            Toast.makeText(PlayActivity.this, getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });

                        }
                    });

                    // Opens the help screen without closing the history dialog.
                    contentView.findViewById(R.id.help_btn).setOnClickListener(view -> {
                        Intent intent = new Intent(PlayActivity.this, RemoteHelpActivity.class);
                        startActivity(intent);
                    });

                    View joinBtn = contentView.findViewById(R.id.join_button);
                    // Join flow: the history dialog is closed first, then a dialog asks for the
                    // conversation id. Empty input is ignored and the dialog stays open.
                    joinBtn.setOnClickListener(view -> {

                        dialog.dismiss();
                        //打开对话框
                        View contentView2 = LayoutInflater.from(PlayActivity.this).inflate(R.layout.join_user_dialog, null);
                        MaterialDialog dialog2 = new MaterialDialog.Builder(PlayActivity.this)
                                .customView(contentView2, false)
                                .canceledOnTouchOutside(true).backgroundColor(Color.TRANSPARENT)
                                .build();
                        dialog2.getWindow().setBackgroundDrawableResource(R.drawable.white_dialog_bg);
                        EditText joinEdit = (EditText) contentView2.findViewById(R.id.join_edit);

                        View joinBtn2 = contentView2.findViewById(R.id.join_button);
                        joinBtn2.setOnClickListener(view1 -> {
                            String remotename = joinEdit.getText().toString();
                            if (remotename == null || remotename.isEmpty()) {
                                return;
                            }
                            // The entered text is used as a conversation id. Nothing is stored
                            // locally until the fetch and join below both succeed.
                            LCIMConversation conversation1 = client.getConversation(remotename);

                            if (conversation1 != null) {
                                Dialog loadingDialog2 = LoadingDialog.createLoadingDialog(PlayActivity.this, getString(R.string.qsh));
                                loadingDialog2.show();
                                // Two asynchronous steps run in order: fetch the conversation's
                                // info, then join it. A fetch failure always toasts and leaves the
                                // join dialog open for another try. A join failure toasts unless
                                // its code is 124.
                                conversation1.fetchInfoInBackground(new LCIMConversationCallback() {
                                    @Override
                                    public void done(LCIMException exception) {
                                        if (exception == null) {
                                            //加入到你的账户
                                            conversation1.join(new LCIMConversationCallback() {
                                                @Override
                                                public void done(LCIMException exception) {
                                                    // Both dialogs close once the join answers, success
                                                    // or not.
                                                    dialog2.dismiss();
                                                    loadingDialog2.dismiss();
                                                    if (exception == null) {
                                                        // On success the conversation is saved to the
                                                        // database and appended to the shared list so the
                                                        // history shows it. It is then made the static
                                                        // conversation before RemoteActivity starts, since
                                                        // that screen reads it from there.
                                                        RemoteBean bean = new RemoteBean();
                                                        bean.setIdStr(conversation1.getConversationId());
                                                        bean.setName(conversation1.getName());
                                                        remoteBeanDao.insert(bean);
                                                        list.add(bean);
                                                        adapter.notifyDataSetChanged();
                                                        Intent intent = new Intent(PlayActivity.this, RemoteActivity.class);
                                                        conversation = conversation1;
                                                        startActivity(intent);
                                                    } else {

                                                        if (exception.getCode() != 124) {
                                                            Toast.makeText(PlayActivity.this, getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }
                                            });
                                        } else {
                                            loadingDialog2.dismiss();
                                            Toast.makeText(PlayActivity.this, getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });


                            }

                        });

                        dialog2.show();

                    });

                    View createBtn = contentView.findViewById(R.id.create_button);
                    // Creating a room needs a connected device. Without one a confirm popup
                    // explains the failure, and the method returns before the history dialog is
                    // dismissed.
                    createBtn.setOnClickListener(view -> {
                        if(mBluetoothGatt == null){
                            new XPopup.Builder(PlayActivity.this)
                                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                    .hasBlurBg(true) //是否开启毛玻璃
                                    .asConfirm(getString(R.string.cjsb), getString(R.string.cjfjzq), "", getString(R.string.ok_text), null, null, true)
                                    .show();
                            return;
                        }

                        dialog.dismiss();
                        //打开对话框
                        View contentView2 = LayoutInflater.from(PlayActivity.this).inflate(R.layout.create_room_dialog, null);
                        MaterialDialog dialog2 = new MaterialDialog.Builder(PlayActivity.this)
                                .customView(contentView2, false)
                                .canceledOnTouchOutside(true).backgroundColor(Color.TRANSPARENT)
                                .build();
                        dialog2.getWindow().setBackgroundDrawableResource(R.drawable.white_dialog_bg);
                        dialog2.show();
                        EditText registerUser = (EditText) contentView2.findViewById(R.id.register_user);

                        View registerBtn = contentView2.findViewById(R.id.register_button);
                        registerBtn.setOnClickListener(view1 -> {
                            // An empty room name is ignored and the create dialog stays open.
                            String remotename = registerUser.getText().toString();
                            if (remotename.isEmpty()) {
                                return;
                            }
                            // The "product" attribute gets the number 0 to 8 of the first
                            // condition that matches, so order decides. Example: a Ble_1_0_Data
                            // device with productCode 12 and isHeatProduct true gets 3, not 7,
                            // because the code 12 test comes first.
                            HashMap<String, Object> attr = new HashMap<>();
                            if(mBluetoothGatt != null){
                                String bleName = mBluetoothGatt.getDevice().getName();
                                if (bleName != null && bleName.equalsIgnoreCase("")) {
                                    attr.put("product",1);
                                }else if (bleName != null && bleName.equalsIgnoreCase("")) {
                                    attr.put("product",2);
                                }else if(UUIDUtils.bleBaseData != null && UUIDUtils.bleBaseData instanceof Ble_1_0_Data && UUIDUtils.productCode == 12){
                                    attr.put("product",3);
                                }else if(UUIDUtils.isPaiDaProduct){
                                    attr.put("product",4);
                                }else if(UUIDUtils.bleBaseData != null && UUIDUtils.bleBaseData instanceof Ble_1_0_Data && UUIDUtils.productCode == 254 && UUIDUtils.isSuckProduct){
                                    attr.put("product",5);
                                }else if(UUIDUtils.bleBaseData != null && UUIDUtils.bleBaseData instanceof Ble_1_0_Data && UUIDUtils.isNewDianJiProduct){
                                    attr.put("product",6);
                                }else if(UUIDUtils.bleBaseData != null && UUIDUtils.isHeatProduct){
                                    attr.put("product",7);
                                }else if(UUIDUtils.bleBaseData != null && UUIDUtils.bleBaseData instanceof Ble_1_0_Data && UUIDUtils.productCode == 253){
                                    attr.put("product",8);
                                }else{
                                    attr.put("product",0);
                                }
                            }else{
                                // The device is checked again because it may have disconnected
                                // while the create dialog was open. In that case the same popup is
                                // shown and nothing is created.
                                new XPopup.Builder(PlayActivity.this)
                                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                        .hasBlurBg(true) //是否开启毛玻璃
                                        .asConfirm(getString(R.string.cjsb), getString(R.string.cjfjzq), "", getString(R.string.ok_text), null, null, true)
                                        .show();
                                return;
                            }

                            // 创建一个 Conversation，指定 unique 属性为 false
                            client.createConversation(Arrays.asList(new String[0]), remotename, attr, false, false, new LCIMConversationCreatedCallback() {
                                @Override
                                public void done(LCIMConversation conversation1, LCIMException exception) {
                                    // The create dialog closes either way. Success then follows
                                    // the join path: persist the RemoteBean, add it to the shared
                                    // list, set the static conversation and start RemoteActivity.
                                    dialog2.dismiss();
                                    if (exception == null) {
                                        RemoteBean remoteBean = new RemoteBean();
                                        remoteBean.setIdStr(conversation1.getConversationId());
                                        remoteBean.setName(conversation1.getName());
                                        remoteBeanDao.insert(remoteBean);
                                        list.add(remoteBean);
                                        adapter.notifyDataSetChanged();
                                        conversation = conversation1;
                                        Intent intent = new Intent(PlayActivity.this, RemoteActivity.class);
                                        startActivity(intent);
                                    } else {

                                        // As in the join path, code 124 errors stay silent and
                                        // other errors show czsb.
                                        if (exception.getCode() != 124) {
                                            Toast.makeText(PlayActivity.this, getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });

                        });

                    });


                } else {
                    //登陆失败
                    Toast.makeText(PlayActivity.this, getString(R.string.czsb), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


}
