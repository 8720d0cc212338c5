/*
 * Runs a firmware update for the connected BLE device inside a centered popup. onCreate checks the
 * connection and battery, then downloadFile fetches a password-protected zip on an OkHttp thread,
 * extracts its first entry and posts an OTAStatusBean. The main-thread OTAStatusBean handler
 * checks the .bin's product code and CRC16 and sends a start frame. The device's byte[] reply sets
 * the packet size, so the file is cut into 0x57 0x02 packets that sendRunnable sends one per 100
 * ms, resuming from any index the device requests. All of these handlers share mFileBuffer,
 * sendOtaByteArray, sendIndex and is_Otaing on the main thread, and onDestroy unregisters and
 * stops the loop.
 */
package com.garnetec.base_library.setting.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_ble_library.busmsg.BleStateEnum;
import com.garnetec.base_ble_library.busmsg.BleStateEventBean;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.OtaUpdateDialogBinding;
import com.garnetec.base_library.setting.dialog.event.OTAStatusBean;
import com.garnetec.base_library.setting.dialog.event.OTAStatusEvent;
import com.garnetec.base_library.setting.ota.CRC16ModbusTools;
import com.garnetec.base_library.setting.ota.bean.FirmwareBean;
import com.garnetec.network.NetworkManager;
import com.garnetec.network.NetworkStateChangeListener;
import com.garnetec.network.NetworkTypeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OTAUpdateDialog extends CenterPopupView {
    /**
     * A single OkHttp client, built in the static block, is shared by every dialog instance for
     * the firmware download.
     */
    private static final OkHttpClient client;
    /**
     * Password passed to ZipFile when the downloaded archive is opened.
     */
    private static final String keyPassword = "ZIP_PASSWORD_PLACEHOLDER";
    private OtaUpdateDialogBinding binding;
    private final FirmwareBean firmwareBean;
    /**
     * Shared BleManager instance; its currConnectBean supplies the battery level, product code and
     * connection state used below.
     */
    private final BleManager bleManager = BleManager.getInstance();
    /**
     * True only from the start reply that builds the packet list until sending ends or the link
     * drops. It decides whether closing asks for confirmation and whether a disconnect shows the
     * failure.
     */
    private boolean is_Otaing = false;
    public OTAUpdateDialog(@NonNull Context context, FirmwareBean fimwareBean) {
        super(context);
        this.firmwareBean = fimwareBean;
    }
    @Override
    protected int getMaxWidth() {
        // Limits the popup to 90% of the screen width; for example, a 1080 px screen gives 972 px.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }
    @Override
    protected void addInnerContent() {
        // Inflating against centerPopupContainer without attaching gives the root that container's
        // layout params, which the FrameLayout.LayoutParams cast on the next line relies on.
        binding = OtaUpdateDialogBinding.inflate(LayoutInflater.from(getContext()),centerPopupContainer,false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(),params);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(BleStateEventBean bean) {
        // Only a disconnect while packets are being sent changes the screen. Before the packet
        // list exists, or after sending finishes, a disconnect is ignored here.
        if (bean.getMsgBus() == BleStateEnum.BleEvent_DisConnect) {
            if (is_Otaing) {
                // Drops the pending packet so nothing more is queued for the lost link.
                sendHandler.removeCallbacks(sendRunnable);
                is_Otaing = false;
                binding.contentText.setText(StringUtils.getString(R.string.gjgxsbqcs));
                binding.progressTxt.setVisibility(INVISIBLE);
                binding.resultImg.setVisibility(VISIBLE);
                binding.resultImg.setImageResource(com.garnetec.base_library.R.drawable.ota_update_error);
            }
        }
    }
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        bleManager.setOTA_ing(false);
        sendHandler.removeCallbacks(sendRunnable);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(byte[] bytes) {
        // Frames shorter than three bytes are dropped before any header byte is read.
        if (bytes == null || bytes.length < 3) return;
        // 0x57 0x01: device answers the OTA start request; bytes[3] is the packet payload size
        if ((bytes[0] & 0xFF) == 0x57 && bytes[1] == 0x01) {
            // The start is accepted only with status 0x01, a nonzero packet size and a loaded
            // file. Any other reply falls to the else branch and shows the failure.
            if (bytes[2] == 0x01 && bytes.length > 3 && (bytes[3] & 0xff) > 0 && mFileBuffer != null) {
                // Example: a 1007-byte file has 1000 payload bytes. With size 128 that is 7 full
                // packets plus 104 bytes left over, so sendcount becomes 8.
                int size = bytes[3] & 0xff;
                sendOtaByteArray = new ArrayList<>();
                // payload excludes the 5-byte header and the 2-byte CRC of the firmware file
                long sendcount = (mFileBuffer.length - 7) / (size);
                if (((mFileBuffer.length - 7) % (size)) > 0) sendcount += 1;
                for (int i=0;i<sendcount;i++) {
                    byte[] sendData;
                    if (i == (sendcount-1)) {
                        if (((mFileBuffer.length - 7) % (size)) > 0) {
                            // Last packet with a remainder: in the example, packet 7 holds 104
                            // bytes copied from file offset 7*128+5 = 901, and its length byte is
                            // 104.
                            sendData = new byte[5+((mFileBuffer.length - 7) % (size))];
                            sendData[0] = 0x57;
                            sendData[1] = 0x02;
                            // Bytes 2 and 3 carry the packet index big-endian. Byte 4 is the
                            // payload length, which fits in one byte because size itself came from
                            // a single byte.
                            sendData[2] = (byte) ((i>>8) & 0xff);
                            sendData[3] = (byte) (i & 0xff);
                            sendData[4] = (byte) ((mFileBuffer.length - 7)%(size));
                            System.arraycopy(mFileBuffer, i * (size) + 5, sendData, 5, ((mFileBuffer.length - 7) % (size)));
                            sendOtaByteArray.add(sendData);
                        }else {
                            sendData = new byte[5+(size)];
                            sendData[0] = 0x57;
                            sendData[1] = 0x02;
                            sendData[2] = (byte) ((i>>8) & 0xff);
                            sendData[3] = (byte) (i & 0xff);
                            sendData[4] = (byte) (size);
                            System.arraycopy(mFileBuffer, i * (size) + 5, sendData, 5, (size));
                            sendOtaByteArray.add(sendData);
                        }
                    }else {
                        sendData = new byte[5+(size)];
                        sendData[0] = 0x57;
                        sendData[1] = 0x02;
                        sendData[2] = (byte) ((i>>8) & 0xff);
                        sendData[3] = (byte) (i & 0xff);
                        sendData[4] = (byte) (size);
                        System.arraycopy(mFileBuffer, i * (size) + 5, sendData, 5, (size));
                        sendOtaByteArray.add(sendData);
                    }
                }
                // Reset so that a repeated start reply restarts from packet 0 with the shown
                // progress cleared.
                sendIndex = 0;
                progress = 0;
                is_Otaing = true;
                binding.progressTxt.setVisibility(VISIBLE);
                binding.contentText.setText(StringUtils.getString(R.string.gjzzgxz));
                binding.resultImg.setVisibility(INVISIBLE);
                // The first packet goes out at once; each later one follows from the runnable
                // reposting itself.
                sendHandler.post(sendRunnable);
            }else {
                binding.progressTxt.setVisibility(INVISIBLE);
                binding.resultImg.setVisibility(VISIBLE);
                binding.contentText.setText(StringUtils.getString(R.string.gjgxsbqcs));
                binding.resultImg.setImageResource(com.garnetec.base_library.R.drawable.ota_update_error);
            }
        }else if (bytes.length > 3 && (bytes[0] & 0xFF) == 0x57 && bytes[1] == 0x02) {
            // 0x57 0x02: device asks to continue sending from the given packet index
            sendHandler.removeCallbacks(sendRunnable);
            // Rebuilds the 16-bit index big-endian; the 0xffff mask drops the sign bits that
            // shifting a negative byte brings in.
            int sendIndex = (bytes[2]<<8) & 0xffff;
            sendIndex = sendIndex | (bytes[3] & 0xff);
            // The pending runnable was already removed above, so an index past the list leaves
            // sending stopped. A valid index resumes after SendOTADataDuration.
            if (sendOtaByteArray != null && sendIndex < sendOtaByteArray.size()) {
                this.sendIndex = sendIndex;
                sendHandler.postDelayed(sendRunnable,SendOTADataDuration);
            }
        }
    }
    private void submitDownloaderSuccess() {
        FormBody body = new FormBody.Builder().build();
        // Reports the finished download with a PUT to the firmware's download endpoint, using the
        // sva.host system property or the built-in default host. The result is only logged and
        // does not affect the update.
        NetworkManager.getInstance().requestNorBaseUrlNetwork(body,System.getProperty("sva.host", "https://ota.firmware-service.example/api") + "/v2/firmware/download/" + firmwareBean.getId(), NetworkTypeEnum.NetworkType_Put, new NetworkStateChangeListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.v("test","下载记录提交失败");
            }
            @Override
            public void onSuccess(Call call, String result) {
                Log.v("test","下载记录提交成功:" + result);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(OTAStatusBean bean) {
        // Download failures end here with the error image, including those re-posted below when
        // validation fails.
        if (bean.getEvent() == OTAStatusEvent.OTA_Status_DownLoader_Failure){
            binding.progressTxt.setVisibility(INVISIBLE);
            binding.resultImg.setVisibility(VISIBLE);
            binding.contentText.setText(StringUtils.getString(R.string.gjgxsbqcs));
            binding.resultImg.setImageResource(com.garnetec.base_library.R.drawable.ota_update_error);
        }else if (bean.getEvent() == OTAStatusEvent.OTA_Status_DownLoader_Success){
            // The download report is sent before validation, so it goes out even when the file is
            // then rejected.
            submitDownloaderSuccess();
            if (bean.getOtaFilePath() != null) {
                try {
                    File file = new File(bean.getOtaFilePath());
                    FileInputStream fis = new FileInputStream(file);
                    // The whole .bin is read into mFileBuffer, sized by available(), for the
                    // checks below and the later packet building.
                    int size = fis.available();
                    mFileBuffer = new byte[size];
                    fis.read(mFileBuffer, 0, size);
                    fis.close();
                    // first three bytes hold the product code, the last two the CRC16 (low byte first)
                    int deviceCode = ((mFileBuffer[0] & 0xFF) << 16)  | ((mFileBuffer[1] & 0xFF) << 8) | (mFileBuffer[2] & 0xFF);
                    // Example: leading bytes 0x01 0x02 0x03 give deviceCode 0x010203, which must
                    // equal the connected device's product code.
                    if (deviceCode == bleManager.currConnectBean.getProductCode()) {
                        // CRC16 Modbus covers every byte except the last two; for example,
                        // trailing bytes 0x34 0x12 give binCode 0x1234.
                        int checkCode = CRC16ModbusTools.calculateCRC(Arrays.copyOf(mFileBuffer, size - 2));
                        int binCode = (mFileBuffer[size-1] & 0xff) << 8 | (mFileBuffer[size-2] & 0xff);
                        if (checkCode == binCode) {
                            byte[] sendData = new byte[5];
                            sendData[0] = 0x57;
                            sendData[1] = 0x01;
                            // Example: a 1007-byte file announces 1000, sent as the bytes 0x00
                            // 0x03 0xE8.
                            size -= 7;
                            sendData[2] = (byte) ((size >> 16) & 0xff);
                            sendData[3] = (byte) ((size >> 8) & 0xff);
                            sendData[4] = (byte) (size & 0xff);
                            // Unlike the packets, which use sendOtaData, the start frame goes
                            // through addSendDataArrayList. The 0x57 0x01 reply is handled by the
                            // byte[] subscriber.
                            bleManager.addSendDataArrayList(sendData);
                        }else  EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
                    }else EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
                }catch (Exception e){
                    // Any read or indexing error, such as a file too short for the header, is
                    // reported as a download failure.
                    EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
                }
            }
        }
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Registration has to come before downloadFile, because the download result reaches this
        // dialog only as an EventBus post.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Marks BleManager as busy with OTA until onDestroy clears the flag.
        bleManager.setOTA_ing(true);
        binding.closeBtn.setOnClickListener(v -> {
            // While sending, closing first asks for confirmation. Confirming dismisses the dialog,
            // and onDestroy then stops the send loop.
            if (is_Otaing) {
                new XPopup.Builder(getContext()).asConfirm("", StringUtils.getString(R.string.qdyqxbcgx), StringUtils.getString(R.string.qx), StringUtils.getString(R.string.qr)
                        , () -> dismiss(), null, false).show();
            }else dismiss();
        });
        // With no device connected, nothing starts and the dialog keeps its initial layout. At 30%
        // battery or below, the error is shown instead of downloading.
        if (bleManager.isBleConnected()) {
            if (bleManager.currConnectBean.getBattery() <= 30) {
                binding.contentText.setText(StringUtils.getString(R.string.jcdyjdltd));
                binding.progressTxt.setVisibility(INVISIBLE);
                binding.resultImg.setVisibility(VISIBLE);
                binding.resultImg.setImageResource(com.garnetec.base_library.R.drawable.ota_update_error);
            }else downloadFile(firmwareBean.getFirmwarePath());
        }
    }
    /**
     * Whole firmware file as read; packets copy from offset 5 onward, and the buffer stays set so
     * a later start reply can rebuild them.
     */
    private byte[] mFileBuffer;
    /**
     * Main-looper handler, so the runnable runs on the same thread as the ThreadMode.MAIN
     * subscribers and never overlaps them.
     */
    private final Handler sendHandler = new Handler(Looper.getMainLooper());
    private ArrayList<byte[]> sendOtaByteArray;
    /**
     * Index of the next packet to send; a 0x57 0x02 request from the device can move it back or
     * forward.
     */
    private int sendIndex = 0;
    /**
     * Last percentage shown, so the text updates only when the whole-number value rises.
     */
    private int progress = 0;
    private static final int SendOTADataDuration = 100;
    /**
     * Sends one packet per run and reposts itself every SendOTADataDuration ms until the list is
     * exhausted, then reports completion.
     */
    private final Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            if(sendIndex < sendOtaByteArray.size()) {
                bleManager.sendOtaData(sendOtaByteArray.get(sendIndex));
                sendIndex++;
                // Example: 3 of 8 packets sent gives 37.5, which is truncated to 37%.
                int newProgress = (int) ((sendIndex/(sendOtaByteArray.size()*1.0f))*100f);
                if (newProgress > progress) {
                    progress = newProgress;
                    binding.progressTxt.setText(progress + "%");
                }
                sendHandler.postDelayed(sendRunnable,SendOTADataDuration);
            }else {
                // Runs once every packet has been passed to sendOtaData; it shows completion and
                // broadcasts BleEvent_FirmwareSuccess.
                is_Otaing = false;
                binding.contentText.setText(StringUtils.getString(R.string.gjgxcgyjjzdgb));
                binding.progressTxt.setVisibility(INVISIBLE);
                binding.resultImg.setVisibility(VISIBLE);
                binding.resultImg.setImageResource(com.garnetec.base_library.R.drawable.ota_update_completion);
                BleStateEventBean.sendEventBus(BleStateEnum.BleEvent_FirmwareSuccess);
            }
        }
    };
    /**
     * The callback runs on an OkHttp thread, so it never touches the views. Every outcome is
     * reported as an OTAStatusBean post, which the subscriber receives on the main thread.
     */
    private void downloadFile(String url) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call,@NonNull Response response) {
                if (!response.isSuccessful()) {
                    EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
                    return;
                }
                ResponseBody body = response.body();
                if (body != null) {
                    File zipFile = new File(getContext().getCacheDir() + "/OTA.zip");
                    // Any earlier OTA.zip is removed so the new download starts from an empty
                    // file.
                    if (zipFile.exists()) zipFile.delete();
                    try (InputStream inputStream = body.byteStream(); FileOutputStream outputStream = new FileOutputStream(zipFile)) {
                        byte[] buffer = new byte[2048];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) outputStream.write(buffer, 0, read);
                        // Only the first entry of the archive is extracted; any other entries are
                        // ignored.
                        ZipFile unzipFile = new ZipFile(zipFile, keyPassword.toCharArray());
                        FileHeader fileHeader = unzipFile.getFileHeaders().get(0);
                        File targetFolder = new File(getContext().getCacheDir() + "/ota_bin/");
                        // An existing folder is emptied so that the listing after extraction holds
                        // only the new entry.
                        if (targetFolder.exists()) {
                            if (targetFolder.isDirectory()) {
                                File[] deleteFile = Objects.requireNonNull(targetFolder.listFiles());
                                for (File file : deleteFile) {
                                    file.delete();
                                }
                            }else targetFolder.delete();
                        }else targetFolder.mkdirs();
                        unzipFile.extractFile(fileHeader, targetFolder.getPath());
                        if (Objects.requireNonNull(targetFolder.list()).length > 0) {
                            // Success requires the first listed name to contain .bin; its full
                            // path is passed on for the validation step.
                            if (Objects.requireNonNull(targetFolder.list())[0].contains(".bin")) EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Success,targetFolder.getAbsolutePath() + "/" + Objects.requireNonNull(targetFolder.list())[0]));
                            else EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
                        }else EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
                    } catch (Exception e) {
                        // Errors from writing, unzipping or listing all become download failures.
                        EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
                    }
                }else EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
            }
            @Override
            public void onFailure(@NonNull Call call,@NonNull IOException e) {
                EventBus.getDefault().post(new OTAStatusBean(OTAStatusEvent.OTA_Status_DownLoader_Failure));
            }
        });
    }
    static {
        client = new OkHttpClient();
    }
}
