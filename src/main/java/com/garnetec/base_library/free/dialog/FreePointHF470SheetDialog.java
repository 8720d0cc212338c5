/*
 * Bottom-sheet popup that lists ten rows, each holding a command value from 0 to 9, with exactly
 * one row switched on at a time. onCreate builds the rows from the value that BleManager currently
 * reports through getTouchPointTravel, marks the matching row open, and hands the list to a
 * ListView adapter. When the user turns a row on, the adapter turns every other row off, redraws,
 * and at once passes that row's command to setTouchPointTravel. Turning the open row off is
 * undone, and nothing extra happens on dismiss because each choice is applied as it is made.
 */
package com.garnetec.base_library.free.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetec.base_app_library.R;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_library.databinding.FreePointDialogBinding;
import com.garnetec.base_library.databinding.ItemTouchPointBinding;
import com.garnetec.base_library.free.dialog.bean.FreePointBean;

import java.util.ArrayList;

/**
 * 自由控制区的模式设置弹窗
 */
public class FreePointHF470SheetDialog extends BottomPopupView {

    /**
     * Set in addInnerContent; onCreate reads closeBtn and listView from it.
     */
    private FreePointDialogBinding binding;
    /**
     * Shared by onCreate, which fills it, and the adapter, which reads it and changes the open
     * flags in place.
     */
    private final ArrayList<FreePointBean> freePointBeans = new ArrayList<>();
    private final BleManager bleManager = BleManager.getInstance();

    public FreePointHF470SheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        binding = FreePointDialogBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        bottomPopupContainer.addView(binding.getRoot());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.closeBtn.setOnClickListener(v -> dismiss());
        // The second argument is true only when the stored travel equals this row's command, which
        // is the last argument. The titles append 1 to 10 to the same string, so a title's number
        // is the command plus one. For example, a stored travel of 3 opens the fourth row, whose
        // title ends in 4.
        FreePointBean freePointBean = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 0, StringUtils.getString(R.string.xingchen) + "1", 0);
        freePointBeans.add(freePointBean);
        FreePointBean freePointBean1 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 1, StringUtils.getString(R.string.xingchen) + "2", 1);
        freePointBeans.add(freePointBean1);
        FreePointBean freePointBean2 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 2, StringUtils.getString(R.string.xingchen) + "3", 2);
        freePointBeans.add(freePointBean2);
        FreePointBean freePointBean3 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 3, StringUtils.getString(R.string.xingchen) + "4", 3);
        freePointBeans.add(freePointBean3);
     FreePointBean freePointBean4 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 4, StringUtils.getString(R.string.xingchen) + "5", 4);
        freePointBeans.add(freePointBean4);
        FreePointBean freePointBean5 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 5, StringUtils.getString(R.string.xingchen) + "6", 5);
        freePointBeans.add(freePointBean5);
        FreePointBean freePointBean6 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 6, StringUtils.getString(R.string.xingchen) + "7", 6);
        freePointBeans.add(freePointBean6);
        FreePointBean freePointBean7 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 7, StringUtils.getString(R.string.xingchen) + "8", 7);
        freePointBeans.add(freePointBean7);
        FreePointBean freePointBean8 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 8, StringUtils.getString(R.string.xingchen) + "9", 8);
        freePointBeans.add(freePointBean8);
        FreePointBean freePointBean9 = new FreePointBean(1,
                bleManager.getTouchPointTravel() == 9, StringUtils.getString(R.string.xingchen) + "10", 9);
        freePointBeans.add(freePointBean9);
        // A stored travel outside 0 to 9 matches no row, so the first row is opened as a fallback
        // and one row is open from the start.
        boolean hasFound = false;
        for (FreePointBean bean : freePointBeans) {
            if (bean.isOpen()) {
                hasFound = true;
                break;
            }
        }
        if (!hasFound && !freePointBeans.isEmpty()) {
            freePointBeans.get(0).setOpen(true);
        }
        // The adapter is created only after the open flags are final, so the first draw shows
        // them.
        TouchPointAdapter adapter = new TouchPointAdapter();
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void onDismiss() {

        super.onDismiss();
    }

    /**
     * Adapter over freePointBeans; item ids are simply the positions.
     */
    private class TouchPointAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return freePointBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return freePointBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ItemTouchPointBinding binding;
            // A recycled row keeps its binding in its tag, so only new rows are inflated.
            if (convertView == null) {
                binding = ItemTouchPointBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemTouchPointBinding) convertView.getTag();
            }
            final FreePointBean freePointBean = freePointBeans.get(position);
            binding.titleTxt.setText(freePointBean.getTitleStr());
            // The silent set restores the stored state without firing a listener; the recycled
            // row's old listener is replaced on the next line.
            binding.switchView.setCheckedSilently(freePointBean.isOpen());
            binding.switchView.setOnCheckedChangeListener((switchButton, b) -> {
                // Only user taps act here; programmatic changes such as setCheckedSilently are
                // ignored.
                if (!binding.switchView.isFromUser()) {
                    return;
                }
                if (b) {
                    // Radio behaviour: by reference comparison, the tapped bean becomes the only
                    // open one.
                    for (FreePointBean freePointBean1 : freePointBeans) {
                        freePointBean1.setOpen(freePointBean1 == freePointBean);
                    }
                    // Redraws every row so that switches turned off in the data also appear off.
                    notifyDataSetChanged();
                    // Sends the chosen command at once; for example, the row whose title ends in 5
                    // sends 4.
                    bleManager.setTouchPointTravel( freePointBean.getSendCmd());
                } else {
                    // 必须保持一个打开的开关
                    binding.switchView.setCheckedSilently(true);
                }
            });
            return convertView;
        }
    }
}
