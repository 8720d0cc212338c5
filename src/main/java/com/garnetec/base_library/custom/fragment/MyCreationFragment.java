/*
 * Lists the user's saved creations from a greenDAO database, highest ID first, and plays one by
 * sending each step's bytes to BleManager at the recorded gaps between steps. The main-looper
 * Handler runs the runnable, the play controls, the EventBus subscribers and the adapter's clicks,
 * and all of them share the playback fields playBean, sendIndex, isPlaying and the start/stop
 * timestamps. The adapter draws row selection from those fields, and it starts, stops, renames or
 * deletes creations. initViews opens the DAO and builds the adapter, so it must run before any
 * play control or event. onDestroyView closes the database and cancels a pending step while
 * playing.
 */
package com.garnetec.base_library.custom.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.R;
import com.garnetec.base_library.custom.bean.CusModeBean;
import com.garnetec.base_library.custom.bean.CustomV2MyCreateBean;
import com.garnetec.base_library.custom.dialog.CustomV2DeleteDialog;
import com.garnetec.base_library.custom.fragment.event.TwoCustomEvent;
import com.garnetec.base_library.dao.CustomV2MyCreateBeanDao;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.databinding.CustomV2LastMycreationFragmentBinding;
import com.garnetec.base_library.databinding.CustomV2MycreateItemBinding;
import com.garnetec.base_library.music.manager.RandomTools;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCreationFragment extends BaseFragment {

    /**
     * Backing list read directly by the adapter; rows load in descending ID order, new creations
     * go in at index 0, and deletes use remove(Object).
     */
    private final ArrayList<CustomV2MyCreateBean> myCreateBeanArrayList = new ArrayList<>();
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private CustomV2MyCreateBeanDao myCreateBeanDao;
    private final BleManager bleManager = BleManager.getInstance();
    private MyCreationListAdapter adapter;
    /**
     * Index into playBean's send list of the step the runnable sends on its next run.
     */
    private int sendIndex = 0;
    /**
     * Optional host callback; when it is null, reaching the last step loops the creation instead
     * of reporting completion.
     */
    private OnPlayStateChangeListener playStateChangeListener;
    /**
     * Creation chosen for playback; it stays set after a pause so onStarPlayClick can resume it,
     * and every assignment takes it from myCreateBeanArrayList.
     */
    private CustomV2MyCreateBean playBean;
    /**
     * Wall-clock start of playback in ms, shifted forward by each paused span so that now minus
     * this value stays the time actually played.
     */
    private long startSendTimer = 0;
    /**
     * Span in ms from the first step's time to the last step's, set on each fresh start.
     */
    private long allTime;
    /**
     * Moment of the last pause, which onStarPlayClick uses to shift startSendTimer.
     */
    private long stopTimeMillis = 0;
    private CustomV2LastMycreationFragmentBinding binding;
    private boolean isPlaying = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Sends one step per run and reposts itself for the next step after the gap between their
     * recorded times. Example: steps at 0, 150 and 400 ms are sent at once, 150 ms later and then
     * 250 ms after that.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain quietly when nothing is selected, the list is missing, the index is
            // past the end, or playback was paused or stopped.
            if (playBean == null || playBean.getSendDataList() == null || sendIndex >= playBean.getSendDataList().size() || !isPlaying) {
                return;
            }
            CusModeBean sendC = playBean.getSendDataList().get(sendIndex);
            // A step with no bytes stops the chain early, and the listener, if there is one, hears
            // it as a completed play.
            if (sendC == null || sendC.getBytes() == null) {
                if (playStateChangeListener != null) {
                    playStateChangeListener.onPlayComplete();
                }
                return;
            }
            bleManager.addSendDataArrayList(sendC.getBytes());
            // True while a later step exists: for three steps, indices 0 and 1 advance and index 2
            // falls to the else branch.
            if (sendIndex + 1 <= playBean.getSendDataList().size() - 1) {
                sendIndex++;
                CusModeBean next = playBean.getSendDataList().get(sendIndex);

                // Handler treats a negative delay as zero, so steps whose times are out of order
                // are sent without waiting.
                handler.postDelayed(runnable, next.getTime() - sendC.getTime());
            } else {

                // After the last step isPlaying stays true; a listener decides what comes next,
                // and without one the creation restarts from step 0 after 200 ms.
                if (playStateChangeListener != null) {
                    playStateChangeListener.onPlayComplete();
                } else {
                    sendIndex = 0;
                    handler.postDelayed(runnable, 200);
                }
            }
        }
    };


    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public View getLayoutView() {
        if (binding == null) {
            binding = CustomV2LastMycreationFragmentBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    /**
     * Acts only while playing: it cancels the pending step, stops the device, redraws the rows as
     * unselected, then queues the event's own bytes. The listener is not told of this stop, and
     * the event is ignored while idle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(TwoCustomEvent event) {
        if (isPlaying) {
            handler.removeCallbacks(runnable);
            isPlaying = false;
            adapter.notifyDataSetChanged();
            bleManager.sendStopAllBytes();
            bleManager.addSendDataArrayList(event.getBytes());
        }
    }

    /**
     * Puts a newly saved creation at the top of the list and hides the empty-list hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(CustomV2MyCreateBean myCreateBean) {
        myCreateBeanArrayList.add(0, myCreateBean);

        adapter.notifyDataSetChanged();

        binding.hintNor.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes what initViews set up for this view, which are the EventBus registration and the open
     * database, and cancels any pending step.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (db != null) {
            db.close();
        }
        if (mHelper != null) {
            mHelper.close();
        }
        if (isPlaying) {
            handler.removeCallbacks(runnable);
        }
        // a new view is inflated for the next onCreateView
        binding = null;
        super.onDestroyView();
    }

    /**
     * Registers for events, opens the database, loads every creation, then builds the list with
     * its swipe-delete menu; the DAO and the adapter created here are used by every play control
     * and subscriber.
     */
    @Override
    public void initViews(View currentView) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHelper = new DaoMaster.DevOpenHelper(getContext(), "custom-v2-creation-db-2", null);
        db = mHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        myCreateBeanDao = mDaoMaster.newSession().getCustomV2MyCreateBeanDao();
        // Clearing first stops a re-created view from adding rows the field list already holds.
        myCreateBeanArrayList.clear();
        myCreateBeanArrayList.addAll(myCreateBeanDao.loadAll());

        // Sorts by descending ID: IDs 3, 7, 5 become 7, 5, 3.
        myCreateBeanArrayList.sort((o1, o2) -> Long.compare(o2.getID(), o1.getID()));

        if (myCreateBeanArrayList.isEmpty()) {
            binding.hintNor.setVisibility(View.VISIBLE);
        }

        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MyCreationListAdapter();


        binding.listView.addItemDecoration(new DefaultItemDecoration(
                0,
                -1,
                getResources().getDimensionPixelSize(R.dimen.dp_15)
        ));
        /*b 设置侧滑菜单*/
        binding.listView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_50);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(Color.TRANSPARENT)
                    .setImage(R.drawable.custom_list_delete)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加删除按钮
        });
        /*e 设置侧滑菜单*/

        /*b 侧拉删除功能*/
        binding.listView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // adapterPosition indexes the same list the adapter binds from, so it names the
                // swiped creation.
                CustomV2MyCreateBean bean = myCreateBeanArrayList.get(adapterPosition);
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .hasNavigationBar(false)
                        .asCustom(new CustomV2DeleteDialog(requireContext(), bean, deletedBean -> {
                            myCreateBeanDao.delete(deletedBean);

                            if (isPlaying) { // 如果正在播放就停止播放
                                // Reference comparison works because playBean is always one of the
                                // objects in this list.
                                if (bean == playBean) { // 当前播放的就是选中的就停止播放
                                    isPlaying = false;
                                    handler.removeCallbacks(runnable);
                                    bleManager.sendStopAllBytes();
                                    if (playStateChangeListener != null) {
                                        // Reports the stop with an empty name because the creation
                                        // that was playing has been removed.
                                        playStateChangeListener.onPlayChange(false, "");
                                    }
                                }
                            }

                            myCreateBeanArrayList.remove(deletedBean);
                            // Cleared even when paused, so the next start takes the first item
                            // instead of resuming a deleted creation.
                            if (bean == playBean) {
                                playBean = null;
                            }

                            adapter.notifyDataSetChanged();

                            if (myCreateBeanArrayList.isEmpty()) {
                                binding.hintNor.setVisibility(View.VISIBLE);
                            }

                        }))
                        .show();
            }
        });
        /*e 侧拉删除功能*/
        binding.listView.setAdapter(adapter);
    }

    /**
     * With getAllTime, a host can derive progress as now minus this value, measured against the
     * total span.
     */
    public long getStartSendTimer() {
        return startSendTimer;
    }

    public long getAllTime() {
        return allTime;
    }

    public void setPlayStateChangeListener(OnPlayStateChangeListener playStateChangeListener) {
        this.playStateChangeListener = playStateChangeListener;
    }

    /**
     * Returns the live list rather than a copy, and changes made through it skip the adapter
     * notification.
     */
    public ArrayList<CustomV2MyCreateBean> getMyCreateBeanArrayList() {
        return myCreateBeanArrayList;
    }

    // 暂停播放
    public void onPausePlayClick() {
        // Keeps sendIndex, which already points at the step that was due next, so a resume sends
        // that step at once.
        if (isPlaying) {
            isPlaying = false;
            stopTimeMillis = System.currentTimeMillis();
            handler.removeCallbacks(runnable);
            bleManager.sendStopAllBytes();
            if (playStateChangeListener != null) {
                playStateChangeListener.onPlayChange(false, playBean.getName());
            }
            adapter.notifyDataSetChanged();
        }
    }

    // 开始播放
    public void onStarPlayClick() {
        // With nothing selected this starts the first creation from step 0; otherwise it resumes
        // playBean without reparsing it or counting another play.
        if (myCreateBeanArrayList.isEmpty()) {
            return;
        }
        if (playBean == null) {
            playBean = myCreateBeanArrayList.get(0);
            onStarPlayBean();
        } else {
            isPlaying = true;
            // Example: a play starting at 1000 and paused at 4000 has run 3000 ms; resuming at
            // 6000 moves the start to 3000, so at 7000 the elapsed time is 4000.
            startSendTimer += (System.currentTimeMillis() - stopTimeMillis);
            handler.post(runnable);
            if (playStateChangeListener != null) {
                playStateChangeListener.onPlayChange(true, playBean.getName());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts playBean from its first step and needs a non-null playBean whose content parses to at
     * least one step, because get(0) below reads the first entry.
     */
    private void onStarPlayBean() {
        // Cancels any pending step of the previous play first so that two chains never run at
        // once.
        handler.removeCallbacks(runnable);
        // Counts and saves a play before parsing, so every fresh start counts, including restarts
        // of the same creation.
        playBean.setNum(playBean.getNum() + 1);
        myCreateBeanDao.update(playBean);
        // 将Json 转换成 List

        playBean.setSendDataList(GsonUtils.fromJson(playBean.getContent(), GsonUtils.getListType(CusModeBean.class)));

        sendIndex = 0;
        startSendTimer = System.currentTimeMillis();

        CusModeBean start = playBean.getSendDataList().get(0);
        CusModeBean end = playBean.getSendDataList().get(playBean.getSendDataList().size() - 1);
        // Example: steps at 200 and 3200 give an allTime of 3000 ms, and a single step gives 0.
        allTime = end.getTime() - start.getTime();

        isPlaying = true;
        handler.post(runnable);
        if (playStateChangeListener != null) {
            playStateChangeListener.onPlayChange(true, playBean.getName());
            // onStarPlay receives the same list object that the runnable reads from.
            playStateChangeListener.onStarPlay(this.playBean.getSendDataList());
        }
        adapter.notifyDataSetChanged();
    }

    // 播放一次
    public void onPlaySingle() {
        if (myCreateBeanArrayList.isEmpty()) {
            return;
        }
        if (playBean == null) {
            playBean = myCreateBeanArrayList.get(0);
        }
        onStarPlayBean();
    }

    // 随机播放
    public void onPlayRandom() {
        if (myCreateBeanArrayList.isEmpty()) {
            return;
        }
        // The bound passed is size - 1, the last valid index, and the result is used directly as a
        // list index.
        int random = RandomTools.getRandomNumber(myCreateBeanArrayList.size() - 1);

        playBean = myCreateBeanArrayList.get(random);

        onStarPlayBean();
    }

    // 上一曲
    public void onPlayPre() {
        if (myCreateBeanArrayList.isEmpty()) {
            return;
        }
        if (playBean == null) {
            playBean = myCreateBeanArrayList.get(0);
        } else {
            // Wraps backwards: from index 0 it moves to the last item, and if playBean is no
            // longer listed, indexOf's -1 minus 1 also lands on the last item.
            int index = myCreateBeanArrayList.indexOf(playBean) - 1;
            if (index < 0) {
                playBean = myCreateBeanArrayList.get(myCreateBeanArrayList.size() - 1);
            } else {
                playBean = myCreateBeanArrayList.get(index);
            }
        }
        onStarPlayBean();
    }

    // 下一曲
    public void onPlayNext() {
        if (myCreateBeanArrayList.isEmpty()) {
            return;
        }

        if (playBean == null) {
            playBean = myCreateBeanArrayList.get(0);
        } else {
            // Wraps forwards from the last item to the first, and a playBean no longer in the list
            // gives -1 + 1, which is index 0.
            int index = myCreateBeanArrayList.indexOf(playBean) + 1;

            if (index > myCreateBeanArrayList.size() - 1) {
                playBean = myCreateBeanArrayList.get(0);
            } else {
                playBean = myCreateBeanArrayList.get(index);
            }
        }
        // Queues an empty byte array before starting, as the row play button does; onPlayPre,
        // onPlaySingle and onPlayRandom do not.
        bleManager.addSendDataArrayList(new byte[]{});
        onStarPlayBean();
    }

    /**
     * Host callbacks: onPlayChange reports play and stop with a name, onStarPlay gets the parsed
     * steps on each fresh start, and onPlayComplete fires after the last step or at a step without
     * bytes.
     */
    public interface OnPlayStateChangeListener {
        void onPlayChange(boolean isPlaying, String name);

        void onStarPlay(ArrayList<CusModeBean> sendDataList);

        void onPlayComplete();
    }

    /*列表适配器*/
    private class MyCreationListAdapter extends RecyclerView.Adapter<MyCreationListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so its root layout params are not resolved
            // against the RecyclerView.
            return new ViewHolder(CustomV2MycreateItemBinding.inflate(getLayoutInflater()));
        }

        /**
         * Binds straight from myCreateBeanArrayList and reads isPlaying and playBean, which is why
         * every state change in the fragment ends with notifyDataSetChanged.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CustomV2MyCreateBean bean = myCreateBeanArrayList.get(position);
            holder.itemBinding.customV2Name.setText(bean.getName());
            holder.itemBinding.itemFrom.setText(bean.getFormDevice());
            // Each clickable view carries its bean as a tag set in this same bind, so the click
            // handlers act on the creation shown in the row.
            holder.itemBinding.customV2Name.setTag(bean);
            holder.itemBinding.customV2Name.setOnClickListener(v -> {
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asInputConfirm("", StringUtils.getString(com.garnetec.base_app_library.R.string.qsrcmm), input -> {
                            // An empty entry falls back to a default name string instead of saving
                            // a blank name.
                            if (TextUtils.isEmpty(input)) {
                                input = getString(com.garnetec.base_app_library.R.string.wmm);
                            }
                            CustomV2MyCreateBean bean2 = (CustomV2MyCreateBean) v.getTag();

                            bean2.setName(input);
                            myCreateBeanDao.update(bean2);
                            notifyDataSetChanged();
                        })
                        .show();
            });
            holder.itemBinding.itemData.setText(bean.getData());
            holder.itemBinding.itemPlay.setText(String.valueOf(bean.getNum()));
            holder.itemBinding.customV2Play.setTag(bean);
            holder.itemBinding.customV2Play.setOnClickListener(view -> {
                // The button's own selected state is the toggle: selecting restarts this creation
                // from step 0 and counts a play, and deselecting stops it. notifyDataSetChanged
                // then rebinds every row from isPlaying and playBean.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    handler.removeCallbacks(runnable);
                    playBean = (CustomV2MyCreateBean) view.getTag();
                    bleManager.addSendDataArrayList(new byte[]{});
                    onStarPlayBean(); // 统计加一 -- 因为代码自动加一
                } else {
                    // Deselecting cancels the pending step and queues an empty array; it does not
                    // call sendStopAllBytes as pause does, and it leaves playBean set.
                    isPlaying = false;
                    handler.removeCallbacks(runnable);
                    bleManager.addSendDataArrayList(new byte[]{});
                    if (playStateChangeListener != null) {
                        playStateChangeListener.onPlayChange(false, playBean.getName());
                    }
                }
                notifyDataSetChanged();
            });

            // All four views mirror playback: only the playing creation's row is selected, and
            // every row is cleared when nothing is playing, including while paused.
            if (isPlaying) {
                if (bean == playBean) {
                    holder.itemBinding.customV2Play.setSelected(true);
                    holder.itemBinding.customV2PlayState.setSelected(true);
                    holder.itemBinding.customV2More.setSelected(true);
                    holder.itemBinding.customV2Name.setSelected(true);
                } else {
                    holder.itemBinding.customV2Play.setSelected(false);
                    holder.itemBinding.customV2PlayState.setSelected(false);
                    holder.itemBinding.customV2More.setSelected(false);
                    holder.itemBinding.customV2Name.setSelected(false);
                }
            } else {
                holder.itemBinding.customV2Play.setSelected(false);
                holder.itemBinding.customV2PlayState.setSelected(false);
                holder.itemBinding.customV2More.setSelected(false);
                holder.itemBinding.customV2Name.setSelected(false);
            }

            // In B2B SVAKOM mode the play-state indicator is hidden on every row.
            if (SystemStaticValue.isB2BSVAKOMMode) {
                holder.itemBinding.customV2PlayState.setVisibility(View.INVISIBLE);
            }

            holder.itemBinding.customV2More.setTag(bean);
            // The more button opens the same delete dialog as the swipe menu, and the stop check
            // compares this row's bean with playBean.
            holder.itemBinding.customV2More.setOnClickListener(v -> {
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .hasNavigationBar(false)
                        .asCustom(new CustomV2DeleteDialog(requireContext(), (CustomV2MyCreateBean) v.getTag(), bean1 -> {
                            if (isPlaying) { // 如果正在播放就停止播放
                                if (bean == playBean) { // 当前播放的就是选中的就停止播放
                                    isPlaying = false;
                                    handler.removeCallbacks(runnable);
                                    bleManager.sendStopAllBytes();
                                    if (playStateChangeListener != null) {
                                        playStateChangeListener.onPlayChange(false, "");
                                    }
                                }
                            }

                            myCreateBeanDao.delete(bean1);

                            myCreateBeanArrayList.remove(bean1);

                            adapter.notifyDataSetChanged();

                            if (myCreateBeanArrayList.isEmpty()) {
                                binding.hintNor.setVisibility(View.VISIBLE);
                            }

                        }))
                        .show();
            });

        }

        @Override
        public int getItemCount() {
            return myCreateBeanArrayList.size();
        }

        @Override
        public long getItemId(int position) {
            // Item IDs are the row positions, so they shift whenever a creation is inserted or
            // removed.
            return position;
        }

        /**
         * Holds the row binding so that onBindViewHolder reaches each child view without lookups.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            private final CustomV2MycreateItemBinding itemBinding;

            public ViewHolder(CustomV2MycreateItemBinding binding) {
                super(binding.getRoot());
                this.itemBinding = binding;
            }
        }
    }
}
