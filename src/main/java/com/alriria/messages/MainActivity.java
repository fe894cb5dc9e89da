/*
 * Hosts the messages UI and routes incoming intents to MessagesViewModel. A SENDTO or VIEW intent
 * with a recipient launches a send task; one without a recipient replaces the label set with a
 * single Notice. An OPEN_CONVERSATION intent posts a notice for the given address. onCreate sets
 * up edge-to-edge bars and refreshes permission flags. On fresh creation only, it handles the
 * launch intent and starts InitialLoadTask in a shared SessionScope, then mounts Compose content.
 * onStart and onStop share the lazily built SessionState: onStop records when the app went to the
 * background, and onStart relocks after a long absence and applies the private-screen setting.
 */
package com.alriria.messages;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActivityCallback;
import unnamed.AppContainer;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.BarStyleController;
import unnamed.BarStyleController35;
import unnamed.BaseActivity;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import unnamed.ComposableBlock;
import unnamed.ComposeHostView;
import unnamed.ContentLambda;
import kotlinx.coroutines.BuildersKt;
import unnamed.DispatchFunction;
import kotlinx.coroutines.Dispatchers;
import unnamed.EdgeToEdgeDefaults;
import unnamed.EdgeToEdgeMarker;
import unnamed.EdgeToEdgeSetup;
import unnamed.EdgeToEdgeSupport;
import unnamed.EdgeToEdgeView;
import unnamed.FlagState;
import unnamed.Holder;
import unnamed.InitialLoadTask;
import unnamed.InsetsConfig;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import unnamed.LabelSet;
import unnamed.LayoutDefaults;
import unnamed.Lazy2;
import unnamed.LazyViewModel;
import unnamed.LifecycleOwnerTags;
import unnamed.MessagesViewModel;
import unnamed.Notice;
import unnamed.SavedStateOwnerTags;
import unnamed.SendMessageTask;
import unnamed.SessionLockProvider;
import unnamed.SessionScope;
import unnamed.SessionState;
import unnamed.StringSplitter;
import unnamed.SuspendTask2;
import androidx.lifecycle.ViewModelKt;
import unnamed.ViewModelStoreOwnerTags;
import unnamed.WindowHelper;

public final class MainActivity extends BaseActivity {

    public static final int COMPANION_ID = 0;

    /**
     * Resolved with getValue in onStart and onStop and cast to SessionState there.
     */
    public final Lazy2 sessionLock;
    /**
     * These three flags start false and are rewritten by refreshPermissionState on every onCreate
     * and onResume.
     */
    public final FlagState isDefaultSmsApp;
    public final FlagState hasSmsPermission;
    public final FlagState hasContactsPermission;
    /**
     * Each use calls getValue and casts the result to MessagesViewModel.
     */
    public final LazyViewModel viewModelState;

