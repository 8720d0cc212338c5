/*
 * Shows a hint before starting a game. OK opens the game activity with the entry and isYaGan set
 * to false, while cancel and the close icon only dismiss. The shop button follows the same flag
 * check as the mode-choice popup, but hides with INVISIBLE rather than GONE.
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
import com.torverix.h5_game.databinding.GameHintDialogBinding;

public class TypeHintDialog extends CenterPopupView {
    private GameHintDialogBinding binding;
    private final GameListBean gameListBean;

    public TypeHintDialog(@NonNull Context context, GameListBean gameListBean) {
        super(context);
        this.gameListBean = gameListBean;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void addInnerContent() {
        // Inflated unattached so its layout params can be centered before it is added to the
        // container.
        binding = GameHintDialogBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), layoutParams);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // No path in this popup sends isYaGan true. Of these dialogs, only the mode-choice popup's
        // OK button does that.
        binding.okBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), H5GameContentActivity.class);
            intent.putExtra("gameBean", gameListBean);
            intent.putExtra("isYaGan", false);
            getContext().startActivity(intent);
            dismiss();
        });
        binding.cancelBtn.setOnClickListener(view -> dismiss());
        if (SystemStaticValue.isLiWuMaoMode || SystemStaticValue.isBeYourLoverMode) {
            // INVISIBLE keeps the button's space in the layout, so the surrounding views stay
            // where they are. No listener is attached in this branch.
            binding.shopTxtBtn.setVisibility(View.INVISIBLE);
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
