package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

/**
 * Records a voice message from the microphone as Ogg Opus into a file in the cache folder.
 * recorder and outputFile are set while a recording runs; startTime is its elapsedRealtime start.
 */
public final class AudioRecordingManager {
    public final Context context;
    public MediaRecorder recorder;
    public long startTime;
    public File outputFile;

    public AudioRecordingManager(Context context) {
        this.context = context;
    }

    /** Starts a new recording, dropping any unfinished one; false when the microphone can't be used. */
    public boolean start() {
        release();
        File file = new File(this.context.getCacheDir(), "voice-" + System.currentTimeMillis() + ".ogg");
        MediaRecorder mediaRecorder = new MediaRecorder(this.context);
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.OGG);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS);
            mediaRecorder.setOutputFile(file);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            file.delete();
            return false;
        }
        this.recorder = mediaRecorder;
        this.outputFile = file;
        this.startTime = SystemClock.elapsedRealtime();
        return true;
    }

    /** Stops a recording in progress and deletes its file. */
    public void release() {
        MediaRecorder mediaRecorder = this.recorder;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop throws when nothing was recorded yet; the file is dropped either way
            }
            mediaRecorder.release();
        }
        this.recorder = null;
        File file = this.outputFile;
        this.outputFile = null;
        if (file != null) {
            file.delete();
        }
    }
}
