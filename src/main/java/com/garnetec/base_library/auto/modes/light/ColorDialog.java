/*
 * Shows a centred popup for choosing a light colour and brightness, and turns each choice into a
 * seven-byte frame handed to the shared BleManager. The ColorPickerView wheel reports hue changes
 * through its listener. The brightness SeekBar scales the picker's HSV value when it is released,
 * and five preset buttons jump to fixed colours at full brightness. The last colour, slider
 * position and checkbox state persist in the "color_setting" preferences, and each onCreate
 * restores them and resends the saved colour. The mode bean's selected flag follows the on/off
 * switch and is also set when an adjustment starts while it is off, and each change is posted on
 * the default EventBus.
 */
package com.garnetec.base_library.auto.modes.light;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.databinding.AutoDialogColorPickerBinding;

import org.greenrobot.eventbus.EventBus;

public class ColorDialog extends CenterPopupView {

    /**
     * Inflated in addInnerContent and read by every listener wired in onCreate.
     */
    private AutoDialogColorPickerBinding binding;
    /**
     * Opened in onCreate. It holds "color" (an ARGB int), "color_progress" (the 0–100 slider
     * position) and "isLongClick".
     */
    private SharedPreferences sp;


    /**
     * Shared mode object: its selected flag is changed here, and this same instance is what gets
     * posted on EventBus.
     */
    private final AutoV2ModeBean lightModeBean;

    private final BleManager bleManager = BleManager.getInstance();

    public ColorDialog(@NonNull Context context, AutoV2ModeBean lightModeBean) {
        super(context);
        this.lightModeBean = lightModeBean;
    }

