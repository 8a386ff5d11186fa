/*
 * Turns the touches on a button into a voice recording with a small state machine. ACTION_DOWN
 * starts the MediaRecorder and moves to RECORDING; each move switches between RECORDING and
 * WANT_CANCEL depending on the finger's position; ACTION_UP or ACTION_CANCEL calls
 * finishRecording, which stops the recorder and returns to NORMAL. The fields recorder, outputFile
 * and startTime belong to the current recording. The popup dialog and its binding are created on
 * first use and then reused. The main-thread handler holds only the delayed dismiss of the
 * too-short popup.
 */
package com.sz90.xl.util;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.sz90.xl.R;
import com.sz90.xl.databinding.PopupVoiceWindowBinding;

import java.io.File;

/**
 * Hold to record a voice message, release to send it, slide up to cancel. The recording goes to an
 * AMR file in the cache directory; recordings shorter than a second are dropped. A popup shows the
 * state while the button is held.
 */
public class AudioRecordButton extends AppCompatButton {
    private static final String TAG = "AudioRecordButton";
    /**
     * The state leaves NORMAL only after the recorder has started, so NORMAL also means no
     * recording is in progress.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_CANCEL = 3;
    private static final float MIN_SECONDS = 1f;
    /**
     * Converted to pixels with the screen density, e.g. 50 dp at density 3 gives 150 px.
     */
    private static final int CANCEL_DISTANCE_DP = 50;
    private static final long TOO_SHORT_SHOW_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_NORMAL;
    private MediaRecorder recorder;
    private File outputFile;
    private long startTime;
    private Dialog dialog;
    private PopupVoiceWindowBinding popupBinding;
    private AudioFinishRecorderListener listener;

    public AudioRecordButton(Context context) {
        super(context);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true keeps the later move and up events coming to this view. If
            // startRecording fails, the state stays NORMAL and those events do nothing.
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_NORMAL) {
                    // changeState ignores a state it is already in, so repeated moves do not reset
                    // the text or the popup.
                    changeState(wantToCancel(event.getX(), event.getY()) ? STATE_WANT_CANCEL : STATE_RECORDING);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state != STATE_NORMAL) {
                    finishRecording(state == STATE_WANT_CANCEL);
                }
                // The click is reported on every release, so click listeners and accessibility
                // services see the touch as a click.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state != STATE_NORMAL) {
                    // A gesture the system cancels is always discarded, even if the finger never
                    // slid away.
                    finishRecording(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the screen mid-recording drops the recording.
        if (state != STATE_NORMAL) {
            finishRecording(true);
        }
        // Clears any pending too-short dismiss, so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
        super.onDetachedFromWindow();
    }

    // Above the button by more than the cancel distance, or beside it.
    private boolean wantToCancel(float x, float y) {
        float distance = CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
        // With height 100 px and distance 100 px, y = -120 or y = 250 cancels and y = -80 keeps
        // recording; any x outside the width cancels.
        return x < 0 || x > getWidth() || y < -distance || y > getHeight() + distance;
    }

    private void startRecording() {
        // The permission is only checked here, never requested; without it the touch records
        // nothing.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "RECORD_AUDIO not granted");
            return;
        }
        File dir = new File(getContext().getCacheDir(), "voice");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "Cannot create " + dir);
            return;
        }
        // The file name carries the current time in milliseconds, which keeps recordings apart.
        outputFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        try {
            recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new MediaRecorder(getContext()) : new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start; any other order throws.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "start: " + e.getMessage());
            // On any failure the recorder is released and the partial file deleted, and the state
            // stays NORMAL.
            releaseRecorder();
            deleteOutput();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        // Removes a pending dismiss left by an earlier too-short popup, which would otherwise
        // close this new popup.
        handler.removeCallbacksAndMessages(null);
        showDialog();
        changeState(STATE_RECORDING);
    }

    /**
     * Stops the recorder. A kept recording of at least MIN_SECONDS goes to the listener; others are
     * deleted.
     */
    private void finishRecording(boolean cancel) {
        // Measured before stop() so that stopping takes no share of the time; 800 ms gives 0.8,
        // which is under MIN_SECONDS and counts as too short.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        boolean stopped = stopRecorder();
        // The state goes back to NORMAL before any branch, so the next touch starts fresh whatever
        // happens below.
        changeState(STATE_NORMAL);
        if (cancel || !stopped) {
            deleteOutput();
            dismissDialog();
        } else if (seconds < MIN_SECONDS) {
            deleteOutput();
            showTooShort();
        } else {
            dismissDialog();
            String path = outputFile.getAbsolutePath();
            // Clearing the field hands the file to the listener; a later deleteOutput can then no
            // longer remove it.
            outputFile = null;
            if (listener != null) {
                listener.onFinish(seconds, path);
            }
        }
    }

    // False when the recorder had nothing usable (stop() throws for a recording with no data).
    private boolean stopRecorder() {
        // With no recorder there is nothing to stop, so the result counts as stopped.
        boolean stopped = true;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Log.w(TAG, "stop: " + e.getMessage());
                stopped = false;
            }
        }
        releaseRecorder();
        return stopped;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void deleteOutput() {
        if (outputFile != null) {
            if (outputFile.exists() && !outputFile.delete()) {
                Log.w(TAG, "Cannot delete " + outputFile);
            }
            outputFile = null;
        }
    }

    private void changeState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        switch (newState) {
            case STATE_RECORDING:
                setText(R.string.str_recorder_recording);
                setPopup(R.mipmap.recording, R.string.str_recorder_recording);
                break;
            case STATE_WANT_CANCEL:
                setText(R.string.str_recorder_want_cancel);
                setPopup(R.mipmap.cancel, R.string.str_recorder_want_cancel);
                break;
            // NORMAL only resets the button text; the popup is closed or changed by
            // finishRecording.
            default:
                setText(R.string.str_recorder_normal);
                break;
        }
    }

    private void showDialog() {
        // The dialog and popupBinding are created together once and reused for every later
        // recording.
        if (dialog == null) {
            popupBinding = PopupVoiceWindowBinding.inflate(LayoutInflater.from(getContext()));
            dialog = new Dialog(getContext(), R.style.Theme_AudioDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(popupBinding.getRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void setPopup(int imageRes, int tipRes) {
        // popupBinding is null until the first showDialog, which happens in startRecording after
        // its own changeState calls.
        if (popupBinding != null) {
            popupBinding.ivPro.setImageResource(imageRes);
            popupBinding.recordingTip.setText(tipRes);
        }
    }

    // The popup shows the too-short image for a moment, then closes.
    private void showTooShort() {
        // showDialog runs first so that popupBinding exists before it is used.
        showDialog();
        popupBinding.ivPro.setImageResource(R.mipmap.voice_to_short);
        popupBinding.recordingTip.setText(R.string.str_recorder_normal);
        handler.postDelayed(this::dismissDialog, TOO_SHORT_SHOW_MS);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "dismiss: " + e.getMessage());
            }
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }
}
