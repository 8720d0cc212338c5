/*
 * Builds a custom pattern of up to five steps from taps on a grid of modes. Each tap sends the
 * mode to the device through the inherited bleManager and records it in modeBeans, and a trailing
 * undo cell removes the last step. Adding the fifth step opens a naming dialog. Confirming stores
 * the steps as JSON in a new CustomBean, inserts it into the greenDAO "custom-db" database and
 * shows it in the saved list; both confirm and cancel reset the progress and send a stop.
 */
package com.torverix.sva.activity.custom;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.auto.modes.bean.ModeBean;
import com.torverix.sva.activity.base.BaseBackActivity;
import com.torverix.sva.activity.custom.adapter.CustomListAdapter;
import com.torverix.sva.activity.custom.bean.CusModeBean;
import com.torverix.sva.activity.custom.bean.CustomBean;
import com.torverix.sva.activity.custom.bean.CustomBeanDao;
import com.torverix.sva.activity.custom.bean.DaoMaster;
import com.torverix.sva.activity.custom.fragment.adapter.CustomGridAdapter;
import com.torverix.sva.databinding.ActivityCustomBinding;
import com.torverix.sva.tools.JsonUtil;
import com.torverix.sva.views.CusXPopupCallback;

import java.util.ArrayList;

public class CustomActivity extends BaseBackActivity {

    private ActivityCustomBinding binding;
    private CustomListAdapter listAdapter;
    private CustomBeanDao customBeanDao;
    private final ArrayList<CustomBean> customBeans = new ArrayList<>();
    private ArrayList<ModeBean> autoBeans;
    private CustomGridAdapter gridAdapter;
    private final ArrayList<CusModeBean> modeBeans = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Guarded because listAdapter is only assigned at the end of onCreateView; a stop is then
        // sent to the device before the activity is torn down.
        if (listAdapter != null) {
            listAdapter.removeHandler();
        }
        bleManager.sendStopModeData();
        super.onDestroy();
    }

    @Override
    public View getBindRootView() {
        binding = ActivityCustomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar pb, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        autoBeans = ModeBean.getVibrationModeBeans(this, 11);
        ModeBean modeBean = new ModeBean(getString(R.string.cx), R.drawable.reset_img);
        modeBean.setCancelMode(true);
        // The undo entry is appended after the vibration modes, so it is the last grid cell and
        // the mode cells keep positions 0 to n-1.
        autoBeans.add(modeBean);
        gridAdapter = new CustomGridAdapter(autoBeans);
        binding.gridView.setAdapter(gridAdapter);
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            ModeBean modeBean1 = autoBeans.get(position);
            if (modeBean1.isCancelMode()) {
                // Undo on an empty pattern is ignored, so nothing is removed or sent.
                if (modeBeans.size() == 0) {
                    return;
                }
                modeBeans.remove(modeBeans.size() - 1);
                binding.progressImg.setImageLevel(modeBeans.size());
                // Each step counts as 20%: with three steps the image level is 3 and the text
                // reads "60%", and five steps give "100%".
                binding.valueTxt.setText((modeBeans.size() * 20) + "%");
                gridAdapter.notifyDataSetChanged(0);
                bleManager.sendStopModeData();
            } else {
                // Grid positions start at 0 while mode numbers start at 1, so the first cell sends
                // mode 1; the current seekbar progress is sent and stored with the step.
                int mode_index = position + 1;
                bleManager.sendModeData(mode_index, binding.seekbar.getProgress());
                CusModeBean cusModeBean = new CusModeBean(mode_index, binding.seekbar.getProgress(), System.currentTimeMillis());
                modeBeans.add(cusModeBean);
                binding.progressImg.setImageLevel(modeBeans.size());
                binding.valueTxt.setText((modeBeans.size() * 20) + "%");
                gridAdapter.notifyDataSetChanged(mode_index);
                // The dialog opens exactly when the fifth step is added, and both of its buttons
                // clear modeBeans, so the next pattern starts from zero.
                if (modeBeans.size() == 5) {
                    showSaveDialog();
                }
            }
        });


        // Uses the same database name as TwoCustomActivity, so both screens load the same saved
        // patterns; the adapter gets the DAO and the shared list so it can change both.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "custom-db", null);
        SQLiteDatabase sqLiteDatabase = devOpenHelper.getWritableDatabase();
        customBeanDao = new DaoMaster(sqLiteDatabase).newSession().getCustomBeanDao();
        customBeans.addAll(customBeanDao.loadAll());
        listAdapter = new CustomListAdapter(this, customBeanDao, customBeans);

        binding.listView.setAdapter(listAdapter);
    }

    private void showSaveDialog() {
        // Back press and outside touch are disabled, so the dialog closes only through confirm or
        // cancel, and each of these resets the pattern.
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(new CusXPopupCallback()).asInputConfirm(getString(R.string.save), getString(R.string.sfbcbc), "", getString(R.string.msmc), text -> {
            if (TextUtils.isEmpty(text)) {
                // An empty name is replaced with a default string resource instead of being saved
                // blank.
                text = getString(R.string.wmm);
            }
            CustomBean customBean = new CustomBean();
            customBean.setName(text);
            // The steps are serialized before modeBeans.clear() below; clearing first would save
            // an empty list.
            customBean.setCusListStr(JsonUtil.toJson(modeBeans));
            customBeans.add(customBean);
            customBeanDao.insert(customBean);
            listAdapter.notifyDataSetChanged();
            gridAdapter.notifyDataSetChanged(0);
            bleManager.sendStopModeData();
            modeBeans.clear();
            binding.progressImg.setImageLevel(0);
            binding.valueTxt.setText("0%");
        }, () -> {
            binding.progressImg.setImageLevel(0);
            binding.valueTxt.setText("0%");
            gridAdapter.notifyDataSetChanged(0);
            bleManager.sendStopModeData();
            modeBeans.clear();
        }, 0).show();
    }

    @Override
    public String getViewTitleStr() {
        return getString(R.string.zcms);
    }
}
