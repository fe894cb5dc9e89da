/*
 * Runs one of several deferred tasks chosen by kind, each reading its four arguments in fixed
 * roles. The tasks are: camera factory and pipeline creation with timing; toggling video playback;
 * finishing an audio recording; sending a chat message; restarting a zoom animation; launching a
 * dialog; storing a backup rhythm; and storing a one-time code lifetime. invoke returns the
 * created object for the two camera kinds and Unit for every other kind. Any kind not listed falls
 * through to the code-lifetime branch.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Result;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.io.File;
import java.util.Arrays;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke; the four arguments must have the types that branch casts to,
     * or invoke fails with ClassCastException.
     */
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public DeferredAction(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.fourthArg;
        Object obj3 = this.thirdArg;
        Object obj4 = this.secondArg;
        Object obj5 = this.firstArg;
        switch (kind) {
            // Builds the camera factory adapter from the app components. Reading cameraPipeLazy
            // can create the pipe on first access, so that cost falls inside the timed span.
            case 2:
                Context appContext = (Context) obj5;
                ExecutorHolder executorHolder = (ExecutorHolder) obj4;
                AppComponents appComponents = (AppComponents) obj3;
                TaggedHolder taggedHolder = (TaggedHolder) obj2;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                CameraPipe cameraPipe = (CameraPipe) appComponents.cameraPipeLazy.getValue();
                CameraSettings cameraSettings = appComponents.cameraSettings;
                FrameProvider frameProvider = appComponents.frameProvider;
                CameraFactoryImpl cameraFactoryImpl = new CameraFactoryImpl(appContext, executorHolder, cameraPipe, taggedHolder, cameraSettings, frameProvider);
                CameraFactoryAdapter cameraFactoryAdapter = new CameraFactoryAdapter(cameraFactoryImpl);
                if (Loggable.isEnabled(3, "CXCP")) {
                    // Elapsed nanoseconds divided by 1,000,000 give milliseconds to three
                    // decimals, so 1,234,567 ns logs as 1.235 ms. The message is built only when
                    // CXCP debug logging is on.
                    Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1000000.0d)}, 1))));
                }
                Trace.endSection();
                return cameraFactoryAdapter;
            case 3:
                CameraPipeComponents cameraPipeComponents = (CameraPipeComponents) obj5;
                Context context = (Context) obj4;
                ExecutorHolder executorHolder2 = (ExecutorHolder) obj3;
                PlatformInfo platformInfo = (PlatformInfo) obj2;
                // The trace section is closed in finally, so it ends even if pipe creation throws.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                    Context applicationContext = ContextUtils.getApplicationContext(context);
                    TaggedHolder backends = cameraPipeComponents.backends;
                    CameraPipeConfig cameraPipeConfig = new CameraPipeConfig((CameraBackend) backends.first, (TaggedHolder) backends.second, platformInfo);
                    CameraPipe create = CameraPipeFactory.create(new CameraPipeParams(applicationContext, new ThreadPolicy(new ExecutorWrapper(executorHolder2.executor), 119), cameraPipeConfig));
                    if (Loggable.isEnabled(3, "CXCP")) {
                        Log.d("CXCP", "Created CameraPipe in ".concat(String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos2) / 1000000.0d)}, 1))));
                    }
                    return create;
                } finally {
                    Trace.endSection();
                }
            case 4:
                // mutableState caches the player, videoUrl is the player's source, and
                // playingState is the play flag, which is also given to the completion listener.
                MutableState mutableState = (MutableState) obj5;
                String videoUrl = (String) obj4;
                MutableState playingState = (MutableState) obj3;
                PlaybackListener playbackListener = (PlaybackListener) obj2;
                // The player is created on the first call and cached in mutableState. If
                // setDataSource or prepare throws, the new player is released, the state stays null
                // and the call does nothing, so the next call retries creation.
                MediaPlayer mediaPlayer = (MediaPlayer) mutableState.getValue();
                if (mediaPlayer == null) {
                    Object failure;
                    MediaPlayer newPlayer = null;
                    try {
                        newPlayer = new MediaPlayer();
                        newPlayer.setDataSource(videoUrl);
                        newPlayer.setOnCompletionListener(new CompletionListener(playingState, playbackListener));
                        newPlayer.prepare();
                        failure = newPlayer;
                    } catch (Throwable th) {
                        if (newPlayer != null) newPlayer.release();
                        failure = new Result.Failure(th);
                    }
                    MediaPlayer preparedPlayer = (MediaPlayer) (failure instanceof Result.Failure ? null : failure);
                    if (preparedPlayer != null) {
                        mutableState.setValue(preparedPlayer);
                        mediaPlayer = preparedPlayer;
                    } else {
                        mediaPlayer = null;
                    }
                }
                if (mediaPlayer != null) {
                    // playingState holds the playing flag, and each call toggles between pause
                    // and start.
                    if (((Boolean) playingState.getValue()).booleanValue()) {
                        mediaPlayer.pause();
                        playingState.setValue(Boolean.FALSE);
                    } else {
                        mediaPlayer.start();
                        playingState.setValue(Boolean.TRUE);
                    }
                }
                return unit;
            // Stops a voice recording. The recording flag is cleared first; the recorder is then
            // stopped, released and forgotten, and the output file is either sent or deleted.
            case 5:
                AudioRecordingManager audioRecordingManager = (AudioRecordingManager) obj5;
                MutableState recordingState = (MutableState) obj4;
                ChatViewModel viewModel = (ChatViewModel) obj3;
                Conversation conversation = (Conversation) obj2;
                recordingState.setValue(Boolean.FALSE);
                // Duration since startTime; with no recorder it is 0, which is below the 700 ms
                // floor, so any leftover file is deleted.
                long elapsedRealtime = audioRecordingManager.recorder == null ? 0L : SystemClock.elapsedRealtime() - audioRecordingManager.startTime;
                Object stopResult;
                // A failed stop is captured as Result.Failure instead of being thrown, so the
                // release and cleanup below still run.
                try {
                    MediaRecorder mediaRecorder = audioRecordingManager.recorder;
                    if (mediaRecorder != null) {
                        mediaRecorder.stop();
                        stopResult = unit;
                    } else {
                        stopResult = null;
                    }
                } catch (Throwable th) {
                    stopResult = new Result.Failure(th);
                }
                boolean z = stopResult instanceof Result.Failure;
                MediaRecorder mediaRecorder2 = audioRecordingManager.recorder;
                if (mediaRecorder2 != null) {
                    mediaRecorder2.release();
                }
                // Both fields are cleared whatever the outcome, so a later stop finds no recorder
                // and no file.
                audioRecordingManager.recorder = null;
                File file = audioRecordingManager.outputFile;
                audioRecordingManager.outputFile = null;
                // For example, a recording stopped 450 ms after it started is under 700, so its
                // file is deleted and nothing is sent.
                File recordedFile;
                // recordings that failed to stop or are too short are discarded
                if (z || elapsedRealtime < 700) {
                    recordedFile = null;
                    if (file != null) {
                        file.delete();
                    }
                } else {
                    recordedFile = file;
                }
                if (recordedFile != null) {
                    // Sending runs on the default dispatcher in the chat view model's scope, with
                    // the conversation's address and the file's absolute path.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BackgroundTaskContinuation(viewModel, conversation.address, recordedFile.getAbsolutePath(), null, (byte) 3));
                }
                return unit;
            // Sends the typed text to the thread whose id is the conversation's id, as a reply to
            // the chosen message's external id when one is set.
            case 6:
                ChatViewModel chatViewModel = (ChatViewModel) obj5;
                Conversation conversation2 = (Conversation) obj4;
                MutableState textState = (MutableState) obj3;
                MutableState replyState = (MutableState) obj2;
                String threadKey = String.valueOf(conversation2.id);
                String messageText = (String) textState.getValue();
                ChatMessage chatMessage = (ChatMessage) replyState.getValue();
                String replyId = chatMessage != null ? chatMessage.externalId : null;
                BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SuspendAction(chatViewModel, threadKey, messageText, replyId, null, (byte) 12));
                // Text and reply were already read into locals, so resetting the fields right away
                // does not change what is sent.
                textState.setValue("");
                replyState.setValue(null);
                return unit;
            // Restarts the zoom animation only when the start or end value differs from the stored
            // pair; the same pair again leaves the current job alone.
            case 7:
                Float f = (Float) obj5;
                ZoomState zoomState = (ZoomState) obj4;
                Float f2 = (Float) obj3;
                ZoomSource zoomSource = (ZoomSource) obj2;
                if (!f.equals(zoomState.startValue) || !f2.equals(zoomState.endValue)) {
                    zoomState.startValue = f;
                    zoomState.endValue = f2;
                    zoomState.job = new ZoomJob(zoomSource, LogUtil.DEFAULT, f, f2, null);
                    zoomState.animation.running.setValue(Boolean.TRUE);
                    zoomState.settled = false;
                    zoomState.pending = true;
                }
                return unit;
            // Hands the remaining three arguments to the launcher as content, dialog properties
            // and layout direction.
            case 0:
                ((Launcher) obj5).launch((Function0) obj4, (DialogProperties) obj3, (LayoutDirection) obj2);
                return unit;
            // Shows the chosen backup rhythm, saves its name under "rhythm" and schedules the
            // backup alarm again.
            case 1:
                Rhythm rhythm = (Rhythm) obj5;
                AutoBackupStore autoBackupStore = (AutoBackupStore) obj4;
                Context context2 = (Context) obj3;
                ((MutableState) obj2).setValue(rhythm);
                SharedPreferences.Editor editor = autoBackupStore.prefs.edit();
                editor.putString("rhythm", rhythm.name());
                editor.apply();
                AutoBackupScheduler.scheduleAlarm(context2);
                return unit;
            // Handles the code lifetime chosen in settings (ContentLambda passes kind 8). It shows
            // the lifetime, saves its name under "lifetime" and starts a sync in the given scope.
            default:
                CodeLifetime secaCode = (CodeLifetime) obj5;
                Context context3 = (Context) obj4;
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                ((MutableState) obj2).setValue(secaCode);
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences.Editor editor2 = context3.getSharedPreferences("seca_codes", 0).edit();
                editor2.putString("lifetime", secaCode.name());
                editor2.apply();
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecaSyncTask(context3, null, (byte) 1));
                return unit;
        }
    }
}
