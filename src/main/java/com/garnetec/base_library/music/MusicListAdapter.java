/*
 * Supplies the rows of the track list dialog from the list passed in, showing each track's name. A
 * row is marked with a check image and the primary color only when the manager reports playback
 * and its play index equals that row's position; every other row gets the default dark text and a
 * hidden check. Row views are reused through the view holder stored in each view's tag.
 */
package com.garnetec.base_library.music;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnetec.base_library.R;
import com.garnetec.base_library.databinding.ItemMusicListBinding;
import com.garnetec.base_library.music.manager.MusicData;
import com.garnetec.base_library.music.manager.MusicManager;

import java.util.ArrayList;

public class MusicListAdapter extends BaseAdapter {
    /**
     * 音乐列表
     */
    private final ArrayList<MusicData> showMusicDataList;
    /**
     * Read each time a row is drawn, so calling notifyDataSetChanged after the play index changes
     * moves the highlight.
     */
    private final MusicManager musicManager = MusicManager.getInstance();

    /**
     * 初始化
     *
     * @param playList 音乐列表
     */
    public MusicListAdapter(ArrayList<MusicData> playList) {
        showMusicDataList = playList;
    }

    @Override
    public int getCount() {
        return showMusicDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return showMusicDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable IDs; the position serves as the ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMusicListBinding binding;
        //刚进判断是否重新加载item
        if (convertView == null) {
            //从layout布局中加载item布局
            binding = ItemMusicListBinding.inflate(LayoutInflater.from(parent.getContext()));
            convertView = binding.getRoot();
            // Stores the binding in the tag so recycled views skip findViewById and inflation.
            convertView.setTag(binding);
        } else {
            //从缓存中加载UI布局
            binding = (ItemMusicListBinding) convertView.getTag();
        }
        MusicData music = showMusicDataList.get(position);
        binding.musicName.setText(music.getMusicName());
        // The check is tied to the play index as a position in this list, so it holds only while
        // this list and the manager's list have the same order.
        if (musicManager.isPlaying() && musicManager.getPlay_id() == position) {
            binding.checkImage.setVisibility(View.VISIBLE);
            binding.musicName.setTextColor(parent.getContext().getColor(R.color.colorPrimary));
        } else {
            binding.checkImage.setVisibility(View.INVISIBLE);
            binding.musicName.setTextColor(Color.parseColor("#2b2b2b"));
        }
        return convertView;
    }
}
