/*
 * Bottom-sheet popup that shows the connected device's supported functions as a list of on/off
 * switches. When a device is connected, onCreate builds one row per function from its product
 * code, with fixed rows for two codes and a merge of a sub-product's functions. It then applies
 * the saved BleManager touch-point bitmask, where bit i opens row i, or opens every row when the
 * mask is 0. The adapter only edits the open flags in memory and refuses to turn off the last open
 * row, and onDismiss packs the flags back into a bitmask for setTouchPointIndex.
 */
package com.garnetec.base_library.free.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_ble_library.all_device_list.AllSupportFunctionBeanTools;
import com.garnetec.base_ble_library.all_device_list.FunctionBean;
import com.garnetec.base_ble_library.bean.BeYourLoverProductType;
import com.garnetec.base_ble_library.manager.BleManager;
import com.garnetec.base_ble_library.mapper.ProductCodeMapper;
import com.garnetec.base_ble_library.mapper.ProductInfo;
import com.garnetec.base_library.auto.v2.view.CA755BAutoImageView;
import com.garnetec.base_library.databinding.FreePointDialogBinding;
import com.garnetec.base_library.databinding.ItemTouchPointBinding;
import com.garnetec.base_library.free.dialog.bean.FreePointBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 自由控制区的模式设置弹窗
 */
public class FreePointSheetDialog extends BottomPopupView {

    /**
     * Set in addInnerContent; onCreate reads closeBtn and listView from it.
     */
    private FreePointDialogBinding binding;
    /**
     * Holds the rows in display order. A row's position is also its bit position in the saved
     * mask, so the sorting and de-duplication in the fill methods decide which bit belongs to
     * which function.
     */
    private final ArrayList<FreePointBean> freePointBeans = new ArrayList<>();
    private final BleManager bleManager = BleManager.getInstance();

