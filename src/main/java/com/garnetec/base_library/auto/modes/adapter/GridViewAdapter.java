/*
 * Feeds a grid of ModeBean items, building each cell from one of three layouts. The custom flag
 * takes priority over the single flag, and the default layout is used when neither is set. Each
 * layout's binding is stored in its root's tag, so recycled cells skip inflation. Ordinary items
 * are highlighted when position + 1 equals selectIndex, which callers set through
 * notifyDataSetChanged(int). Hot and light items instead follow their own on/off state.
 */
package com.garnetec.base_library.auto.modes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.auto.modes.bean.ModeBean;
import com.garnetec.base_library.databinding.AutoItemGridBinding;
import com.garnetec.base_library.databinding.AutoItemGridSingleBinding;
import com.garnetec.base_library.databinding.CustomV2ItemGridBinding;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

    /**
     * Both flags are final, so every recycled convertView comes from the same layout branch. This
     * keeps the tag casts in getView valid.
     */
    private final boolean isSingleMode;
    private final boolean isCustomMode;
    private final Context context;
    /**
     * The list is kept as the caller's reference, so the caller's later edits show up on the next
     * refresh.
     */
    private final ArrayList<ModeBean> modeBeans;
    /**
     * The index is 1-based. The default 0 matches no position, so nothing is highlighted until a
     * caller sets it.
     */
    private int selectIndex;

    public GridViewAdapter(Context context, ArrayList<ModeBean> modeBeans, boolean isSingleMode, boolean isCustomMode) {
        this.modeBeans = modeBeans;
        this.isSingleMode = isSingleMode;
        this.context = context;
        this.isCustomMode = isCustomMode;

    }

    public void notifyDataSetChanged(int selectIndex) {
        // The index is stored before the refresh so that the getView calls it triggers read the
        // new value.
        this.selectIndex = selectIndex;
        super.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return modeBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return modeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list is reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ModeBean modeBean = modeBeans.get(position);
        if (isCustomMode) {
            CustomV2ItemGridBinding binding;
            if (convertView == null) {
                binding = CustomV2ItemGridBinding.inflate(LayoutInflater.from(context));
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (CustomV2ItemGridBinding) convertView.getTag();
            }

            // A cancel item shows its name and icon but is never given the selection highlight.
            if (modeBean.isCancelMode()) {
                binding.modeTxt.setText(modeBean.getModeName());
                binding.modeImg.setImageResource(modeBean.getModeSrc());
            } else if (modeBean.isNormalMode()) {
                // A normal-mode item only hides its background and gets no text, icon or selection
                // update.
                binding.modeBg.setVisibility(View.INVISIBLE);
            } else {
                binding.modeTxt.setText(modeBean.getModeName());
                binding.modeImg.setImageResource(modeBean.getModeSrc());
                // Inside SVAKOM mode, the B2B layout highlights all three views together. The
                // other layout inverts the image: the selected item's image is unselected and
                // every other image is selected.
                if (SystemStaticValue.isSvakomMode) {
                    if (SystemStaticValue.isB2BSVAKOMMode) {
                        // Example: with selectIndex 3, only the item at position 2 is highlighted.
                        if (position + 1 == selectIndex) {
                            binding.modeBg.setSelected(true);
                            binding.modeTxt.setSelected(true);
                            binding.modeImg.setSelected(true);
                        } else {
                            binding.modeBg.setSelected(false);
                            binding.modeTxt.setSelected(false);
                            binding.modeImg.setSelected(false);
                        }
                    } else {
                        if (position + 1 == selectIndex) {
                            binding.modeBg.setSelected(true);
                            binding.modeTxt.setSelected(true);
                            binding.modeImg.setSelected(false);
                        } else {
                            binding.modeBg.setSelected(false);
                            binding.modeTxt.setSelected(false);
                            binding.modeImg.setSelected(true);
                        }
                    }


                } else {

                    if (position + 1 == selectIndex) {
                        binding.modeBg.setSelected(true);
                        binding.modeTxt.setSelected(true);
                        binding.modeImg.setSelected(true);
                    } else {
                        binding.modeBg.setSelected(false);
                        binding.modeTxt.setSelected(false);
                        binding.modeImg.setSelected(false);
                    }
                }

            }
        } else if (isSingleMode) {
            AutoItemGridSingleBinding binding;
            if (convertView == null) {
                binding = AutoItemGridSingleBinding.inflate(LayoutInflater.from(context));
                convertView = binding.getRoot();
                convertView.setTag(binding);

            } else {
                binding = (AutoItemGridSingleBinding) convertView.getTag();
            }

            // The single layout has only text and a background, so there is no image to set.
            binding.modeTxt.setText(modeBean.getModeName());
            if (position + 1 == selectIndex) {
                binding.modeTxt.setSelected(true);
                binding.modeBg.setSelected(true);
            } else {
                binding.modeTxt.setSelected(false);
                binding.modeBg.setSelected(false);
            }

        } else {

            AutoItemGridBinding binding;
            if (convertView == null) {
                binding = AutoItemGridBinding.inflate(LayoutInflater.from(context));
                convertView = binding.getRoot();
                convertView.setTag(binding);

            } else {
                binding = (AutoItemGridBinding) convertView.getTag();
            }

            if (modeBean.isNormalMode()) {
                binding.modeBg.setVisibility(View.INVISIBLE);
            } else if (modeBean.isHotMode()) {
                // Hot items use a fixed string and drawable, and their highlight follows isOpenHot
                // rather than selectIndex.
                binding.modeTxt.setText(parent.getContext().getString(R.string.jrms));
                binding.modeImg.setImageResource(com.garnetec.base_library.R.drawable.auto_mode_hot);
                if (modeBean.isOpenHot()) {
                    binding.modeTxt.setSelected(true);
                    binding.modeImg.setSelected(true);
                    binding.modeBg.setSelected(true);
                } else {
                    binding.modeTxt.setSelected(false);
                    binding.modeImg.setSelected(false);
                    binding.modeBg.setSelected(false);
                }

            } else if (modeBean.isLightMode()) {
                binding.modeTxt.setText(parent.getContext().getString(R.string.dgkg));
                // A light that supports color or brightness gets the colored drawable, and all
                // other lights get the plain one. The highlight follows isOpenLight.
                if (modeBean.isColorLight() || modeBean.isBrightnessLight()) {
                    binding.modeImg.setImageResource(com.garnetec.base_library.R.drawable.light_color_btn);
                } else {
                    binding.modeImg.setImageResource(com.garnetec.base_library.R.drawable.light_btn);
                }
                if (modeBean.isOpenLight()) {
                    binding.modeTxt.setSelected(true);
                    binding.modeImg.setSelected(true);
                    binding.modeBg.setSelected(true);
                } else {
                    binding.modeTxt.setSelected(false);
                    binding.modeImg.setSelected(false);
                    binding.modeBg.setSelected(false);
                }

            } else {
                binding.modeTxt.setText(modeBean.getModeName());
                binding.modeImg.setImageResource(modeBean.getModeSrc());

                // Both the selected and the unselected states are set on every bind, so a recycled
                // cell never keeps a stale highlight.
                if (position + 1 == selectIndex) {
                    binding.modeTxt.setSelected(true);
                    binding.modeImg.setSelected(true);
                    binding.modeBg.setSelected(true);
                } else {
                    binding.modeTxt.setSelected(false);
                    binding.modeImg.setSelected(false);
                    binding.modeBg.setSelected(false);
                }
            }
        }
        // Returns the recycled or newly inflated root, whose tag holds the binding for the next
        // reuse.
        return convertView;
    }
}
