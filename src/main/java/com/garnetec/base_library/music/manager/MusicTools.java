/*
 * Builds the local song list from the device's external audio in MediaStore. Each row that passes
 * the file, size and extension checks becomes a MusicData. It carries album art, parsed from the
 * file or taken from a default drawable, and a playable MediaItem whose media ID is the file path.
 * When isSvakomMode is set, songs whose path matches a stored DeleteMusicBean are marked as
 * removed but are still returned.
 */
package com.garnetec.base_library.music.manager;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.widget.Toast;

import com.garnetec.base_app_library.R;
import com.garnetec.base_app_library.SystemStaticValue;
import com.garnetec.base_library.dao.DeleteMusicBeanDao;
import com.garnetec.base_library.music.manager.bean.DeleteMusicBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicTools {
    public static ArrayList<MusicData> getMusicList(Context mContext, DeleteMusicBeanDao deleteMusicBeanDao) {
        ArrayList<MusicData> musicList = new ArrayList<>();
        String[] columns = new String[]{
                MediaStore.Audio.AudioColumns.TITLE,// 音乐标题
                MediaStore.Audio.AudioColumns.DURATION, //音乐时长
                MediaStore.Audio.AudioColumns.SIZE,     //文件大小
                MediaStore.Audio.AudioColumns.DATA,   // 音乐文件路径
                MediaStore.Audio.AudioColumns.ARTIST,  // 歌手
                MediaStore.Audio.AudioColumns.ALBUM,  //专辑名
        };
        // Null selection and sort order return every audio row in the provider's default order.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        // If the query fails, the user sees a toast and the method returns an empty list.
        if (cursor == null) {
            Toast.makeText(mContext, mContext.getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
            return musicList;
        }
        // Removed-song records are loaded once, before the loop, and not for each row.
        List<DeleteMusicBean> deleteMusicBeans = new ArrayList<>(deleteMusicBeanDao.loadAll());
        for (int i = 0; i < cursor.getCount(); i++) {
            // The cursor starts before the first row, so the first moveToNext reaches row 0, and
            // the loop makes getCount steps.
            cursor.moveToNext();
            String muscTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
            long musicDuration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
            long musicSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));
            String musicPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
            String musicArtist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
            File musicFile = new File(musicPath);

                // Integer division: a 1.9 MiB file gives 1 and is skipped, a 2 MiB file gives 2
                // and is kept, so files need at least 2097152 bytes. Extensions match only in
                // all-lowercase or all-uppercase, so ".Mp3" is rejected.
                if (musicFile.exists() && (musicSize / 1024 / 1024) > 1
                        && (musicPath.endsWith(".mp3") || musicPath.endsWith(".MP3") ||
                        musicPath.endsWith(".wav") || musicPath.endsWith(".WAV")
                        || musicPath.endsWith(".aac") || musicPath.endsWith(".AAC")
                        || musicPath.endsWith(".amr") || musicPath.endsWith(".AMR")
                        || musicPath.endsWith(".3gp") || musicPath.endsWith(".3GP")
                        || musicPath.endsWith(".3gpp") || musicPath.endsWith(".3GPP")
                        || musicPath.endsWith(".m4a") || musicPath.endsWith(".M4A"))) {
                    // Parses album art for every file that is kept; a null result falls back to
                    // the bundled default cover.
                    Bitmap musicAlbum = AlbumUtils.parseAlbum(musicFile);

                    if (musicAlbum == null) {
                        musicAlbum = BitmapFactory.decodeResource(mContext.getResources(), com.garnetec.base_library.R.drawable.default_album_cover);
                    }

                    MediaMetadataCompat metadataCompat = new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, muscTitle)
                            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, musicArtist)
                            .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, musicAlbum)
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, musicPath)
                            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, musicDuration)
                            .build();
                    // The MediaItem takes title, artist, icon and path from the metadata's
                    // description, and it is what onLoadChildren and the notification use.
                    MediaBrowserCompat.MediaItem mediaItem = new MediaBrowserCompat.MediaItem(metadataCompat.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);


                    boolean isUserRemoved = false;
                    // Outside isSvakomMode every song stays not removed; inside it, the path must
                    // equal a stored path exactly.
                    if (SystemStaticValue.isSvakomMode) {
                        for (DeleteMusicBean deleteMusicBean : deleteMusicBeans) {
                            if (deleteMusicBean.getPathStr().contentEquals(musicPath)) {
                                isUserRemoved = true;
                                break;
                            }
                        }
                    }
                    MusicData musicData = new MusicData();
                    musicData.setMusicName(muscTitle);
                    musicData.setFilePath(musicPath);
                    musicData.setMusicDuration(musicDuration);
                    musicData.setMusicAuthor(musicArtist);
                    musicData.setAlbumBitmap(musicAlbum);
                    musicData.setMediaItem(mediaItem);
                    musicData.setRemoved(isUserRemoved);
                    // Removed songs are still added, only flagged, so callers filter them if
                    // needed.
                    musicList.add(musicData);
                }
        }
        // Closed only after the loop finishes, on the path where the cursor is not null.
        cursor.close();
        return musicList;
    }
}
