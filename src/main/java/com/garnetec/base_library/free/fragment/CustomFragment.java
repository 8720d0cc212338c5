/*
 * Lists saved drawings from the local "free-db" database in a RecyclerView, newest first. Each row
 * shows the name, a thumbnail decoded from Base64, and the date, plus a delete action and a play
 * action. initViews opens the database, gets the DAO, and fills freeListBeans, which the inner
 * adapter reads directly at bind time. Deleting removes the row from both the database and that
 * list, so the two stay in step. onDestroyView closes the connection that initViews opened.
 */
package com.garnetec.base_library.free.fragment;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lxj.xpopup.XPopup;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_library.R;
import com.garnetec.base_library.dao.DaoMaster;
import com.garnetec.base_library.dao.DaoSession;
import com.garnetec.base_library.dao.FreeListBeanDao;
import com.garnetec.base_library.databinding.FragmentCustomBinding;
import com.garnetec.base_library.databinding.ItemListFreeBinding;
import com.garnetec.base_library.free.ShowFreeDialog;
import com.garnetec.base_library.free.fragment.bean.FreeListBean;
import com.garnetec.base_library.views.CusXPopupCallback;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;

public class CustomFragment extends BaseFragment {
    private FreeListAdapter adapter;
    private FragmentCustomBinding binding;
    /**
     * One list instance is shared with the adapter; it is refilled in place rather than replaced,
     * so the adapter never holds a stale reference.
     */
    private final ArrayList<FreeListBean> freeListBeans = new ArrayList<>();

    private FreeListBeanDao freeBeanDao;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;

    @Override
    public View getLayoutView() {
        binding = FragmentCustomBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The DAO obtained in initViews works through this connection, so the database is closed
        // first and the helper that opened it after that.
        if (db != null) {
            db.close();
        }
        if (mHelper != null) {
            mHelper.close();
        }
        super.onDestroyView();
    }

    @Override
    public void initViews(View view) {
        // The connection is opened writable because the delete action writes through freeBeanDao.
        mHelper = new DaoMaster.DevOpenHelper(getContext(), "free-db", null);
        db = mHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        freeBeanDao = daoSession.getFreeListBeanDao();
        // Clearing before addAll keeps rows from being duplicated when initViews runs again on an
        // existing fragment instance.
        freeListBeans.clear();
        freeListBeans.addAll(freeBeanDao.loadAll());

        if (SystemStaticValue.isSvakomPlusMode_2_0) {
            binding.recyclerView.addItemDecoration(new DefaultItemDecoration(Color.TRANSPARENT, -1, getResources().getDimensionPixelSize(R.dimen.dp_10)));
        }

        // Descending by ID: for IDs 3 and 7 the comparator gives 7 - 3 = 4, so the row with ID 7
        // sorts before the row with ID 3.
        freeListBeans.sort((t1, t2) -> (int) (t2.getID() - t1.getID())); // 排序 最新创建的在最上面

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FreeListAdapter();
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


            // The stored thumbnail is Base64 text. When no bitmap can be built from the bytes, the
            // image view is left unchanged.
            byte[] bytes = Base64.decode(freeListBean.getBaseImgStr(), Base64.DEFAULT);
            if (bytes != null) {
                Bitmap bitmap = ImageUtils.bytes2Bitmap(bytes);
                if (bitmap != null) {
                    holder.binding.freeImageView.setImageBitmap(bitmap);
                }
            }


            holder.binding.freeDataTxt.setText(freeListBean.getDateStr());
            // Deletion runs only after the user confirms in the popup; cancelling does nothing.
            holder.binding.freeDeleteTxt.setOnClickListener(v -> {
                new XPopup.Builder(getContext()).isDestroyOnDismiss(true).setPopupCallback(new CusXPopupCallback()).asConfirm("", getString(com.garnetec.base_app_library.R.string.sfqrsc), getString(com.garnetec.base_app_library.R.string.qx), getString(com.garnetec.base_app_library.R.string.qr), () -> {
                    // The row is removed from the database first and then from the in-memory list.
                    // The whole list is then redrawn, because positions after the removed row
                    // shift down by one.
                    freeBeanDao.delete(freeListBean);
                    freeListBeans.remove(freeListBean);
                    adapter.notifyDataSetChanged();
                }, null, false).show();
            });
            holder.binding.freePlayImg.setOnClickListener(v -> {
                // scaleStr holds a JSON array of floats, which is handed to ShowFreeDialog to
                // replay the drawing.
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
            // The count comes straight from the shared list, so it changes as soon as a row is
            // removed.
            return freeListBeans.size();
        }

        private static class ViewHolder extends RecyclerView.ViewHolder {

            private final ItemListFreeBinding binding;

            public ViewHolder(@NonNull ItemListFreeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