    public MainActivity() {
        this.hasSmsPermission = AppUtils.wrapValue(false);
        this.hasContactsPermission = AppUtils.wrapValue(false);
        this.isDefaultSmsApp = AppUtils.wrapValue(false);
        ActivityCallback factoryProducer = new ActivityCallback(this, (byte) 0);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MessagesViewModel.class);
        ActivityCallback storeProducer = new ActivityCallback(this, (byte) 1);
        ActivityCallback extrasProducer = new ActivityCallback(this, (byte) 2);
        // The class and the three producers are assigned before the object is stored in
        // viewModelState.
        LazyViewModel viewModels = new LazyViewModel(0);
        viewModels.viewModelClass = viewModelClass;
        viewModels.storeProducer = storeProducer;
        viewModels.factoryProducer = factoryProducer;
        viewModels.extrasProducer = extrasProducer;
        this.viewModelState = viewModels;
        this.sessionLock = new Lazy2(new SessionLockProvider(this, (byte) 5));
    }

    /**
     * A null intent, a null action or an unrecognised action does nothing.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case "android.intent.action.SENDTO":
            case "android.intent.action.VIEW":
                String address = null;
                Uri data = intent.getData();
                if (data != null) {
                    String schemeSpecificPart = data.getSchemeSpecificPart();
                    if (schemeSpecificPart != null) {
                        // Only the first recipient is kept. For example, "5551234,5556789?body=hi"
                        // is cut at '?' to "5551234,5556789", split on ',' or ';', and its first
                        // part is trimmed to "5551234".
                        String beforeQuery = StringSplitter.substringBefore(schemeSpecificPart, '?');
                        String firstPart = CollectionsKt.firstOrNull(
                                StringSplitter.splitOn(beforeQuery, new char[]{',', ';'}));
                        if (firstPart != null) {
                            address = StringSplitter.trim(firstPart).toString();
                        }
                    }
                }
                // A missing URI, missing part or empty split all end up as the empty address,
                // which selects the no-recipient branch below.
                if (address == null) address = "";
                // The sms_body extra wins over EXTRA_TEXT, and both missing gives empty text.
                String text = intent.getStringExtra("sms_body");
                if (text == null) {
                    text = intent.getStringExtra("android.intent.extra.TEXT");
                }
                if (text == null) text = "";
                // With no recipient, nothing is sent. The label set is cleared and left holding
                // one Notice with the text.
                if (address.length() == 0) {
                    LabelSet labelSet = ((MessagesViewModel) viewModelState.getValue()).labelSet;
                    labelSet.clear();
                    labelSet.add(new Notice("", text));
                    break;
                }
                MessagesViewModel vm = (MessagesViewModel) viewModelState.getValue();
                // The send runs in the view model's scope, so it is cancelled if that view model
                // is cleared.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(vm),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SendMessageTask(vm, address, text, null, (byte) 0)
                );
                break;
            case "com.alriria.messages.OPEN_CONVERSATION":
                String convAddress = intent.getStringExtra("address");
                // An OPEN_CONVERSATION intent without an address extra is ignored.
                if (convAddress != null) {
                    MessagesViewModel.postNotice((MessagesViewModel) viewModelState.getValue(), convAddress);
                }
                break;
        }
    }

    public final void refreshPermissionState() {
        boolean hasRead = checkSelfPermission("android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED;
        hasSmsPermission.setValue(hasRead);
        boolean hasContacts = checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
        hasContactsPermission.setValue(hasContacts);
        RoleManager roleManager = getSystemService(RoleManager.class);
        // When RoleManager is unavailable, the app is treated as not holding the SMS role.
        boolean isDefault = roleManager != null && roleManager.isRoleHeld("android.app.role.SMS");
        isDefaultSmsApp.setValue(isDefault);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeSupport.enable(this);
        // The status bar gets zeros for both arguments, while the navigation bar gets the default
        // light and dark scrims. Both use the same DispatchFunction variant.
        InsetsConfig statusBarStyle = new InsetsConfig(0, 0, new DispatchFunction((byte) 23));
        InsetsConfig navigationBarStyle = new InsetsConfig(
                EdgeToEdgeDefaults.lightScrim,
                EdgeToEdgeDefaults.darkScrim,
                new DispatchFunction((byte) 23)
        );
        View decorView = getWindow().getDecorView();
        // The controller is cached in a static field, so later activities reuse it. API 35 and up
        // get BarStyleController35.
        BarStyleController controller = EdgeToEdgeDefaults.controller;
        if (controller == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new BarStyleController35();
            } else {
                controller = new BarStyleController();
            }
            EdgeToEdgeDefaults.controller = controller;
        }
        EdgeToEdgeSetup setup = new EdgeToEdgeSetup(controller, statusBarStyle, navigationBarStyle, this, decorView);

        // Add a hidden marker view to the decor view unless one is already there
        ViewGroup decorGroup = (ViewGroup) decorView;
        boolean hasMarker = false;
        // The scan stops at the first child whose tag is an EdgeToEdgeMarker. A null child inside
        // the counted range throws.
        for (int index = 0; index < decorGroup.getChildCount(); index++) {
            View child = decorGroup.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeMarker) {
                hasMarker = true;
                break;
            }
        }
        if (!hasMarker) {
            // The marker is GONE and never draws, so it adds no layout or paint cost. It only
            // carries the setup onto the decor view.
            View markerView = new EdgeToEdgeView(setup, decorGroup.getContext());
            markerView.setTag(controller);
            markerView.setVisibility(View.GONE);
            markerView.setWillNotDraw(true);
            decorGroup.addView(markerView);
        }
        // The bar styles are applied before the controller configures the window.
        setup.run();
        controller.configureWindow(getWindow());

        refreshPermissionState();
        // A saved state means the activity is being recreated, for example after rotation, so the
        // launch intent and initial load are not repeated. Later intents arrive through
        // onNewIntent.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
            AppContainer container = appContainer;

            // Find or create singleton SessionScope
            Holder sessionHolder = container.holder;
            Object current = sessionHolder.value.get();
            SessionScope result;
            // Fast path: a scope already stored in the holder is reused directly.
            if (current != null) {
                result = (SessionScope) current;
            } else {
                // The SupervisorJob keeps one failed child from cancelling the other coroutines in
                // the scope.
                CoroutineContext created = SupervisorKt.SupervisorJob(null)
                        .plus(Dispatchers.getIO());
                SessionScope candidate = new SessionScope(container, created);
                AtomicReference ref = sessionHolder.value;
                while (true) {
                    SessionScope snapshot = (SessionScope) ref.get();
                    if (snapshot != null) {
                        result = snapshot;
                        break;
                    }
                    // compareAndSet lets only one caller install its candidate. A caller that
                    // loses the race takes the stored scope and never launches its own candidate.
                    // So SuspendTask2 starts only once per holder, in the scope that won.
                    if (ref.compareAndSet(null, candidate)) {
                        result = candidate;
                        BuildersKt.launch(
                                candidate,
                                Dispatchers.getIO(),
                                CoroutineStart.DEFAULT,
                                new SuspendTask2(candidate, null, (byte) 7)
                        );
                        break;
                    }
                }
            }

            // InitialLoadTask runs in the shared session scope rather than a lifecycle scope.
            BuildersKt.launch(
                    result,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new InitialLoadTask(this, null, (byte) 0)
            );
        }

        ContentLambda content = new ContentLambda(this, (byte) 0);
        ComposableBlock composable = new ComposableBlock(-1135723237, true, content);
        // getChildAt(0) on an empty content view returns null, which falls through to creating a
        // new host. An existing ComposeHostView just gets the new content, skipping the owner tags
        // and setContentView.
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingHost = existing instanceof ComposeHostView ? (ComposeHostView) existing : null;
        if (existingHost != null) {
            existingHost.setParentCompositionContext(null);
            existingHost.setContent(composable);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(composable);
        // The Compose host looks up its lifecycle, view-model store and saved-state owners on the
        // view tree. Each is set on the decor view only when not already present.
        if (LifecycleOwnerTags.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreOwnerTags.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwnerTags.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, LayoutDefaults.params);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to a running instance go through the same routing as the launch
        // intent.
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag stays true between onResume and onPause. Permissions are rechecked here because
        // they can change while the activity is paused.
        AppState.isForeground = true;
        refreshPermissionState();
        AppUtils.startLinkService(this);
    }

    @Override
    public final void onPause() {
        // The flag is cleared before super.onPause runs.
        AppState.isForeground = false;
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        SessionState lock = (SessionState) sessionLock.getValue();
        SharedPreferences prefs = lock.settings.prefs;
        // Lock again once the app has been in the background for more than 30 seconds
        boolean expired = lock.lastStopTime != 0L
                && SystemClock.elapsedRealtime() - lock.lastStopTime > 30000L;
        if (prefs.getBoolean("lock", false) && expired) {
            lock.locked.setValue(Boolean.TRUE);
        }
        Activity activity = lock.activity;
        // FLAG_SECURE and recents screenshots are reapplied on every start, so a changed
        // private_screen setting takes effect the next time the activity starts.
        boolean privateScreen = prefs.getBoolean("private_screen", false);
        if (privateScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        WindowHelper.setRecentsScreenshotEnabled(activity, !privateScreen);
    }

    @Override
    public final void onStop() {
        super.onStop();
        SessionState lock = (SessionState) sessionLock.getValue();
        // Stops caused by configuration changes are not recorded, so a rotation does not start the
        // relock timer. elapsedRealtime keeps counting during device sleep.
        if (!lock.activity.isChangingConfigurations()) {
            lock.lastStopTime = SystemClock.elapsedRealtime();
        }
    }
}
