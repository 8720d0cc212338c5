/*
 * Lets the user pick one of three modes, either from a radio group or from image shortcuts. Each
 * pick updates a label, swaps the hint image for that mode's animation and sends that mode's data
 * through the inherited bleManager. A close control clears the selection, restores the hint and
 * sends stop data. The screen starts on mode 1's animation and data.
 */
package com.torverix.sva.activity.dianji;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torverix.sva.R;
import com.torverix.sva.base.BaseBackActivity;

public class DianJiActivity extends BaseBackActivity {

    @BindView(R.id.dianji_mode_one)
    RadioButton dianjiModeOne;
    @BindView(R.id.dianji_mode_two)
    RadioButton dianjiModeTwo;
    @BindView(R.id.dianji_mode_three)
    RadioButton dianjiModeThree;
    @BindView(R.id.dianji_mode_txt)
    TextView modeTxt;
    @BindView(R.id.dianji_hint_image)
    ImageView hintImage;
    @BindView(R.id.radio_layout)
    RadioGroup radioLayout;
    @BindView(R.id.electric_gif)
    ImageView modeGif;

    @Override
    public String getViewTitleStr() {
        return getString(R.string.djms);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

        // checkedId is the newly checked id; the clearCheck in the close branch reports -1, which
        // matches no branch, so closing sends only the stop data.
        radioLayout.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId ==R.id.dianji_mode_one) {
                // Guard so the update runs only while that button is actually checked.
                if (dianjiModeOne.isChecked()){
                    modeTxt.setText(getString(R.string.msy));
                    hintImage.setVisibility(View.INVISIBLE);
                    modeGif.setVisibility(View.VISIBLE);
                    showGifImageRes(modeGif,"electric_gif_one.gif");
                    bleManager.sendDataToBle(bleManager.getBleData().getDianJiData(1));
                }
            } else if(checkedId ==R.id.dianji_mode_two) {
                if (dianjiModeTwo.isChecked()){
                    modeTxt.setText(getString(R.string.mse));
                    hintImage.setVisibility(View.INVISIBLE);
                    modeGif.setVisibility(View.VISIBLE);
                    showGifImageRes(modeGif,"electric_gif_two.gif");
                    bleManager.sendDataToBle(bleManager.getBleData().getDianJiData(2));
                }
            }else if(checkedId ==R.id.dianji_mode_three) {
                if (dianjiModeThree.isChecked()){
                    modeTxt.setText(getString(R.string.mss));
                    hintImage.setVisibility(View.INVISIBLE);
                    modeGif.setVisibility(View.VISIBLE);
                    showGifImageRes(modeGif,"electric_gif_three.gif");
                    bleManager.sendDataToBle(bleManager.getBleData().getDianJiData(3));
                }
            }
        });
        showGifImageRes(modeGif,"electric_gif_one.gif");
        // Startup sends mode 1 data directly instead of checking a radio button, so the listener
        // does not run here.
        byte[] dianJiData = bleManager.getBleData().getDianJiData(1);
        bleManager.sendDataToBle(dianJiData);
    }

    @OnClick({R.id.dianji_close, R.id.dianji_img_one, R.id.dianji_img_three, R.id.dianji_img_two})
    public void onViewClicked(View view) {
        // Inherited helper called on every tap, including close.
        starVibrator();
        switch (view.getId()) {
            case R.id.dianji_close:
                // Clearing the check lets the next pick of any mode, even the previous one, fire
                // the listener again.
                radioLayout.clearCheck();
                modeTxt.setText(getString(R.string.msy));
                hintImage.setVisibility(View.VISIBLE);
                // Drops the running animation before hiding the view.
                modeGif.setImageDrawable(null);
                modeGif.setVisibility(View.INVISIBLE);
                byte[] dianJiData = bleManager.getBleData().getStopDianJiData();
                bleManager.sendDataToBle(dianJiData);
                break;
            case R.id.dianji_img_one:
                // Image shortcuts only check the matching radio button, and the listener does the
                // rest; if that button is already checked, nothing changes and no data is sent
                // again.
                dianjiModeOne.setChecked(true);
                break;
            case R.id.dianji_img_three:
                dianjiModeThree.setChecked(true);
                break;
            case R.id.dianji_img_two:
                dianjiModeTwo.setChecked(true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dianji;
    }
}
