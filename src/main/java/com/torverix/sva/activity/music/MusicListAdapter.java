/*
 * Shows the shared MusicManager track list as rows for a list view, reading the manager's list on
 * every call instead of keeping a copy, so rows and counts follow the current list. The row whose
 * position equals the manager's play_id is highlighted with a check mark and the primary color.
 */
package com.torverix.sva.activity.music;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torverix.sva.R;
import com.torverix.sva.activity.music.manager.MusicData;
import com.torverix.sva.activity.music.manager.MusicManager;
import com.torverix.sva.databinding.ItemMusicListBinding;

public class MusicListAdapter extends BaseAdapter {
    private final MusicManager musicManager;

    public MusicListAdapter() {
        musicManager = MusicManager.getInstance();
    }

    @Override
    public int getCount() {
        return musicManager.getMusicList().size();
    }

    @Override
    public Object getItem(int position) {
        return musicManager.getMusicList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, since rows have no stable key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMusicListBinding binding;
        View item;
        // New rows store their binding in the view tag, so recycled rows reuse it instead of
        // looking up their views again.
        if (convertView == null) {
            binding = ItemMusicListBinding.inflate(LayoutInflater.from(parent.getContext()));
            item = binding.getRoot();
            item.setTag(binding);
        } else {
            binding = (ItemMusicListBinding) convertView.getTag();
            item = convertView;
        }
        MusicData musicData = musicManager.getMusicList().get(position);

        binding.musicName.setText(musicData.getMusicName());
        // Both branches set visibility and color, because a recycled row may still show the other
        // row's highlight.
        if (position == musicManager.getPlay_id()) {
            binding.checkImage.setVisibility(View.VISIBLE);
            binding.musicName.setTextColor(parent.getContext().getColor(R.color.colorPrimary));
        } else {
            binding.checkImage.setVisibility(View.INVISIBLE);
            binding.musicName.setTextColor(Color.parseColor("#2b2b2b"));
        }
        return item;
    }
}
