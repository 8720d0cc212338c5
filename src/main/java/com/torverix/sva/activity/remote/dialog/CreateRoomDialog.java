/*
 * Dialog for creating a remote room. The create button checks the typed name and the BLE state,
 * shows a loading dialog and asks RemoteManager to create the room. The outcome comes back later
 * as a SocketEventBus event handled on the main thread. On success the room is saved to the local
 * room-db table and RemoteActivity is opened; on error a message is shown. The loadDialog field
 * links the two halves, so it is closed in both outcomes.
 */
package com.torverix.sva.activity.remote.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.custom.bean.DaoMaster;
import com.torverix.sva.activity.remote.RemoteActivity;
import com.torverix.sva.activity.remote.bean.RoomBean;
import com.torverix.sva.activity.remote.bean.RoomBeanDao;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.activity.remote.manager.SocketEventBus;
import com.torverix.sva.databinding.DialogRemoteCreateBinding;
import com.torverix.sva.views.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateRoomDialog extends BaseDialog {
    private DialogRemoteCreateBinding binding;
    private final RemoteManager remoteManager = RemoteManager.getInstance();
    private Dialog loadDialog;

    public CreateRoomDialog(Context context) {
        super(context);
    }

    @Override
    public View getBindRootView() {
        binding = DialogRemoteCreateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        binding.closeBtn.setOnClickListener(view -> dismiss());
        // If the editor text is null, nothing happens. An empty name shows a prompt and stops
        // before any request is sent.
        binding.createBtn.setOnClickListener(view -> {
            if (binding.inputView.getText() != null) {
                String name = binding.inputView.getText().toString();
                if (name.isEmpty()) {
                    Toast.makeText(context, getContext().getString(R.string.cjygfjmc), Toast.LENGTH_SHORT).show();
                    return;
                }

                BleManager bleManager = BleManager.getInstance();
                // Without a BLE connection and a current product the click does nothing, since the
                // room's product comes from the connected device.
                if (bleManager.isBleConnected() && bleManager.currProductBean != null) {
                    loadDialog = LoadingDialog.createLoadingDialog(context);
                    loadDialog.show();
                    // The product is sent, and later stored, as the enum ordinal. Reordering the
                    // product mode enum therefore changes what these numbers mean.
                    int product = bleManager.currProductBean.getCurrentProductMode().ordinal();
                    remoteManager.createRoom(product, name);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus eventBus) {
        switch (eventBus.getEvent()) {
            case SocketEvent_CreateSuccess://创建房间成功
                if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();

                // The saved values are read back from RemoteManager rather than from the input
                // field, so the row reflects RemoteManager's current room state.
                SQLiteDatabase db1 = new DaoMaster.DevOpenHelper(context, "room-db", null).getWritableDatabase();
                RoomBeanDao roomBeanDao = new DaoMaster(db1).newSession().getRoomBeanDao();
                RoomBean roomBean = new RoomBean();
                roomBean.setProduct(remoteManager.getProduct());
                roomBean.setRoomName(remoteManager.getRoomName());
                roomBean.setRoomCode(remoteManager.getRoomId());
                roomBeanDao.insert(roomBean);

                dismiss();
                Intent intent = new Intent(context, RemoteActivity.class);
                // The flag is true here, unlike the join dialog, which passes false.
                intent.putExtra("isShowSharpDialog", true);
                context.startActivity(intent);
                break;
            case SocketEvent_ReceiveError:
                if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
                // Error code 2 gets its own message; any other code shows the else-branch text.
                if (eventBus.getErrorCode() == 2) {
                    Toast.makeText(context, context.getString(R.string.cscw), Toast.LENGTH_SHORT).show();
                } else {//创建房间错误
                    Toast.makeText(context, context.getString(R.string.cjfjcw), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
