/*
 * A centered popup that asks for a room name and requests a remote room for the connected
 * Bluetooth device. The create button checks the input and the device, takes the device's product
 * type as an ordinal, shows a loading hub and calls RemoteManager.createRoom. The reply comes back
 * later as SocketEventBus events, which the dialog receives only between onShow and onDismiss. On
 * success, unless either mode flag in SystemStaticValue is set, the room's product, name and id
 * are read back from RemoteManager and stored in the local "room-db" database before the dialog
 * closes.
 */
package com.garnetec.base_library.remote.dialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.pop.LoadingHubManager;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.dao.RoomBeanDao;
import com.garnetec.base_library.databinding.RemoteDialogCreateBinding;
import com.garnetec.base_library.remote.bean.RoomBean;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateRoomDialog extends CenterPopupView {

    /**
     * Shared singleton: the success handler reads product, name and room id back from this same
     * instance, so they hold whatever it stores when the event arrives.
     */
    private final RemoteManager remoteManager = RemoteManager.getInstance();

    private RemoteDialogCreateBinding binding;

    public CreateRoomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The guard keeps a repeated onShow from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of screen width, e.g. 1080 px gives 972 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering here stops a closed dialog from still hiding the loading hub or showing
        // toasts for later socket events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void addInnerContent() {
        // Inflating against the container without attaching gives the root layout params from that
        // container, which are read and centered before the view is added by hand.
        binding = RemoteDialogCreateBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        LayoutParams params = (LayoutParams) binding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), params);
    }



    @Override
    protected void onCreate() {
        // The listeners below use binding, so this relies on addInnerContent having already run.
        super.onCreate();

        //关闭
        binding.closeBtn.setOnClickListener(v -> dismiss());

        //创建
        binding.createBtn.setOnClickListener(v -> {
            // An empty name shows a toast and stops before the loading hub appears.
            if (binding.inputView.getText() != null) {
                String roomName = binding.inputView.getText().toString();
                if (roomName.isEmpty()) {
                    Toast.makeText(getContext(), StringUtils.getString(R.string.cjygfjmc), Toast.LENGTH_SHORT).show();
                    return;
                }

                //获取设备类型
                BleManager manager = BleManager.getInstance();
                // Without a connected device this returns silently, before the loading hub is
                // shown, so nothing needs hiding.
                if (!manager.isBleConnected() || manager.currConnectBean == null) return;

                // From here on, every early return must hide the hub again, as both null-type
                // branches below do.
                LoadingHubManager.ShowLoadingHub(getContext());

                int product;
                // Either mode flag picks one product-type getter, otherwise the other; the stored
                // value is the enum ordinal, so it depends on declaration order, e.g. the third
                // constant gives 2.
                if(SystemStaticValue.isBeYourLoverMode || SystemStaticValue.isLiWuMaoMode){
                    if (manager.currConnectBean.getBeYourLoverProductType() == null){
                        LoadingHubManager.HiddenLoadingHub();
                        Toast.makeText(getContext(), StringUtils.getString(R.string.cscw), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    product = manager.currConnectBean.getBeYourLoverProductType().ordinal();
                }else {
                    if (manager.currConnectBean.getSvakomProductType() == null){
                        LoadingHubManager.HiddenLoadingHub();
                        Toast.makeText(getContext(), StringUtils.getString(R.string.cscw), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    product = manager.currConnectBean.getSvakomProductType().ordinal();
                }
                // The result arrives asynchronously in busMessageEventBus; the loading hub stays
                // up until one of its cases hides it.
                remoteManager.createRoom(product, binding.inputView.getText().toString());
            }
        });

    }

    /// 消息主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus event) {
        // Runs on the main thread so toasts and dismiss touch the UI safely; event types not
        // listed here are ignored and leave the loading hub showing.
        switch (event.getEvent()) {
            case SocketEvent_ReceiveError:
                LoadingHubManager.HiddenLoadingHub();
                // Error code 2 gets its own message; any other code falls to the general message.
                if (event.getErrorCode() == 2){
                    Toast.makeText(getContext(), StringUtils.getString(R.string.cscw), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(), StringUtils.getString(R.string.cjfjcw), Toast.LENGTH_SHORT).show();
                }
                break;

            case SocketEvent_ConnectError:
                LoadingHubManager.HiddenLoadingHub();
                Toast.makeText(getContext(), StringUtils.getString(R.string.ycljcc), Toast.LENGTH_SHORT).show();
                break;

            case SocketEvent_CreateSuccess:
                LoadingHubManager.HiddenLoadingHub();

                if (!SystemStaticValue.isLiWuMaoMode && !SystemStaticValue.isBeYourLoverMode){
                    // try-with-resources closes the helper, and with it the database, right after
                    // the insert.
                    try (DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getContext(), "room-db", null)) {
                        SQLiteDatabase db = helper.getWritableDatabase();
                        DaoSession session = new DaoMaster(db).newSession();

                        RoomBeanDao roomBeanDao = session.getRoomBeanDao();

                        // ID stays null so the autoincrement key is assigned on insert; unlike the
                        // join dialog there is no lookup first, so every successful create adds a
                        // new row.
                        RoomBean roomBean = new RoomBean();
                        roomBean.setProduct(remoteManager.getProduct());
                        roomBean.setRoomName(remoteManager.getRoomName());
                        roomBean.setRoomCode(remoteManager.getRoomId());
                        roomBeanDao.insert(roomBean);

                    } catch (Exception e) {
                        // Any database failure is rethrown unchecked and propagates out of the
                        // subscriber.
                        throw new RuntimeException(e);
                    }
                }

                // Dismissing also triggers onDismiss, which unregisters from EventBus.
                dismiss();
                break;
        }
    }

}
