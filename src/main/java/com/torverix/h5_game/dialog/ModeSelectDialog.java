/*
 * Offers two ways to start the same game. OK and cancel both open the game activity with the
 * entry, and they differ only in the boolean isYaGan extra: true for OK, false for cancel. A shop
 * text button opens the shop activity unless either of two global SystemStaticValue flags is set,
 * in which case it is removed from the layout. Each button dismisses the popup after acting.
 */
package com.torverix.h5_game.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.home.shop.ShopWebBleActivity;
import com.torverix.h5_game.H5GameContentActivity;
import com.torverix.h5_game.bean.GameListBean;
import com.torverix.h5_game.databinding.GameModeDialogBinding;

public class ModeSelectDialog extends CenterPopupView {
    private GameModeDialogBinding binding;
    private final GameListBean gameListBean;

    public ModeSelectDialog(@NonNull Context context, GameListBean gameListBean) {
        super(context);
        this.gameListBean = gameListBean;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void addInnerContent() {
        binding = GameModeDialogBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Cancel does not merely close here: it launches the game too, with the flag set false.
        // Changing it to a plain dismiss would remove one of the two ways to start.
        binding.okBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), H5GameContentActivity.class);
            intent.putExtra("gameBean", gameListBean);
            intent.putExtra("isYaGan", true);
            getContext().startActivity(intent);
            dismiss();
        });
        binding.cancelBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), H5GameContentActivity.class);
            intent.putExtra("gameBean", gameListBean);
            intent.putExtra("isYaGan", false);
            getContext().startActivity(intent);
            dismiss();
        });
        // The flags are read once, when the popup is created, so a later change does not affect an
        // open popup. GONE drops the button from the layout so neighbouring views can take its
        // space, and no click listener is attached.
        if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
            binding.shopTxtBtn.setVisibility(View.GONE);
        } else {
            binding.shopTxtBtn.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), ShopWebBleActivity.class);
                getContext().startActivity(intent);
                dismiss();
            });
        }
        binding.hintCloseImg.setOnClickListener(view -> dismiss());
    }
}
