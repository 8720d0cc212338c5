/*
 * Shows the saved RemoteBean entries in a ListView, with each row giving an entry's name and id
 * string, and lets the user delete an entry. getView reuses row views through a ViewHolder kept in
 * the view tag. Tapping a row's delete icon removes that bean from the shared list and from the
 * DAO, then refreshes the list.
 */
package com.torverix.sva;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class RemoteListAdapter extends BaseAdapter {
    /**
     * This is the list the caller passed in, not a copy, so deletions made here also change the
     * caller's list.
     */
    private List<RemoteBean> beans;
    private RemoteBeanDao remoteBeanDao;

    public RemoteListAdapter(List<RemoteBean> beans, RemoteBeanDao remoteBeanDao) {
        this.beans = beans;
        this.remoteBeanDao = remoteBeanDao;
    }
    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Child views are inflated and looked up only when no recycled row is offered; a recycled
        // row reuses the holder cached in its tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.remote_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTxt = view.findViewById(R.id.remote_room_name);
            viewHolder.idStrTxt = view.findViewById(R.id.id_str_txt);
            viewHolder.deleteImg = view.findViewById(R.id.remote_delete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final RemoteBean remoteBean = beans.get(position);
        viewHolder.nameTxt.setText(remoteBean.getName());
        // Concatenating with an empty string turns getIdStr's value into text, so setText receives
        // a CharSequence whatever type that getter returns.
        viewHolder.idStrTxt.setText(""+remoteBean.getIdStr());
        // A fresh listener is set on every bind, so a recycled row deletes the bean it currently
        // shows rather than the one it was first made for.
        viewHolder.deleteImg.setOnClickListener(v -> {
            beans.remove(remoteBean);
            remoteBeanDao.delete(remoteBean);
            notifyDataSetChanged();
        });
        return view;
    }

    private class ViewHolder {
        private TextView nameTxt;
        private TextView idStrTxt;
        private ImageView deleteImg;
    }
}
