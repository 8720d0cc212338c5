/*
 * A centered chat popup that lists the MsgBean list passed to its constructor and holds a
 * reference to it, not a copy. Sending appends a CHAT_SEND bean to that list, redraws, and
 * forwards the text through RemoteManager or LongDistanceSocketManager, chosen by the mode flags.
 * While shown, the dialog is registered on EventBus and redraws on CHAT_RECEIVE events, but it
 * never adds those beans itself. A static flag records whether an instance is currently showing.
 */
package com.garnetec.base_library.remote.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.RemoteDialogSendMsgBinding;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.bean.MsgBean;
import com.garnetec.base_library.remote.manager.RemoteManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteMsgListDialog extends CenterPopupView {
    private final ArrayList<MsgBean> msgBeans;
    private RemoteMsgListAdapter adapter;
    private RemoteDialogSendMsgBinding binding;
    /**
     * A static flag shared by every instance; it is set in onShow and cleared in onDismiss.
     */
    public static boolean RemoteMsgListDialogIsShow = false;
    private RemoteManager remoteManager;
    private LongDistanceSocketManager socketManager;

    public RemoteMsgListDialog(@NonNull Context context, ArrayList<MsgBean> msgBeans) {
        super(context);
        this.msgBeans = msgBeans;
        if (SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        } else if (SystemStaticValue.isLoginRemoteMode) {
            socketManager = LongDistanceSocketManager.getInstance();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The guard stops a second registration if onShow runs again while the dialog is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        RemoteMsgListDialogIsShow = true;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        RemoteMsgListDialogIsShow = false;
    }

    @Override
    protected void addInnerContent() {
        binding = RemoteDialogSendMsgBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        fl.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), fl);
    }

    /**
     * Delivered on the main thread because it touches views. The event bean is not added here, so
     * the poster must already have put it into the shared list, or the adapter will not show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MsgBean event) {
        if (event.msgType == MsgBean.MsgType.CHAT_RECEIVE) {
            adapter.notifyDataSetChanged();
            binding.listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Opens scrolled to the newest message, the last index of the shared list.
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RemoteMsgListAdapter();
        binding.listView.setAdapter(adapter);
        int newPosition = adapter.getItemCount() - 1;
        binding.listView.scrollToPosition(newPosition);
        binding.sendBtn.setOnClickListener(view -> {
            String msg = binding.sendEdit.getText().toString();
            // Only a completely empty field is ignored; whitespace-only text is still sent.
            if (msg.isEmpty()) return;
            MsgBean msgBean = new MsgBean(MsgBean.MsgType.CHAT_SEND, msg);
            // The bean is appended and redrawn before sending, so it appears locally even when
            // neither transport is set.
            msgBeans.add(msgBean);

            adapter.notifyDataSetChanged();
            // Each branch checks both the mode flag and the manager, so a flag changed after
            // construction cannot reach a null manager.
            if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                remoteManager.sendDataToRoom(msg, false);
            } else if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
                socketManager.sendChatDataToRoom(msg);
            }
            binding.listView.scrollToPosition(adapter.getItemCount() - 1);
            binding.sendEdit.setText("");
            // Clears the field and hides the keyboard after each send.
            KeyboardUtils.hideSoftInput(this);
        });
        binding.closeBtn.setOnClickListener(view -> dismiss());
    }

    /**
     * Reads the outer msgBeans directly, so every change to that list must be followed by a notify
     * call.
     */
    private class RemoteMsgListAdapter extends RecyclerView.Adapter<RemoteMsgListAdapter.ViewHolder> {
        private static final int TYPE_ITEM_LEFT = 1;
        private static final int TYPE_ITEM_RIGHT = 2;

        @Override
        public int getItemViewType(int position) {
            // Only CHAT_RECEIVE uses the left layout; CHAT_SEND and any other type use the right
            // one.
            if (msgBeans.get(position).msgType == MsgBean.MsgType.CHAT_RECEIVE) {
                return TYPE_ITEM_LEFT;
            } else {
                return TYPE_ITEM_RIGHT;
            }
        }

        @NonNull
        @Override
        public RemoteMsgListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_ITEM_LEFT) {
                return new RemoteMsgListAdapter.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_remote_msg_left, parent, false));
            } else {
                return new RemoteMsgListAdapter.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_remote_msg_right, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RemoteMsgListAdapter.ViewHolder holder, int position) {
            MsgBean m = msgBeans.get(position);
            holder.msgTxt.setText(m.content);
        }

        @Override
        public int getItemCount() {
            return msgBeans.size();
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView msgTxt;

            public ViewHolder(View view) {
                super(view);
                // Both item layouts are looked up through this same id, so each must contain a
                // view with it.
                msgTxt = view.findViewById(R.id.msg_left_text);
            }
        }
    }
}
