/*
 * Queues outgoing BLE packets and writes them to one GATT characteristic, one packet per 100 ms
 * tick on the main thread. add and addAll append to a synchronized list. A self-reposting
 * runnable, started by start, takes the head of the list, writes it and removes it, and stop
 * cancels the loop and empties the queue. setGatt must supply the connection and characteristic
 * first; until then the ticks keep running but send nothing. A packet whose second byte is 0xA0 is
 * kept in sendCacheBytes when it is sent.
 */
package com.garnetec.base_ble_library.manager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.debug.DebugBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BleSendQueue {
    private static final String TAG = "BleSendQueue";
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * The synchronized blocks lock on this list itself, the same monitor that
     * Collections.synchronizedList uses. This keeps get-then-remove from interleaving with add or
     * clean.
     */
    private final List<byte[]> sendDataArrayList = Collections.synchronizedList(new ArrayList<>());
    ;//发送数据队列

    private final Handler sendDataHandler = new Handler(Looper.getMainLooper());//队列发送器
    private byte[] sendCacheBytes; //上次未响应的发送数据

    public void setGatt(BluetoothGatt gatt, BluetoothGattCharacteristic writeCharacteristic) {
        this.mBluetoothGatt = gatt;
        this.writeCharacteristic = writeCharacteristic;
    }

    /**
     * 启动数据发送器
     */
    public void start() {
        // Removing first keeps a second call to start from running two loops, which would double
        // the send rate.
        sendDataHandler.removeCallbacks(sendDataRunnable);
        sendDataHandler.post(sendDataRunnable);
    }

    /**
     * 停止数据发送器
     */
    public void stop() {
        sendDataHandler.removeCallbacks(sendDataRunnable);
        clean();
    }

    public void add(byte[] data) {
        synchronized (sendDataArrayList) {
            sendDataArrayList.add(data);
        }
    }

    public void addAll(ArrayList<byte[]> data) {
        synchronized (sendDataArrayList) {
            sendDataArrayList.addAll(data);
        }
    }

    public void clean() {
        synchronized (sendDataArrayList) {
            sendDataArrayList.clear();
        }
    }

    /**
     * Runs the task on the same main-thread handler, so it never overlaps a queue write.
     */
    public void postDelayed(Runnable runnable, long time) {
        sendDataHandler.postDelayed(runnable, time);
    }

    /**
     * Writes at once, bypassing the queue and its 100 ms pacing.
     */
    public void sendOtaData(byte[] buffer) {
        if (mBluetoothGatt != null && writeCharacteristic != null) {
            writeCharacteristic.setValue(buffer);
            mBluetoothGatt.writeCharacteristic(writeCharacteristic);
        }
    }

    private final Runnable sendDataRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (sendDataArrayList) {
                if (!sendDataArrayList.isEmpty() && mBluetoothGatt != null && writeCharacteristic != null) {
                    byte[] buffer = sendDataArrayList.get(0);
                    if (buffer != null && buffer.length >= 2 && (buffer[1] & 0xFF) == 0xA0) {
                        sendCacheBytes = buffer;
                    }
                    if (SystemStaticValue.isOpenDebugMode)
                        EventBus.getDefault().post(new DebugBean(buffer, true));
                    Log.d(TAG, mBluetoothGatt.getDevice().getName() + "send Data：" + Arrays.toString(buffer));
                    writeCharacteristic.setValue(buffer);
                    mBluetoothGatt.writeCharacteristic(writeCharacteristic);
                    // The head is removed even if the write reports failure, so each packet is
                    // tried once. Only a missing connection or characteristic leaves it queued for
                    // the next tick.
                    sendDataArrayList.remove(0);
                }
            }
            // Reposted whether or not anything was sent, so the loop polls every 100 ms until stop
            // removes it.
            sendDataHandler.postDelayed(this, 100);
        }
    };

    public byte[] getSendCacheBytes() {
        return sendCacheBytes;
    }

    public Handler getHandler() {
        return sendDataHandler;
    }
}
