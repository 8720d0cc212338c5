/*
 * Polls a device for its battery level until a non-zero reading arrives, and filters out
 * implausible jumps in later readings. start resets the state and schedules batteryRunnable on a
 * main-thread Handler. Each tick enqueues the read-battery bytes unless otaChecker reports an
 * upgrade, then reschedules itself. updateBatteryLevel stores accepted levels on the DeviceBean
 * and posts BatteryChange or BatteryLoading events, and stop cancels pending ticks.
 */
package com.garnetec.base_ble_library.manager;

import android.os.Handler;
import android.os.Looper;

import com.garnetec.base_ble_library.bean.DeviceBean;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;

import java.util.function.BooleanSupplier;

/**
 * 电量管理器
 *
 * 主要逻辑：
 * - 启动一个定时任务（batteryRunnable），周期性地检查是否需要读取电量；
 * - 如果电量为 0 且未超过最大尝试次数（10次），就向蓝牙发送读电量命令（byte）。
 */
public class BleBatteryManager {

    // 电量读取轮询间隔
    private int batteryTimeInterval = 300;
    // 电量读数跳变过大的连续次数
    private int batteryExceptionNum = 0;
    // 已发送读电量命令的次数
    private int batteryNumCount = 0;
    private DeviceBean targetBean;
    private BleSendQueue sendQueue;
    private BooleanSupplier otaChecker;
    private final Handler batteryHandler = new Handler(Looper.getMainLooper());

    // 定义读取电量的循环任务
    private final Runnable batteryRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceBean bean = targetBean;
            BleSendQueue queue = sendQueue;
            // The loop stops once a non-zero level is stored, after 10 ticks, or after stop. At
            // the 300 ms interval the ten ticks fall between 300 and 3000 ms after start.
            if (bean == null || queue == null || batteryNumCount >= 10 || bean.getBattery() != 0) {
                return;
            }
            // The tick is counted before the OTA check, so ticks skipped during an upgrade still
            // use up attempts.
            batteryNumCount++;

            // 不是升级过程才进行读电量操作
            if (otaChecker == null || !otaChecker.getAsBoolean()) {
                queue.add(bean.getReadBatteryBytes());
            }
            batteryHandler.postDelayed(batteryRunnable, batteryTimeInterval);
        }
    };

    public void start(DeviceBean bean, BleSendQueue sendQueue, BooleanSupplier otaChecker) {
        this.targetBean = bean;
        this.sendQueue = sendQueue;
        this.otaChecker = otaChecker;
        // Zeroing the level keeps the runnable's guard from exiting at once, and makes the next
        // reply count as a first reading.
        bean.setBattery(0);
        batteryTimeInterval = 300;
        batteryNumCount = 0;
        batteryExceptionNum = 0;
        batteryHandler.postDelayed(batteryRunnable, 300);
    }

    public void stop() {
        batteryHandler.removeCallbacks(batteryRunnable);
        targetBean = null;
        sendQueue = null;
    }

    public void updateBatteryLevel(int level, DeviceBean bean) {
        if (bean == null) return;

        if (level == 0 && bean.getBattery() == 0) {
            BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_BatteryLoading);
        } else if (level == 0) {
            batteryTimeInterval = 15000;
        } else {
            if (bean.getBattery() == 0) {
                batteryExceptionNum = 0;
                bean.setBattery(level);
                batteryTimeInterval = 60000;
                BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_BatteryChange);
            } else if (Math.abs(bean.getBattery() - level) > 6) {
                batteryExceptionNum++;
                if (batteryExceptionNum == 4) {
                    batteryExceptionNum = 0;
                    bean.setBattery(level);
                    batteryTimeInterval = 60000;
                    BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_BatteryChange);
                } else {
                    batteryTimeInterval = 15000;
                }
            } else {
                batteryExceptionNum = 0;
                bean.setBattery(level);
                batteryTimeInterval = 60000;
                BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_BatteryChange);
            }
        }
    }

    public int getBatteryTimeInterval() {
        return batteryTimeInterval;
    }
}
