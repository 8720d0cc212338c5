/*
 * Shows the entries saved in the "free-db" database as a list, newest ID first, and lets the user
 * delete an entry or open a ShowFreeDialog with its list of floats. initViews opens the database,
 * loads every row into freeListBeans, sorts it and attaches the adapter. The adapter reads both
 * that list and freeBeanDao, so initViews has to run before any row is bound. A confirmed delete
 * removes the row from the table and from the list, then refreshes the whole view.
 */
package com.torverix.sva.activity.free.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.torverix.sva.R;
import com.torverix.sva.activity.base.BaseFragment;
import com.torverix.sva.activity.custom.bean.DaoMaster;
import com.torverix.sva.activity.custom.bean.DaoSession;
import com.torverix.sva.activity.free.ShowFreeDialog;
import com.torverix.sva.activity.free.fragment.bean.FreeListBean;
import com.torverix.sva.activity.free.fragment.bean.FreeListBeanDao;
import com.torverix.sva.databinding.FragmentCustomBinding;
import com.torverix.sva.databinding.ItemListFreeBinding;
import com.torverix.sva.tools.JsonUtil;
import com.torverix.sva.views.CusXPopupCallback;

import java.util.ArrayList;

public class CustomFragment extends BaseFragment {
    private FragmentCustomBinding binding;
    private FreeListAdapter adapter;
    /**
     * In-memory copy that backs the adapter: positions and getItemCount both refer to this list,
     * and it is final so the adapter always sees the same instance.
     */
    private final ArrayList<FreeListBean> freeListBeans = new ArrayList<>();
    /**
     * Assigned in initViews and used later by the delete callback.
     */
    private FreeListBeanDao freeBeanDao;

    @Override
    public View getLayoutView() {
        binding = FragmentCustomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews(View view) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getContext(), "free-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        DaoSession session = master.newSession();
        freeBeanDao = session.getFreeListBeanDao();
        // loadAll returns every stored row, and the whole table is held in memory.
        freeListBeans.addAll(freeBeanDao.loadAll());
        // Sorts by descending ID by subtracting the first argument from the second. For IDs 3 and
        // 7, comparing 3 with 7 gives 7 - 3 = 4, which is positive, so 7 is placed first.
        freeListBeans.sort((freeListBean, t1) -> (int) (t1.getID() - freeListBean.getID()));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FreeListAdapter();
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
            // position indexes freeListBeans directly, so the list must not change between
            // getItemCount and binding without a notify call.
            FreeListBean listBean = freeListBeans.get(position);
            holder.binding.freeNameTxt.setText(listBean.getName());
            // baseImgStr holds the image as Base64 text. If the decoded bytes do not form a
            // bitmap, the image view is left as it was.
            byte[] bytes = Base64.decode(listBean.getBaseImgStr(), Base64.DEFAULT);
            if (bytes != null) {
                Bitmap bitmap = ImageUtils.bytes2Bitmap(bytes);
                if (bitmap != null) {
                    holder.binding.freeImageView.setImageBitmap(bitmap);
                }
            }

            holder.binding.freeDataTxt.setText(listBean.getDateStr());
            // The listener is set on each bind, so a recycled holder's listener always refers to
            // the row it currently shows.
            holder.binding.freeDeleteTxt.setOnClickListener(view -> {
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new CusXPopupCallback())
                        .asConfirm(getString(R.string.sc), getString(R.string.sfqrsc), getString(R.string.qx), getString(R.string.qr), () -> {
                            // The table row is deleted by its key, then the same object is removed
                            // from the list. FreeListBean does not override equals, so remove
                            // matches by identity, and a full refresh follows.
                            freeBeanDao.delete(listBean);
                            freeListBeans.remove(listBean);
                            adapter.notifyDataSetChanged();
                        }, null, false).show();

            });

            holder.binding.freePlayImg.setOnClickListener(view -> {
                // scaleStr is parsed by JsonUtil into an ArrayList of Float, using the TypeToken
                // type so the element type survives erasure.
                ArrayList<Float> scaleInfo = (ArrayList<Float>) JsonUtil.fromJson(listBean.getScaleStr(), new TypeToken<ArrayList<Float>>() {
                }.getType());
                new ShowFreeDialog(getContext(), scaleInfo).show();
            });
        }

        @Override
        public int getItemCount() {
            return freeListBeans.size();
        }


        /**
         * Keeps the item binding so that binding a row reaches its child views without looking
         * them up again.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private ItemListFreeBinding binding;

            public ViewHolder(@NonNull ItemListFreeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
