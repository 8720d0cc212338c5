/*
 * Decodes an audio file with MediaExtractor and MediaCodec, streams the PCM into an AudioTrack on
 * a background thread, and reports a smoothed loudness figure for each decoded buffer. prepare (or
 * prepareAsync) releases earlier resources, selects the first audio track and builds the decoder
 * and track from its format. start spawns the decode loop, pause and resume flip isPaused which
 * the loop polls, and a seek is startSeek followed by seekTo, which flushes, repositions and
 * spawns a fresh loop. Caller threads and the loop share the volatile isPlaying and isPaused
 * flags, the decibelWindow queue and the current position. Prepared, completion and error
 * callbacks are posted to the main looper, while decibel, time and state callbacks run on
 * whichever thread triggers them.
 */
package com.garnetec.base_library.music.manager;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Queue;

public class EnhancedAudioDecibelPlayer {
    private final String TAG = "EnhancedAudioDecibelPlayer";
    /**
     * Waits up to 10 ms for a codec input or output buffer, so each loop pass returns often enough
     * to notice changes to isPlaying and isPaused.
     */
    private static final long TIMEOUT_US = 10000;
    /**
     * Serves both as the floor for normalized RMS and as the 0 dB reference: a full-scale RMS of
     * 1.0 gives 20*log10(1/0.00002), about 94 dB.
     */
    private static final double REFERENCE_AMPLITUDE = 0.00002;
    /**
     * A signed 16-bit sample divided by this lands in [-1, 1).
     */
    private static final double MAX_AMPLITUDE_16BIT = 32768.0;
    /**
     * Unsigned 8-bit samples are centred by (x & 0xFF)/128 - 1, mapping 0..255 to -1..about 0.992.
     */
    private static final double MAX_AMPLITUDE_8BIT = 128.0;
    /**
     * A buffer counts as a peak when its RMS exceeds 1.5 times the previous buffer's RMS.
     */
    private static final double PEAK_THRESHOLD = 1.5;
    /**
     * After a peak, detectPeak keeps returning true for this many milliseconds.
     */
    private static final double PEAK_HOLD_TIME_MS = 200.0;
    /**
     * Limits onTimeUpdate calls from the decode loop to one per 200 ms of wall-clock time.
     */
    private static final long TIME_UPDATE_INTERVAL_MS = 200;
    /**
     * Maximum number of rounded dB readings kept in decibelWindow; with 2, each smoothed value
     * blends the newest reading with the one before it.
     */
    private int smoothingWindow = 2;
    private MediaExtractor extractor;
    private MediaCodec decoder;
    private AudioTrack audioTrack;
    private Thread playbackThread;
    private DecibelCallback decibelCallback;
    private volatile boolean isPlaying = false;
    private volatile boolean isPaused = false;
    private int sampleRate;
    private int channelCount;
    /**
     * Picks the calculateRMS branch and the AudioTrack encoding; initDecoder overwrites it only
     * when the track format carries KEY_PCM_ENCODING, otherwise the previous value stays.
     */
    private int pcmEncoding = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * FIFO of recent rounded dB readings, at most smoothingWindow long: the decode thread appends,
     * while stop, stopForNext and seekTo clear it.
     */
    private final Queue<Integer> decibelWindow = new ArrayDeque<>();
    /**
     * RMS of the previous buffer, the baseline for peak detection; starting at 0 means the first
     * non-silent buffer always counts as a peak.
     */
    private double lastRms = 0.0;
    private long lastPeakTime = 0;
    /**
     * Taken from the track's KEY_DURATION; a value of 0 disables the upper clamp in seekTo.
     */
    private long totalDurationUs = 0;
    /**
     * Presentation time of the last processed buffer, or the requested seek target until the next
     * buffer arrives.
     */
    private long currentPositionUs = 0;
    private long lastTimeUpdateMs = 0;
    /**
     * onPrepared, onPlaybackComplete and onError arrive on the main thread; onDecibelUpdate and
     * throttled onTimeUpdate run on the decode thread, and onPlaybackStateChanged runs on the
     * caller of start, stop, pause, resume or seekTo.
     */
    public interface DecibelCallback {
        /**
         * pcmData is a fresh copy of the decoded bytes, the same array that was just written to
         * the AudioTrack.
         */
        void onDecibelUpdate(int dB, byte[] pcmData);
        void onPlaybackComplete();
        void onPlaybackStateChanged(boolean isPlaying);
        void onError(PlaybackError error, String message);
        void onPrepared();
        void onTimeUpdate(long currentMs, long totalMs);
    }
    public void setDecibelCallback(DecibelCallback callback) {
        this.decibelCallback = callback;
    }

