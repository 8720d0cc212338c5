/*
 * Base view for a grid of mode tiles that subclasses fill in by overriding the hook methods near
 * the end. The constructor inflates exactly one of two layouts, chosen by isCustomMode, and the
 * other binding stays null. onInitViews builds the grid from getModeBeans and routes taps to
 * selectModeIndex, using 1-based indexes with 0 meaning stop. It also wires the play button, the
 * optional seek bar and, in B2B mode, RandomTools. selectIndex and stopIndex are shared between
 * these handlers. Two event-bus handlers reset the selection on a confirmed refresh and lock or
 * unlock the controls when room permission changes.
 */
package com.garnetec.base_library.auto.modes.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.auto.modes.adapter.GridViewAdapter;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.auto.modes.views.gifview.AutoGifBean;
import com.garnetec.base_library.auto.tools.RandomTools;
import com.garnetec.base_library.custom.fragment.event.CustomV2Event;
import com.garnetec.base_library.databinding.AutoModeGridBinding;
import com.garnetec.base_library.databinding.CustomV2ModeGridBinding;
import com.garnetec.base_library.longdistance.event.LongDistanceEvent;
import com.garnetec.base_library.longdistance.event.LongDistanceEventBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseGridModeView extends BaseModeView {

    /**
     * Current mode as a 1-based grid position; 0 means nothing is running.
     */
    public int selectIndex = 0;
    /**
     * Last running mode, remembered when play is stopped so the next play press resumes it.
     */
    public int stopIndex = 0;
    public ArrayList<ModeBean> modeBeans;
    /**
     * Built in onInitViews; null until then.
     */
    public GridViewAdapter adapter;
    private boolean isShowSeekHint;
    public boolean isCustomMode;
    private RandomTools randomTools;

    /**
     * Read only in onInitViews, so it must be set before that call to show the hint label.
     */
    public void setShowSeekHint(boolean showSeekHint) {
        isShowSeekHint = showSeekHint;
    }

    public CustomV2ModeGridBinding customBinding;
    /**
     * Null in custom mode; every use of binding below assumes the non-custom layout.
     */
    public AutoModeGridBinding binding;

    public BaseGridModeView(Context context) {
        this(context, false);
    }

    public BaseGridModeView(Context context, boolean isCustomMode) {
        super(context);
        this.isCustomMode = isCustomMode;
        if (isCustomMode) {
            customBinding = CustomV2ModeGridBinding.inflate(LayoutInflater.from(context));
            addView(customBinding.getRoot());
        } else {
            binding = AutoModeGridBinding.inflate(LayoutInflater.from(context));
            addView(binding.getRoot());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any random run started through RandomTools, which is created only in B2B mode.
        if (randomTools != null)
            randomTools.stopRandomMode();
        super.onDetachedFromWindow();
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        if (isCustomMode) {
            customBinding.titleTxt.setText(getToolBarTitleStr());
            if (isShowSeekHint)
                customBinding.vibrateHintLab.setVisibility(View.VISIBLE);
            // Subclasses must return a mutable list here, because the next step may append to it.
            modeBeans = getModeBeans();


            // Appends a cancel tile as the last cell unless the 2.0 lover-mode flag is set. The
            // isCustomMode test repeats the enclosing branch's condition.
            if (isCustomMode && !SystemStaticValue.isBeYourLoverMode_2_0) {
                ModeBean modeBean = new ModeBean(StringUtils.getString(R.string.cx), com.garnetec.base_library.R.drawable.reset_img);
                modeBean.setCancelMode(true);
                modeBeans.add(modeBean);
            }

            adapter = new GridViewAdapter(getContext(), modeBeans, isSingleMode(), isCustomMode);
            customBinding.gridView.setNumColumns(getGridNumColumns());
            customBinding.gridView.setAdapter(adapter);
            customBinding.gridView.setOnItemClickListener((parent, view, position, id) -> {
                ModeBean bean = modeBeans.get(position);
                // Normal-mode tiles do nothing when tapped.
                if (bean.isNormalMode()) {
                    return;
                }
                if (bean.isHotMode()) {
                    bean.setOpenHot(!bean.isOpenHot());
                    onHotModeSelect(bean.isOpenHot());
                    // Hot state is mirrored into the global SystemStaticValue.isOpenHot so other
                    // code sees the toggle.
                    SystemStaticValue.isOpenHot = bean.isOpenHot();
                    adapter.notifyDataSetChanged();
                } else if (bean.isLightMode()) {
                    bean.setOpenLight(!bean.isOpenLight());
                    // Whatever frame sendLightData returns for the new state is also forwarded to
                    // remote control.
                    sendRemoteControlData(bleManager.sendLightData(bean.isOpenLight()));
                    if (SystemStaticValue.isRemoteMode) {
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                    }
                    adapter.notifyDataSetChanged();
                }else if (bean.isCancelMode()) {
                    selectModeIndex(0,true);
                } else {
                    // Adds one because index 0 is reserved for stop. Tapping the third cell
                    // (position 2) selects mode 3. Unlike the normal layout below, tapping the
                    // running mode again does not stop it.
                    selectIndex = position + 1;
                    selectModeIndex(selectIndex, true);
                }
            });

            if (isShowStrongSlider()) {
                customBinding.seekBar.setVisibility(View.VISIBLE);
                customBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Reports the value only when the drag ends, so one drag produces one
                        // change rather than a stream.
                        onSeekBarValueChange(seekBar.getProgress());
                    }
                });
            }
        } else {
            binding.titleTxt.setText(getToolBarTitleStr());
            if (isShowSeekHint)
                binding.vibrateHintLab.setVisibility(View.VISIBLE);
            modeBeans = getModeBeans();
            adapter = new GridViewAdapter(getContext(), modeBeans, isSingleMode(), isCustomMode);
            binding.gridView.setNumColumns(getGridNumColumns());
            binding.gridView.setAdapter(adapter);
            binding.gridView.setOnItemClickListener((parent, view, position, id) -> {

                // Any manual tap ends a random run first, so the two cannot fight over the
                // selection.
                if (randomTools != null)
                    randomTools.stopRandomMode();

                ModeBean bean = modeBeans.get(position);
                if (bean.isNormalMode()) {
                    return;
                }
                if (bean.isHotMode()) {
                    bean.setOpenHot(!bean.isOpenHot());
                    onHotModeSelect(bean.isOpenHot());
                    SystemStaticValue.isOpenHot = bean.isOpenHot();
                    adapter.notifyDataSetChanged();
                } else if (bean.isLightMode()) {
                    bean.setOpenLight(!bean.isOpenLight());
                    sendRemoteControlData(bleManager.sendLightData(bean.isOpenLight()));
                    if (SystemStaticValue.isRemoteMode) {
                        AutoGifBean.sendAutoV2GifBean(AutoGifBean.GifModeType.GIF_MODE_ONLY_DATA);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Tapping the running mode again stops it
                    if ((position + 1) == selectIndex) {
                        // Remembers the mode before stopping so play can resume it.
                        stopIndex = selectIndex;
                        selectModeIndex(0, true);
                    } else {
                        selectIndex = position + 1;
                        selectModeIndex(selectIndex, true);
                    }
                }

            });
            if (isShowStrongSlider()) {
                binding.seekBarLayout.setVisibility(View.VISIBLE);
                binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        onSeekBarValueChange(seekBar.getProgress());
                    }
                });
            }


            // In B2B mode the random and play handlers sit on each button's parent RelativeLayout,
            // so the whole tile is clickable.
            if (SystemStaticValue.isB2BSVAKOMMode) {
                randomTools = new RandomTools(this);
                ((RelativeLayout) binding.autoRandom.getParent()).setOnClickListener(v -> {
                    if (binding.autoRandom.isSelected()) {
                        randomTools.stopRandomMode();
                    } else {
                        randomTools.starRandomMode();
                    }
                });

                ((RelativeLayout) binding.playBtn.getParent()).setOnClickListener(v -> {
                    // The new selected state is copied to the text view tagged play_btn_txt and to
                    // the layout, so the whole tile reflects it.
                    binding.playBtn.setSelected(!binding.playBtn.isSelected());
                    randomTools.stopRandomMode();
                    RelativeLayout mRelativeLayout = ((RelativeLayout) binding.playBtn.getParent());
                    ((TextView) mRelativeLayout.findViewWithTag("play_btn_txt")).setSelected(binding.playBtn.isSelected());
                    mRelativeLayout.setSelected(binding.playBtn.isSelected());
                    if (binding.playBtn.isSelected()) {
                        // Resumes the remembered mode, or mode 1 if none was stopped yet. After
                        // stopping at mode 4, play restarts 4; on the first press stopIndex is 0,
                        // so mode 1 starts.
                        selectIndex = stopIndex == 0 ? 1 : stopIndex;
                        selectModeIndex(selectIndex, true);
                    } else {
                        stopIndex = selectIndex;
                        selectModeIndex(0, true);
                    }
                });
            } else {
                // Same play/stop toggle as above, but on the button itself and without touching
                // RandomTools.
                binding.playBtn.setOnClickListener(v -> {
                    binding.playBtn.setSelected(!binding.playBtn.isSelected());

                    if (binding.playBtn.isSelected()) {
                        selectIndex = stopIndex == 0 ? 1 : stopIndex;
                        selectModeIndex(selectIndex, true);
                    } else {
                        stopIndex = selectIndex;
                        selectModeIndex(0, true);
                    }
                });
            }

            // A logged-in remote user who is not the homeowner, in a room whose long-distance type
            // is 2, starts with every control disabled and the overlay shown. socketManager is
            // checked for null first.
            if (SystemStaticValue.isLoginRemoteMode && socketManager != null && socketManager.getLongDistanceBean().getType() == 2 && !socketManager.isHomeowner()) {

                binding.gridView.setEnabled(false);
                binding.playBtn.setEnabled(false);
                binding.seekBar.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);

            }

        }
    }

    public int getGridNumColumns() {
        return 4;
    }

    /**
     * Default is null. Subclasses must override it, since onInitViews passes the result to the
     * adapter and in custom mode calls add on it.
     */
    public ArrayList<ModeBean> getModeBeans() {
        return null;
    }

    /**
     * Subclasses apply the mode here. Position 0 means stop, and isSend decides whether a frame
     * goes out.
     */
    public void selectModeIndex(int position, boolean isSend) {

    }


    public String getToolBarTitleStr() {
        return "";
    }

    /**
     * When true, onInitViews shows the seek bar and wires it to onSeekBarValueChange.
     */
    public boolean isShowStrongSlider() {
        return false;
    }

    /**
     * Passed to GridViewAdapter to choose single or multiple selection behaviour.
     */
    public boolean isSingleMode() {
        return false;
    }

    public void onHotModeSelect(boolean hot) {

    }

    public void onSeekBarValueChange(int progress) {

    }


    /**
     * On a confirmed refresh, clears the selection locally without sending a frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(CustomV2Event customV2Event) {
        if (customV2Event.getEventEnum() == CustomV2Event.CustomV2EventEnum.Refresh_OK) {
            selectIndex = 0;
            selectModeIndex(selectIndex, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(LongDistanceEventBean eventBean) {
        // Custom mode has no binding and no room controls to lock.
        if (binding == null) {
            return;
        }
        // Opening permission unlocks the controls only for the room controller. Everyone else gets
        // them disabled under the overlay.
        if (eventBean.getEvent() == LongDistanceEvent.LongDistance_Room_OpenPermission) {
            if (socketManager.isRoomController()) {
                binding.gridView.setEnabled(true);
                binding.playBtn.setEnabled(true);
                binding.seekBar.setEnabled(true);
                binding.overlayView.setVisibility(View.GONE);
            } else {
                binding.gridView.setEnabled(false);
                binding.playBtn.setEnabled(false);
                binding.seekBar.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);

            }
        } else if (eventBean.getEvent() == LongDistanceEvent.LongDistance_Room_ClosePermission) {
            // Closing permission locks non-controllers. A controller is unlocked only if also the
            // homeowner, so a controller who is not the homeowner keeps its current state.
            if (!socketManager.isRoomController()) {
                binding.gridView.setEnabled(false);
                binding.playBtn.setEnabled(false);
                binding.seekBar.setEnabled(false);
                binding.overlayView.setVisibility(View.VISIBLE);
            } else if (socketManager.isHomeowner()) {
                binding.gridView.setEnabled(true);
                binding.playBtn.setEnabled(true);
                binding.seekBar.setEnabled(true);
                binding.overlayView.setVisibility(View.GONE);
            }
        }
    }
}
