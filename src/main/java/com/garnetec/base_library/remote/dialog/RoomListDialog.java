/*
 * Lists rooms saved in a local greenDAO database named room-db. From it the user can recover a
 * room, create or join one, open the help page, or close the remote connection. onCreate opens the
 * database, loads every saved RoomBean into roomBeans and binds the list and buttons; onDismiss
 * closes the database and its helper. Tapping a room compares its stored product with the
 * connected BLE device's product and asks for confirmation when they differ and are not a paired
 * combo. It then calls startRecoverRoom, which shows a loading hub and asks RemoteManager to
 * recover. The EventBus subscriber, registered from onShow until onDismiss, hides the hub when
 * recovery succeeds or an error arrives.
 */
package com.garnetec.base_library.remote.dialog;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.bean.SVAKOMProductType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_ble_library.mapper.ComboMapper;
import com.garnetec.base_library.R;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.dao.RoomBeanDao;
import com.garnetec.base_library.databinding.ItemRoomListBinding;
import com.garnetec.base_library.databinding.RemoteDialogRoomListBinding;
import com.garnetec.base_library.remote.bean.RoomBean;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEvent;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.garnetec.base_library.web.WebViewActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 房间列表页面
public class RoomListDialog extends CenterPopupView {

    /**
     * roomBeanDao, mHelper and db are all set in onCreate and are null before it; onDismiss
     * null-checks db and mHelper before closing them.
     */
    private RoomBeanDao roomBeanDao;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;

    /**
     * In-memory copy of the saved rooms, filled once in onCreate. A delete in the adapter removes
     * the room from both this list and the database, so the two stay in step.
     */
    private final ArrayList<RoomBean> roomBeans=new ArrayList<>();

    private RemoteDialogRoomListBinding binding;

