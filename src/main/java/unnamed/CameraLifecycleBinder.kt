/*
 * Starts a shared camera runtime, binds preview and frame-analysis use cases to a lifecycle host,
 * holds them until the coroutine is cancelled, and then unbinds them and stops the frame executor.
 * A second function looks up a relay's link result, decides whether a pending result is kept or
 * replaced by a failure, and emits the relay with that outcome. Startup state lives in the shared
 * core: its repository and start future are set under the core lock and read back during
 * unbinding.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Trace
import com.alriria.messages.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Obtains the camera service, binds a preview and a frame analysis use case to the
 * lifecycle, and keeps them bound until the calling coroutine is cancelled.
 */
internal suspend fun bindCameraToLifecycle(
    context: Context,
    auxiliary: LifecycleHost,
    component: MutableState,
    telemetry: MutableState,
): Nothing {
    // The core is shared by every caller, and its lock serializes the runtime start below.
    val core =
        CameraService.instance.core

    // Start the camera runtime once; later calls reuse the pending start.
    val startFuture: FutureResult =
        synchronized(core.lock) {
            // The key is the value from ProtocolSession.cameraId on API 34 and later, and 0
            // otherwise, so all older devices share the key-0 repository.
            val executionMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ProtocolSession.cameraId(context) else 0

            // One repository per device id.
            val registry = RepositoryRegistry.byDevice
            val repository =
                synchronized(registry) {
                    // The registry lock makes the lookup and insert one step, so two callers with
                    // the same key cannot create two repositories.
                    registry.getOrPut(executionMode) { CameraRepository() } as CameraRepository
                }
            // This is overwritten on every call, and the unbind step later reads it back from the
            // core.
            core.repository = repository

            // A stored start future means the runtime was already started, so it is returned as is
            // and no second runtime is created.
            val existing = core.startFuture as ChainedFuture?
            if (existing != null) {
                existing
            } else {
                val runtime = CameraRuntime(context, null)
                val base = core.baseFuture as FutureResult
                // The base is wrapped only when it is not already a ChainedFuture.
                val chain = if (base is ChainedFuture) base else ChainedFuture(base)
                val runtimeStep = RuntimeStep(runtime, 4)
                val started = FutureOps.transform(chain, FunctionStep(runtimeStep, 7), DirectExecutor.get())
                val initStep = InitStep(core, runtime, context, 12)
                val initFunction = FunctionStep(initStep, 8)
                val initialized = FutureOps.transform(started, AsyncStep(initFunction, 2), DirectExecutor.get())
                // The future is stored before the lock is released, so the next caller takes the
                // reuse branch.
                core.startFuture = initialized
                val callback = AsyncStep(core, 11)
                initialized.addListener(CallbackRunnable(initialized, callback, 0), DirectExecutor.get())
                FutureOps.detach(initialized)
            }
        }

    val providerMapper = ProviderMapper(ProviderStep(12))
    // Suspends until the start chain, mapped to the provider, completes.
    val provider =
        PlatformUtils.await(FutureOps.transform(startFuture, AsyncStep(providerMapper, 2), DirectExecutor.get())) as CameraService

    // Preview use case drawing into the surface held by the first state.
    val previewBuilder = UseCaseBuilder(5)
    // The preview options are snapshotted from the builder and validated before the use case is
    // built.
    val previewOptions = PreviewOptions(OptionSnapshot.from(previewBuilder.options))
    OptionChecks.validate(previewOptions)
    val preview = PreviewCase(previewOptions)
    preview.surfaceExecutor = PreviewCase.DEFAULT_EXECUTOR
    preview.setSurfaceCallback(SurfaceCallback(component))

    // With one thread, frames are analyzed one at a time in submission order. The executor is shut
    // down after unbinding.
    val executor =
        Executors.newSingleThreadExecutor()

    val frameTask = AsyncStep(21)

    // The flag starts false and is shared with the FrameStep guard.
    val linkInProgress =
        AtomicBoolean(false)

    // Analysis use case whose frames are handled on the single-thread executor.
    val analysisBuilder = UseCaseBuilder(3)
    // The mode is inserted before the options are snapshotted and validated.
    analysisBuilder.options.insert(AnalysisOptions.MODE_OPTION, 0)
    val analysisOptions = AnalysisOptions(OptionSnapshot.from(analysisBuilder.options))
    OptionChecks.validate(analysisOptions)
    val analysis = AnalysisCase(analysisOptions)

    val guard =
        FrameStep(linkInProgress, frameTask, context, telemetry, 9)

    synchronized(analysis.lock) {
        val host = analysis.host
        if (host != null) {
            val handler = FunctionStep(guard, 6)
            // The host's handler and executor are replaced together under the host's own lock,
            // inside the analysis lock.
            synchronized(host.lock) {
                host.handler = handler
                host.executor = executor
            }
        }
        // activate runs only when no analyzer was set before this call.
        if (analysis.analyzer == null) {
            analysis.activate()
        }
        analysis.executor = executor
        analysis.analyzer = guard
    }

    val cameraSelector =
        CameraChoice.DEFAULT

    // Lifecycle binding
    val boundCases = arrayOf<UseCaseBase>(preview, analysis)
    val boundCore = provider.core
    // The section is closed in the finally block even when binding throws.
    PlatformUtils.beginSection("CX:bindToLifecycle")
    try {
        val runtime = boundCore.runtime as CameraRuntime?
        val mode =
            if (runtime != null) {
                val components = runtime.components
                    ?: throw IllegalStateException("CameraX not initialized yet.")
                val coordinator = components.coordinator as ModeCoordinator
                synchronized(coordinator.lock) {
                    if (coordinator.concurrent) 2 else 1
                }
            } else {
                0
            }
        if (mode == 2) {
            throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
        }
        boundCore.setMode(1)
        val list = arrayListOf(*boundCases)
        CameraServiceCore.bindGroup(boundCore, auxiliary, cameraSelector, UseCaseSet(list))
    } finally {
        Trace.endSection()
    }

    try {
        // This never returns normally, which is why the function returns Nothing. Cancellation
        // runs the finally block.
        kotlinx.coroutines.awaitCancellation()
    } finally {
        // Unbind both use cases and stop the analysis executor.
        val unboundCases = arrayOf<UseCaseBase>(preview, analysis)
        val unbindCore = provider.core
        PlatformUtils.beginSection("CX:unbind")
        try {
            ThreadChecks.check()
            var mode = 0
            val runtime = unbindCore.runtime as CameraRuntime?
            if (runtime != null) {
                val components = runtime.components
                    ?: throw IllegalStateException("CameraX not initialized yet.")
                val coordinator = components.coordinator as ModeCoordinator
                synchronized(coordinator.lock) {
                    mode = if (coordinator.concurrent) 2 else 1
                }
            }
            if (mode == 2) {
                throw UnsupportedOperationException("Unbind UseCase is not supported in concurrent camera mode, call unbindAll() first.")
            }
            val repository = unbindCore.repository as CameraRepository
            val list = arrayListOf(*unboundCases)
            // Both use cases are removed through the repository stored at startup, against the
            // core's bound cameras.
            repository.unbind(UseCaseSet(list), unbindCore.boundCameras as HashSet<*>)
        } finally {
            Trace.endSection()
        }

        // Shutdown
        executor.shutdown()
    }
}

/** Looks up the link for a relay and emits the relay together with the outcome. */
internal suspend fun processLinkResult(
    manager: ContactLinkManager,
    relay: String,
    record: NostrEvent,
    kindParam: String,
    inFlight: ConcurrentHashMap.KeySetView<String, Boolean>,
    contactLabel: LinkSyncState,
    synchronizationOptions: FetchResult,
) {
    val proxyHop =
        manager.torConfig
    val fromRecord =
        proxyHop.fetch(relay, record)
    val final: LinkResult =
        if (fromRecord == LinkResultValue.pending) {
            // No direct result: the link is kept only if a matching event is listed.
            val links =
                manager.torConfig.fetchLinks(relay, kindParam) ?: emptyList()
            val matching =
                links.any { it.relay == synchronizationOptions.session.relay && it.kind == record.kind }
            if (matching) {
                // The set ignores duplicates, so a relay already in flight stays a single entry.
                inFlight.add(relay)
                fromRecord
            } else {
                val reason = manager.getString(R.string.link_not_kept)
                LinkFailure(reason)
            }
        } else {
            fromRecord
        }
    // The relay is paired with either the original result or the failure, so a result is emitted
    // on every path.
    contactLabel.results.emit(relay to final)
}