    @Override
    protected void addInnerContent() {
        // Passing the container as parent without attaching gives the root layout params of the
        // container's type, which the FrameLayout cast below depends on.
        binding = AutoDialogColorPickerBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), params);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the screen width, e.g. 1080 px wide gives 972.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        sp = getContext().getSharedPreferences("color_setting", Context.MODE_PRIVATE);

        binding.colorClose.setOnClickListener(v -> {
            dismiss();
        });

        // Only the release of a drag sends a frame and saves. Moves just repaint the preview
        // swatch.
        binding.colorPicker.setOnWheelColorChangerListener(new ColorPickerView.WheelColorChangerListener() {
            @Override
            public void onWheelColorChange(int i) {
                binding.colorView.setBackgroundColor(i);

            }

            @Override
            public void onStartChange() {
                // Posts only on the off-to-on transition, so repeated drags while already on post
                // nothing.
                if (!lightModeBean.isSelectState()) {
                    lightModeBean.setSelectState(true);
                    EventBus.getDefault().post(lightModeBean);
                }
            }

            @Override
            public void onStopChange(int i) {

                // Bytes 3–5 carry red, green and blue. The byte cast keeps the bit pattern, so red
                // 255 becomes -1 in Java but 0xFF on the wire.
                byte[] data = {0x55, (byte) 0xA1, 0x00, (byte) Color.red(i), (byte) Color.green(i), (byte) Color.blue(i), 0x00};

                bleManager.addSendDataArrayList(data);
                // Saved so the next onCreate restores and resends this colour.
                sp.edit().putInt("color", i).apply();
            }
        });

        // The switch starts in the on state every time the popup is created.
        binding.colorOpenBtn.setSelected(true);
        binding.colorOpenBtn.setOnClickListener(v -> {
            // The selected state is flipped first, so the branch below acts on the new state.
            binding.colorOpenBtn.setSelected(!binding.colorOpenBtn.isSelected());
            byte[] data = null;
            if (binding.colorOpenBtn.isSelected()) {
                data = new byte[]{0x55, (byte) 0xA1, 0x00, (byte) Color.red(binding.colorPicker.getColor()), (byte) Color.green(binding.colorPicker.getColor()), (byte) Color.blue(binding.colorPicker.getColor()), 0x00};
                binding.colorView.setBackgroundColor(binding.colorPicker.getColor());
            } else {
                // Turning off sends a different command frame with no colour and shows a neutral
                // grey swatch.
                data = new byte[]{0x55, (byte) 0xA0, (byte) 0x02, 0x00, 0x00, 0x00, 0x00};
                binding.colorView.setBackgroundColor(Color.rgb(216, 216, 216));
            }
            bleManager.addSendDataArrayList(data);
            // Unlike the adjustment listeners, the switch posts the bean on every toggle, in both
            // directions.
            lightModeBean.setSelectState(binding.colorOpenBtn.isSelected());
            EventBus.getDefault().post(lightModeBean);
        });

        // Defaults to opaque red, the same value the picker starts with.
        int color = sp.getInt("color", 0XFFFF0000);

        if (!lightModeBean.isSelectState()) {
            binding.colorView.setBackgroundColor(Color.rgb(216, 216, 216));
        } else {
            binding.colorView.setBackgroundColor(color);
        }

        // setColor places the marker from centerX and colorWheelRadius, which stay 0 until the
        // picker's onSizeChanged. Running it after the delay lets layout set them first, so the
        // marker lands on the rim and not at the top-left corner.
        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.colorPicker.setColor(color),500);

        // The saved colour is sent on every open, whether or not the mode is currently selected.
        byte[] data = {0x55, (byte) 0xA1, 0x00, (byte) Color.red(color), (byte) Color.green(color), (byte) Color.blue(color), 0x00};
        bleManager.addSendDataArrayList(data);

        // The saved colour already includes the brightness it was stored with, so only the slider
        // and label are restored here, not the picker.
        int progress = sp.getInt("color_progress", 60);
        binding.colorTxt.setProgress(progress);
        binding.brightnessSeek.setProgress(progress);

        binding.brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags move the label. Programmatic setProgress calls, as in the
                // presets, update colorTxt themselves.
                if (b) {
                    binding.colorTxt.setProgress(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.colorTxt.setProgress(seekBar.getProgress());
                if (!lightModeBean.isSelectState()) {
                    lightModeBean.setSelectState(true);
                    EventBus.getDefault().post(lightModeBean);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.colorTxt.setProgress(seekBar.getProgress());

                // Maps 0–100 onto HSV value 0–1 while keeping hue and saturation. Progress 0 gives
                // value 0, which sends black (0, 0, 0).
                binding.colorPicker.setColorBrightness(seekBar.getProgress() / 100.0f);
                int color = binding.colorPicker.getColor();
                byte[] data = {0x55, (byte) 0xA1, 0x00, (byte) Color.red(color), (byte) Color.green(color), (byte) Color.blue(color), 0x00};
                bleManager.addSendDataArrayList(data);
                // Both keys are written so a reopen shows the slider position that produced the
                // stored colour.
                sp.edit().putInt("color", color).apply();
                sp.edit().putInt("color_progress", seekBar.getProgress()).apply();
            }
        });

        // setColor on the picker does not fire its listener, so this handler sends the frame,
        // saves and previews itself.
        binding.colorPreset1.setOnClickListener(v -> {
            int color1 = Color.parseColor("#ff0000");
            binding.colorPicker.setColor(color1);
            // Progress set from code reports fromUser as false, so the label is updated directly
            // on the next line.
            binding.brightnessSeek.setProgress(100);
            binding.colorTxt.setProgress(100);
            binding.colorOpenBtn.setSelected(true);
            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
            byte[] data1 = {0x55, (byte) 0xA1, 0x00, (byte) Color.red(color1), (byte) Color.green(color1), (byte) Color.blue(color1), 0x00};
            bleManager.addSendDataArrayList(data1);
            sp.edit().putInt("color", color1).apply();
            sp.edit().putInt("color_progress", 100).apply();
            binding.colorView.setBackgroundColor(color1);
        });

        // Same steps as the first preset, with a different fixed colour.
        binding.colorPreset2.setOnClickListener(v -> {

            int color1 = Color.parseColor("#fb71fc");
            binding.colorPicker.setColor(color1);
            binding.brightnessSeek.setProgress(100);
            binding.colorTxt.setProgress(100);
            binding.colorOpenBtn.setSelected(true);
            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
            byte[] data1 = {0x55, (byte) 0xA1, 0x00, (byte) Color.red(color1), (byte) Color.green(color1), (byte) Color.blue(color1), 0x00};
            bleManager.addSendDataArrayList(data1);
            sp.edit().putInt("color", color1).apply();
            sp.edit().putInt("color_progress", 100).apply();
            binding.colorView.setBackgroundColor(color1);
        });

        // Same steps as the first preset, with a different fixed colour.
        binding.colorPreset3.setOnClickListener(v -> {

            int color1 = Color.parseColor("#00fff7");
            binding.colorPicker.setColor(color1);
            binding.brightnessSeek.setProgress(100);
            binding.colorTxt.setProgress(100);
            binding.colorOpenBtn.setSelected(true);
            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
            byte[] data1 = {0x55, (byte) 0xA1, 0x00, (byte) Color.red(color1), (byte) Color.green(color1), (byte) Color.blue(color1), 0x00};
            bleManager.addSendDataArrayList(data1);
            sp.edit().putInt("color", color1).apply();
            sp.edit().putInt("color_progress", 100).apply();
            binding.colorView.setBackgroundColor(color1);
        });

        // Same steps as the first preset, with a different fixed colour.
        binding.colorPreset4.setOnClickListener(v -> {

            int color1 = Color.parseColor("#ffe64c");
            binding.colorPicker.setColor(color1);
            binding.brightnessSeek.setProgress(100);
            binding.colorTxt.setProgress(100);
            binding.colorOpenBtn.setSelected(true);
            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
            byte[] data1 = {0x55, (byte) 0xA1, 0x00, (byte) Color.red(color1), (byte) Color.green(color1), (byte) Color.blue(color1), 0x00};
            bleManager.addSendDataArrayList(data1);
            sp.edit().putInt("color", color1).apply();
            sp.edit().putInt("color_progress", 100).apply();
            binding.colorView.setBackgroundColor(color1);
        });

        // Same steps as the first preset, with a different fixed colour.
        binding.colorPreset5.setOnClickListener(v -> {

            int color1 = Color.parseColor("#0024ff");
            binding.colorPicker.setColor(color1);
            binding.brightnessSeek.setProgress(100);
            binding.colorTxt.setProgress(100);
            binding.colorOpenBtn.setSelected(true);
            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
            byte[] data1 = {0x55, (byte) 0xA1, 0x00, (byte) Color.red(color1), (byte) Color.green(color1), (byte) Color.blue(color1), 0x00};
            bleManager.addSendDataArrayList(data1);
            sp.edit().putInt("color", color1).apply();
            sp.edit().putInt("color_progress", 100).apply();
            binding.colorView.setBackgroundColor(color1);
        });

        // The stored state is restored before the listener is attached, so restoring it does not
        // write it back.
        boolean isLongClickAuto = sp.getBoolean("isLongClick", false);
        if (isLongClickAuto) {
            binding.checkBox.setChecked(true);
        }

        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sp.edit().putBoolean("isLongClick", isChecked).apply();
        });

    }
}