    public FreePointSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        binding = FreePointDialogBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        bottomPopupContainer.addView(binding.getRoot());
    }

    // 将整数值转换为位数组
    private void intToBits(int value, byte[] bits) {
        // Bit i of value goes to bits[i], least significant bit first, and bits beyond the array
        // length are dropped. For example, value 5 with 8 slots gives 1,0,1,0,0,0,0,0.
        for (int i = 0; i < bits.length; i++) {
            bits[i] = (byte) ((value >> i) & 1);
        }
    }

    // 将位数组转换为整数值
    private int bitsToByte(byte[] bits) {
        // Reverses intToBits: element i is shifted to bit i and OR-ed in, so 1,0,1 gives 5 and an
        // empty array gives 0.
        int result = 0;
        for (int i = 0; i < bits.length; i++) {
            result |= (bits[i] << i);
        }
        return result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.closeBtn.setOnClickListener(v -> dismiss());

        
        // Without a connection the list stays empty and the sheet shows no rows.
        if (bleManager.isBleConnected()) {
            fillFreePointBeansForConnection();
        }

        // A mask of 0 is treated as no saved choice, not as all rows off.
        if (bleManager.getTouchPointIndex() != 0) {
            // 将整数转换为位数组
            byte[] decodedArray = new byte[8];
            // Eight slots are decoded, and row i takes bit i.
            intToBits(bleManager.getTouchPointIndex(), decodedArray);
            for (int i = 0; i < freePointBeans.size(); i++) {
                boolean isIOpen = decodedArray[i] == 1;
                freePointBeans.get(i).setOpen(isIOpen);
            }
        } else {
            // Default state is every row on, which onDismiss then saves as all ones; for example,
            // three rows store 7.
            for (int i = 0; i < freePointBeans.size(); i++) {
                freePointBeans.get(i).setOpen(true);
            }
        }
        TouchPointAdapter adapter = new TouchPointAdapter();
        binding.listView.setAdapter(adapter);
    }

    /**
     * 根据当前连接状态填充自由区域Point 设备类型
     */
    private void fillFreePointBeansForConnection() {
        // The connected device's code decides which rows appear.
        int productCode = bleManager.currConnectBean.getProductCode();
        // CA755B系列特殊处理
        if (fillCA755BPoints(productCode)) {
            // The two fixed codes add their rows and return early, so neither the generic lookup
            // nor the sort runs for them.
            return;
        }
        addPointBeansByProductCode(productCode);
        // Sub-product rows are merged only for a V2 connection that reports a non-zero sub-product
        // code.
        if (bleManager.currConnectBean.isV2_Connect() && bleManager.currConnectBean.getSubProduct() != 0) {
            addSubPointBean(bleManager.currConnectBean.getSubProduct());
        }
        // Sorting by index gives the rows, and therefore the mask bits, an order that does not
        // depend on the order in which the functions were listed.
        freePointBeans.sort(Comparator.comparingInt(FreePointBean::getIndex));
    }

    /**
     * 通过产品代码添加点位Bean
     *
     * @param productCode 产品代码
     */
    private void addPointBeansByProductCode(int productCode) {
        // An unknown code gives null info and adds no rows.
        ProductInfo productInfo = ProductCodeMapper.getProductInfo(productCode);
        if (productInfo != null) {
            List<FunctionBean> functionBeanList;
            // The first product type takes precedence when it is set; if neither type is set,
            // nothing is added.
            if (productInfo.getSvakomType() != null) {
                functionBeanList = AllSupportFunctionBeanTools.getSupportDeviceBean(productInfo.getSvakomType());
            } else {
                if (productInfo.getBeYourLoverType() == null) {
                    return;
                }
                functionBeanList = AllSupportFunctionBeanTools.getSupportDeviceBean(productInfo.getBeYourLoverType());
            }
            // Each function bean adds its own rows, so a list of several beans can add several
            // rows.
            for (FunctionBean functionBean : functionBeanList) {
                mapFunctionBeanToFreePoints(functionBean);
            }
        }
    }

    /**
     * 将功能Bean映射为自由点位
     *
     * @param functionBean 功能Bean
     */
    private void mapFunctionBeanToFreePoints(FunctionBean functionBean) {
        // Only the first matching branch runs, in the order checked here, so a bean with both a
        // vibrate count and a suck count yields only the vibrate row. Each branch passes a fixed
        // first number: 1; 1 and 2 for the double-vibrate case with suffixed titles; then 3, 4, 5,
        // 8 or 9.
        if (functionBean.getVibrate_num() > 0 ) {
            String titleStr = StringUtils.getString(R.string.zhenms);
            FreePointBean freePointBean = new FreePointBean(1, false, titleStr);
            freePointBeans.add(freePointBean);
        } else if (functionBean.getVibrate_double_num() > 0) {
            String titleStr = StringUtils.getString(R.string.zhenms);
            FreePointBean freePointBean1 = new FreePointBean(1, false, titleStr + "1");
            FreePointBean freePointBean2 = new FreePointBean(2, false, titleStr + "2");
            freePointBeans.add(freePointBean1);
            freePointBeans.add(freePointBean2);
        } else if (functionBean.getFlap_num() > 0) {
            String titleStr =  StringUtils.getString(R.string.pdms);
            FreePointBean freePointBean = new FreePointBean(3, false, titleStr);
            freePointBeans.add(freePointBean);
        } else if (functionBean.getStretch_num() > 0) {
            String titleStr =  StringUtils.getString(R.string.ssms);
            FreePointBean freePointBean = new FreePointBean(4, false, titleStr);
            freePointBeans.add(freePointBean);
        } else if (functionBean.getSuck_num() > 0) {
            String titleStr = StringUtils.getString(R.string.sxms);
            FreePointBean freePointBean = new FreePointBean(5, false, titleStr);
            freePointBeans.add(freePointBean);
        } else if (functionBean.getLicking_num() > 0) {
            String titleStr = StringUtils.getString(R.string.lick_mode);
            FreePointBean freePointBean = new FreePointBean(8, false, titleStr);
            freePointBeans.add(freePointBean);
        } else if (functionBean.getOcclusion_num() > 0) {
            String titleStr = StringUtils.getString(R.string.occlusion_mode);
            FreePointBean freePointBean = new FreePointBean(9, false, titleStr);
            freePointBeans.add(freePointBean);
        }
    }

    /**
     * 处理CA755B系列设备的点位填充
     *
     * @param productCode 产品代码
     * @return 是否已处理
     */
    private boolean fillCA755BPoints(int productCode) {
        // True only for a V2 connection with a non-zero sub-product code; it enables the extra
        // rows below.
        boolean hasSubProduct = bleManager.currConnectBean.isV2_Connect()
                && bleManager.currConnectBean.getSubProduct() != 0;
        // All rows added here share this one title and differ only in their numbers.
        String titleStr = StringUtils.getString(R.string.zhenms);

        // 316、317 为CA755B系列的产品代码
        if (productCode == 316) {
            // Code 316 yields rows 1 and 2, plus row 3 when there is a sub-product. Code 317
            // yields row 1, plus rows 2 and 3 when there is a sub-product.
            freePointBeans.add(new FreePointBean(1, false, titleStr));
            freePointBeans.add(new FreePointBean(2, false, titleStr));
            if (hasSubProduct) {
                freePointBeans.add(new FreePointBean(3, false, titleStr));
            }
            // True tells the caller these rows are final.
            return true;
        } else if (productCode == 317) {
            freePointBeans.add(new FreePointBean(1, false, titleStr));
            if (hasSubProduct) {
                freePointBeans.add(new FreePointBean(2, false, titleStr));
                freePointBeans.add(new FreePointBean(3, false, titleStr));
            }
            return true;
        }

        // Any other code falls through to the generic lookup.
        return false;
    }

    /**
     * 加载CA755B产品图片
     *
     * @param binding  复用的视图绑定
     * @param freePointBean 自由点位Point
     */
    private void loadCA755BProductImage(ItemTouchPointBinding binding, FreePointBean freePointBean) {
        // The image is set only in the flagged mode with a live connection; otherwise the row's
        // image view is left as it is.
        if (!SystemStaticValue.isBeYourLoverMode || !bleManager.isBleConnected()) {
            return;
        }

        BeYourLoverProductType productType = ProductCodeMapper.getBeYourLoverProductType(bleManager.currConnectBean.getProductCode());
        // Only the two listed product types have per-row images.
        if (productType != BeYourLoverProductType.CA755B_V
                && productType != BeYourLoverProductType.CA755B_V_2) {
            return;
        }

        // Finds the image by its view tag inside the row, and skips rows that have none.
        CA755BAutoImageView productImg = (CA755BAutoImageView) binding.getRoot().findViewWithTag("product_img");
        if (productImg != null) {
            // The row's index picks which image to show.
            productImg.showByIndex(productType, freePointBean.getIndex());
        }
    }

    /**
     * 添加子产品PointBean
     *
     * @param subProductCode 子产品代码
     */
    private void addSubPointBean(int subProductCode) {
        // Sub-product rows are appended after the main product's rows, so when both share an
        // index, the main product's row is the one kept.
        addPointBeansByProductCode(subProductCode);
        // 除开与其他列表重复的
        ArrayList<FreePointBean> subPointBeans = new ArrayList<>();
        // Holds the indices already seen, so the first bean with each index survives and later
        // ones are dropped; for example, indices 1,3,1,5 become 1,3,5.
        Set<Integer> existingTitles = new HashSet<>();
        for (FreePointBean child : freePointBeans) {
            if (!existingTitles.contains(child.getIndex())) {
                existingTitles.add(child.getIndex());
                subPointBeans.add(child);
            }
        }
        // The list is refilled in place because freePointBeans is a final field shared across the
        // dialog.
        freePointBeans.clear();
        freePointBeans.addAll(subPointBeans);
    }

    /**
     * Saves the flags before the popup closes, with an open row i setting bit i. For example, rows
     * open, off, open give 1,0,1 and store 5. With no rows, 0 is stored, which the next onCreate
     * reads as all rows on.
     */
    @Override
    protected void onDismiss() {
        byte[] resultBytes = new byte[freePointBeans.size()];
        for (int i = 0; i < freePointBeans.size(); i++) {
            resultBytes[i] = freePointBeans.get(i).isOpen() ? (byte) 1 : (byte) 0;
        }
        // 设置打开的点位的
        bleManager.setTouchPointIndex(bitsToByte(resultBytes));
        super.onDismiss();
    }

    /**
     * Adapter over freePointBeans; item ids equal the positions.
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
            // 视图复用
            if (convertView == null) {
                binding = ItemTouchPointBinding.inflate(LayoutInflater.from(getContext()));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemTouchPointBinding) convertView.getTag();
            }
            final FreePointBean freePointBean = freePointBeans.get(position);

            binding.titleTxt.setText(freePointBean.getTitleStr());

            // CA755B系列特殊处理
            loadCA755BProductImage(binding, freePointBean);

            // The silent set restores the stored state without firing the listener attached next;
            // a recycled row's old listener is replaced.
            binding.switchView.setCheckedSilently(freePointBean.isOpen());
            binding.switchView.setOnCheckedChangeListener((switchButton, b) -> {
                // Programmatic changes are ignored, so only taps edit the data.
                if (!binding.switchView.isFromUser()) {
                    return;
                }
                // Turning a row off is allowed only while at least two rows are open. The count
                // reads the data, which at this point still shows the tapped row as open.
                if (!b) {
                    // 检查当前是否只剩一个打开的Point
                    int openCount = 0;
                    for (FreePointBean p : freePointBeans) {
                        if (p.isOpen()) {
                            openCount++;
                        }
                    }
                    if (openCount <= 1) {
                        // 只剩一个时阻止关闭，并提示
                        binding.switchView.setCheckedSilently(true);
                        Toast.makeText(getContext(),
                                StringUtils.getString(R.string.zsxyblygkg),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Only the in-memory flag changes; nothing reaches the device until onDismiss.
                freePointBean.setOpen(b);
            });
            return convertView;
        }
    }
}
