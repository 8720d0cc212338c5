/*
 * Shows nine emoji buttons and a close button, all handled by one shared click listener.
 * getBindRootView inflates the binding, and onCreateView then wires the buttons through it, so the
 * binding must exist before onCreateView runs. Tapping an emoji builds a tagged text from a
 * localized label and the button's own text. That text goes to the remote room through the
 * RemoteManager singleton and is posted on the default EventBus. The dialog then closes.
 */
package com.torverix.sva.activity.remote.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.databinding.DialogSendFeedbackBinding;

import org.greenrobot.eventbus.EventBus;

public class RemoteFeedbackDialog extends BaseDialog {
    /**
     * Set in getBindRootView and read by onCreateView and the click listener. It is null until the
     * root view has been inflated.
     */
    private DialogSendFeedbackBinding binding;

    public RemoteFeedbackDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View getBindRootView() {
        binding = DialogSendFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        // The base setup runs first, before any button gets a listener.
        super.onCreateView();
        // All ten buttons share one listener, which tells them apart by view id.
        binding.emoji1.setOnClickListener(clickListener);
        binding.emoji2.setOnClickListener(clickListener);
        binding.emoji3.setOnClickListener(clickListener);
        binding.emoji4.setOnClickListener(clickListener);
        binding.emoji5.setOnClickListener(clickListener);
        binding.emoji6.setOnClickListener(clickListener);
        binding.emoji7.setOnClickListener(clickListener);
        binding.emoji8.setOnClickListener(clickListener);
        binding.emoji9.setOnClickListener(clickListener);
        binding.closeBtn.setOnClickListener(clickListener);
    }

    /**
     * Taken when the dialog is constructed, so the listener can use it from the first click.
     */
    private final RemoteManager remoteManager = RemoteManager.getInstance();
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        // The switch uses R.id values, which lint flags because they need not be compile-time
        // constants.
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Close only dismisses the dialog and sends nothing.
                case R.id.close_btn:
                    dismiss();
                    break;
                case R.id.emoji_1:
                {
                    // The message is "isEmoji:" plus a label, "-" and the button text. A label "A"
                    // with a button showing "B" gives "isEmoji:A-B". The label is read from this
                    // device's resources, so its language follows the sender's locale.
                    String data = "isEmoji:"+context.getString(R.string.hsf)+"-"+binding.emoji1.getText();
                    // The text is sent to the room first, then posted on the local bus, so this
                    // device can react to the same string it sent.
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
                case R.id.emoji_2:
                {
                    // Built in the same format as the first emoji; only the label resource and the
                    // source button differ.
                    String data = "isEmoji:"+context.getString(R.string.any)+"-"+binding.emoji2.getText();
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
                case R.id.emoji_3:
                {
                    String data = "isEmoji:"+context.getString(R.string.qyd)+"-"+binding.emoji3.getText();
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
                case R.id.emoji_4:
                {
                    String data = "isEmoji:"+context.getString(R.string.kyd)+"-"+binding.emoji4.getText();
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
                case R.id.emoji_5:
                {
                    String data = "isEmoji:"+context.getString(R.string.ggh)+"-"+binding.emoji5.getText();
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
                case R.id.emoji_6:
                {
                    String data = "isEmoji:"+context.getString(R.string.tql)+"-"+binding.emoji6.getText();
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
                case R.id.emoji_7:
                {
                    String data = "isEmoji:"+context.getString(R.string.sbl)+"-"+binding.emoji7.getText();
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
                case R.id.emoji_8:
                {
                    String data = "isEmoji:"+context.getString(R.string.tyx)+"-"+binding.emoji8.getText();
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
                case R.id.emoji_9:
                {
                    // Like every other emoji case, this one dismisses right after sending, so one
                    // tap sends exactly one message.
                    String data = "isEmoji:"+context.getString(R.string.tsl)+"-"+binding.emoji9.getText();
                    remoteManager.sendDataToRoom(data, false);
                    EventBus.getDefault().post(data);
                    dismiss();
                    break;
                }
            }

        }
    };
}
