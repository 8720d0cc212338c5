/*
 * Reads audio entries from MediaStore and formats millisecond times for display. getMusicList
 * queries title, duration, size and path. It keeps only existing files above the size threshold
 * with one of the listed extensions and returns them as MusicData. A null cursor shows a toast and
 * yields an empty list.
 */
package com.torverix.sva.activity.music.manager;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.Toast;

import com.torverix.sva.R;

import java.io.File;
import java.util.ArrayList;

public class MusicTools {

    /**
     * 获取本地音乐文件
     * @param context c
     * @return arr
     */
    public static ArrayList<MusicData> getMusicList(Context context) {
        ArrayList<MusicData> data = new ArrayList<>();
        // With no selection and no sort order, every external audio row is returned in the
        // provider's default order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA},
                null, null, null);
        if (cursor == null) {
            Toast.makeText(context, context.getString(R.string.wfxyy), Toast.LENGTH_SHORT).show();
            return data;
        }
        int longs = cursor.getCount();

        for (int i = 0; i < longs; i++) {
            // The loop runs getCount times and advances before reading, so the first pass reads
            // the first row.
            cursor.moveToNext();
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            long times = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            File file = new File(path);

            // Integer division to whole MiB: a 1.9 MiB file gives 1 and is skipped. Only files of
            // 2 MiB (2097152 bytes) and larger pass size2 > 1.
            long size2 = size / 1024 / 1024;
            if (file.exists() && size2 > 1) {
                // Only all-lowercase or all-uppercase extensions match, so a path ending in .Mp3
                // is left out.
                if (path.endsWith(".mp3") || path.endsWith(".MP3")
                        || path.endsWith(".wav") || path.endsWith(".WAV")
                        || path.endsWith(".aac") || path.endsWith(".AAC")
                        || path.endsWith(".amr") || path.endsWith(".AMR")
                        || path.endsWith(".3gp") || path.endsWith(".3GP")
                        || path.endsWith(".3gpp") || path.endsWith(".3GPP")
                        || path.endsWith(".m4a") || path.endsWith(".M4A")
                ) {
                    MusicData song = new MusicData();
                    song.setMusicName(name);
                    song.setFilePath(path);
                    // MediaStore durations are in milliseconds, the unit showTime expects.
                    song.setMusicDuration(times);
                    data.add(song);
                }
            }
        }
        cursor.close();
        return data;
    }



    /**
     * Expects milliseconds: 125000 gives 02:05 and 3725000 gives 01:02:05. The hour field is added
     * only from 3600 s on.
     */
    public static String  showTime(long time){
        int timeI = (int) (time / 1000);

        if (timeI >= 3600){
            int hour = timeI / 3600;
            int min = timeI % 3600 / 60;
            int secs = timeI % 3600 % 60;
            return String.format("%02d:%02d:%02d",hour,min,secs);
        }

        int min = timeI / 60;
        int secs = timeI % 60;
        return String.format("%02d:%02d",min,secs);
    }

}
