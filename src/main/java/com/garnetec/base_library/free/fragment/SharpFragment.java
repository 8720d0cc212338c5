/*
 * Shows a fixed set of built-in shapes from CreateSharpDataTools, using the same fragment and row
 * layouts as the saved-drawing list. Each row shows a name and a drawable resource, loaded with
 * Glide using rounded corners. The play button parses the row's scaleStr into a float list and
 * opens ShowFreeDialog with it. The date and delete views are hidden, and nothing is read from or
 * written to a database here.
 */
package com.garnetec.base_library.free.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.FragmentCustomBinding;
import com.garnetec.base_library.databinding.ItemListFreeBinding;
import com.garnetec.base_library.free.ShowFreeDialog;
import com.garnetec.base_library.free.fragment.bean.FreeListBean;
import com.garnetec.base_library.free.fragment.tools.CreateSharpDataTools;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;

public class SharpFragment extends BaseFragment {
    private FragmentCustomBinding binding;
    /**
     * This field is reassigned in initViews rather than refilled. The adapter reads the field, not
     * a captured copy, so it sees whichever list is current.
     */
    private ArrayList<FreeListBean> freeListBeans = new ArrayList<>();

    @Override
    public View getLayoutView() {
        binding = FragmentCustomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews(View view) {
        // Creating the adapter before the list is assigned is harmless, because the adapter only
        // reads freeListBeans when the RecyclerView asks it to bind or count.
        FreeListAdapter adapter = new FreeListAdapter();
        freeListBeans = CreateSharpDataTools.getSharpDataList(requireContext());

        // B2B mode is checked first, so it wins over the plus 2.0 mode, with 15dp spacing instead
        // of 10dp; in any other mode no spacing is added.
        if (SystemStaticValue.isB2BSVAKOMMode) {
            binding.recyclerView.addItemDecoration(new DefaultItemDecoration(Color.TRANSPARENT, -1, getResources().getDimensionPixelSize(R.dimen.dp_15)));
        } else if (SystemStaticValue.isSvakomPlusMode_2_0) {
            binding.recyclerView.addItemDecoration(new DefaultItemDecoration(Color.TRANSPARENT, -1, getResources().getDimensionPixelSize(R.dimen.dp_10)));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private class FreeListAdapter extends RecyclerView.Adapter<FreeListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemListFreeBinding binding = ItemListFreeBinding.inflate(getLayoutInflater());
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FreeListBean freeListBean = freeListBeans.get(position);
            holder.binding.freeNameTxt.setText(freeListBean.getName());

            // getImgRes is an int resource id loaded by Glide. The corner radius is the dp_15
            // dimension truncated to whole pixels.
            Glide.with(requireContext()).load(freeListBean.getImgRes()).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) getResources().getDimension(R.dimen.dp_15)))).into(holder.binding.freeImageView);
            // The date is still set even though the ViewHolder hides this view.
            holder.binding.freeDataTxt.setText(freeListBean.getDateStr());
            holder.binding.freePlayImg.setOnClickListener(v -> {
                ArrayList<Float> arrayList = GsonUtils.fromJson(freeListBean.getScaleStr(), GsonUtils.getListType(Float.class));
                new XPopup.Builder(getContext())
                        .hasNavigationBar(false) // 是否显示虚拟按键和手机状态栏的区域
                        .isDestroyOnDismiss(true)
                        .asCustom(new ShowFreeDialog(getContext(), arrayList))
                        .show();
            });
        }

        @Override
        public int getItemCount() {
            return freeListBeans.size();
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {

            private final ItemListFreeBinding binding;

            public ViewHolder(@NonNull ItemListFreeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // INVISIBLE rather than GONE keeps the space these views take, so rows keep the
                // same layout as in the saved-drawing list.
                binding.freeDataTxt.setVisibility(View.INVISIBLE);
                binding.freeDeleteTxt.setVisibility(View.INVISIBLE);
            }
        }
    }
}