    /**
     * One listener serves all four buttons and branches on the view id. remoteManager is declared
     * below, but it is only read when a click happens, after construction has finished.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.create_button){//创建房间
                // Creating a room needs a connected BLE device; without one, a toast is shown and
                // the list stays open.
                if(!BleManager.getInstance().isBleConnected()){
                    Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.cjfjzq), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The create dialog cannot be dismissed by tapping outside or pressing back. The
                // list dismisses itself right after showing it.
                new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                        .hasNavigationBar(false)
                        .asCustom(new CreateRoomDialog(getContext())).show();
                dismiss();
            }else if (v.getId()==R.id.join_button){//加入房间
                // Unlike create, join keeps the builder's defaults for outside taps and back
                // presses.
                new XPopup.Builder(getContext()).hasNavigationBar(false).isDestroyOnDismiss(true)
                        .asCustom(new JoinRoomDialog(getContext())).show();
                dismiss();
            }else if (v.getId()==R.id.help_btn){//帮助文档
                Intent intent=new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("Web_url",StringUtils.getString(com.garnetec.base_app_library.R.string.android_remote_help_url));
                intent.putExtra("Web_title", StringUtils.getString(com.garnetec.base_app_library.R.string.bz));
                getContext().startActivity(intent);
            }else if (v.getId()==R.id.close_btn){//关闭页面
                // Closing from here ends the RemoteManager connection as well as the popup.
                remoteManager.closeConnect();
                dismiss();
            }
        }
    };
    private final RemoteManager remoteManager = RemoteManager.getInstance();

    public RoomListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onDismiss() {
        // db is closed before the helper that opened it.
        if (db!=null) db.close();
        if (mHelper!=null) mHelper.close();
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void addInnerContent() {
        binding=RemoteDialogRoomListBinding.inflate(LayoutInflater.from(getContext()),centerPopupContainer,false);
        LayoutParams layoutParams= (LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity= Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(),layoutParams);
    }

    private void startRecoverRoom(RoomBean bean){//房间恢复
        // The hub stays visible until the subscriber below sees a recover-success or receive-error
        // event.
        LoadingHubManager.ShowLoadingHub(getContext());//显示加载页
        remoteManager.recoverRoom(bean.getRoomCode(),bean.getRoomName(),bean.getProduct());//恢复房间
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each onCreate opens a new helper and writable database, and onDismiss closes them again.
        mHelper = new DaoMaster.DevOpenHelper(getContext(), "room-db", null);
        db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = mDaoMaster.newSession();
        roomBeanDao=mDaoSession.getRoomBeanDao();
        // Rooms are read once here; rooms saved elsewhere while the dialog is open do not appear
        // in it.
        roomBeans.addAll(roomBeanDao.loadAll());
        ListAdapter listAdapter=new ListAdapter();
        binding.roomListView.setAdapter(listAdapter);
        binding.roomListView.setOnItemClickListener((parent, view, position, id) -> {
            RoomBean bean=roomBeans.get(position);
            BleManager bleManager=BleManager.getInstance();
            // When no device is connected or currConnectBean is null, the room is recovered with
            // no product check.
            if(bleManager.isBleConnected() && bleManager.currConnectBean!=null){
                int myProduct;
                // The mode flags pick which of the two product-type enums on currConnectBean is
                // read. A null type stops with a toast and nothing is recovered; otherwise its
                // ordinal is compared with the stored product.
                if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode){
                    if (bleManager.currConnectBean.getBeYourLoverProductType() == null){
                        Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.cscw), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    myProduct=bleManager.currConnectBean.getBeYourLoverProductType().ordinal();
                }else {
                    if (bleManager.currConnectBean.getSvakomProductType() == null){
                        Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.cscw), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    myProduct=bleManager.currConnectBean.getSvakomProductType().ordinal();
                }
                // The stored product is an ordinal of the same enum. Example: my ordinal 3 against
                // stored 3 recovers at once, while against stored 5 it goes to the pairing check.
                if (myProduct!=bean.getProduct()){
                    //检查是否可以配对
                    boolean isPaired=false;
                    if (SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode){
                        BeYourLoverProductType myPro= bleManager.currConnectBean.getBeYourLoverProductType();
                        // The bounds check keeps a stored ordinal outside the enum, such as -1 or
                        // one past the last value, from indexing values(). Such a room counts as
                        // unpaired.
                        if (bean.getProduct()>= 0 && bean.getProduct()< BeYourLoverProductType.values().length){
                            BeYourLoverProductType productType=BeYourLoverProductType.values()[bean.getProduct()];
                            // The room counts as paired only when its product is a combo product
                            // and ComboMapper reports it paired with the device's own type.
                            if (ComboMapper.isComboProduct(productType) && ComboMapper.isPaired(myPro, productType)) {
                                isPaired = true;
                            }
                        }
                    }else {
                        SVAKOMProductType myPro= bleManager.currConnectBean.getSvakomProductType();
                        if (bean.getProduct()>= 0 && bean.getProduct()< SVAKOMProductType.values().length){
                            SVAKOMProductType productType=SVAKOMProductType.values()[bean.getProduct()];
                            if (ComboMapper.isComboProduct(productType) && ComboMapper.isPaired(myPro, productType)) {
                                isPaired = true;
                            }
                        }
                    }
                    if (isPaired){
                        startRecoverRoom(bean);//房间恢复
                    }else {
                        // A mismatch that is not paired needs confirmation: the confirm action
                        // recovers the room, and the cancel action does nothing, so the list stays
                        // open.
                        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).setPopupCallback(new CusXPopupCallback()).
                                asConfirm("", StringUtils.getString(com.garnetec.base_app_library.R.string.sqfjbdcp),
                                        StringUtils.getString(com.garnetec.base_app_library.R.string.qx), StringUtils.getString(com.garnetec.base_app_library.R.string.qr), () -> startRecoverRoom(bean),() -> {
                                },false).show();
                    }
                }else {
                    startRecoverRoom(bean);//房间恢复
                }
            }else {
                startRecoverRoom(bean);//房间恢复
            }
        });
        binding.createButton.setOnClickListener(clickListener);
        binding.joinButton.setOnClickListener(clickListener);
        binding.helpBtn.setOnClickListener(clickListener);
        binding.closeBtn.setOnClickListener(clickListener);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus socketEventBus){
        // The two checks are independent. Success hides the hub and closes the list; an error
        // hides the hub and shows a toast but keeps the list open for another try.
        if (socketEventBus.getEvent()==SocketEvent.SocketEvent_RecoverSuccess){//房间恢复成功
            LoadingHubManager.HiddenLoadingHub();
            dismiss();
        }
        if (socketEventBus.getEvent()==SocketEvent.SocketEvent_ReceiveError){//收到错误信息
            LoadingHubManager.HiddenLoadingHub();
            Toast.makeText(getContext(), StringUtils.getString(com.garnetec.base_app_library.R.string.ycljcc), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads roomBeans directly, so changes to that list show after notifyDataSetChanged.
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return roomBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return roomBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemRoomListBinding viewBinding = null;
            // View recycling: a new row keeps its binding in the view tag, and a recycled row
            // takes the binding back from there.
            if (convertView == null) {
                viewBinding = ItemRoomListBinding.inflate(LayoutInflater.from(getContext()));
                convertView=viewBinding.getRoot();
                convertView.setTag(viewBinding);
            } else {
                viewBinding = (ItemRoomListBinding) convertView.getTag();
            }
            RoomBean roomBean =roomBeans.get(position);
            viewBinding.roomName.setText(StringUtils.getString(com.garnetec.base_app_library.R.string.fjmc)+": "+roomBean.getRoomName());
            // Spaces are inserted for display, and the second insert at 7 counts the first space.
            // Example: 123456789 becomes 123 456789, then 123 456 789. A code shorter than six
            // characters makes the second insert throw StringIndexOutOfBoundsException.
            StringBuilder roomCode = new StringBuilder(roomBean.getRoomCode());
            roomCode.insert(3, " ");
            roomCode.insert(7, " ");
            viewBinding.roomCode.setText(StringUtils.getString(com.garnetec.base_app_library.R.string.yqm)+": "+roomCode);
            // Each bind attaches a new listener holding this row's RoomBean. Delete removes the
            // room from memory and the database, then refreshes the list.
            viewBinding.roomDelete.setOnClickListener(v -> {
                roomBeans.remove(roomBean);
                roomBeanDao.delete(roomBean);
                notifyDataSetChanged();
            });
            return convertView;
        }
    }
}
