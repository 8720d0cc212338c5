/*
 * A centered popup with nine emoji buttons and a close button. Tapping an emoji builds a message
 * from a string resource and that button's text, sends it through the transport chosen in the
 * constructor, opens a FeedbackEmojiPopup with the same message and then closes itself. The
 * transport is fixed once, from the SystemStaticValue flags: remote mode uses RemoteManager and
 * login remote mode uses LongDistanceSocketManager. When neither flag is set, nothing is sent, but
 * the follow-up popup still opens. The binding is created in addInnerContent and the listeners in
 * onCreate read it, so addInnerContent must have run before them.
 */
package com.garnetec.base_library.remote.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.RemoteDialogFeedbackBinding;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.manager.RemoteManager;
import com.garnetec.base_library.remote.popview.FeedbackEmojiPopup;

import org.greenrobot.eventbus.EventBus;

public class RemoteFeedbackDialog extends CenterPopupView {
    /**
     * The constructor's context, kept for reading string resources and for building the follow-up
     * popup after this dialog is dismissed.
     */
    private final Context context;
    private RemoteDialogFeedbackBinding binding;
    /**
     * At most one of the two managers is set; both stay null when neither mode flag is true, and
     * the click handler then skips sending.
     */
    private RemoteManager remoteManager;
    private LongDistanceSocketManager socketManager;

    public RemoteFeedbackDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Remote mode is checked first, so it wins when both flags are true.
        if (SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        } else if (SystemStaticValue.isLoginRemoteMode) {
            socketManager = LongDistanceSocketManager.getInstance();
        }
    }

    @Override
    protected int getMaxWidth() {
        // Caps the dialog at 90% of the screen width; on a 1080 px wide screen that is (int) 972.0
        // = 972 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * .9f);
    }

    @Override
    protected void addInnerContent() {
        // Inflating with the container as parent but attachToRoot false gives the root layout
        // params generated by that container. The cast on the next line relies on those being
        // FrameLayout params, and addView then attaches the root once with centered gravity.
        binding = RemoteDialogFeedbackBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        fl.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), fl);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All ten views share one listener that branches on the view id, so a new button needs
        // both a registration here and a branch in the listener.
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
     * The nine emoji branches are identical apart from the string resource and the button they
     * read. A change to the message format or popup options has to be repeated in every branch to
     * keep them consistent.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Close only dismisses; it sends nothing and opens no follow-up popup.
            if (id == R.id.close_btn) {
                dismiss();
            } else if (id == R.id.emoji_1) {
                // Stays at its initial value when neither manager is set, and the follow-up popup
                // is still built with it.
                String msg = "";
                if (remoteManager != null) {
                    // Remote-mode format is "isEmoji:" + resource text + "-" + button text, so a
                    // resource "A" and a button labelled "B" give "isEmoji:A-B".
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.hsf) + "-" + binding.emoji1.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    // Only the remote path also posts the String on the default EventBus, so local
                    // String subscribers see the same text that went to the room; the socket path
                    // posts nothing.
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    // The socket path sends the same text without the "isEmoji:" prefix, so "A"
                    // and "B" give "A-B".
                    msg = context.getString(com.garnetec.base_app_library.R.string.hsf) + "-" + binding.emoji1.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                // No shadow, no navigation bar, and isDestroyOnDismiss(false) so the popup is kept
                // after it is dismissed. It is shown before this dialog is dismissed on the next
                // step.
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .hasNavigationBar(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            } else if (id == R.id.emoji_2) {
                String msg = "";
                if (remoteManager != null) {
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.any) + "-" + binding.emoji2.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    msg = context.getString(com.garnetec.base_app_library.R.string.any) + "-" + binding.emoji2.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .hasNavigationBar(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            } else if (id == R.id.emoji_3) {
                String msg = "";
                if (remoteManager != null) {
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.qyd) + "-" + binding.emoji3.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    msg = context.getString(com.garnetec.base_app_library.R.string.qyd) + "-" + binding.emoji3.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .hasNavigationBar(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            } else if (id == R.id.emoji_4) {
                String msg = "";
                if (remoteManager != null) {
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.kyd) + "-" + binding.emoji4.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    msg = context.getString(com.garnetec.base_app_library.R.string.kyd) + "-" + binding.emoji4.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                // The builder options are in a different order here, but they are the same three
                // settings as in the other branches.
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .hasNavigationBar(false)
                        .isDestroyOnDismiss(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            } else if (id == R.id.emoji_5) {
                String msg = "";
                if (remoteManager != null) {
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.ggh) + "-" + binding.emoji5.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    msg = context.getString(com.garnetec.base_app_library.R.string.ggh) + "-" + binding.emoji5.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .hasNavigationBar(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            } else if (id == R.id.emoji_6) {
                String msg = "";
                if (remoteManager != null) {
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.tql) + "-" + binding.emoji6.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    msg = context.getString(com.garnetec.base_app_library.R.string.tql) + "-" + binding.emoji6.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .hasNavigationBar(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            } else if (id == R.id.emoji_7) {
                String msg = "";
                if (remoteManager != null) {
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.sbl) + "-" + binding.emoji7.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    msg = context.getString(com.garnetec.base_app_library.R.string.sbl) + "-" + binding.emoji7.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .hasNavigationBar(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            } else if (id == R.id.emoji_8) {
                String msg = "";
                if (remoteManager != null) {
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.tyx) + "-" + binding.emoji8.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    msg = context.getString(com.garnetec.base_app_library.R.string.tyx) + "-" + binding.emoji8.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(false)
                        .hasNavigationBar(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            } else if (id == R.id.emoji_9) {
                String msg = "";
                if (remoteManager != null) {
                    msg = "isEmoji:" + context.getString(com.garnetec.base_app_library.R.string.tsl) + "-" + binding.emoji9.getText();
                    remoteManager.sendDataToRoom(msg, false);
                    EventBus.getDefault().post(msg);
                } else if (socketManager != null) {
                    msg = context.getString(com.garnetec.base_app_library.R.string.tsl) + "-" + binding.emoji9.getText();
                    socketManager.sendEmojiDataToRoom(msg);
                }
                // The options are in a different order again with the same effect: no shadow, no
                // navigation bar, not destroyed on dismiss.
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .hasNavigationBar(false)
                        .isDestroyOnDismiss(false)
                        .asCustom(new FeedbackEmojiPopup(context, msg))
                        .show();
                dismiss();
            }
        }
    };
}
