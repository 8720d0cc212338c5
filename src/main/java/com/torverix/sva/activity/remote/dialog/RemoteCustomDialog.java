/*
 * Dialog that lists the saved FreeListBean patterns from the local free-db table and plays one
 * back as a timed sequence of scale values. Tapping a row's play icon parses the row's stored JSON
 * list of floats and starts a main-thread Runnable. The Runnable sends one value every 200 ms
 * through BleManager and, in remote mode, forwards each command to the room through RemoteManager.
 * The fields selectIndex, index, size and points are shared between the adapter's click handler
 * and that Runnable. BaseApplication.isIgnoreRemoteData is set while a pattern plays and cleared
 * when it stops, finishes or the dialog closes.
 */
package com.torverix.sva.activity.remote.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.reflect.TypeToken;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseApplication;
import com.torverix.sva.activity.base.BaseDialog;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.custom.bean.DaoMaster;
import com.torverix.sva.activity.free.fragment.bean.FreeListBean;
import com.torverix.sva.activity.free.fragment.bean.FreeListBeanDao;
import com.torverix.sva.activity.remote.manager.RemoteManager;
import com.torverix.sva.databinding.DialogRemoteCustomBinding;
import com.torverix.sva.databinding.ItemRemoteCustomBinding;
import com.torverix.sva.tools.ByteToString;
import com.torverix.sva.tools.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoteCustomDialog extends BaseDialog {
    private DialogRemoteCustomBinding binding;
    private final ArrayList<FreeListBean> freeListBeans = new ArrayList<>();
    private CustomListAdapter adapter;
    /**
     * Position of the row being played, or -1 when nothing plays. onBindViewHolder uses it to
     * choose the stop or play icon.
     */
    private int selectIndex = -1;
    private BleManager bleManager;
    private RemoteManager remoteManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<Float> points;
    /**
     * Each run sends the point at index, advances index and reposts itself 200 ms later. When
     * index reaches size - 1 it stops, clears the selection and redraws the list.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            float curr = 1.0f * points.get(index);
            byte[] cmd = bleManager.sendScaleData(curr);
            // 房间传输
            if(BaseApplication.isRemoteMode && remoteManager != null) {
                remoteManager.sendDataToRoom(ByteToString.getRemoteStr(cmd), true);
            }

            index++;
            if (index < size - 1) {
                handler.postDelayed(this, 200);
            } else {
                selectIndex = -1;
                adapter.notifyDataSetChanged();
                BaseApplication.isIgnoreRemoteData = false;
            }
        }
    };
    /**
     * Read and advanced by the runnable; reset to 0 by the click handler before each new start or
     * stop.
     */
    private int index;
    private int size;

    public RemoteCustomDialog(Context context) {
        super(context);
    }

    @Override
    public void onDialogShow() {
        // Showing the dialog first sends a stop command, so any earlier scale output is halted
        // before a pattern is picked.
        sendStopData();
    }

    @Override
    public void onDialogDismiss() {
        // Removing queued callbacks before stopping keeps a pending tick from sending a value
        // after the stop command.
        handler.removeCallbacks(runnable);
        sendStopData();
        BaseApplication.isIgnoreRemoteData = false;
    }

    @Override
    public View getBindRootView() {
        binding = DialogRemoteCustomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView() {
        SQLiteDatabase db1 = new DaoMaster.DevOpenHelper(getContext(), "free-db", null).getWritableDatabase();
        FreeListBeanDao listBeanDao = new DaoMaster(db1).newSession().getFreeListBeanDao();

        List<FreeListBean> beans = listBeanDao.loadAll();
        freeListBeans.addAll(beans);
        // Sorted by descending ID, so the newest saved pattern comes first. For IDs 3 and 7, 7 - 3
        // is positive, so 7 is placed ahead.
        freeListBeans.sort((bean, t1) -> (int) (t1.getID() - bean.getID()));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CustomListAdapter();
        binding.recyclerView.setAdapter(adapter);

        findViewById(R.id.remote_music_close).setOnClickListener(view -> dismiss());

        bleManager = BleManager.getInstance();
        // 房间模式管理类
        if(BaseApplication.isRemoteMode) {
            remoteManager = RemoteManager.getInstance();
        }
    }

    private void sendStopData() {
        byte[] cmd = bleManager.sendStopScaleData();
        if(BaseApplication.isRemoteMode && remoteManager != null) {
            remoteManager.sendDataToRoom(ByteToString.getRemoteStr(cmd), true);
        }
    }

    public class CustomListAdapter extends RecyclerView.Adapter<CustomListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemRemoteCustomBinding.inflate(getLayoutInflater()));
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FreeListBean bean = freeListBeans.get(position);
            holder.binding.freeNameTxt.setText(bean.getName());

            // The image is stored as a Base64 string. A bitmap that fails to decode leaves the
            // view's existing image in place.
            byte[] data = Base64.decode(bean.getBaseImgStr(), Base64.DEFAULT);
            if (data != null) {
                Bitmap bit = ImageUtils.bytes2Bitmap(data);
                if (bit != null) {
                    holder.binding.freeImageView.setImageBitmap(bit);
                }
            }

            holder.binding.freeDataTxt.setText(bean.getDateStr());

            if (selectIndex == position) {
                holder.binding.freePlayImg.setImageResource(R.drawable.free_stop);
            } else {
                holder.binding.freePlayImg.setImageResource(R.drawable.free_play);
            }

            holder.binding.freePlayImg.setTag(position);
            holder.binding.freePlayImg.setOnClickListener(view -> {
                // The lambda's own index shadows the playback counter, hence the explicit
                // RemoteCustomDialog.this.index writes.
                int index = (int) view.getTag();
                // Tapping the row that is playing stops it. Tapping any other row cancels the
                // current run and starts the new one from its first point.
                if (selectIndex == index) {
                    handler.removeCallbacks(runnable);
                    RemoteCustomDialog.this.index = 0;
                    selectIndex = -1;
                    adapter.notifyDataSetChanged();
                    BaseApplication.isIgnoreRemoteData = false;
                } else {
                    handler.removeCallbacks(runnable);
                    RemoteCustomDialog.this.index = 0;

                    BaseApplication.isIgnoreRemoteData = true;
                    selectIndex = index;
                    FreeListBean selectBean = freeListBeans.get(selectIndex);
                    points = JsonUtil.fromJson(selectBean.getScaleStr(), new TypeToken<ArrayList<Float>>() {
                    }.getType());
                    size = points.size();

                    RemoteCustomDialog.this.index = 0;
                    // post runs the first tick without delay; later ticks come 200 ms apart.
                    handler.post(runnable);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return freeListBeans.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemRemoteCustomBinding binding;

            public ViewHolder(ItemRemoteCustomBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
