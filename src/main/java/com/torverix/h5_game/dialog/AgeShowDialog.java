/*
 * Shows a centered confirmation popup for one game entry. When OK is pressed, it chooses the next
 * step from the entry's type and the current Bluetooth connection: a mode-choice popup, a hint
 * popup, a fixed-message confirm popup, or the game activity started directly. addInnerContent
 * inflates the layout into the popup container and sets binding. onCreate then wires the buttons
 * through that binding. Every OK path ends by dismissing this popup, while cancel and the close
 * icon only dismiss it.
 */
package com.torverix.h5_game.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_ble_library.manager.BleManager;
import com.torverix.h5_game.H5GameContentActivity;
import com.torverix.h5_game.bean.GameListBean;
import com.torverix.h5_game.databinding.ShowAgeDialogBinding;

public class AgeShowDialog extends CenterPopupView {
    /**
     * Set only in addInnerContent. onCreate reads it to attach the three click listeners.
     */
    private ShowAgeDialogBinding binding;
    private final GameListBean gameListBean;

    public AgeShowDialog(@NonNull Context context, GameListBean gameListBean) {
        super(context);
        this.gameListBean = gameListBean;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of screen width. For a 1080-pixel-wide screen, 1080 * 0.9 = 972
        // pixels, with the int cast dropping any fraction.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void addInnerContent() {
        // Inflated with attachToParent false so the root keeps layout params generated from the
        // container. Those params are cast to FrameLayout params and centered before the view is
        // added.
        binding = ShowAgeDialogBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.okBtn.setOnClickListener(view -> {
            // Type 0 branches on the connection state. Type 2 only shows a message popup with an
            // empty title and a confirm action that does nothing. Every other type value opens the
            // game activity directly.
            if (gameListBean.getType() == 0) {
                BleManager manager = BleManager.getInstance();
                // All three checks must pass before the name is read. A disconnected manager, or a
                // missing bean or name, falls through to starting the game with no follow-up
                // popup.
                if (manager.isBleConnected() && manager.currConnectBean != null && manager.currConnectBean.getDeviceName() != null) {
                    // Matching ignores case, so either accepted name in any letter case reaches
                    // the mode-choice popup. Any other connected device gets the hint popup
                    // instead.
                    if (manager.currConnectBean.getDeviceName().equalsIgnoreCase("SCB02P")
                            || manager.currConnectBean.getDeviceName().equalsIgnoreCase("ZhiAi")) {

                        new XPopup.Builder(getContext())
                                .isDestroyOnDismiss(true)
                                .hasNavigationBar(false)
                                .asCustom(new ModeSelectDialog(getContext(), gameListBean))
                                .show();
                    } else {
                        new XPopup.Builder(getContext())
                                .isDestroyOnDismiss(true)
                                .hasNavigationBar(false)
                                .asCustom(new TypeHintDialog(getContext(), gameListBean))
                                .show();
                    }
                } else {
                    Intent intent = new Intent(getContext(), H5GameContentActivity.class);
                    // No isYaGan extra is added on this path, unlike the launches made from the
                    // two follow-up popups.
                    intent.putExtra("gameBean", gameListBean);
                    getContext().startActivity(intent);
                }
            } else if (gameListBean.getType() == 2) {
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "游戏只支持压感产品，你连接的产品不支持", () -> {})
                        .show();
            } else {
                Intent intent = new Intent(getContext(), H5GameContentActivity.class);
                intent.putExtra("gameBean", gameListBean);
                getContext().startActivity(intent);
            }
            // Runs after whichever branch was taken, so this popup closes while the next popup or
            // activity is opening.
            dismiss();
        });
        binding.cancelBtn.setOnClickListener(view -> dismiss());
        binding.hintCloseImg.setOnClickListener(view -> dismiss());
    }

}
