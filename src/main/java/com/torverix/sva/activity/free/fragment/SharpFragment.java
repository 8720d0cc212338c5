/*
 * Shows a fixed list of entries from CreateSharpDataTools, with images taken from resources.
 * Tapping an entry's play icon parses its float list and opens a ShowFreeDialog. It uses the same
 * screen and item layouts as the database-backed list, but hides each row's date and delete views,
 * so nothing here is saved or deleted.
 */
package com.torverix.sva.activity.free.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.torverix.sva.activity.base.BaseFragment;
import com.torverix.sva.activity.free.ShowFreeDialog;
import com.torverix.sva.activity.free.fragment.bean.FreeListBean;
import com.torverix.sva.activity.free.fragment.tools.CreateSharpDataTools;
import com.torverix.sva.databinding.FragmentCustomBinding;
import com.torverix.sva.databinding.ItemListFreeBinding;
import com.torverix.sva.tools.JsonUtil;

import java.util.ArrayList;

public class SharpFragment extends BaseFragment {
    private FragmentCustomBinding binding;
    /**
     * Not final because initViews replaces it. The adapter reads this field at bind time, so it
     * sees the replacement list.
     */
    private ArrayList<FreeListBean> freeListBeans = new ArrayList<>();

    @Override
    public View getLayoutView() {
        binding = FragmentCustomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews(View view) {
        // Creating the adapter before the list is assigned works because the adapter only reads
        // freeListBeans when it counts or binds rows.
        FreeListAdapter adapter = new FreeListAdapter();
        freeListBeans = CreateSharpDataTools.getSharpDataList(requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private class FreeListAdapter extends RecyclerView.Adapter<FreeListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemListFreeBinding listFreeBinding = ItemListFreeBinding.inflate(getLayoutInflater());
            return new ViewHolder(listFreeBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FreeListBean listBean = freeListBeans.get(position);
            holder.binding.freeNameTxt.setText(listBean.getName());
            // imgRes is a drawable resource id set on the beans by CreateSharpDataTools; the
            // Base64 image string is not used here.
            holder.binding.freeImageView.setImageResource(listBean.getImgRes());
            holder.binding.freeDataTxt.setText(listBean.getDateStr());
            holder.binding.freePlayImg.setOnClickListener(view -> {
                // Same float-list parsing as in the saved list: scaleStr is JSON read as an
                // ArrayList of Float.
                ArrayList<Float> playBean = (ArrayList<Float>) JsonUtil.fromJson(listBean.getScaleStr(), new TypeToken<ArrayList<Float>>() {
                }.getType());
                new ShowFreeDialog(getContext(), playBean).show();
            });
        }

        @Override
        public int getItemCount() {
            return freeListBeans.size();
        }


        private class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemListFreeBinding binding;

            public ViewHolder(@NonNull ItemListFreeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Hidden once per holder, because every row hides them. INVISIBLE still takes up
                // space, so these rows keep the same layout as the saved list.
                binding.freeDataTxt.setVisibility(View.INVISIBLE);
                binding.freeDeleteTxt.setVisibility(View.INVISIBLE);
            }
        }
    }
}
