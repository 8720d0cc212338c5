/*
 * Shows a bottom sheet listing local music from MusicManager; tapping a row plays it, or toggles
 * play/pause if it is the current track. In Svakom mode a checkbox switches the list between
 * playable and removed songs. A swipe menu then removes or recovers a single song, and a long
 * press in the removed view enters multi-select, where checked songs gather in historyList until
 * OK recovers them. The adapter reads the checkbox to decide which list to show, so every index
 * and count depends on its state. EventBus updates the title count and refreshes rows while the
 * sheet is showing.
 */
package com.torverix.local_music.music.popview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.music.manager.MusicData;
import com.garnetec.base_library.music.manager.MusicEventBus;
import com.garnetec.base_library.music.manager.MusicManager;
import com.garnetec.base_library.music.manager.MusicPlayTypeManager;
import com.torverix.local_music.R;
import com.torverix.local_music.databinding.MusicBottomPopupBinding;
import com.torverix.local_music.databinding.MusicItemListBinding;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListPopupView extends BottomPopupView {
    private MusicBottomPopupBinding binding;
    private final MusicManager musicManager = MusicManager.getInstance();
    private LocalMusicListAdapter adapter;
    /**
     * True while the removed-songs view shows per-row checkboxes for multi-select recovery.
     */
    private boolean isListCheckMode;
    /**
     * Songs checked in multi-select mode; filled by the row checkbox listeners, used by OK,
     * cleared by OK and Cancel.
     */
    private final ArrayList<MusicData> historyList = new ArrayList<>();

    public MusicListPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        // Inflated with the popup container as parent but not attached, then added manually so the
        // layout params come from the container.
        binding = MusicBottomPopupBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        bottomPopupContainer.addView(binding.getRoot());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.musicList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LocalMusicListAdapter();

        binding.musicList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#87448A"), -1, getResources().getDimensionPixelSize(R.dimen.dp_0_5)));
        if (SystemStaticValue.isSvakomMode) {
            // Built per row from the checkbox state: a recover item in the removed view, a remove
            // item otherwise, each 100 dp wide and full row height.
            binding.musicList.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
                int width = getResources().getDimensionPixelSize(R.dimen.dp_100);

                if (binding.removeCheckbox.isChecked()) {
                    rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                            .setBackgroundColor(Color.parseColor("#e0e0e0"))
                            .setImage(R.drawable.music_ok)
                            .setWidth(width).setText(StringUtils.getString(R.string.huifu))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    rightMenu.addMenuItem(new SwipeMenuItem(getContext())
                            .setBackgroundColor(Color.parseColor("#e0e0e0"))
                            .setImage(R.drawable.music_remove)
                            .setWidth(width).setText(StringUtils.getString(R.string.remove_txt))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
                }
            });
            // adapterPosition indexes whichever list is on screen. After deleting, if the deleted
            // index equals the play index, playback moves to index 0, or pauses when the play list
            // is now empty.
            binding.musicList.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
                if (binding.removeCheckbox.isChecked()) {
                    MusicData data = (MusicData) musicManager.getRemoveMusicList().get(adapterPosition);
                    musicManager.recoverMusic(data);
                } else {
                    MusicData data = (MusicData) musicManager.getPlayMusicList().get(adapterPosition);
                    musicManager.deleteMusic(data);
                    if (musicManager.getPlay_id() == adapterPosition) {
                        if (!musicManager.getPlayMusicList().isEmpty()) {
                            musicManager.setPlayIndex(0);
                        } else {
                            musicManager.setPlayPause();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                binding.musicList.smoothCloseMenu();
            });
            // Long press only toggles check mode in the removed view. It shows the bottom bar with
            // OK disabled until a row is checked.
            binding.musicList.setOnItemLongClickListener((v, position) -> {
                if (binding.removeCheckbox.isChecked()) {
                    isListCheckMode = !isListCheckMode;
                    adapter.notifyDataSetChanged();
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.okTxt.setEnabled(false);
                }
            });
            // Switching lists always leaves check mode and hides the bottom bar. The empty-list
            // hint shows only for an empty removed list and is hidden again on the play list.
            binding.removeCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                isListCheckMode = false;
                binding.bottomLayout.setVisibility(View.GONE);
                if (isChecked) {
                    binding.removeCheckbox.setText(StringUtils.getString(R.string.removed_txt));
                    adapter.notifyDataSetChanged();
                    if (musicManager.getRemoveMusicList().isEmpty()) {
                        binding.norHiddenTxt.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.removeCheckbox.setText(StringUtils.getString(R.string.all_txt));
                    adapter.notifyDataSetChanged();
                    binding.norHiddenTxt.setVisibility(View.INVISIBLE);
                }
            });
            binding.cancelLayout.setOnClickListener(v -> {
                historyList.clear();
                isListCheckMode = false;
                adapter.notifyDataSetChanged();
                binding.bottomLayout.setVisibility(View.GONE);
            });
            // Does nothing with no selection. Otherwise every checked song is recovered, then
            // check mode ends and the list refreshes.
            binding.okLayout.setOnClickListener(v -> {
                if (historyList.isEmpty()) {
                    return;
                }
                for (MusicData data : historyList) {
                    musicManager.recoverMusic(data);
                }
                isListCheckMode = false;
                historyList.clear();
                adapter.notifyDataSetChanged();
                binding.bottomLayout.setVisibility(View.GONE);
            });
        } else {
            binding.removeCheckbox.setVisibility(View.INVISIBLE);
        }
        // Taps do nothing in the removed view. Setting the play type to local first makes
        // MusicBackgroundManager react to the resulting state change. The state popup is skipped
        // in LiWuMao and BeYourLover modes.
        binding.musicList.setOnItemClickListener((v, position) -> {
            if (!binding.removeCheckbox.isChecked()) {
                if (!SystemStaticValue.isLiWuMaoMode && !SystemStaticValue.isBeYourLoverMode) {
                    MusicPlayPopupView.showPlayStatePopup(getContext());
                }
                MusicPlayTypeManager.getInstance().setMusicPlayType(MusicPlayTypeManager.MusicPlayType.MUSIC_PLAY_TYPE_LOCAL);
                if (musicManager.getPlay_id() == position) {
                    musicManager.setPlayToggle();
                } else {
                    musicManager.setPlayIndex(position);
                }
            }
        });
        binding.musicList.setAdapter(adapter);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at three quarters of the screen height, for example 1800 px on a 2400 px
        // screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.75f);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Subscribes on show and unsubscribes in onDismiss, so events are handled only while the
        // sheet is visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busMessageEventBus(MusicEventBus event) {
        if (event.getMusicEvent() == MusicEventBus.MusicEvent.MusicSizeChange) {
            MusicManager manager = MusicManager.getInstance();
            // Rebuilds the title as the library label followed by the play list size in
            // parentheses.
            binding.titleTxt.setText(StringUtils.getString(R.string.bendiku) + "(" + manager.getPlayMusicList().size() + ")");
        } else if (event.getMusicEvent() == MusicEventBus.MusicEvent.MusicPlayChange) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Also dismisses the play state popup that row taps may have opened.
        MusicPlayPopupView.dismissPlayStatePopup();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private class LocalMusicListAdapter extends RecyclerView.Adapter<LocalMusicListAdapter.ViewHolder> {
        /**
         * Built once per adapter: rounds album art corners by the rounded_corners dimension.
         */
        private final RequestOptions options = new RequestOptions().transform(new RoundedCorners((int) getResources().getDimension(R.dimen.rounded_corners)));

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(MusicItemListBinding.inflate(LayoutInflater.from(getContext())));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MusicData musicData;
            // Must match getItemCount: both pick the list from the checkbox state, so position is
            // valid for the same list.
            if (binding.removeCheckbox.isChecked()) {
                musicData = (MusicData) musicManager.getRemoveMusicList().get(position);
            } else {
                musicData = (MusicData) musicManager.getPlayMusicList().get(position);
            }
            holder.listBinding.musicName.setText(musicData.getMusicName());
            holder.listBinding.musicAuthor.setText(musicData.getMusicAuthor());

            if (musicData.getAlbumBitmap() != null) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(musicData.getAlbumBitmap())
                        .apply(options)
                        .into(holder.listBinding.musicIcon);
            }
            holder.listBinding.musicLocalImg.setImageResource(R.drawable.music_local);

            if (isListCheckMode) {
                holder.listBinding.removeCheckbox.setVisibility(View.VISIBLE);
                holder.listBinding.removeCheckbox.setChecked(false);
            } else {
                holder.listBinding.removeCheckbox.setVisibility(View.GONE);
            }

            MusicData data = musicData;
            // A new listener is attached on every bind, bound to this row's song. contains() keeps
            // each song once in historyList, and OK is disabled again only when the last song is
            // unchecked.
            holder.listBinding.removeCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!historyList.contains(data)) {
                        historyList.add(data);
                        binding.okTxt.setEnabled(true);
                    }
                } else {
                    historyList.remove(data);
                    if (historyList.isEmpty()) {
                        binding.okTxt.setEnabled(false);
                    }
                }
            });

            if (!binding.removeCheckbox.isChecked()) {
                // The current track is found by file path rather than index, and is highlighted
                // only in the play list view.
                if (musicManager.getCurrPlayMusic() != null && musicManager.getCurrPlayMusic().getFilePath().contentEquals(musicData.getFilePath())) {
                    holder.listBinding.musicName.setTextColor(Color.parseColor("#87448A"));
                    holder.listBinding.musicAuthor.setTextColor(Color.parseColor("#87448A"));
                } else {
                    holder.listBinding.musicName.setTextColor(Color.parseColor("#7B7B7B"));
                    holder.listBinding.musicAuthor.setTextColor(Color.parseColor("#7B7B7B"));
                }
                if (SystemStaticValue.isSvakomMode) {
                    holder.listBinding.musicMore.setVisibility(View.VISIBLE);
                    // The more button opens this row's right swipe menu, only in Svakom mode.
                    holder.listBinding.musicMore.setOnClickListener(v -> binding.musicList.smoothOpenRightMenu(position));
                }
            } else {
                holder.listBinding.musicName.setTextColor(Color.parseColor("#7B7B7B"));
                holder.listBinding.musicAuthor.setTextColor(Color.parseColor("#7B7B7B"));
                holder.listBinding.musicMore.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Switches between the removed and play list sizes on the same checkbox state as
         * onBindViewHolder.
         */
        @Override
        public int getItemCount() {
            if (binding.removeCheckbox.isChecked()) {
                return musicManager.getRemoveMusicList().size();
            } else {
                return musicManager.getPlayMusicList().size();
            }
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final MusicItemListBinding listBinding;

            public ViewHolder(MusicItemListBinding binding) {
                super(binding.getRoot());
                listBinding = binding;
            }
        }
    }
}
