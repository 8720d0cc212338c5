/*
 * Shows a centered popup that lists saved free-mode entries from the free-db greenDAO database,
 * newest ID first, and plays one back on request. Pressing an entry's play icon parses its scale
 * string as a JSON list of floats. A main-looper runnable then sends one value every 200 ms
 * through BleManager and forwards each resulting byte array to the room through RemoteManager or
 * LongDistanceSocketManager, depending on the mode flags in SystemStaticValue. While an entry
 * plays, isIgnoreRemoteData is set and selectIndex marks the playing row. Showing and dismissing
 * each send a stop frame and register or unregister with EventBus; in login remote mode with type
 * 1 they also tell the room CUSTOM_OPEN or CUSTOM_CLOSE.
 */
package com.garnetec.base_library.remote.dialog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.system.ByteToString;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.FreeListBeanDao;
import com.garnetec.base_library.databinding.ItemRemoteCustomBinding;
import com.garnetec.base_library.databinding.RemoteDialogCustomBinding;
import com.garnetec.base_library.free.fragment.bean.FreeListBean;
import com.garnetec.base_library.longdistance.bean.LongDistanceSendBean;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;
import com.garnetec.base_library.longdistance.manager.LongDistanceSocketManager;
import com.garnetec.base_library.remote.manager.RemoteManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteCustomDialog extends CenterPopupView {
    /**
     * Static, so code outside any instance can see whether one is open; onShow sets it true and
     * onDismiss sets it false.
     */
    public static boolean isShowCustomDialog = false;
    private RemoteDialogCustomBinding binding;
    private CustomListAdapter adapter;
    /**
     * When true, onShow does not send CUSTOM_OPEN to the room, but onDismiss still sends
     * CUSTOM_CLOSE.
     */
    private boolean isRemoteOpenView = false;
    private final ArrayList<FreeListBean> freeListBeans = new ArrayList<>();
    /**
     * Adapter position of the entry being played, or -1 when nothing plays; onBindViewHolder uses
     * it to choose the stop or play icon.
     */
    private int selectIndex = -1;

    public RemoteCustomDialog(@NonNull Context context) {
        super(context);
    }

    public RemoteCustomDialog(@NonNull Context context, boolean isRemoteOpenView) {
        super(context);
        this.isRemoteOpenView = isRemoteOpenView;
    }

    @Override
    protected int getMaxWidth() {
        // For example, a 1080 px wide screen gives a 972 px limit.
        return (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f);
    }

    @Override
    protected void onShow() {
        isShowCustomDialog = true;
        // sendStopData dereferences bleManager, which is assigned in onCreate, so onCreate must
        // have run before this.
        sendStopData();
        if (!isRemoteOpenView) {
            if (SystemStaticValue.isLoginRemoteMode) {
                if (socketManager != null) {
                    // Only type 1 connections announce the dialog to the room; socketManager is
                    // non-null only when onCreate found isLoginRemoteMode without isRemoteMode.
                    if (socketManager.getLongDistanceBean().getType() == 1) {
                        LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("CONTROL_DATA", "CUSTOM_OPEN");
                        socketManager.sendStringDataToRoom(GsonUtils.toJson(sendBean));
                    }
                }
            }
        }
        // The guard prevents EventBus from throwing on a second registration of the same
        // subscriber if onShow runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onShow();
    }

    private BleManager bleManager;
    private RemoteManager remoteManager;
    private LongDistanceSocketManager socketManager;

    @Override
    protected void onDismiss() {
        isShowCustomDialog = false;
        // Cancels a pending sample tick so playback stops with the dialog; a stopRunnable already
        // queued on stopHandler is not removed here.
        handler.removeCallbacks(runnable);
        sendStopData();
        // Reset here because playback may be cut off before the runnable's last tick clears the
        // flag.
        SystemStaticValue.isIgnoreRemoteData = false;
        if (SystemStaticValue.isLoginRemoteMode) {
            if (socketManager != null) {
                if (socketManager.getLongDistanceBean().getType() == 1) {
                    LongDistanceSendBean sendBean = LongDistanceSendBean.getInstance("CONTROL_DATA", "CUSTOM_CLOSE");
                    socketManager.sendStringDataToRoom(GsonUtils.toJson(sendBean));
                }
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDismiss();
    }

    /**
     * Runs on the main thread, the same thread as handler, so it cannot interleave with a playback
     * tick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean bean) {
        if (bean.getEvent() == LongDistanceEvent.LongDistance_Room_Control) {
            // Any other room control content is ignored.
            if (bean.getContent().contentEquals("CUSTOM_CLOSE")) {
                dismiss();
            }
        } else if (bean.getEvent() == LongDistanceEvent.LongDistance_Room_ClosePermission) {
            handler.removeCallbacks(runnable);
            dismiss();
        }
    }

    @Override
    protected void addInnerContent() {
        // Inflating against centerPopupContainer without attaching gives the root layout params
        // generated by that container, which the cast expects to be FrameLayout params.
        binding = RemoteDialogCustomBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.getRoot().getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(binding.getRoot(), params);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // try-with-resources closes the helper once every row is copied into freeListBeans; any
        // database error is rethrown unchecked, so the dialog fails to build instead of showing a
        // partial list.
        try (DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(getContext(), "free-db", null)) {
            SQLiteDatabase writableDatabase = devOpenHelper.getWritableDatabase();
            FreeListBeanDao freeListBeanDao = new DaoMaster(writableDatabase).newSession().getFreeListBeanDao();
            freeListBeans.addAll(freeListBeanDao.loadAll());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The hint is only ever made visible, because the list is loaded once per dialog.
        if (freeListBeans.isEmpty()) {
            binding.hintText.setVisibility(View.VISIBLE);
        }
        // Sorts descending by ID: for IDs 3 and 7 the comparator returns 7 - 3 = 4, so 7 sorts
        // first.
        freeListBeans.sort((o1, o2) -> (int) (o2.getID() - o1.getID()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        adapter = new CustomListAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.remoteMusicClose.setOnClickListener(view -> dismiss());
        bleManager = BleManager.getInstance();
        // isRemoteMode takes priority; if neither flag is set, both managers stay null and samples
        // go only to the BLE device.
        if (SystemStaticValue.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        } else if (SystemStaticValue.isLoginRemoteMode) {
            socketManager = LongDistanceSocketManager.getInstance();
        }
    }

    public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CustomListAdapter.ViewHolder(ItemRemoteCustomBinding.inflate(LayoutInflater.from(RemoteCustomDialog.this.getContext())));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FreeListBean freeListBean = RemoteCustomDialog.this.freeListBeans.get(position);
            holder.binding.freeNameTxt.setText(freeListBean.getName());
            // Each bind decodes the stored Base64 image again; if no bitmap results, the image
            // view is left unchanged.
            byte[] bitmapBytes = Base64.decode(freeListBean.getBaseImgStr(), Base64.DEFAULT);
            if (bitmapBytes != null) {
                Bitmap bitmap = ImageUtils.bytes2Bitmap(bitmapBytes);
                if (bitmap != null) {
                    holder.binding.freeImageView.setImageBitmap(bitmap);
                }
            }
            holder.binding.freeDataTxt.setText(freeListBean.getDateStr());
            if (RemoteCustomDialog.this.selectIndex == position) {
                holder.binding.freePlayImg.setImageResource(R.drawable.free_stop);
            } else {
                holder.binding.freePlayImg.setImageResource(R.drawable.free_play);
            }
            // The position is stored as the tag so the listener reads the row index at click time.
            holder.binding.freePlayImg.setTag(position);
            holder.binding.freePlayImg.setOnClickListener(view -> {
                int index = (int) view.getTag();
                // Tapping the playing row stops it: the timer is cancelled, the selection is
                // cleared and a stop frame is requested directly from bleManager.
                if (RemoteCustomDialog.this.selectIndex == index) {
                    RemoteCustomDialog.this.handler.removeCallbacks(RemoteCustomDialog.this.runnable);
                    RemoteCustomDialog.this.index = 0;
                    RemoteCustomDialog.this.selectIndex = -1;
                    RemoteCustomDialog.this.adapter.notifyDataSetChanged();
                    SystemStaticValue.isIgnoreRemoteData = false;
                    RemoteCustomDialog.this.bleManager.sendStopScaleData();
                } else {
                    // Tapping another row replaces any running playback: the old tick is cancelled
                    // before points, size and index are reset and the first sample is posted at
                    // once.
                    RemoteCustomDialog.this.handler.removeCallbacks(RemoteCustomDialog.this.runnable);
                    RemoteCustomDialog.this.index = 0;
                    SystemStaticValue.isIgnoreRemoteData = true;
                    RemoteCustomDialog.this.selectIndex = index;
                    FreeListBean dataBean = RemoteCustomDialog.this.freeListBeans.get(RemoteCustomDialog.this.selectIndex);
                    // scaleStr is parsed as a JSON array of numbers; for example, "[0.5,1.0]"
                    // gives points [0.5, 1.0] and size 2.
                    RemoteCustomDialog.this.points = GsonUtils.fromJson(dataBean.getScaleStr(), GsonUtils.getListType(Float.class));
                    RemoteCustomDialog.this.size = RemoteCustomDialog.this.points.size();
                    RemoteCustomDialog.this.index = 0;
                    RemoteCustomDialog.this.handler.post(RemoteCustomDialog.this.runnable);
                    RemoteCustomDialog.this.adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return RemoteCustomDialog.this.freeListBeans.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemRemoteCustomBinding binding;

            public ViewHolder(@NonNull ItemRemoteCustomBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }
        }
    }

    /**
     * Posts runnable on the main thread, the same thread as the click listener, so points, index
     * and size are changed only there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<Float> points;
    /**
     * Index of the next sample to send; reset to 0 whenever playback starts or is stopped by a
     * tap.
     */
    private int index;
    private int size;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // bleManager turns the value into scale bytes; a null result means nothing is
            // forwarded for this tick.
            float f = points.get(index);
            if (bleManager != null) {
                byte[] scaleBytes = bleManager.sendScaleData(f);
                if (scaleBytes != null) {
                    // Uses the same mode choice as sendStopData.
                    if (SystemStaticValue.isRemoteMode && remoteManager != null) {
                        remoteManager.sendDataToRoom(ByteToString.getRemoteStr(scaleBytes), true);
                    } else if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
                        socketManager.sendDataToRoom(scaleBytes);
                    }
                }
            }
            index++;
            // Every sample is sent: with size 5 the runnable sends indices 0..4, since it
            // reschedules while index < size. A list of one sample sends index 0, then stops.
            if (index < size) {
                handler.postDelayed(runnable, 200);
            } else {
                // Playback reached its natural end: with 5 samples the ticks run at 0, 200, 400,
                // 600 and 800 ms, and the stop frame follows at 1000 ms.
                selectIndex = -1;
                SystemStaticValue.isIgnoreRemoteData = false;
                adapter.notifyDataSetChanged();
                stopHandler.postDelayed(stopRunnable, 200);
            }
        }
    };

    /**
     * Uses a separate handler, so handler.removeCallbacks(runnable) does not cancel stopRunnable.
     */
    private final Handler stopHandler = new Handler(Looper.getMainLooper());
    private final Runnable stopRunnable = this::sendStopData;

    /**
     * Gets the stop frame from bleManager and forwards it to the room by the same mode rules as a
     * sample.
     */
    private void sendStopData() {
        byte[] scaleBytes = bleManager.sendStopScaleData();
        if (SystemStaticValue.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(scaleBytes), true);
        } else if (SystemStaticValue.isLoginRemoteMode && socketManager != null) {
            socketManager.sendDataToRoom(scaleBytes);
        }
    }
}
