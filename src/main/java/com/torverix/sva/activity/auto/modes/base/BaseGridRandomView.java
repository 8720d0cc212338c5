/*
 * Adds an auto-random button to the mode grid that plays randomly chosen modes in turn. Pressing
 * it posts randomRunnable on a main-thread handler. Each run picks a mode from 1 to size-1 and
 * reposts itself one minute later; after four picks, the next run stops playback and clears the
 * button. The button's selected state is the one flag that both the runnable and the stop path
 * check, and detaching stops the cycle.
 */
package com.torverix.sva.activity.auto.modes.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Random;

public abstract class BaseGridRandomView extends BaseGridModeView{
    public BaseGridRandomView(Context context) {
        super(context);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        binding.autoRandom.setVisibility(VISIBLE);
        binding.autoRandom.setOnClickListener((View v) -> {
            if (binding.autoRandom.isSelected()){
                stopRandomMode();
            }else{
                starRandomMode();
            }
        });
    }
    private int randomIndex=0;
    private final  Random random=new Random();
    private final Handler randomHandler=new Handler(Looper.getMainLooper());
    private final Runnable randomRunnable=new Runnable() {
        @Override
        public void run() {
            if (binding.autoRandom.isSelected()&&randomIndex<4){
                randomIndex++;
                // For example, with 10 beans, nextInt(9)+1 yields 1 to 9.
                selectModeIndex(random.nextInt(modeBeans.size()-1)+1,true);
                randomHandler.postDelayed(this,60000);
            }else{
                selectModeIndex(0,true);
                binding.autoRandom.setSelected(false);
            }
        }
    };

     public  void starRandomMode(){
         if (!binding.autoRandom.isSelected()){
             binding.autoRandom.setSelected(true);
             randomIndex=0;
             randomHandler.post(randomRunnable);
         }
     }

     public  void stopRandomMode(){
         if (binding.autoRandom.isSelected()){
             binding.autoRandom.setSelected(false);
             // Removing the pending callback keeps a queued pick from firing after stop.
             randomHandler.removeCallbacks(randomRunnable);
         }
     }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopRandomMode();
    }
}
