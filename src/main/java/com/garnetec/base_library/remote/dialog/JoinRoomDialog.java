/*
 * A centered popup where the user types a room code to join an existing remote room. Input is
 * spaced automatically as it is typed; on join, spaces are stripped and the code must be exactly 9
 * characters before RemoteManager.joinRoom is called under a loading hub. Socket replies arrive as
 * SocketEventBus events while the dialog is shown. On a join success, unless either mode flag is
 * set, the room is saved to the local "room-db" database only if its code is not already stored,
 * then the dialog closes.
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
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.dao.RoomBeanDao;
import com.garnetec.base_library.databinding.RemoteDialogJoinBinding;
import com.garnetec.base_library.remote.bean.RoomBean;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.manager.SocketEventBus;
import com.garnetec.base_library.remote.views.AddSpaceTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class JoinRoomDialog extends CenterPopupView {

    private final RemoteManager remoteManager = RemoteManager.getInstance();

    private RemoteDialogJoinBinding binding;

    public JoinRoomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The guard keeps a repeated onShow from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of screen width.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering stops events from reaching a closed dialog.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void addInnerContent() {
        // The root's layout params come from the container, so they can be centered before the
        // view is added.
        binding = RemoteDialogJoinBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        LayoutParams params = (LayoutParams) binding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), params);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        //输入框添加，自动添加 空格
        new AddSpaceTextWatcher(binding.inputView, 11);

        //关闭
        binding.closeBtn.setOnClickListener(v -> dismiss());

        //加入
        binding.joinBtn.setOnClickListener(v -> {

            if (binding.inputView.getText() != null) {

                String roomName = binding.inputView.getText().toString();

                // An empty field returns silently, with no toast, unlike the create dialog.
                if (roomName.isEmpty()) return;

                // Only space characters are removed, so the length check counts the raw code, e.g.
                // " 123 456 789 " becomes "123456789", length 9, and passes.
                String inputText = roomName.trim().replaceAll(" ", "");
                if (inputText.length() != 9) {
                    Toast.makeText(getContext(), StringUtils.getString(R.string.qsrnbl), Toast.LENGTH_SHORT).show();
                    return;
                }

                LoadingHubManager.ShowLoadingHub(getContext());

                // The stripped code is sent, not the spaced text shown in the field.
                remoteManager.joinRoom(inputText);

            }

        });

    }

    /// 消息主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus event) {
        switch (event.getEvent()) {
            case SocketEvent_JoinSuccess:
                LoadingHubManager.HiddenLoadingHub();

                if (!SystemStaticValue.isLiWuMaoMode && !SystemStaticValue.isBeYourLoverMode){
                    try (DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getContext(), "room-db", null)) {
                        SQLiteDatabase db = helper.getWritableDatabase();
                        DaoSession session = new DaoMaster(db).newSession();

                        // 只保存尚未记录的房间
                        RoomBeanDao roomBeanDao = session.getRoomBeanDao();
                        // Matching is by room code alone, so a code already stored is not inserted
                        // again even if its name or product changed.
                        List<RoomBean> roomBeans = roomBeanDao.queryBuilder().where(RoomBeanDao.Properties.RoomCode.eq(remoteManager.getRoomId())).list();
                        if (roomBeans.size() <= 0) {
                            // Constructor order is code, name, product; ID stays null and is
                            // assigned on insert.
                            RoomBean roomBean = new RoomBean(remoteManager.getRoomId(), remoteManager.getRoomName(), remoteManager.getProduct());
                            roomBeanDao.insert(roomBean);
                        }

                    } catch (Exception e) {
                        // Database failures are rethrown unchecked from the subscriber.
                        throw new RuntimeException(e);
                    }
                }

                // Dismissing also unregisters the dialog from EventBus.
                dismiss();
                break;

            case SocketEvent_ReceiveError:
                LoadingHubManager.HiddenLoadingHub();
                // Codes 2, 4 and 5 each get a message; any other code just hides the hub with no
                // toast, and the dialog stays open for another try.
                if (event.getErrorCode() == 2){
                    Toast.makeText(getContext(), StringUtils.getString(R.string.cscw), Toast.LENGTH_SHORT).show();
                }else if (event.getErrorCode() == 4){
                    Toast.makeText(getContext(), StringUtils.getString(R.string.fjbcz), Toast.LENGTH_SHORT).show();
                }else if (event.getErrorCode() == 5){
                    Toast.makeText(getContext(), StringUtils.getString(R.string.fjbyxjr), Toast.LENGTH_SHORT).show();
                }
                break;

            // A connection failure hides the hub and keeps the dialog open.
            case SocketEvent_ConnectError:
                LoadingHubManager.HiddenLoadingHub();
                Toast.makeText(getContext(), StringUtils.getString(R.string.ycljcc), Toast.LENGTH_SHORT).show();
                break;
        }

    }

}
