/*
 * Shows the chat log of the remote room and lets the user send new lines of text. The message list
 * belongs to the caller and is shared, not copied. The dialog appends the lines it sends to that
 * list and otherwise only redraws it. A redraw happens when refreshListAdapter is called or when a
 * received chat message arrives on the EventBus. A private RecyclerView adapter renders the list,
 * using a left-hand layout for received messages and a right-hand layout for every other type.
 */
package com.torverix.sva.activity.remote.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.remote.bean.MsgBean;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.databinding.DialogSendMsgBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteMsgListDialog extends BaseDialog {
    private DialogSendMsgBinding binding;
    /**
     * The caller keeps this same list object, so anything it adds shows up after the next refresh.
     */
    private final ArrayList<MsgBean> msgBeans;
    private RemoteMsgListAdapter adapter;
    private final RemoteManager remoteManager;
    public RemoteMsgListDialog(@NonNull Context context,ArrayList<MsgBean> msgBeans) {
        super(context);
        this.msgBeans = msgBeans;
        remoteManager = RemoteManager.getInstance();
    }

    /**
     * Only received chat causes a redraw, followed by a scroll to the newest row. The handler adds
     * nothing to the list itself, and it needs the adapter that onCreateView creates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MsgBean msgBean) {
        if(msgBean.msgType == MsgBean.MsgType.CHAT_RECEIVE){
            adapter.notifyDataSetChanged();
            binding.listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * For callers that changed the shared list themselves. Unlike the event handler, it does not
     * scroll.
     */
    public void refreshListAdapter(){
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getBindRootView() {
        binding = DialogSendMsgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        binding.listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RemoteMsgListAdapter();
        binding.listView.setAdapter(adapter);

        binding.sendBtn.setOnClickListener(v->{
            String content = binding.sendEdit.getText().toString();
            // Empty input is ignored, but text made only of spaces is still sent.
            if(content.isEmpty()) return;
            MsgBean msgBean = new MsgBean(MsgBean.MsgType.CHAT_SEND, content);
            // The message is added locally before sending, so the sent line appears at once on the
            // right side.
            msgBeans.add(msgBean);
            adapter.notifyDataSetChanged();
            remoteManager.sendDataToRoom(content, false);
            // After the add, getItemCount() - 1 is the index of the row just added.
            binding.listView.scrollToPosition(adapter.getItemCount() - 1);
            binding.sendEdit.setText("");
            // The keyboard is hidden only when some view has focus, because the window token is
            // taken from that view.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        });
        binding.closeBtn.setOnClickListener(v->dismiss());
    }

    private class RemoteMsgListAdapter extends RecyclerView.Adapter<RemoteMsgListAdapter.ViewHolder> {
        private static final int TYPE_ITEM_LEFT = 1;
        private static final int TYPE_ITEM_RIGHT = 2;

        private class ViewHolder extends RecyclerView.ViewHolder {
            public TextView msgTxt;

            public ViewHolder(View view) {
                super(view);
                // Both item layouts are read through this one id, so each of them must contain a
                // TextView with it.
                msgTxt = view.findViewById(R.id.msg_left_text);
            }
        }

        @Override
        public int getItemViewType(int position) {
            MsgBean msgBean = msgBeans.get(position);
            if(msgBean.msgType == MsgBean.MsgType.CHAT_RECEIVE){
                return TYPE_ITEM_LEFT;
            }else{
                return TYPE_ITEM_RIGHT;
            }
        }

        @NonNull
        @Override
        public RemoteMsgListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_ITEM_LEFT) {
                // 创建左侧的 RecyclerView Item
                View view = LayoutInflater.from(context).inflate(R.layout.item_remote_msg_left, parent, false);
                return new ViewHolder(view);
            } else {
                // 创建右侧的 RecyclerView Item
                View view = LayoutInflater.from(context).inflate(R.layout.item_remote_msg_right, parent, false);
                return new ViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MsgBean msgBean = msgBeans.get(position);
            holder.msgTxt.setText(msgBean.content);
        }

        @Override
        public int getItemCount() {
            return msgBeans.size();
        }
    }

}
