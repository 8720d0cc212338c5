/*
 * Shows a centered popup for setting one light mode's brightness on a 0 to 10 scale. It keeps
 * three things in step: the wheel position, the "Brightness_Value" stored in the "color_setting"
 * preferences, and the on/off selection state of the given AutoV2ModeBean. Each user action
 * (dragging the wheel, tapping the power toggle, or tapping one of five preset buttons) stores the
 * value and hands a byte array to the shared BleManager send list. Each action also posts the bean
 * on the default EventBus when its selection state changes. All handlers are wired in onCreate,
 * which reads the view binding that addInnerContent creates.
 */
package com.garnetec.base_library.auto.modes.light;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.auto.v2.bean.AutoV2ModeBean;
import com.garnetec.base_library.databinding.AutoDialogBrightnessPickerBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 灯光专属
 */
public class BrightnessDialog extends CenterPopupView {
    /**
     * Shared BleManager singleton; every brightness change in this dialog passes a byte array to
     * its addSendDataArrayList.
     */
    private final BleManager bleManager = BleManager.getInstance();
    private AutoDialogBrightnessPickerBinding binding;
    /**
     * The mode whose selection state this dialog flips in place; it is posted on EventBus so other
     * subscribers see the new state.
     */
    private final AutoV2ModeBean lightModeBean;

    public BrightnessDialog(@NonNull Context context, @NonNull AutoV2ModeBean lightModeBean) {
        super(context);
        this.lightModeBean = lightModeBean;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the screen width, e.g. 972 px on a 1080 px wide screen.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void addInnerContent() {
        // Inflating against the container without attaching it gives the root FrameLayout layout
        // params, which the next lines cast and re-center before the root is added.
        binding = AutoDialogBrightnessPickerBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), params);
    }

    private SharedPreferences sp;

    @Override
    protected void onCreate() {
        super.onCreate();

        // The "isLongClickBrightness" flag lives in the same preferences file as the brightness
        // value; here the checkbox only restores it and saves each change.
        sp = getContext().getSharedPreferences("color_setting", Context.MODE_PRIVATE);
        if (sp.getBoolean("isLongClickBrightness", false)) binding.checkBox.setChecked(true);

        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                sp.edit().putBoolean("isLongClickBrightness", isChecked).apply());

        binding.colorClose.setOnClickListener(view -> dismiss());

        // 滑动滚轮
        binding.brightnessPicker.setOnWheelBrightnessChangerListener(new BrightnessPickerView.WheelBrightnessChangerListener() {
            @Override
            public void onStartChange() {

            }

            @Override
            public void onWheelBrightnessChange(int brightness) {
                // Saved before the on/off logic, so the last wheel value persists even when it is
                // 0.
                sp.edit().putInt("Brightness_Value", brightness).apply();
                byte[] data;
                // Brightness 0 means off, so the bean is marked unselected; the event is posted
                // only when the state actually flips, so repeated zero values do not post again.
                if (brightness == 0) {
                    data = new byte[]{};
                    if (lightModeBean.isSelectState()) {//brightness是用来关闭的时候,亮度为0的ui效果状态
                        lightModeBean.setSelectState(false);
                        EventBus.getDefault().post(lightModeBean);
                    }
                    binding.brightnessOpen.setSelected(false);
                } else {
                    data = new byte[]{};
                    if (!lightModeBean.isSelectState()) {//brightness是用来开启的时候,亮度不为0的ui效果状态
                        lightModeBean.setSelectState(true);
                        EventBus.getDefault().post(lightModeBean);
                    }
                    binding.brightnessOpen.setSelected(true);
                }
                // Both branches reach this line, so data is queued on every wheel report, after
                // the state update.
                bleManager.addSendDataArrayList(data);
            }
        });

        // The toggle starts from the bean's own state, not from the stored brightness.
        binding.brightnessOpen.setSelected(lightModeBean.isSelectState());//使用自身状态
        binding.brightnessOpen.setOnClickListener(view -> {
            binding.brightnessOpen.setSelected(!binding.brightnessOpen.isSelected());
            // Turning on jumps to full scale 10. Turning off leaves the wheel and the stored value
            // where they were, and only queues data and clears the selection.
            if (binding.brightnessOpen.isSelected()) {//若开启
                //亮度条设置为10,并且发送
                binding.brightnessPicker.setBrightness(10);
                sp.edit().putInt("Brightness_Value", 10).apply();
                bleManager.addSendDataArrayList(new byte[]{});
            } else {
                bleManager.addSendDataArrayList(new byte[]{});
            }
            // Each tap flips the toggle, so here the bean is updated and posted on every tap.
            lightModeBean.setSelectState(binding.brightnessOpen.isSelected());
            EventBus.getDefault().post(lightModeBean);
        });

        //快捷按钮设置
        binding.text5Img.setOnClickListener(view -> {
            // The preset buttons text5Img down to text1Img map to 10, 7, 5, 3 and 1. The picker's
            // setBrightness only moves the dot and never calls the wheel listener, so each preset
            // stores the value and queues data itself.
            binding.brightnessPicker.setBrightness(10); //设置亮度条
            sp.edit().putInt("Brightness_Value", 10).apply();
            bleManager.addSendDataArrayList(new byte[]{}); //调用send方法
            binding.brightnessOpen.setSelected(true);

            // Every preset is nonzero, so it forces the on state, posting the bean only if it was
            // off.
            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
        });
        binding.text4Img.setOnClickListener(view -> {
            binding.brightnessPicker.setBrightness(7);
            sp.edit().putInt("Brightness_Value", 7).apply();
            bleManager.addSendDataArrayList(new byte[]{});
            binding.brightnessOpen.setSelected(true);

            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
        });
        binding.text3Img.setOnClickListener(view -> {
            binding.brightnessPicker.setBrightness(5);
            sp.edit().putInt("Brightness_Value", 5).apply();
            bleManager.addSendDataArrayList(new byte[]{});
            binding.brightnessOpen.setSelected(true);

            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
        });
        binding.text2Img.setOnClickListener(view -> {
            binding.brightnessPicker.setBrightness(3);
            sp.edit().putInt("Brightness_Value", 3).apply();
            bleManager.addSendDataArrayList(new byte[]{});
            binding.brightnessOpen.setSelected(true);

            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
        });
        binding.text1Img.setOnClickListener(view -> {
            binding.brightnessPicker.setBrightness(1);
            sp.edit().putInt("Brightness_Value", 1).apply();
            bleManager.addSendDataArrayList(new byte[]{});
            binding.brightnessOpen.setSelected(true);

            if (!lightModeBean.isSelectState()) {
                lightModeBean.setSelectState(true);
                EventBus.getDefault().post(lightModeBean);
            }
        });
    }
}
