package com.sz90.xl.util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * One shared player for voice messages. Every method is safe when no player exists.
 */
public class MediaManager {
    private static final String TAG = "MediaManager";
    private static MediaPlayer mediaPlayer;
    private static boolean isPause;

    /**
     * Plays url (an http(s) URL or a file path) from the start, replacing what was playing. The
     * source is prepared asynchronously, so the caller's thread is not blocked by the download.
     */
    public static void playSound(String url, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // false lets the completion listener run, so the caller leaves its playing state.
                Log.e(TAG, "play error " + what + "/" + extra);
                return false;
            });
        } else {
            mediaPlayer.reset();
        }
        isPause = false;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "playSound: " + e.getMessage());
        }
    }

    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * Continues only what pause() stopped.
     */
    public static void resume() {
        if (mediaPlayer != null && isPause) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPause = false;
    }
}
