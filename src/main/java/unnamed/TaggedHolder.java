/*
 * Holds two untyped slots, first and second, whose meaning is set by the constructor that filled
 * them and recorded in the tag byte; each method casts the slots to the types its role needs, so a
 * method only works on an instance built for that role. The roles include: scheduled messages kept
 * as JSON in SharedPreferences with AlarmManager alarms, serialized through the shared
 * MESSAGE_LOCK; per-locale region registries loaded once under double-checked locking; camera
 * opening, session-callback fan-out and crop or zoom requests; a locked queue of pending events
 * that handle fills and flush drains; TextPaint cursor queries; glyph span building; batches of
 * buffer edits; and a histogram or block-based binarizer that caches its BitMatrix.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.util.function.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import com.alriria.messages.sms.MessageActionReceiver;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements many single-method interfaces at once; which one a caller may use depends on how the
 * instance was built, because each override reads first and second with its own casts, and an
 * instance built for another role fails with ClassCastException or NullPointerException.
 */
public final class TaggedHolder
        implements ZoomSource, SpanProcessor, FailureCallback, CursorFinder, KeyRetention, EventSink, Consumer {

    /**
     * Shared instance with tag 1, built once at class load from two FloatPair values and visible
     * to every caller.
     */
    public static final TaggedHolder ONE_ZOOM_HOLDER = new TaggedHolder(new FloatPair(0f, 0f), new FloatPair(1f, 1f), (byte) 1);
    /**
     * Set once by each constructor; the byte-only constructor and toString branch on it, while the
     * typed constructors set a fixed value such as 3 for the message store or 21 for colour stops.
     */
    public final byte tag;
    /**
     * Contents depend on the constructor, and several methods replace them later (applyEdits,
     * spanText, blackMatrix, getClipboard), so the slots are not fixed after construction.
     */
    public Object first, second;
    /**
     * Shared instance with tag 2 whose slots hold two SyncSignal objects built with tags 3 and 4.
     */
    public static final TaggedHolder DEFAULT_HOLDER = new TaggedHolder(new SyncSignal((byte) 3), new SyncSignal((byte) 4), (byte) 2);
    /**
     * Guards the read-modify-write of the stored list in scheduleMessage and deleteMessage and the
     * read in listMessages; being static, it is shared by all instances, so two holders over the
     * same preferences cannot interleave their updates.
     */
    public static final Object MESSAGE_LOCK = new Object();

    /**
     * Fills both slots according to tag; any tag other than 11, 12, 13, 17 and 23 falls to the
     * default branch, which pairs a new CaptureSessionHandle with a mutable state holding the
     * empty list.
     */
    public TaggedHolder(byte tag) {
        this.tag = tag;

        // One shared empty list seeds the mutable states of tag 11 and of the default branch.
        EmptyList emptyValue = EmptyList.INSTANCE;
        switch (tag) {
            case 11: {
                MutableHolder holder = new MutableHolder();
                holder.value = StateFactory.mutableOf(emptyValue);
                this.first = holder;
                // Tag 10 takes the default branch, so the nested holder carries its own
                // CaptureSessionHandle and empty state.
                this.second = new TaggedHolder((byte) 10);
                return;
            }
            case 12:
                this.first = EmptyBitSet.INSTANCE;
                this.second = ThemeFallback.INSTANCE;
                return;
            case 13:
                // Tag 13 builds the registry pair that ensureLoaded fills: first receives entries
                // keyed "001", second all others, and each registry keys its map with the
                // TaggedFunction it wraps.
                this.first = new TaggedHolder(new TaggedFunction((byte) 25));
                this.second = new TaggedHolder(new TaggedFunction((byte) 24));
                return;
            case 17:
                this.first = new FlagBox(true);
                this.second = new FlagBox(true);
                return;
            case 23:
                this.first = new Object();
                this.second = new ArrayList<>();
                return;
            default:
                this.first = new CaptureSessionHandle();
                this.second = StateFactory.mutableOf(emptyValue);
                return;
        }
    }

    /**
     * Loads the region metadata of one locale at most once and returns the registry pair in first.
     * The set of loaded locales in second is checked without a lock, then again inside
     * synchronized (this), so concurrent callers for one locale parse it only once while locales
     * already loaded skip locking.
     */
    public TaggedHolder ensureLoaded(String locale) {
        if (((ConcurrentHashMap) this.second).containsKey(locale)) return (TaggedHolder) this.first;
        synchronized (this) {
            if (((ConcurrentHashMap) this.second).containsKey(locale)) return (TaggedHolder) this.first;
            final Collection entries;
            try {
                // A read or parse failure escapes before the locale is recorded, so a later call
                // tries that locale again.
                entries = MetadataParser.parse(MetadataSource.open(locale));
            } catch (final IllegalArgumentException | IllegalStateException ex) {
                // Only IllegalArgumentException and IllegalStateException are wrapped with the
                // locale in the message; other exceptions pass through unchanged.
                throw new IllegalStateException(("Failed to read file " + locale), ex);
            }
            // Each entry is routed by the key that the second registry's function computes for it.
            for (final RegionMetadata m : (Collection<RegionMetadata>) entries) {
                final TaggedHolder regions = (TaggedHolder) ((TaggedHolder) first).second;
                // Entries keyed "001" (non-geographic) go to the other registry
                if (!((String) ((TaggedFunction) regions.second).invoke(m)).equals("001"))
                    regions.putRegion(m);
                else ((TaggedHolder) ((TaggedHolder) first).first).putRegion(m);
            }
            ((ConcurrentHashMap) this.second).put(locale, locale);
        }
        // Returned whether or not this call did the loading; the registries hold
        // ConcurrentHashMaps, so readers may use them while another locale is being added.
        return (TaggedHolder) this.first;
    }//ensureLoaded

    /**
     * Derives a child autofill id from the view's own autofill id and the given virtual id through
     * the content capture session in second.
     */
    public android.view.autofill.AutofillId newAutofillIdFor(final long id) {
        return ((ContentCaptureSession) this.second).newAutofillId(((android.view.View) this.first).getAutofillId(), id);
    }//newAutofillIdFor

    /**
     * Reports the session closed to each registered state callback, passing the session handle
     * from first; cameraId is only null-checked, getClass throwing NullPointerException when it is
     * null.
     */
    public void notifyClosed(final String cameraId) {
        cameraId.getClass();
        for (final CameraCaptureSession.StateCallback stateCallback : ((CallbackList) this.second).callbacks) {
            stateCallback.onClosed((CaptureSessionHandle) this.first);
        }//for
    }//notifyClosed

    /**
     * Same fan-out as notifyClosed but calling onConfigureFailed; callbacks run in list order on
     * the calling thread.
     */
    public void notifyConfigureFailed(final String cameraId) {
        cameraId.getClass();
        for (final CameraCaptureSession.StateCallback stateCallback : ((CallbackList) this.second).callbacks) {
            stateCallback.onConfigureFailed((CaptureSessionHandle) this.first);
        }//for
    }//notifyConfigureFailed

    /**
     * Same fan-out calling onConfigured; a callback that throws ends the loop, so later callbacks
     * are not told.
     */
    public void notifyConfigured(final String cameraId) {
        cameraId.getClass();
        for (final CameraCaptureSession.StateCallback stateCallback : ((CallbackList) this.second).callbacks) {
            stateCallback.onConfigured((CaptureSessionHandle) this.first);
        }//for
    }//notifyConfigured

    /**
     * Opens the camera through the CameraManager from the provider in first, delivering device
     * callbacks on the executor taken from the lazy in second.
     */
    public void openCamera(final String cameraId, final CameraDevice.StateCallback stateCallback) {
        try {
            final CameraManager cameraManager = (CameraManager) ((ManagerProvider) this.first).get();
            // The section name joins the prefixed camera id with "#openCamera", so traces show
            // which camera was opened.
            final String sectionName = (CameraIds.withPrefix(cameraId) + "#openCamera");
            try {
                // The finally block ends the section even when openCamera throws, keeping begin
                // and end balanced on this thread.
                Trace.beginSection(sectionName);
                cameraManager.getClass();
                final Executor executor = (Executor) ((CameraDispatchers) this.second).cameraLazy.getValue();
                executor.getClass();
                cameraManager.openCamera(cameraId, executor, stateCallback);
            }
            finally {
                Trace.endSection();
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked CameraAccessException, is rethrown as is, neither
            // wrapped nor declared.
            throw sneakyThrow(thrown);
        }
    }//openCamera

    /**
     * Builds the broadcast PendingIntent that fires a scheduled message; scheduleAlarm and
     * deleteMessage both call it, so the intent built for an id is the same in both and the cancel
     * matches the alarm.
     */
    public PendingIntent scheduledIntent(long id) {
        Context context = (Context) this.first;

        // The id is reduced modulo Integer.MAX_VALUE to fit an int: id 5 gives 5, and id
        // 2147483652 also gives 5; the data URI carries the full id, so the intents of such ids
        // still differ.
        int requestCode = (int) (id % Integer.MAX_VALUE);

        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | 0x04000000;

        // With the id in the data URI each message has its own PendingIntent, so
        // FLAG_UPDATE_CURRENT only refreshes the extras of the same id.
        Intent intent = new Intent(context, MessageActionReceiver.class)
                .setAction("com.alriria.messages.SEND_SCHEDULED")
                .setData(Uri.fromParts("seca-scheduled", String.valueOf(id), null))
                .putExtra("scheduled_id", id);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        pendingIntent.getClass();
        return pendingIntent;
    }//scheduledIntent

    /**
     * Reads the JSON array stored under "messages" and maps each object to a ScheduledMessage from
     * its id, at, address and body fields. It takes no lock itself; the shown callers hold
     * MESSAGE_LOCK around it.
     */
    public List loadMessages() {
        try {
            SharedPreferences prefs = (SharedPreferences) second;
            String jsonString = prefs.getString("messages", null);
            if (jsonString == null) {
                // A missing key counts as an empty array and yields an empty ArrayList.
                jsonString = "[]";
            }

            JSONArray jsonArray = new JSONArray(jsonString);

            IntRange indices = RangesKt.until(0, jsonArray.length());
            // The index range is a collection, so its size, the array length, becomes the initial
            // capacity.
            int arraySize = CollectionsKt.collectionSizeOrDefault(indices, 10);
            ArrayList list = new ArrayList(arraySize);
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                int index = (Integer) iterator.next();
                // getJSONObject, getLong and getString throw on a missing or mistyped field, which
                // abandons the whole load in the catch below.
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                list.add(new ScheduledMessage(
                        jsonObject.getLong("id"),
                        jsonObject.getLong("at"),
                        jsonObject.getString("address"),
                        jsonObject.getString("body")
                ));
            }

            return list;

        } catch (Throwable throwable) {
            // Unreadable data yields an empty list
            return (List) EmptyList.INSTANCE;
        }
    }//loadMessages

    /**
     * Removes every stored message whose id equals the given one and cancels its alarm; an id with
     * no stored message leaves the list as it was but still cancels.
     */
    public void deleteMessage(long id) {
        synchronized (MESSAGE_LOCK) {
            List<ScheduledMessage> allMessages = loadMessages();
            List<ScheduledMessage> filteredList = new ArrayList<>();

            for (ScheduledMessage msg : allMessages) {
                if (msg.id != id) {
                    filteredList.add(msg);
                }
            }

            // Passing null keeps the stored next_id, so scheduleMessage never reuses a deleted id.
            saveMessages((ArrayList) filteredList, null);
        }

        // The cancel happens after the lock is released; when no AlarmManager is available the
        // entry is removed but nothing is cancelled.
        AlarmManager alarmManager = ((Context) this.first).getSystemService(AlarmManager.class);
        if (alarmManager == null) {
            return;
        }

        alarmManager.cancel(scheduledIntent(id));
    }//deleteMessage

    /**
     * Serializes the list in order into a JSON array and stores it under "messages", replacing the
     * previous value.
     */
    public void saveMessages(ArrayList list, Long nextIdOoNull) {
        try {
            JSONArray jsonArray = new JSONArray();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ScheduledMessage item = (ScheduledMessage) list.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", item.id)
                        .put("address", item.address)
                        .put("body", item.body)
                        .put("at", item.at);
                jsonArray.put(jsonObject);
            }

            SharedPreferences prefs = (SharedPreferences) second;
            prefs.getClass();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("messages", jsonArray.toString());
            // A non-null value advances the id counter in the same edit; deleteMessage passes null
            // to leave it alone.
            if (nextIdOoNull != null) {
                editor.putLong("next_id", nextIdOoNull.longValue());
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so a following loadMessages already sees the new list.
            editor.apply();

        } catch (Throwable throwable) {
            // JSON errors leave through sneakyThrow unchecked, and nothing is written in that
            // case.
            throw sneakyThrow(throwable);
        }
    }//saveMessages

    /**
     * Returns the span builder that spanText creates on demand; it stays null until spanText has
     * added a first span.
     */
    @Override
    public Object getText() {
        return (SpanBuilder) this.first;
    }//getText

    /**
     * Reads the maximum digital zoom from the camera metadata, with 1.0 standing in when the key
     * is absent.
     */
    @Override
    public float getMaxZoom() {
        final CameraInfo metadata = ((CameraProperties) this.first).metadata;
        final CameraCharacteristics.Key<Float> scaler_AVAILABLE_MAX_DIGITAL_ZOOM = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        scaler_AVAILABLE_MAX_DIGITAL_ZOOM.getClass();
        final Object value = ((CameraInfoImpl) metadata).get(scaler_AVAILABLE_MAX_DIGITAL_ZOOM);
        final Float maxZoom = (Float) (value != null ? value : (Object) 1.0f);
        final float zoom = maxZoom;
        // True only for values within two ulps of their own magnitude, which in practice means
        // zero: for 0.0f, ulp(0) is Float.MIN_VALUE and 0 < 2 * MIN_VALUE, so 1.0 is returned; for
        // 4.0f the test fails and 4.0 is returned.
        if (Math.abs(zoom) < Math.ulp(Math.abs(zoom)) * 2.0) {
            // The warning depends on the CXCP tag allowing WARN, but the 1.0 result applies either
            // way.
            if (Logger.isLoggable(Log.WARN, "CXCP")) {
                Log.w("CXCP", "Invalid max zoom ratio of " + maxZoom + " detected, defaulting to 1.0f");
            }
            return 1.0f;
        }
        return maxZoom;
    }//getMaxZoom

    /**
     * Under the lock object in first, gives each queued event's code with a null second argument
     * to its callback, then dispatches its target, and finally empties the queue.
     */
    @Override
    public void flush() {
        synchronized (this.first) {
            ArrayList events = (ArrayList) this.second;
            int size = events.size();
            for (int i = 0; i < size; i++) {
                // Events run in the order handle queued them.
                final PendingEvent event = (PendingEvent) events.get(i);
                event.callback.onEvent(event.code, null);
                event.target.dispatch();
            }
            ((ArrayList) this.second).clear();
        }
    }//flush

    /**
     * Keeps at most seven elements per key; later elements with the same key are removed.
     */
    @Override
    public void pruneEntries(final TrackedSet set) {
        // The count map is kept between calls and cleared first, so counts from an earlier pass
        // never carry over.
        final CountMap counts = (CountMap) this.second;
        counts.clear();
        final LinkedEntries entries = set.entries;
        final Object[] keys = entries.keys;
        final long[] links = entries.links;
        int next;
        // Walks the linked entries from head; Integer.MAX_VALUE marks the end of the chain.
        for (int index = entries.head; index != Integer.MAX_VALUE; index = next) {
            // The next index sits in bits 31 to 61 of the link word and is read before the element
            // may be removed, so a removal does not break the walk.
            next = (int) (links[index] >> 31 & 0x7fffffffL);
            final Object element = keys[index];
            final Object key = ((KeySelector) this.first).keyOf(element);
            // A negative slot means the key has not been seen in this pass, so its count starts at
            // 0.
            final int slot = counts.indexOf(key);
            int count;
            if (slot >= 0) {
                count = counts.values[slot];
            } else {
                count = 0;
            }
            // With nine elements sharing one key, the first seven raise the count to 7 and stay,
            // while the eighth and ninth are removed.
            if (count == 7) {
                set.remove(element);
            } else {
                count++;
                counts.put(count, key);
            }
        }
    }//pruneEntries

    /**
     * Queries the TextPaint in second for a text-run cursor over the whole text in first, left to
     * right, with cursor option 2 (Paint.CURSOR_BEFORE) relative to offset.
     */
    @Override
    public int nextWordBoundary(final int offset) {
        return ((TextPaint)this.second).getTextRunCursor((CharSequence) this.first, 0, ((CharSequence) this.first).length(), false, offset, 2);
    }//nextWordBoundary

    /**
     * Dispatches the given target once for each queued event whose target equals it, under the
     * lock that handle and flush use; the events stay queued, so flush still delivers them later.
     */
    @Override
    public void bind(final EventTarget target) {
        synchronized (this.first) {
            ArrayList events = (ArrayList) this.second;
            int size = events.size();
            for (int i = 0; i < size; i++) {
                final PendingEvent event = (PendingEvent) events.get(i);
                event.getClass();
                if (ObjectsEq.areEqual(event.target, target)) {
                    target.dispatch();
                }
            }
        }
    }//bind

    /**
     * The same query as nextWordBoundary with cursor option 0 (Paint.CURSOR_AFTER).
     */
    @Override
    public int nextCursor(final int offset) {
        return ((TextPaint)this.second).getTextRunCursor((CharSequence) this.first, 0, ((CharSequence) this.first).length(), false, offset, 0);
    }//nextCursor

    /**
     * Queues an event for bind and flush; target is null-checked before the lock is taken, so a
     * null target never enters the queue.
     */
    @Override
    public void handle(final int code, final EventTarget target, final EventCallback callback) {
        target.getClass();
        synchronized (this.first) {
            ((ArrayList) this.second).add(new PendingEvent(code, target, callback));
        }
    }//handle

    /**
     * A CancellationException for target 2 is logged at debug level without the throwable; every
     * other failure is logged as a warning naming the target, with the cause attached.
     */
    @Override
    public void onFailure(final Throwable t) {
        final int target = ((SurfaceOutput) this.first).target;
        if (target == 2 && t instanceof CancellationException) {
            Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
        } else {
            Logger.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target), t);
        }
    }//onFailure

    /**
     * Fixed at 1.0 for every instance.
     */
    @Override
    public float getScale() {
        return 1.0f;
    }//getScale

    /**
     * Removes SCALER_CROP_REGION from the request settings and returns the control's deferred
     * result.
     */
    @Override
    public kotlinx.coroutines.Deferred cropRegionRequest(final RequestControl control) {
        control.getClass();
        return control.removeKeys(CollectionsKt.listOf(CaptureRequest.SCALER_CROP_REGION));
    }//cropRegionRequest

    /**
     * Forwards each item to the sink held by the SinkHolder in second; a null item throws
     * NullPointerException before anything is submitted.
     */
    @Override
    public void accept(final Object o) {
        SinkItem item = (SinkItem) o;
        item.getClass();
        ((ItemSink)((SinkHolder)this.second).target).submit(item);
    }//accept

    /**
     * Builds a centred crop region from the active array size that the CameraProperties
     * constructor stored in second.
     */
    @Override
    public kotlinx.coroutines.Deferred zoomRequest(final RequestControl control) {
        control.getClass();
        final Rect rect = (Rect) this.second;
        if (Math.abs(1.0f) < 2.0f * Math.ulp(Math.abs(1.0f)) && Logger.isLoggable(Log.WARN, "CXCP")) {
            Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
        }
        // The crop size is the array size divided by a ratio of 1.0, so the region covers the
        // whole array: for 4000 by 3000 both offsets are 0 and the rectangle is (0, 0, 4000,
        // 3000).
        final float cropWidth = rect.width() / 1.0f;
        final float cropHeight = rect.height() / 1.0f;
        final float left = (rect.width() - cropWidth) / 2.0f;
        final float top = (rect.height() - cropHeight) / 2.0f;
        // The crop rectangle goes out as a single update in the default mode.
        return control.update(MapsKt.mapOf(new Pair(CaptureRequest.SCALER_CROP_REGION, new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight)))), UpdateMode.DEFAULT);
    }//zoomRequest

    /**
     * Adds one GlyphSpan over [i, j) with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and always
     * returns true so the caller keeps going; glyph info with flag bit 4 set adds no span.
     */
    @Override
    public boolean spanText(final CharSequence charSequence, final int i, final int j, final GlyphInfo glyphInfo) {
        if ((glyphInfo.flags & 4) > 0) {
            return true;
        }
        // The builder is made with the first span: a Spannable input is used directly and any
        // other text is copied into a SpannableString, while later calls reuse that builder
        // whatever text they pass.
        if (this.first == null) {
            this.first = new SpanBuilder(
                    (charSequence instanceof Spannable
                            ? (Spannable) charSequence
                            : new SpannableString(charSequence))
            );
        }
        ((TaggedFunction) this.second).getClass();
        ((SpanBuilder) this.first).setSpan(
                new GlyphSpan(glyphInfo), i, j, 33);
        return true;
    }//spanText

    /**
     * Two elements count as equal when the selector maps them to equal keys, the same grouping
     * that pruneEntries counts by.
     */
    @Override
    public boolean equalKeys(final Object a, final Object b) {
        final KeySelector selector = (KeySelector) this.first;
        return ObjectsEq.areEqual(selector.keyOf(a), selector.keyOf(b));
    }//equalKeys

    /**
     * Runs the cursor query twice, the second time from the first result; if either returns -1 the
     * answer is -1, otherwise the first result.
     */
    @Override
    public int previousCursor(final int offset) {
        final int textRunCursor = ((TextPaint)this.second).getTextRunCursor((CharSequence) this.first, 0, ((CharSequence) this.first).length(), false, offset, 0);
        if (textRunCursor == -1 || ((TextPaint)this.second).getTextRunCursor((CharSequence) this.first, 0, ((CharSequence) this.first).length(), false, textRunCursor, 0) == -1) {
            return -1;
        }
        return textRunCursor;
    }//previousCursor

    /**
     * The same double query as previousCursor, with cursor option 2.
     */
    @Override
    public int previousWordBoundary(final int offset) {
        final int textRunCursor = ((TextPaint)this.second).getTextRunCursor((CharSequence) this.first, 0, ((CharSequence) this.first).length(), false, offset, 2);
        if (textRunCursor == -1 || ((TextPaint)this.second).getTextRunCursor((CharSequence) this.first, 0, ((CharSequence) this.first).length(), false, textRunCursor, 2) == -1) {
            return -1;
        }
        return textRunCursor;
    }//previousWordBoundary

    /**
     * Keys the region by the function in second; a later region with the same key replaces the
     * earlier one.
     */
    public void putRegion(final RegionMetadata region) {
        ((ConcurrentHashMap) this.first).put(((TaggedFunction) this.second).invoke(region), region);
    }//putRegion

    /**
     * Stores a new message and then sets its alarm. Inside the lock the id comes from next_id,
     * defaulting to 1, and the list is saved with the counter advanced: the first message gets id
     * 1 and leaves next_id at 2.
     */
    public void scheduleMessage(long at, String address, String body) {
        address.getClass();
        body.getClass();
        ScheduledMessage message;
        synchronized (MESSAGE_LOCK) {
            long id = ((SharedPreferences) this.second).getLong("next_id", 1L);
            message = new ScheduledMessage(id, at, address, body);
            // The cast relies on CollectionsKt.plus returning a new ArrayList; the loaded list,
            // possibly the shared empty list, is not modified.
            saveMessages((ArrayList) CollectionsKt.plus(loadMessages(), message), id + 1L);
        }
        // The alarm is set after the lock is released; at is in wall-clock milliseconds, the same
        // base as now.
        scheduleAlarm(message);
    }//scheduleMessage

    /**
     * Loads the stored list under the lock and sorts it outside the lock with the comparator built
     * with tag 18.
     */
    public List<ScheduledMessage> listMessages() {
        List list;
        synchronized (MESSAGE_LOCK) {
            list = loadMessages();
        }
        return CollectionsKt.sortedWith(list, new SortComparator((byte) 18));
    }//listMessages

    /** The current wall-clock time in milliseconds, the time base of the scheduled messages. */
    public long now() {
        return System.currentTimeMillis();
    }//now

    /**
     * Tag 5 renders the binarized matrix and returns an empty string when blackMatrix finds no
     * usable threshold; other tags use Object's form.
     */
    @Override
    public String toString() {
        switch (tag) {
            case 5: {
                String text = "";
                try {
                    text = blackMatrix().toString();
                } catch (NotFoundException e) {}
                return text;
            }
            default:
                return super.toString();
        }
    }//toString

    /**
     * Applies each edit in order to the buffer in second, then replaces first with a new
     * EditorValue built from the buffer's text, selection and composition and returns it.
     */
    public EditorValue applyEdits(final List list) {
        BufferEdit edit = null;
        try {
            for (int size = list.size(), i = 0; i < size; ++i) {
                // edit holds the last edit started, so the error message can point at the one that
                // failed.
                edit = (BufferEdit) list.get(i);
                edit.applyTo((SourceBuffer) this.second);
            }
        } catch (final Exception cause) {
            final StringBuilder sb = new StringBuilder();
            final SourceBuffer buffer = (SourceBuffer) this.second;
            final String selection = SelectionRange.describe(CoreUtils.pack(buffer.primary, buffer.secondary));
            sb.append("Error while applying EditCommand batch to buffer (length=" + ((SourceBuffer) this.second).content.length() + ", composition=" + ((SourceBuffer) this.second).composition() + ", selection=" + selection + "):");
            sb.append('\n');
            // The edits are joined with a limit of 60, each described with the failing edit and
            // this holder at hand.
            CollectionUtils.joinTo(list, sb, new EditDescriber(edit, this), 60);
            final String string = sb.toString();
            string.getClass();
            throw new RuntimeException(string, cause);
        }

        final SourceBuffer buffer = (SourceBuffer) this.second;
        buffer.getClass();
        final StyledText text = new StyledText(buffer.content.toString());
        // The buffer's two selection ends are packed into one long.
        final long range = CoreUtils.pack(buffer.primary, buffer.secondary);
        final SelectionRange newRange = new SelectionRange(range);
        // Keep the new range as-is unless the current selection is collapsed
        final long selection = !SelectionRange.isCollapsed(((EditorValue) this.first).selection)
                ? newRange.packed
                : CoreUtils.pack(SelectionRange.start(range), SelectionRange.end(range));
        // first is replaced, so the next call tests the collapsed state of this new selection.
        this.first = new EditorValue(text, selection, ((SourceBuffer) this.second).composition());
        return (EditorValue) this.first;
    }//applyEdits

    /**
     * Sets a wake-up alarm at the message's wall-clock time (type 0 is AlarmManager.RTC_WAKEUP):
     * exact when the app may schedule exact alarms, inexact otherwise, and allowed to fire in idle
     * mode either way.
     */
    public void scheduleAlarm(ScheduledMessage message) {
        AlarmManager alarmManager = ((Context) this.first).getSystemService(AlarmManager.class);
        // Without an AlarmManager the message stays stored and no alarm is set.
        if (alarmManager == null) {
            return;
        }
        long id = message.id;
        long at = message.at;
        PendingIntent intent = scheduledIntent(id);
        if (alarmManager.canScheduleExactAlarms()) {
            try {
                alarmManager.setExactAndAllowWhileIdle(0, at, intent);
                return;
            } catch (SecurityException e) {
                // fall back to an inexact alarm below
            }
        }
        // Reached when exact alarms are not allowed or the exact call threw SecurityException.
        alarmManager.setAndAllowWhileIdle(0, at, intent);
    }//scheduleAlarm

    /**
     * Converts the luminance source to a black and white matrix in which set bits are dark pixels.
     * The result is cached twice: in second for this holder, and in the state's cachedMatrix,
     * which another holder over the same state reuses.
     */
    public BitMatrix blackMatrix() throws NotFoundException {
        BitMatrix cached = (BitMatrix) this.second;
        if (cached == null) {
            BinarizerState state = (BinarizerState) this.first;
            BitMatrix matrix = (BitMatrix) state.cachedMatrix;
            if (matrix == null) {
                LuminanceSource source = (LuminanceSource) state.source;
                int width = source.getWidth();
                int height = source.getHeight();
                // Below 40 pixels on either side a global histogram threshold is used; otherwise
                // the block method below, which needs at least five 8-pixel blocks per side.
                if (width < 40 || height < 40) {
                    // Small image: one global threshold taken from a luminance histogram
                    matrix = new BitMatrix(width, height);
                    // The row buffer grows to the width when it is too short and stays in the
                    // state for reuse.
                    if (((byte[]) state.rowBuffer).length < width) {
                        state.rowBuffer = new byte[width];
                    }
                    int bucket = 0;
                    int[] buckets;
                    // Clears all 32 buckets; each covers 8 luminance levels.
                    while (true) {
                        buckets = (int[]) state.buckets;
                        if (bucket >= 32) {
                            break;
                        }
                        buckets[bucket] = 0;
                        bucket++;
                    }
                    // Samples four rows at 1/5 to 4/5 of the height, each over the middle 3/5 of
                    // the width: for a 30 by 30 image that is rows 6, 12, 18 and 24, columns 6
                    // through 23.
                    for (int row = 1; row < 5; row++) {
                        byte[] rowData = source.getRow(height * row / 5, (byte[]) state.rowBuffer);
                        int right = width * 4 / 5;
                        for (int x = width / 5; x < right; x++) {
                            buckets[(rowData[x] & 0xff) >> 3]++;
                        }
                    }
                    int length = buckets.length;
                    int peakCount = 0;
                    int maxBucketCount = 0;
                    int peak = 0;
                    // Finds the fullest bucket; maxBucketCount ends equal to its count.
                    for (int index = 0; index < length; index++) {
                        int count = buckets[index];
                        if (count > peakCount) {
                            peak = index;
                            peakCount = count;
                        }
                        if (count > maxBucketCount) {
                            maxBucketCount = count;
                        }
                    }
                    int otherPeak = 0;
                    int otherPeakScore = 0;
                    // The second peak maximizes count times squared distance from the first,
                    // favouring a well-filled bucket far away.
                    for (int index = 0; index < length; index++) {
                        int distance = index - peak;
                        int score = buckets[index] * distance * distance;
                        if (score > otherPeakScore) {
                            otherPeak = index;
                            otherPeakScore = score;
                        }
                    }
                    // After the swap peak is the brighter bucket and otherPeak the darker one.
                    if (peak <= otherPeak) {
                        int swap = peak;
                        peak = otherPeak;
                        otherPeak = swap;
                    }
                    // Peaks at most length/16 = 2 buckets apart show too little contrast: buckets
                    // 10 and 12 throw NotFoundException.
                    if (peak - otherPeak <= length / 16) {
                        throw NotFoundException.getNotFoundInstance();
                    }
                    int candidate = peak - 1;
                    int bestScore = -1;
                    int bestValley = candidate;
                    // Scores each bucket strictly between the peaks by its emptiness times its
                    // distance to the bright peak times the squared distance to the dark one, so
                    // the chosen valley leans toward the bright side.
                    for (; candidate > otherPeak; candidate--) {
                        int fromDark = candidate - otherPeak;
                        int score = (maxBucketCount - buckets[candidate]) * ((peak - candidate) * (fromDark * fromDark));
                        if (score > bestScore) {
                            bestValley = candidate;
                            bestScore = score;
                        }
                    }
                    // Converts the bucket back to luminance: valley bucket 12 gives a threshold of
                    // 96, and only pixels below 96 become black.
                    int threshold = bestValley << 3;
                    byte[] luminances = source.getMatrix();
                    for (int y = 0; y < height; y++) {
                        int rowOffset = y * width;
                        for (int x = 0; x < width; x++) {
                            if ((luminances[rowOffset + x] & 0xff) < threshold) {
                                matrix.set(x, y);
                            }
                        }
                    }
                    state.cachedMatrix = matrix;
                } else {
                    // Larger image: local thresholds per 8x8 block, averaged over a 5x5 block neighbourhood
                    byte[] luminances = source.getMatrix();
                    // Block counts round up: a width of 100 gives 12 whole blocks plus one, so 13.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        subWidth++;
                    }
                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        subHeight++;
                    }
                    // Blocks past the edge start 8 pixels before it and overlap their neighbour
                    // instead of reading outside the image: for width 100 the 13th block starts at
                    // 92, not 96.
                    int maxYOffset = height - 8;
                    int maxXOffset = width - 8;
                    int[] dimensions = new int[2];
                    dimensions[1] = subWidth;
                    dimensions[0] = subHeight;
                    // Holds one black point per block, indexed by block row, then block column.
                    int[][] blackPoints = (int[][]) Array.newInstance(int.class, dimensions);
                    for (int blockY = 0; blockY < subHeight; blockY++) {
                        int yOffset = blockY << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        for (int blockX = 0; blockX < subWidth; blockX++) {
                            int xOffset = blockX << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int offset = yOffset * width + xOffset;
                            int yy = 0;
                            int sum = 0;
                            int max = 0;
                            int min = 255;
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; xx++) {
                                    int pixel = luminances[offset + xx] & 0xff;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }
                                // Once a row shows a range above 24, the remaining rows are only
                                // summed; the extra yy++ after that loop then ends the outer loop.
                                if (max - min > 24) {
                                    while (true) {
                                        yy++;
                                        offset += width;
                                        if (yy >= 8) {
                                            break;
                                        }
                                        for (int xx = 0; xx < 8; xx++) {
                                            sum += luminances[offset + xx] & 0xff;
                                        }
                                    }
                                }
                                yy++;
                                offset += width;
                            }
                            // The sum of 64 pixels shifted right by 6 is their mean.
                            int average = sum >> 6;
                            // A flat block gets half its minimum unless its left, above and
                            // upper-left neighbours suggest more: min 100 gives 50, but neighbours
                            // of 120 each give (240 + 120 + 120) / 4 = 120, and since 100 < 120
                            // the point becomes 120.
                            if (max - min <= 24) {
                                average = min / 2;
                                if (blockY > 0 && blockX > 0) {
                                    int[] previousRow = blackPoints[blockY - 1];
                                    int above = previousRow[blockX];
                                    int[] currentRow = blackPoints[blockY];
                                    int leftColumn = blockX - 1;
                                    int neighbourAverage = (currentRow[leftColumn] * 2 + above + previousRow[leftColumn]) / 4;
                                    if (min < neighbourAverage) {
                                        average = neighbourAverage;
                                    }
                                }
                            }
                            blackPoints[blockY][blockX] = average;
                        }
                    }
                    matrix = new BitMatrix(width, height);
                    for (int blockY = 0; blockY < subHeight; blockY++) {
                        int yOffset = blockY << 3;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        // The centre of the 5 by 5 window is clamped to [2, subHeight - 3] so the
                        // window stays inside the grid; a 40-pixel side has 5 blocks and every
                        // centre becomes 2.
                        int centerY = blockY < 2 ? 2 : Math.min(blockY, subHeight - 3);
                        for (int blockX = 0; blockX < subWidth; blockX++) {
                            int xOffset = blockX << 3;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int lastCenterX = subWidth - 3;
                            int centerX;
                            if (blockX < 2) {
                                centerX = 2;
                            } else {
                                centerX = Math.min(blockX, lastCenterX);
                            }
                            int sum = 0;
                            for (int dy = -2; dy <= 2; dy++) {
                                int[] blackRow = blackPoints[centerY + dy];
                                sum = blackRow[centerX - 2] + blackRow[centerX - 1] + blackRow[centerX] + blackRow[centerX + 1] + blackRow[centerX + 2] + sum;
                            }
                            // Pixels at or below the window's mean black point are set, whereas
                            // the small-image path uses a strict comparison.
                            int average = sum / 25;
                            int offset = yOffset * width + xOffset;
                            int yy = 0;
                            while (yy < 8) {
                                for (int xx = 0; xx < 8; xx++) {
                                    if ((luminances[offset + xx] & 0xff) <= average) {
                                        matrix.set(xOffset + xx, yOffset + yy);
                                    }
                                }
                                yy++;
                                offset += width;
                            }
                        }
                    }
                    state.cachedMatrix = matrix;
                }
            }
            // Kept in second so the next call returns at once without touching the state.
            this.second = matrix;
            return matrix;
        }
        return cached;
    }//blackMatrix

    /**
     * Looks up the clipboard service on first use and keeps it in second; a null service throws
     * NullPointerException at getClass.
     */
    public ClipboardManager getClipboard() {
        ClipboardManager manager = (ClipboardManager) this.second;
        if (manager == null) {
            Object systemService = ((Context) this.first).getSystemService(Context.CLIPBOARD_SERVICE);
            systemService.getClass();
            manager = (ClipboardManager) systemService;
            this.second = manager;
        }
        return manager;
    }//getClipboard

    /**
     * Returns the lazy value set up by the View constructor, computed by its initializer on first
     * access.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((Lazy) this.second).getValue();
    }//getInputMethodManager

    /**
     * Reads the current value of the mutable state held in second.
     */
    public StateValue currentState() {
        return (StateValue) ((MutableValue) this.second).getValue();
    }//currentState

    /**
     * Returns second cast to the layout calculator.
     */
    public IntrinsicsCalculator getTextLayout() {
        return (IntrinsicsCalculator) this.second;
    }//getTextLayout

    /**
     * Leaves both slots null; ignoredFlag only selects this overload over the switch-based one.
     */
    public TaggedHolder(byte tag, boolean ignoredFlag) {
        this.tag = tag;
    }

    /**
     * Sets only first; second stays null, which blackMatrix and getClipboard read as not yet
     * computed.
     */
    public TaggedHolder(final Object first, final byte tag) {
        this.tag = tag;
        this.first = first;
    }//Object

    public TaggedHolder(final Object first, final Object second, final byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }//Object

    /**
     * Message store: first is the context used for alarms and intents, second its preferences file
     * "seca_scheduled" opened with mode 0, Context.MODE_PRIVATE.
     */
    public TaggedHolder(final Context first) {
        this.tag = (byte) 3;
        first.getClass();
        this.first = first;
        this.second = first.getSharedPreferences("seca_scheduled", 0);
    }//Context

    /**
     * The initial state is wrapped by AppUtils.wrapValue into the value that currentState reads.
     */
    public TaggedHolder(StateHost host, StateValue state) {
        this.tag = (byte) 24;
        this.first = host;
        this.second = AppUtils.wrapValue(state);
    }

    /**
     * Locale loader for ensureLoaded: first is the registry pair, second a new map of loaded
     * locales.
     */
    public TaggedHolder(final MetadataSource source, final MetadataParser parser, final TaggedHolder first) {
        this.tag = (byte) 6;
        this.first = first;
        this.second = new ConcurrentHashMap();
    }//MetadataSource

    /**
     * Builds the tag 6 loader over a new tag 13 registry pair and keeps it in second.
     */
    public TaggedHolder(final ServiceContext second, final MetadataSource source, final MetadataParser parser) {
        this.tag = (byte) 28;
        this.first = second;
        this.second = new TaggedHolder(source, parser, new TaggedHolder((byte) 13));
    }//ServiceContext

    /**
     * Region registry: an empty concurrent map in first, filled by putRegion with keys from the
     * function in second.
     */
    public TaggedHolder(final TaggedFunction second) {
        this.tag = (byte) 27;
        this.first = new ConcurrentHashMap();
        this.second = second;
    }//TaggedFunction

    /**
     * The lazy uses LazyThreadSafetyMode.NONE, which does no synchronization, so
     * getInputMethodManager should only be reached from one thread at a time.
     */
    public TaggedHolder(final View first) {
        this.tag = (byte) 0;
        this.first = first;
        final TaggedInitializer initializer = new TaggedInitializer(this, (byte) 29);
        this.second = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }//View

    /**
     * Reads the sensor active array size once for zoomRequest; a missing value throws
     * NullPointerException here rather than when a request is built.
     */
    public TaggedHolder(final CameraProperties first) {
        this.tag = (byte)15;
        this.first = first;
        final CameraInfo info = first.metadata;
        final CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        key.getClass();
        final Object activeArray = ((CameraInfoImpl) info).get(key);
        activeArray.getClass();
        this.second = (Rect) activeArray;
    }//CameraProperties

    /**
     * The argument order differs from the three-argument constructor: second comes before first.
     */
    public TaggedHolder(final byte tag, final Object second, final Object first, final boolean b) {
        this.tag = tag;
        this.second = second;
        this.first = first;
    }//byte

    /**
     * Both arguments are null-checked at construction.
     */
    public TaggedHolder(final ManagerProvider first, final CameraDispatchers second) {
        this.tag = (byte)8;
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }//ManagerProvider

    /**
     * Starts with a new count map, which pruneEntries clears and refills on every call.
     */
    public TaggedHolder(final KeySelector first) {
        this.tag = (byte)25;
        this.first = first;
        final CountMap empty = CountMaps.EMPTY;
        this.second = new CountMap();
    }//KeySelector

    /**
     * Colour stops paired by index; offsets needs at least as many entries as colors, and a null
     * entry in either list throws NullPointerException on unboxing.
     */
    public TaggedHolder(ArrayList<Integer> colors, ArrayList<Float> offsets) {
        this.tag = 21;
        int size = colors.size();

        this.first = new int[size];
        this.second = new float[size];

        for (int i = 0; i < size; ++i) {
            ((int[]) this.first)[i] = colors.get(i);
            ((float[]) this.second)[i] = offsets.get(i);
        }
    }

    /**
     * Two stops at offsets 0 and 1.
     */
    public TaggedHolder(final int startColor, final int endColor) {
        this.tag = (byte) 21;
        this.first = new int[] { startColor, endColor };
        this.second = new float[] { 0.0f, 1.0f };
    }//int

    /**
     * Three evenly spaced stops at 0, 0.5 and 1.
     */
    public TaggedHolder(final int startColor, final int centerColor, final int endColor) {
        this.tag = (byte) 21;
        this.first = new int[] { startColor, centerColor, endColor };
        this.second = new float[] { 0.0f, 0.5f, 1.0f };
    }//int

    /**
     * The cast to T is erased, so the original throwable, checked or not, is thrown without
     * wrapping; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
