/*
 * Extracts and downsamples an audio file's embedded cover. MediaMetadataRetriever supplies the raw
 * image bytes, and BitmapFactory decodes them twice: once for the size, then at the chosen sample
 * size. The retriever is released on every path.
 */
package com.garnetec.base_library.music.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Reads the cover picture embedded in an audio file.
 */
public class AlbumUtils {
    // covers are shown as a disc and a list icon, so about this many pixels are enough
    private static final int MAX_SIZE = 300;

    /**
     * Returns the embedded cover, scaled down by a power of two to about MAX_SIZE, or null when the
     * file has none or cannot be read.
     */
    public static Bitmap parseAlbum(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            byte[] picture = retriever.getEmbeddedPicture();
            if (picture == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: it fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
            int sampleSize = 1;
            // Doubles while both sides halved again stay at least MAX_SIZE. For a 1200x1200 cover,
            // 600 passes, 1200/4 = 300 passes, and 150 stops, so sampleSize 4 decodes 300x300. A
            // cover smaller than 600 on either side keeps sampleSize 1.
            while (options.outWidth / (sampleSize * 2) >= MAX_SIZE && options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
        } catch (RuntimeException e) {
            // setDataSource throws for a file it cannot open or parse: such a file has no cover
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // release() declares IOException from API 29
            }
        }
    }
}
