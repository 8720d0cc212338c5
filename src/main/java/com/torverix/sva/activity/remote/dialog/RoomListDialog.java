/*
 * Lists rooms saved in a local greenDAO database and offers actions on them: rejoin one, create or
 * join a room, open help, or close the remote connection. onCreateView loads every saved room into
 * an in-memory list that the inner BaseAdapter renders. Deleting a row removes it from both the
 * list and the database. Rejoining shows a loading dialog and asks RemoteManager to recover the
 * room. The result arrives later as a SocketEventBus event, which either opens RemoteActivity or
 * shows an error toast.
 */
package com.torverix.sva.activity.remote.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.custom.bean.DaoMaster;
import com.torverix.sva.activity.custom.bean.DaoSession;
import com.torverix.sva.activity.remote.RemoteActivity;
import com.torverix.sva.activity.remote.bean.RoomBean;
import com.torverix.sva.activity.remote.bean.RoomBeanDao;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.activity.remote.manager.SocketEvent;
import com.torverix.sva.activity.remote.manager.SocketEventBus;
import com.torverix.sva.activity.web.WebViewActivity;
import com.torverix.sva.databinding.DialogRoomListBinding;
import com.torverix.sva.databinding.ItemRoomListBinding;
import com.torverix.sva.views.CusXPopupCallback;
import com.torverix.sva.views.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomListDialog extends BaseDialog {
    private DialogRoomListBinding binding;
    /**
     * In-memory copy of the saved rooms whose positions are the list rows. This list and the
     * database must be changed together.
     */
    private final ArrayList<RoomBean> roomBeans = new ArrayList<>();
    private RoomBeanDao roomBeanDao;
    /**
     * Created for each recovery attempt and closed by the socket event handler; it is null until
     * the first attempt.
     */
    private Dialog loadDialog;
    private final boolean darkFont;
    public RoomListDialog(@NonNull Context context,boolean darkFont) {
        super(context);
        this.darkFont = darkFont;
    }

    @Override
    public boolean isDarkFont() {
        return darkFont;
    }

    @Override
    public View getBindRootView() {
        binding = DialogRoomListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        // Opens the "room-db" database and appends every stored room to the in-memory list.
        DaoMaster daoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(context, "room-db", null).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        roomBeanDao = daoSession.getRoomBeanDao();
        List<RoomBean> roomBeanList = roomBeanDao.loadAll();
        roomBeans.addAll(roomBeanList);
        // Back presses and outside taps are disabled, so the dialog is left only through its
        // buttons or a successful recovery.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ListAdapter listAdapter = new ListAdapter();
        binding.roomListView.setAdapter(listAdapter);
        binding.roomListView.setOnItemClickListener((parent, view, position, id) -> {
            RoomBean roomBean = roomBeans.get(position);
            BleManager bleManager = BleManager.getInstance();
            // A confirmation is asked for only when three things hold: a device is connected, its
            // product is known, and its current mode's ordinal differs from the product number
            // stored with the room. With no device connected, the room is recovered directly.
            if (bleManager.isBleConnected()&&bleManager.currProductBean!=null
                    && bleManager.currProductBean.getCurrentProductMode().ordinal() != roomBean.getProduct()){
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm(context.getString(R.string.jcndwj),context.getString(R.string.sqfjbdcp),
                                context.getString(R.string.qx), context.getString(R.string.qr), () -> {
                                    // Runs the same recovery as the direct path, but only after
                                    // the user confirms; cancelling does nothing.
                                    loadDialog = LoadingDialog.createLoadingDialog(context);
                                    loadDialog.show();
                                    remoteManager.recoverRoom(roomBean.getRoomCode(),roomBean.getRoomName(),roomBean.getProduct());
                                }, () -> {
                        }, false)
                        .show();
            }else{
                loadDialog = LoadingDialog.createLoadingDialog(context);
                loadDialog.show();
                // No result comes back here; busMessageEventBus handles it when the socket event
                // arrives.
                remoteManager.recoverRoom(roomBean.getRoomCode(),roomBean.getRoomName(),roomBean.getProduct());
            }
        });
        binding.createButton.setOnClickListener(clickListener);
        binding.joinButton.setOnClickListener(clickListener);
        binding.helpBtn.setOnClickListener(clickListener);
        binding.closeBtn.setOnClickListener(clickListener);
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.create_button:
                    BleManager bleManager = BleManager.getInstance();
                    // Creating a room needs a connected device. Without one, a toast is shown and
                    // this dialog stays open.
                    if(!bleManager.isBleConnected()){
                        Toast.makeText(context,context.getString(R.string.cjfjzq),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new CreateRoomDialog(context).show();
                    // The next dialog is shown before this one closes, for both create and join.
                    dismiss();
                    break;
                case R.id.join_button:
                    new JoinRoomDialog(context).show();
                    dismiss();
                    break;
                case R.id.help_btn:
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // WebViewActivity reads the page address and title from these two extras.
                    intent.putExtra("Web_url", context.getString(R.string.android_remote_help_url));
                    intent.putExtra("Web_title",context.getString(R.string.bz));
                    context.startActivity(intent);
                    break;
                case R.id.close_btn:
                      // Leaving through close also closes the remote connection.
                      remoteManager.closeConnect();
                      dismiss();
                    break;
            }

        }
    };

    /**
     * Set when the dialog is constructed, so the button listeners and item clicks can use it
     * whenever they run.
     */
    private final RemoteManager remoteManager = RemoteManager.getInstance();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(SocketEventBus socketEventBus) {
        // On success, the loader closes, RemoteActivity starts and this dialog dismisses.
        if(socketEventBus.getEvent() == SocketEvent.SocketEvent_RecoverSuccess) {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            Intent intent = new Intent(context, RemoteActivity.class);
            context.startActivity(intent);
            dismiss();
        }
        // On error, only the loader closes and a toast appears; the list stays open for another
        // try.
        if(socketEventBus.getEvent() == SocketEvent.SocketEvent_ReceiveError) {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            Toast.makeText(context, context.getString(R.string.ycljcc), Toast.LENGTH_SHORT).show();
        }
    }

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
            // Rows have no stable id, so the position serves as the id.
            return position;
        }

        /**
         * Holds the binding of the row currently being filled; each getView call reassigns it
         * before using it.
         */
        private ItemRoomListBinding binding;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row stores its binding as the view tag, and a reused row
            // reads it back from there.
            if (convertView==null){
                binding = ItemRoomListBinding.inflate(LayoutInflater.from(context));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }else{
                binding = (ItemRoomListBinding)convertView.getTag();
            }
            RoomBean roomBean  = roomBeans.get(position);
            binding.roomName.setText(context.getString(R.string.fjmc)+": "+roomBean.getRoomName());
            // Spaces go after the third and sixth characters, and the second insert counts the
            // first space. For example, "123456789" becomes "123 456 789". The code needs at least
            // six characters, or insert throws.
            StringBuilder tempCode = new StringBuilder(roomBean.getRoomCode());
            tempCode.insert(3," ");
            tempCode.insert(7," ");
            binding.roomCode.setText(context.getString(R.string.yqm)+": "+tempCode);
            binding.roomDelete.setOnClickListener(v -> {
                // The listener captures the room object rather than its position, so it deletes
                // the right entry even after earlier rows were removed.
                roomBeans.remove(roomBean);
                roomBeanDao.delete(roomBean);
                notifyDataSetChanged();
            });
            return convertView;
        }
    }
}