    public enum PlaybackError {
        DECODER_ERROR,       
        EXTRACTOR_ERROR,     
        AUDIO_TRACK_ERROR,   
        SEEK_ERROR,          
        INVALID_AUDIO_FORMAT,
        RESOURCE_BUSY,       
        UNKNOWN_ERROR        
    }
    /**
     * Each pass feeds at most one sample into the decoder and drains at most one output buffer.
     * The loop ends on an output buffer flagged end-of-stream, or when input has ended and the
     * output wait times out; both paths clear isPlaying and post completion. Clearing isPlaying
     * from another thread ends it after the current pass.
     */
    private void decodeAndProcess() {
        final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        boolean isInputEOS = false;
        
        try {
            while (isPlaying) {
                // While paused, neither the decoder nor the AudioTrack is fed; the thread polls
                // every 50 ms.
                if (isPaused) {
                    Thread.sleep(50);
                    continue;
                }
                int inputBufferId = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (inputBufferId >= 0) {
                    ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferId);
                    int sampleSize = extractor.readSampleData(inputBuffer, 0);
                    
                    // A negative size means the extractor has no more samples; an empty input
                    // buffer flagged end-of-stream lets the codec emit its remaining output.
                    if (sampleSize < 0) {
                        decoder.queueInputBuffer(inputBufferId, 0, 0, 0, 
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        isInputEOS = true;
                    } else {
                        decoder.queueInputBuffer(inputBufferId, 0, sampleSize, 
                            extractor.getSampleTime(), 0);
                        // Advancing only after queueing ensures the next pass reads the following
                        // sample.
                        extractor.advance();
                    }
                }
                int outputBufferId = decoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                if (outputBufferId >= 0) {
                    // The end-of-stream buffer may still carry the last PCM, so it is processed
                    // before release.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        processOutputBuffer(outputBufferId, bufferInfo);
                        decoder.releaseOutputBuffer(outputBufferId, false);
                        isPlaying = false;
                        notifyPlaybackComplete();
                        return;
                    }
                    processOutputBuffer(outputBufferId, bufferInfo);
                    decoder.releaseOutputBuffer(outputBufferId, false);
                } else if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Thread.yield();
                }
                // Once input end-of-stream is queued, a single 10 ms output timeout is treated as
                // the end of playback even if the codec has not yet emitted its flagged buffer.
                if (isInputEOS && outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    isPlaying = false;
                    notifyPlaybackComplete();
                    return;
                }
            }
        } catch (IllegalStateException e) {
            notifyError(EnhancedAudioDecibelPlayer.PlaybackError.DECODER_ERROR, "解码器状态错误: " + e.getMessage());
            Log.e(TAG, "Decoder state error", e);
            stop();
        } catch (InterruptedException e) {
            notifyError(EnhancedAudioDecibelPlayer.PlaybackError.UNKNOWN_ERROR, "播放线程被中断: " + e.getMessage());
            Log.e(TAG, "Thread interrupted", e);
        } catch (Exception e) {
            notifyError(EnhancedAudioDecibelPlayer.PlaybackError.UNKNOWN_ERROR, "播放错误: " + e.getMessage());
            Log.e(TAG, "Playback error", e);
            stop();
        }
    }

    /**
     * Runs prepare on a new thread so extractor and codec setup never block the caller; success is
     * signalled only through onPrepared.
     */
    public void prepareAsync(final String dataSource) {
        new Thread(() -> {
            try {
                prepare(dataSource);
            } catch (IOException e) {
                notifyError(EnhancedAudioDecibelPlayer.PlaybackError.EXTRACTOR_ERROR, "准备音频失败: " + e.getMessage());
                Log.e(TAG, "Prepare error", e);
            } catch (RuntimeException e) {
                Log.e(TAG, "Prepare error", e);
            }
        }).start();
    }

    /**
     * Releases any previous track, decoder and extractor, then uses the first track whose MIME
     * starts with "audio/". On any failure it releases the extractor, maps the exception type to
     * an error code, calls stop and rethrows.
     */
    public void prepare(String dataSource) throws IOException {
        try {
            releaseResources();
            extractor = new MediaExtractor();
            extractor.setDataSource(dataSource);
            
            if (extractor == null) {
                throw new IOException("Failed to create MediaExtractor");
            }
            int trackCount = extractor.getTrackCount();
            if (trackCount <= 0) {
                throw new IOException("No tracks found in audio file");
            }

            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    // If the key is absent, totalDurationUs keeps its earlier value.
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        totalDurationUs = format.getLong(MediaFormat.KEY_DURATION);
                    }
                    // initDecoder must run first because it sets sampleRate, channelCount and
                    // pcmEncoding, which initAudioTrack reads.
                    initDecoder(format);
                    initAudioTrack(format);
                    notifyPrepared();
                    return; 
                }
            }

            throw new IOException("No audio track found");
        } catch (Exception e) {
            if (extractor != null) {
                try {
                    extractor.release();
                } catch (Exception releaseError) {
                    Log.w(TAG, "Error releasing extractor", releaseError);
                }
                extractor = null;
            }
            
            if (e instanceof IOException) {
                notifyError(EnhancedAudioDecibelPlayer.PlaybackError.EXTRACTOR_ERROR, "音频文件读取失败: " + e.getMessage());
            } else if (e instanceof IllegalArgumentException) {
                notifyError(EnhancedAudioDecibelPlayer.PlaybackError.INVALID_AUDIO_FORMAT, "无效的音频格式: " + e.getMessage());
            } else {
                notifyError(EnhancedAudioDecibelPlayer.PlaybackError.UNKNOWN_ERROR, "准备音频时发生未知错误: " + e.getMessage());
            }
            stop();
            throw e;
        }
    }

    /**
     * Posted to the main looper, so onPrepared runs on the UI thread even when prepare ran on a
     * worker.
     */
    private void notifyPrepared() {
        if (decibelCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> decibelCallback.onPrepared());
        }
    }

    /**
     * First half of a seek: clearing isPlaying makes the decode loop exit after its current pass,
     * the track is paused, and the caller waits up to 300 ms for the thread. seekTo then flushes
     * the decoder and starts a new thread, so startSeek should come first.
     */
    public synchronized void startSeek() {
        if (extractor == null || decoder == null) {
            notifyError(EnhancedAudioDecibelPlayer.PlaybackError.SEEK_ERROR, "播放器未准备好");
            return;
        }

        try {
            isPlaying = false;

            if (audioTrack != null && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.pause();
            }

            if (playbackThread != null && playbackThread.isAlive()) {
                try {
                    playbackThread.join(300);
                } catch (InterruptedException e) {
                    Log.w(TAG, "Seek interrupted", e);
                }
            }
        } catch (Exception e) {
            notifyError(EnhancedAudioDecibelPlayer.PlaybackError.SEEK_ERROR, "Seek操作失败: " + e.getMessage());
            Log.e(TAG, "Seek error", e);
        }
    }
    /**
     * Converts milliseconds to microseconds and clamps to [0, totalDurationUs] when the duration
     * is known, e.g. seekTo(5000) on a 3 s file seeks to 3,000,000 µs. The extractor lands on the
     * closest sync sample, so audio may resume slightly off the reported position.
     */
    public synchronized void seekTo(long timeMs) {
        if (extractor == null ) {
            notifyError(EnhancedAudioDecibelPlayer.PlaybackError.SEEK_ERROR, "播放器未准备好");
            return;
        }

        try {

            if (decoder != null) {
                // Flushing discards queued input and output so no pre-seek audio reaches the
                // track; the codec stays started.
                decoder.flush();
            }
            long seekTime = timeMs * 1000;
            
            if (seekTime < 0) {
                seekTime = 0;
            }
            if (totalDurationUs > 0 && seekTime > totalDurationUs) {
                seekTime = totalDurationUs;
            }
            extractor.seekTo(seekTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            currentPositionUs = seekTime;
            notifyTimeUpdate();
            // Clears the smoothing history so levels from the old position do not blend into the
            // new one.
            synchronized (decibelWindow) {
                decibelWindow.clear();
            }
            // Resets the flags and spawns a new decode thread whether or not playback was running
            // before the seek.
            isPlaying=true;
            isPaused=false;
            playbackThread = new Thread(this::decodeAndProcess);
            playbackThread.start();
            if (audioTrack != null) {
                try {
                    audioTrack.play();
                    Log.v("test","seekTo-------->");
                    notifyStateChanged(true);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "AudioTrack play error after seek", e);
                }
            }
        } catch (Exception e) {
            notifyError(EnhancedAudioDecibelPlayer.PlaybackError.SEEK_ERROR, "Seek操作失败: " + e.getMessage());
            Log.e(TAG, "Seek error", e);
        }
    }
    /**
     * Replaces any existing decoder with one created for the track's MIME type, configured with no
     * surface or crypto and started. Creation, configure or start failures become IOException with
     * decoder left null. Sample rate, channel count and encoding come from the extractor's track
     * format.
     */
    private void initDecoder(MediaFormat format) throws IOException {
        if (decoder != null) {
            try { decoder.stop(); } catch (Exception ignored) {}
            try { decoder.release(); } catch (Exception ignored) {}
            decoder = null;
        }
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime == null || mime.isEmpty() || mime.equalsIgnoreCase("audio/unknown")) {
            throw new IOException("Unsupported or unknown audio mime: " + mime);
        }
        try {
            decoder = MediaCodec.createDecoderByType(mime);
        } catch (IllegalArgumentException | IOException e) {
            Log.e(TAG, "createDecoderByType error, mime=" + mime, e);
            throw new IOException("No decoder for mime: " + mime, e);
        }
        try {
            decoder.configure(format, null, null, 0);
            decoder.start();
        } catch (IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "initDecoder configure/start error", e);
            try { decoder.release(); } catch (Exception ignored) {}
            decoder = null;
            throw new IOException("MediaCodec configure/start failed: " + e.getMessage(), e);
        }
        if (format.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
            pcmEncoding = format.getInteger(MediaFormat.KEY_PCM_ENCODING);
        }
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }
    /**
     * getMinBufferSize returns a negative code for unsupported parameters; Math.max with 1024
     * still yields a positive size, e.g. -2 becomes 1024.
     */
    private void initAudioTrack(MediaFormat format) {

        int channelConfig = getChannelConfig(channelCount);
        int minBufferSize = AudioTrack.getMinBufferSize(
                sampleRate, channelConfig, pcmEncoding);

        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                channelConfig,
                pcmEncoding,
                Math.max(minBufferSize, 1024),
                AudioTrack.MODE_STREAM);
    }
    /**
     * Does nothing while already playing. The decode thread is started before the track plays; a
     * failing play reports AUDIO_TRACK_ERROR and calls stop.
     */
    public synchronized void start() {
        if (isPlaying) return;
        try {
            isPlaying = true;
            isPaused = false;
            playbackThread = new Thread(this::decodeAndProcess);
            playbackThread.start();
            audioTrack.play();
            notifyStateChanged(true);
        } catch (IllegalStateException e) {
            notifyError(EnhancedAudioDecibelPlayer.PlaybackError.AUDIO_TRACK_ERROR, "音频播放器状态错误: " + e.getMessage());
            Log.e(TAG, "AudioTrack play error", e);
            stop();
        }
    }

    /**
     * Stops the decode loop and waits up to 300 ms, but leaves the track, decoder and extractor
     * untouched, so a later start continues from the extractor's current position.
     */
    public synchronized void stop() {

        isPlaying = false;
        isPaused = false;
        decibelWindow.clear();
        
        try {
            if (playbackThread != null) {
                playbackThread.join(300);
            }
        } catch (InterruptedException e) {
            Log.w(TAG, "Stop interrupted", e);
        }
        Log.v("test","stop-------->");
        notifyStateChanged(false);      
    }

    /**
     * Like stop but also stops the AudioTrack, sends no state-change callback and does not lock
     * the instance.
     */
    public void stopForNext() {
        isPlaying = false;
        isPaused = false;
        decibelWindow.clear();
        try {
            if (playbackThread != null) {
                playbackThread.join(300);
            }
        } catch (InterruptedException e) {
            Log.w(TAG, "Stop interrupted", e);
        }
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "AudioTrack already stopped", e);
            }
        }
    }

    /**
     * Releases in order track, decoder, extractor; an exception from any step is only logged and
     * skips the remaining releases, leaving those fields set.
     */
    public void releaseResources() {
        try {
            if (audioTrack != null) {
                try {
                    audioTrack.stop();
                } catch (IllegalStateException e) {
                    Log.w(TAG, "AudioTrack already stopped", e);
                }
                audioTrack.release();
                audioTrack = null;
            }
            if (decoder != null) {
                decoder.stop();
                decoder.release();
                decoder = null;
            }
            if (extractor != null) {
                extractor.release();
                extractor = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error releasing resources", e);
        }
    }

    /**
     * Returns true only on a transition from playing to paused; the track pauses at once and the
     * decode loop notices the flag on its next pass.
     */
    public synchronized boolean pause() {
        if (isPlaying && !isPaused) {
            try {
                isPaused = true;
                audioTrack.pause();
                Log.v("test","pause-------->");
                notifyStateChanged(false);
                return true;
            } catch (IllegalStateException e) {
                Log.e(TAG, "Pause error", e);
                notifyError(EnhancedAudioDecibelPlayer.PlaybackError.AUDIO_TRACK_ERROR, "暂停失败: " + e.getMessage());
                return false;
            }
        }
        return false;
    }
    /**
     * Returns true only on a transition from paused to playing; the loop resumes feeding within
     * its 50 ms sleep.
     */
    public synchronized boolean resume() {
        if (isPlaying && isPaused) {
            try {
                isPaused = false;
                audioTrack.play();
                Log.v("test","resume-------->");
                notifyStateChanged(true);
                return true;
            } catch (IllegalStateException e) {
                Log.e(TAG, "Resume error", e);
                notifyError(EnhancedAudioDecibelPlayer.PlaybackError.AUDIO_TRACK_ERROR, "恢复播放失败: " + e.getMessage());
                return false;
            }
        }
        return false;
    }

    private void notifyPlaybackComplete() {
        if (decibelCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> decibelCallback.onPlaybackComplete());
        }
    }

    /**
     * Updates the position, sends a throttled time update, derives RMS and dB from the buffer,
     * adds the peak boost, pushes the rounded value into the window, copies the bytes to the track
     * and reports the smoothed value with the PCM.
     */
    private void processOutputBuffer(int outputBufferId, MediaCodec.BufferInfo bufferInfo) {
        ByteBuffer outputBuffer = decoder.getOutputBuffer(outputBufferId);
        if (outputBuffer == null || bufferInfo.size <= 0) return;
        currentPositionUs = bufferInfo.presentationTimeUs;
        
        long currentTimeMs = System.currentTimeMillis();
        if (currentTimeMs - lastTimeUpdateMs >= TIME_UPDATE_INTERVAL_MS) {
            notifyTimeUpdate();
            lastTimeUpdateMs = currentTimeMs;
        }
        double rms = calculateRMS(outputBuffer, bufferInfo.size);
        double db = calculateDBSPL(rms);

        // Boost the level while a peak is being held
        if (detectPeak(rms)) {
            db += 3.0;
        }
        // Once the queue grows beyond smoothingWindow, the oldest reading is dropped, keeping its
        // length bounded.
        synchronized (decibelWindow) {
            decibelWindow.offer((int) Math.round(db));
            if (decibelWindow.size() > smoothingWindow) {
                decibelWindow.poll();
            }
        }

        byte[] pcmData = new byte[bufferInfo.size];
        outputBuffer.get(pcmData);
        // Writes the same bytes that were measured; in stream mode this call blocks until queued,
        // which paces the loop at playback speed.
        audioTrack.write(pcmData, 0, pcmData.length);
        
        if (decibelCallback != null) {
            decibelCallback.onDecibelUpdate(calculateSmoothedValue(), pcmData);
        }
        
        // Updated after detectPeak so the next buffer is compared with this one.
        lastRms = rms;
    }

    /**
     * Square root of the mean squared normalized sample. A constant 16-bit sample of 16384
     * normalizes to 0.5, giving RMS 0.5 and about 88 dB.
     */
    private double calculateRMS(ByteBuffer buffer, int size) {
        buffer.rewind();
        double sum = 0;
        
        // Any encoding other than 8-bit, including float, takes the 16-bit branch.
        if (pcmEncoding == AudioFormat.ENCODING_PCM_8BIT) {
            byte[] pcmData = new byte[size];
            buffer.get(pcmData);
            buffer.rewind();
            
            for (byte sample : pcmData) {
                double normalizedSample = (sample & 0xFF) / MAX_AMPLITUDE_8BIT - 1.0;
                sum += normalizedSample * normalizedSample;
            }
            return Math.sqrt(sum / pcmData.length);
        } else {
            // Reads size/2 little-endian shorts, so an odd trailing byte is ignored.
            short[] samples = new short[size / 2];
            buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
            
            for (short sample : samples) {
                double normalizedSample = sample / MAX_AMPLITUDE_16BIT;
                sum += normalizedSample * normalizedSample;
            }
            return Math.sqrt(sum / samples.length);
        }
    }

    /**
     * The floor makes silence yield 0 dB instead of negative infinity.
     */
    private double calculateDBSPL(double rms) {
        if (rms < REFERENCE_AMPLITUDE) rms = REFERENCE_AMPLITUDE;
        return 20 * Math.log10(rms / REFERENCE_AMPLITUDE);
    }

    /**
     * True when RMS jumps above 1.5 times the previous value, or within 200 ms of the last jump;
     * e.g. lastRms 0.1 and rms 0.16 gives a peak, adding 3 dB for the next 200 ms.
     */
    private boolean detectPeak(double rms) {
        long currentTime = System.currentTimeMillis();
        if (rms > lastRms * PEAK_THRESHOLD) {
            lastPeakTime = currentTime;
            return true;
        }
        return currentTime - lastPeakTime < PEAK_HOLD_TIME_MS;
    }

    // Exponentially weighted average over the queued decibel values
    private int calculateSmoothedValue() {
        synchronized (decibelWindow) {
            if (decibelWindow.isEmpty()) {
                // An empty window reports 0.
                return 0;
            }
            int[] values = decibelWindow.stream().mapToInt(Integer::intValue).toArray();
            double sum = 0;
            double weightSum = 0;
            
            // Weights are exp(-0.5*i) with i=0 the oldest queued entry; for [60, 70] the result is
            // (60*1 + 70*0.607)/1.607, about 63.8, rounded to 64.
            for (int i = 0; i < values.length; i++) {
                double weight = Math.exp(-0.5 * i);
                sum += values[i] * weight;
                weightSum += weight;
            }
            return (int) Math.round(sum / weightSum);
        }
    }

    /**
     * Runs synchronously on the calling thread, unlike the posted callbacks.
     */
    private void notifyStateChanged(boolean isPlaying) {
        if (decibelCallback != null) {
            decibelCallback.onPlaybackStateChanged(isPlaying);
        }
    }
    private void notifyError(EnhancedAudioDecibelPlayer.PlaybackError error, String message) {
        if (decibelCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> decibelCallback.onError(error, message));
        }
    }
    public boolean isPlaying() {
        return isPlaying;
    }
    public boolean isPaused() {
        return isPaused;
    }

    public int getSampleRate() {
        return sampleRate;
    }
    public int getChannelCount() {
        return channelCount;
    }
    /**
     * Converts microseconds to milliseconds by truncating division.
     */
    private void notifyTimeUpdate() {
        if (decibelCallback != null) {
            decibelCallback.onTimeUpdate(currentPositionUs / 1000, totalDurationUs / 1000);
        }
    }
    public long getCurrentPosition() {
        return currentPositionUs / 1000;
    }
    public long getDuration() {
        return totalDurationUs / 1000;
    }
    /**
     * Channel counts other than 1, 2, 4 or 6 fall back to CHANNEL_OUT_DEFAULT.
     */
    private int getChannelConfig(int channelCount) {
        switch (channelCount) {
            case 1:  return AudioFormat.CHANNEL_OUT_MONO;
            case 2:  return AudioFormat.CHANNEL_OUT_STEREO;
            case 4:  return AudioFormat.CHANNEL_OUT_QUAD;
            case 6:  return AudioFormat.CHANNEL_OUT_5POINT1;
            default: return AudioFormat.CHANNEL_OUT_DEFAULT;
        }
    }
}
