/*
 * Drives a list of saved custom patterns, where each row shows a name, a play toggle, a delete
 * button and a playing animation. Pressing play turns the row's stored JSON into a list of steps
 * and starts a loop on the main thread. The loop sends one step over BLE per run and waits the
 * difference between step times before the next, wrapping back to the first step. Pressing the
 * toggle again, or deleting the playing row, ends the loop and sends a stop command. Rename and
 * delete confirm through popups, then write through the DAO and refresh the list. The fields
 * isPlaying, playBean, selModeBeans and sendIndex are shared between the click handlers and the
 * loop.
 */
package com.torverix.sva.activity.custom.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.connect.ble.BleManager;
import com.torverix.sva.activity.custom.bean.CusModeBean;
import com.torverix.sva.activity.custom.bean.CustomBean;
import com.torverix.sva.activity.custom.bean.CustomBeanDao;
import com.torverix.sva.activity.custom.views.PlayStateView;
import com.torverix.sva.tools.JsonUtil;
import com.torverix.sva.views.CusXPopupCallback;

import java.util.ArrayList;

public class CustomListAdapter extends BaseAdapter {

    private final CustomBeanDao customBeanDao;
    private final ArrayList<CustomBean> customBeans;
    private final BleManager bleManager = BleManager.getInstance();
    /**
     * Steps of the pattern being played, replaced on each play press; null until the first one.
     */
    private ArrayList<CusModeBean> selModeBeans;
    /**
     * Index of the next step to send; reset to 0 when play starts and after the last step.
     */
    private int sendIndex = 0; /*发送Index*/
    /**
     * Matched by reference in getView and in delete to find the row that is playing.
     */
    private CustomBean playBean; /*正在播放的数据*/
    private boolean isPlaying = false;
    private final Context context;
    /**
     * Main-looper handler, so the loop and the click handlers run on one thread and share the
     * fields above without locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends one step and reschedules itself; once isPlaying is false the run
            // sends nothing and the loop ends.
            if (selModeBeans != null && sendIndex < selModeBeans.size() && isPlaying) {
                CusModeBean nexSendModeBean = selModeBeans.get(sendIndex);
                if (nexSendModeBean.isScaling) {
                    // Scaling steps go out as a raw 6-byte packet with the mode at index 4; the
                    // bytes not set here stay 0.
                    byte[] bytes = new byte[6];
                    bytes[0] = 0x55;
                    bytes[1] = 0x09;
                    bytes[4] = (byte) nexSendModeBean.mode;
                    bleManager.sendDataToBle(bytes);
                } else {
                    // Other steps let the manager build the command from mode and strength.
                    bleManager.sendModeData(nexSendModeBean.mode, nexSendModeBean.strong);
                }
                // 200 ms is the wait used only after the last step, before the loop wraps to the
                // first.
                long ms = 200;
                // The condition advances through every step, so for a list of 4 steps,
                // indices 0, 1, 2 and 3 are sent before wrapping to 0.
                if (sendIndex + 1 < selModeBeans.size()) {
                    sendIndex++;
                    CusModeBean nex = selModeBeans.get(sendIndex);
                    // Waits for the gap between this step's time and the next step's time; with
                    // steps at 0, 500 and 1500 the waits are 500 ms, then 1000 ms, then 200 ms
                    // before wrapping. A zero or negative gap is treated by Handler as no delay.
                    ms = nex.time - nexSendModeBean.time;
                    handler.postDelayed(runnable, ms);
                } else {
                    sendIndex = 0;
                    handler.postDelayed(runnable, ms);
                }
            }
        }
    };

    public CustomListAdapter(Context context, CustomBeanDao customBeanDao, ArrayList<CustomBean> customBeans) {
        this.context = context;
        this.customBeanDao = customBeanDao;
        this.customBeans = customBeans;
    }

    /**
     * Cancels only the pending step; isPlaying stays set and no stop command is sent.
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
        // The row position doubles as the id, so ids shift after a delete.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_list, null);
            holder = new ViewHolder();
            holder.nameTxt = convertView.findViewById(R.id.custom_item_name);
            holder.playImg = convertView.findViewById(R.id.custom_item_btn);
            holder.deleteImg = convertView.findViewById(R.id.delete_img);
            holder.stateView = convertView.findViewById(R.id.play_state_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomBean customBean = customBeans.get(position);
        holder.nameTxt.setText(customBean.getName());
        // Every listener reads its bean from a tag set here on each bind, so a recycled row acts
        // on the bean it now shows.
        holder.playImg.setTag(customBean);
        // While a pattern plays, only its own button stays enabled, so the user must stop it
        // before starting another.
        if (isPlaying) {
            if (customBean == playBean) {
                holder.playImg.setSelected(true);
                holder.playImg.setEnabled(true);
                holder.stateView.setVisibility(View.VISIBLE);
                holder.stateView.startAnimation();
            } else {
                holder.playImg.setSelected(false);
                holder.playImg.setEnabled(false);
                holder.stateView.setVisibility(View.INVISIBLE);
                holder.stateView.stopAnimation();
            }
        } else {
            holder.playImg.setEnabled(true);
            holder.playImg.setSelected(false);
            holder.stateView.setVisibility(View.INVISIBLE);
            holder.stateView.stopAnimation();
        }

        holder.playImg.setOnClickListener(v -> {
            // The toggled selected state decides whether this press starts or stops playback.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                // Drops any step still pending from earlier playback before the step list and
                // index are replaced.
                handler.removeCallbacks(runnable);
                playBean = (CustomBean) v.getTag();
                selModeBeans = JsonUtil.fromJson(playBean.getCusListStr(), new TypeToken<ArrayList<CusModeBean>>() {
                }.getType());
                sendIndex = 0;
                isPlaying = true;
                // post runs the first step right away, without waiting for the 200 ms or a time
                // gap.
                handler.post(runnable);
            } else {
                isPlaying = false;
                handler.removeCallbacks(runnable);
                bleManager.sendStopModeData();
            }
            // Redraws every row, since the enabled state and the animation of all rows depend on
            // isPlaying.
            notifyDataSetChanged();
        });

        holder.nameTxt.setTag(customBean);
        holder.nameTxt.setOnClickListener(v ->
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asInputConfirm((context.getString(R.string.cml)), (context.getString(R.string.qsrcmm)),
                                text -> {
                                    CustomBean tag = (CustomBean) v.getTag();
                                    tag.setName(text);
                                    // Writes the new name to the row with the bean's ID.
                                    customBeanDao.update(tag);
                                    notifyDataSetChanged();
                                })
                        .show());
        holder.deleteImg.setTag(customBean);
        holder.deleteImg.setOnClickListener(v ->
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm((context.getString(R.string.sc)), (context.getString(R.string.qrsczcms)),
                                (context.getString(R.string.qx)), (context.getString(R.string.qr)),
                                () -> {
                                    CustomBean tag = (CustomBean) v.getTag();
                                    // Removes the row from the database first; playback stops only
                                    // when the deleted bean is the one playing, and then the bean
                                    // leaves the in-memory list.
                                    customBeanDao.delete(tag);
                                    if (isPlaying && tag == playBean) {
                                        isPlaying = false;
                                        handler.removeCallbacks(runnable);
                                        bleManager.sendStopModeData();
                                    }
                                    customBeans.remove(tag);
                                    notifyDataSetChanged();
                                }, null, false)
                        .show());
        return convertView;
    }

    /**
     * Caches the row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private TextView nameTxt;
        private ImageView playImg;
        private ImageView deleteImg;
        private PlayStateView stateView;
    }
}
