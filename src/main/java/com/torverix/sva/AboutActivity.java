/*
 * Shows the connected device's battery level and keeps it current from bus events. On create it
 * reads the static battery value held by ConnectActivity. It shows that value only when a GATT
 * connection exists and the value is positive. After that, each code-131 bus message with a 0x55,
 * 0x80 header overwrites the shared value and refreshes both views. Registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.torverix.sva;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.battery_txt)
    TextView batteryTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_about);
        // Must come after setContentView, because the bound views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColor(R.color.bottom_color).statusBarDarkFont(false).init();
        toolbar.setNavigationOnClickListener(v -> finish());
        // A zero or negative level counts as unknown, so both views are hidden instead of showing
        // 0%.
        if (ConnectActivity.mBluetoothGatt == null || ConnectActivity.battery <= 0) {
            batteryImg.setVisibility(View.INVISIBLE);
            batteryTxt.setVisibility(View.INVISIBLE);
        } else {
            batteryImg.setVisibility(View.VISIBLE);
            batteryImg.setImageLevel(ConnectActivity.battery);
            batteryTxt.setVisibility(View.VISIBLE);
            batteryTxt.setText(ConnectActivity.battery + "%");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to a destroyed activity and from holding on to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. The handler writes the
     * shared static, so other screens that read ConnectActivity.battery see the new level too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BusMessageBean busMessageBean) {
        if (busMessageBean.getMessageCode() == 131) {
            byte[] bytes = busMessageBean.getBytes();
            if ((bytes[0] & 0xff) == 0x55 && (bytes[1] & 0xff) == 0x80) {
                // Masking turns the signed byte into the range 0..255, so a raw byte of -1 (0xFF)
                // becomes 255.
                ConnectActivity.battery = bytes[5] & 0xff;
                batteryImg.setVisibility(View.VISIBLE);
                batteryImg.setImageLevel(ConnectActivity.battery);
                batteryTxt.setVisibility(View.VISIBLE);
                batteryTxt.setText(ConnectActivity.battery + "%");
            }
        }
    }
}
