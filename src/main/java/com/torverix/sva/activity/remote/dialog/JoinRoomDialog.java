/*
 * Dialog for joining a remote room by its code. The join button normalises and checks the typed
 * code, shows a loading dialog and asks RemoteManager to join. The result arrives later as a
 * SocketEventBus event on the main thread. Success stores the room in the local room-db table and
 * opens RemoteActivity, while known error codes show a message. Both outcomes close the loading
 * dialog that the click started.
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
import com.torverix.sva.activity.custom.bean.DaoMaster;
import com.torverix.sva.activity.remote.RemoteActivity;
import com.torverix.sva.activity.remote.bean.RoomBean;
import com.torverix.sva.activity.remote.bean.RoomBeanDao;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.activity.remote.manager.SocketEventBus;
import com.torverix.sva.activity.remote.views.AddSpaceTextWatcher;
import com.torverix.sva.databinding.DialogRemoteJoinBinding;
import com.torverix.sva.views.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入房间的弹窗
 */
public class JoinRoomDialog extends BaseDialog {
    private DialogRemoteJoinBinding binding;
    private final RemoteManager remoteManager = RemoteManager.getInstance();
    private Dialog loadDialog;

    public JoinRoomDialog(Context context) {
        super(context);
    }

    @Override
    public View getBindRootView() {
        binding = DialogRemoteJoinBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        //房间号输入框，空格控制
        new AddSpaceTextWatcher(binding.inputView, 11);

        binding.closeBtn.setOnClickListener(view -> dismiss());
        // If the editor text is null, nothing happens, and an empty entry is ignored without any
        // message.
        binding.joinBtn.setOnClickListener(view -> {
            if (binding.inputView.getText() != null) {
                String name = binding.inputView.getText().toString();
                if (name.isEmpty()) return;
                // Spaces are removed before the check, so the code must be exactly 9 non-space
                // characters. For example, "123 456 789" becomes "123456789" and passes, while
                // "12345678" shows the prompt.
                name = name.trim().replaceAll(" ", "");
                if (name.length() != 9) {
                    Toast.makeText(context, context.getString(R.string.qsrnbl), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The loading dialog stays open until a success or error event arrives.
                loadDialog = LoadingDialog.createLoadingDialog(context);
                loadDialog.show();

                remoteManager.joinRoom(name);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus eventBus) {
        switch (eventBus.getEvent()) {
            case SocketEvent_JoinSuccess://加入房间成功
                if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();

                SQLiteDatabase db1 = new DaoMaster.DevOpenHelper(context, "room-db", null).getWritableDatabase();
                RoomBeanDao roomBeanDao = new DaoMaster(db1).newSession().getRoomBeanDao();
                // This constructor takes the code first and the name second, the reverse of the
                // generated constructor's order.
                roomBeanDao.insert(new RoomBean(remoteManager.getRoomId(), remoteManager.getRoomName(), remoteManager.getProduct()));

                dismiss();
                Intent intent = new Intent(context, RemoteActivity.class);
                // The flag is false here, whereas the create dialog passes true.
                intent.putExtra("isShowSharpDialog", false);
                context.startActivity(intent);
                break;
            case SocketEvent_ReceiveError:
                if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
                // Only codes 2, 4 and 5 show a message; any other error just closes the loading
                // dialog.
                if (eventBus.getErrorCode() == 2) {
                    Toast.makeText(context, context.getString(R.string.cscw), Toast.LENGTH_SHORT).show();
                } else if (eventBus.getErrorCode() == 4) {
                    Toast.makeText(context, context.getString(R.string.fjbcz), Toast.LENGTH_SHORT).show();
                } else if (eventBus.getErrorCode() == 5) {
                    Toast.makeText(context, context.getString(R.string.fjbyxjr), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
