/*
 * Lists saved CustomBean patterns, each with play, rename and delete controls, and plays at most
 * one pattern at a time. Pressing play parses the pattern's JSON steps. A main-looper Runnable
 * then sends each step's bytes through BleManager, waits the recorded gap before the next step,
 * and starts over 200 ms after the last one. isPlaying, playBean, selModeBeans and sendIndex are
 * the playback state: the Runnable advances it, and getView reads it to highlight the playing row
 * and disable the others. The list and dao come from the caller, and rename and delete write to
 * both.
 */
package com.garnetec.base_library.custom.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.R;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.custom.bean.CusModeBean;
import com.garnetec.base_library.custom.bean.CustomBean;
import com.garnetec.base_library.dao.CustomBeanDao;
import com.garnetec.base_library.databinding.ItemCustomListBinding;
import com.garnetec.base_library.views.CusXPopupCallback;

import java.util.ArrayList;

public class CustomListAdapter extends BaseAdapter {

    private final BleManager bleManager = BleManager.getInstance();
    private final CustomBeanDao customBeanDao;
    /**
     * The same list object the caller holds, so a delete here is visible to the caller too.
     */
    private final ArrayList<CustomBean> customBeans;

    public CustomListAdapter(CustomBeanDao customBeanDao, ArrayList<CustomBean> customBeans, CustomListPlayChangeListener playChangeListener) {
        this.customBeanDao = customBeanDao;
        this.customBeans = customBeans;
        this.playChangeListener = playChangeListener;
    }

    /**
     * Index of the next step to send. It is reset to 0 when a pattern starts and after the last
     * step.
     */
    private int sendIndex = 0;
    private ArrayList<CusModeBean> selModeBeans;
    private boolean isPlaying = false;
    private CustomBean playBean;
    private final CustomListPlayChangeListener playChangeListener;

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Clears the flag, cancels the pending step, redraws the rows and sends the stop-all bytes.
     */
    public void stopPlaying() {
        isPlaying = false;
        handler.removeCallbacks(runnable);
        notifyDataSetChanged();
        bleManager.sendStopAllBytes();
    }

    /**
     * Uses the main looper, so the Runnable and the click handlers run on one thread and share
     * state without locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The chain of posts stops if there are no steps, the index is out of range, playback
            // is off, or a step or its bytes are null.
            if (selModeBeans != null && sendIndex < selModeBeans.size()) {
                if (isPlaying) {
                    CusModeBean modeBean = selModeBeans.get(sendIndex);
                    if (modeBean != null && modeBean.getBytes() != null) {
                        bleManager.addSendDataArrayList(modeBean.getBytes());
                        if (sendIndex + 1 < selModeBeans.size()) {
                            sendIndex += 1;
                            CusModeBean nextBean = selModeBeans.get(sendIndex);
                            // The delay is the recorded gap between the two steps, e.g. times 1000
                            // and 1450 give 450 ms.
                            handler.postDelayed(this, (nextBean.getTime() - modeBean.getTime()));
                        } else {
                            // After the last step it wraps to the first after 200 ms, so the
                            // pattern loops until it is stopped.
                            sendIndex = 0;
                            handler.postDelayed(this, 200);
                        }
                    }
                }
            }
        }
    };

    /**
     * Cancels only the pending step. It sends no stop bytes and leaves isPlaying unchanged.
     */
    public void removeHandler() {
        handler.removeCallbacks(runnable);
    }

    @Override
    public int getCount() {
        return customBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return customBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCustomListBinding binding;
        // A new row stores its binding in the tag, and recycled rows read it back instead of
        // inflating again.
        if (convertView == null) {
            binding = ItemCustomListBinding.inflate(LayoutInflater.from(parent.getContext()));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemCustomListBinding) convertView.getTag();
        }

        CustomBean customBean = customBeans.get(position);
        binding.customItemName.setText(customBean.getName());

        // Each view's tag holds the row's current bean, so the click handlers act on the bean
        // bound right now, not on a stale position.
        binding.customItemBtn.setTag(customBean);
        // While a pattern plays, only the playing row's button stays enabled, so the only play
        // action possible is stopping it.
        if (isPlaying) {
            if (customBean == playBean) {
                binding.customItemBtn.setSelected(true);
                binding.customItemBtn.setEnabled(true);
                binding.playStateView.setVisibility(View.VISIBLE);
                binding.playStateView.startAnimation();
            } else {
                binding.customItemBtn.setSelected(false);
                binding.customItemBtn.setEnabled(false);
                binding.playStateView.setVisibility(View.INVISIBLE);
                binding.playStateView.stopAnimation();
            }
        } else {
            binding.customItemBtn.setEnabled(true);
            binding.customItemBtn.setSelected(false);
            binding.playStateView.setVisibility(View.INVISIBLE);
            binding.playStateView.stopAnimation();
        }
        binding.customItemBtn.setOnClickListener(v -> {
            // The selection is toggled first, and the listener fires for start and stop alike,
            // before the playback state changes.
            v.setSelected(!v.isSelected());
            if (playChangeListener != null) {
                playChangeListener.onPlayClick();
            }
            if (v.isSelected()) {
                // Any pending step of the previous run is removed before the playback state is
                // replaced.
                handler.removeCallbacks(runnable);
                playBean = (CustomBean) v.getTag();
                // Steps are parsed fresh from the stored JSON on each start.
                selModeBeans = GsonUtils.fromJson(playBean.getCusListStr(), GsonUtils.getListType(CusModeBean.class));
                sendIndex = 0;
                isPlaying = true;
                // The first step is sent on the next loop pass, with no delay.
                handler.post(runnable);
            } else {
                isPlaying = false;
                handler.removeCallbacks(runnable);
                bleManager.sendStopAllBytes();
            }
            // The redraw changes the enabled and animation state of every row.
            this.notifyDataSetChanged();
        });

        binding.customItemName.setTag(customBean);
        binding.customItemName.setOnClickListener(v -> new XPopup.Builder(parent.getContext())
                .isDestroyOnDismiss(true)
                .setPopupCallback(new CusXPopupCallback())
                .asInputConfirm("", StringUtils.getString(R.string.qsrcmm),
                        text -> {
                            // The entered text becomes the name unchanged and is written to the
                            // database.
                            CustomBean cBean = (CustomBean) v.getTag();
                            cBean.setName(text);
                            customBeanDao.update(cBean);
                            this.notifyDataSetChanged();
                        })
                .show());

        binding.deleteImg.setTag(customBean);
        binding.deleteImg.setOnClickListener(v -> new XPopup.Builder(parent.getContext())
                .isDestroyOnDismiss(true)
                .setPopupCallback(new CusXPopupCallback())
                .asConfirm("", StringUtils.getString(R.string.qrsczcms), StringUtils.getString(R.string.qx), StringUtils.getString(R.string.qr),
                        () -> {
                            CustomBean cBean = (CustomBean) v.getTag();
                            // Deleting the pattern that is playing stops playback first.
                            if (playBean == cBean) {
                                if (isPlaying) {
                                    isPlaying = false;
                                    handler.removeCallbacks(runnable);
                                    bleManager.sendStopAllBytes();
                                }
                            }
                            // The pattern is removed from both the database and the shared list.
                            customBeanDao.delete(cBean);
                            customBeans.remove(cBean);
                            this.notifyDataSetChanged();
                        },
                        null, false)
                .show());
        return convertView;
    }
}
