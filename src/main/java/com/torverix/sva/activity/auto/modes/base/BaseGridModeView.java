/*
 * Provides the shared grid-of-modes screen: a title, a grid of ModeBean cells, an optional
 * strength slider and a play button, all bound on attach in onInitViews. Subclasses fill in the
 * hook methods for title, beans, column count and slider visibility. They also implement
 * selectModeIndex and onSeekBarValueChange, which grid taps, slider releases and the play button
 * funnel into. selectIndex is 1-based, matching grid position plus one, and 0 means stopped.
 */
package com.torverix.sva.activity.auto.modes.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.torverix.sva.activity.auto.modes.adapter.GridViewAdapter;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.databinding.ViewModeGridBinding;

import java.util.ArrayList;

public class BaseGridModeView extends BaseModeView{
    public ViewModeGridBinding binding;
    public int selectIndex;
    public int stopIndex;
    public ArrayList<ModeBean> modeBeans;
    public GridViewAdapter adapter;
    /**
     * This flag is read only in onInitViews, so it must be set before the view is attached.
     */
    private boolean isShowSeekHint;

    public void setShowSeekHint(boolean isShowSeekHint){
        this.isShowSeekHint=isShowSeekHint;
    }

    public BaseGridModeView(Context context) {
        super(context);
        binding=ViewModeGridBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }



    @Override
    public void onInitViews() {
        super.onInitViews();
        binding.titleTxt.setText(getToolBarTitleStr());
        if (isShowSeekHint){
            binding.vibrateHintLab.setVisibility(VISIBLE);
        }
        // modeBeans and adapter are created here, so they stay null until the view is first
        // attached.
        modeBeans=getModeBeans();
        adapter=new GridViewAdapter(modeBeans,isSingleMode());
        binding.gridView.setNumColumns(getGridNumColumns());
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            ModeBean modeBean=modeBeans.get(position);
            //如果是灯光控制
            if (modeBean.isLightMode()){
                modeBean.setOpenLight(!modeBean.isOpenLight());
                byte[] bytes;
                if (modeBean.isOpenLight()){
                    bytes =  new byte[]{};
                }else{
                    bytes = new byte[]{};
                }
                bleManager.sendDataToBle(bytes);
                adapter.notifyDataSetChanged();
            }else{
                // Tapping the cell that is already playing stops it. For example, tapping position
                // 2 while selectIndex is 3 records stopIndex 3 and selects 0, while any other cell
                // selects position+1.
                if (position+1==selectIndex){
                    stopIndex=selectIndex;
                    selectModeIndex(0,true);
                }else{
                    selectIndex=position+1;
                    selectModeIndex(selectIndex,true);
                }
            }

        });
        if (isShowStrongSlider()){
            binding.seekBarLayout.setVisibility(VISIBLE);
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Strength is applied only when the finger lifts, not on every progress tick.
                    onSeekBarValueChange(seekBar.getProgress());
                }
            });
        }
        binding.playBtn.setOnClickListener(v -> {
            binding.playBtn.setSelected(!binding.playBtn.isSelected());
            // Play resumes the last selected mode, or mode 1 if none was chosen. Unselecting play
            // stops with index 0.
            if (binding.playBtn.isSelected()){
                if (selectIndex==0){
                    selectIndex=1;
                }
                selectModeIndex(selectIndex,true);
            }else{
                selectModeIndex(0,true);
            }
        });
    }

    public int getGridNumColumns(){
        return 4;
    }

    public boolean isSingleMode(){
        return false;
    }

    public String getToolBarTitleStr(){
        return "";
    }

    public ArrayList<ModeBean> getModeBeans(){
        return null;
    }

    public boolean isShowStrongSlider(){
        return false;
    }

    public void onSeekBarValueChange(int value){

    }

    public void selectModeIndex(int modeIndex,boolean isSendBle){

    }
}
