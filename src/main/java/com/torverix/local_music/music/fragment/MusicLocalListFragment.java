/*
 * Lists the tracks in MusicManager's play list, showing each track's name, author and album cover
 * and marking the one that is playing. initViews registers with EventBus and attaches the adapter.
 * Tapping a row opens the play-state popup, switches the play type to local and passes the row
 * position to MusicManager as the play index. A MusicPlayChange event, delivered on the main
 * thread, redraws the list, and onDestroyView unregisters from EventBus.
 */
package com.torverix.local_music.music.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garnetec.base_app_library.tools.base.BaseFragment;
import com.garnetec.base_library.music.manager.MusicData;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicManager;
import com.garnetec.base_library.music.manager.MusicPlayTypeManager;
import com.torverix.local_music.R;
import com.torverix.local_music.databinding.MusicFragmentLocalBinding;
import com.torverix.local_music.databinding.MusicItemListBinding;
import com.torverix.local_music.music.popview.MusicPlayPopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicLocalListFragment extends BaseFragment {

    private MusicFragmentLocalBinding binding;
    private LocalListAdapter adapter;
    private final MusicManager musicManager = MusicManager.getInstance();

    @Override
    public View getLayoutView() {
        // The binding is created once and then reused, so a later call after the view is rebuilt
        // returns the same root view.
        if (binding == null) binding = MusicFragmentLocalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops events from reaching an adapter whose view is gone. The
        // isRegistered checks let register and unregister run more than once without error.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initViews(View view) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        adapter = new LocalListAdapter();
        binding.musicList.setAdapter(adapter);
        // The row position i is used directly as the play index, which holds because the adapter
        // reads its rows in order from that same play list.
        binding.musicList.setOnItemClickListener((adapterView, view1, i, l) -> {

            MusicPlayPopupView.showPlayStatePopup(requireContext());
            MusicPlayTypeManager.getInstance().setMusicPlayType(MusicPlayTypeManager.MusicPlayType.MUSIC_PLAY_TYPE_LOCAL);
            musicManager.setPlayIndex(i);

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus startEventBus) {
        // Other MusicEvent kinds are ignored. A full redraw is needed because both the old and the
        // new playing row change color.
        if (startEventBus.getMusicEvent() == MusicEventBus.MusicEvent.MusicPlayChange) {
            adapter.notifyDataSetChanged();
        }
    }

    private class LocalListAdapter extends BaseAdapter {

        /**
         * Built once per adapter; the corner radius dimension is converted to pixels and truncated
         * to an int.
         */
        private final RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners((int) getResources().getDimension(R.dimen.rounded_corners)));

        @Override
        public int getCount() {
            // The count and the rows are read live from MusicManager each time, so the list
            // follows changes to the play list once it is redrawn.
            return musicManager.getPlayMusicList().size();
        }

        @Override
        public Object getItem(int i) {
            return musicManager.getPlayMusicList().get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            MusicItemListBinding binding;
            // A new row stores its binding in the view tag, so a recycled row can reuse that
            // binding without looking up its views again.
            if (convertView == null) {
                binding = MusicItemListBinding.inflate(getLayoutInflater());
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                view = convertView;
                binding = (MusicItemListBinding) view.getTag();
            }
            MusicData musicData = musicManager.getPlayMusicList().get(position);
            binding.musicMore.setTag(musicData);
            binding.musicMore.setOnClickListener(view1 -> {
                MusicData musicData1 = (MusicData) view1.getTag();
            });
            binding.musicName.setText(musicData.getMusicName());
            binding.musicAuthor.setText(musicData.getMusicAuthor());
            // With no bitmap no load is started, so any pending load is cleared and the recycled
            // row shows the default cover.
            if (musicData.getAlbumBitmap() != null) {
                Glide.with(requireContext())
                        .asBitmap()
                        .load(musicData.getAlbumBitmap())
                        .apply(options)
                        .into(binding.musicIcon);
            } else {
                Glide.with(requireContext()).clear(binding.musicIcon);
                binding.musicIcon.setImageResource(R.drawable.default_album_cover);
            }
            binding.musicLocalImg.setImageResource(R.drawable.music_local);

            // The current track is highlighted only while it is playing; when paused, it gets the
            // same grey as every other row. Every branch sets the colors because recycled rows
            // keep the previous row's color.
            if (position == musicManager.getPlay_id()) {
                if (musicManager.isPlaying()) {
                    binding.musicName.setTextColor(Color.parseColor("#87448A"));
                    binding.musicAuthor.setTextColor(Color.parseColor("#87448A"));
                } else {
                    binding.musicName.setTextColor(Color.parseColor("#7B7B7B"));
                    binding.musicAuthor.setTextColor(Color.parseColor("#7B7B7B"));
                }
            } else {
                binding.musicName.setTextColor(Color.parseColor("#7B7B7B"));
                binding.musicAuthor.setTextColor(Color.parseColor("#7B7B7B"));
            }

            return view;
        }
    }
}
