/*
 * Bundles unrelated callback and helper roles behind one class, where the constructor sets tag and
 * decides what target holds. Each method casts target to the type it expects, so only the methods
 * that match the constructor used can succeed. The int constructor fills target for tags 8, 10 and
 * 12, and gives any other tag an empty deque that serves as an object pool. The roles include
 * naming and writing files in a disk cache, storing campaign preferences, forwarding events and
 * log lines, dispatching window insets, relaying audio sink callbacks to a renderer, acting as
 * model loader and fetcher factories, and running a flow built from a suspend block.
 */
package app.animation

import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.GestureDetector
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import audio.AudioSinkListener
import audio.AudioTrackConfig
import audio.EventRunnable
import audio.FlagEventRunnable
import audio.MediaCodecAudioRenderer
import collectors.SafeCollector
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.i0_2
import component.ScionComponent
import coordinator.ChildLayoutParams
import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
import androidx.media3.exoplayer.drm.MediaDrmCallback
import engine.EngineJob
import engine.JobListener
import events.EventListener
import executor.TaskExecutor
import factories.PoolFactory
import flow.Flow
import flow.FlowCollector
import fontprovider.ContentQueryWrapper
import http.UrlLoader
import insets.OnApplyWindowInsetsListener
import insets.WindowInsetsCompat
import jobs.JobFactory
import list.BoundsCheckCallback
import list.ItemLayoutParams
import list.LayoutManager
import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.LocalUriFetcherFactory
import loader.ModelCache
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import loader.UriLoader
import maps.OrderedMap
import media.MediaLog
import player.BaseRenderer
import pools.Pool
import provider.NetworkCacheProvider
import reuse.PooledObject
import tracking.ConfigFlag
import tracking.ConfigFlags
import tracking.ConsentSettings
import tracking.ConsentStatus
import tracking.EventLogger
import tracking.EventService
import tracking.LogEventTask
import tracking.LogHost
import tracking.LogWriter
import tracking.Scion
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Objects
import java.util.UUID
import kotlin.coroutines.coroutineContext

class AdapterHost : OnApplyWindowInsetsListener, AudioSinkListener, PoolFactory, MediaDrmCallback,
    ModelLoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory, ContentQueryWrapper,
    BoundsCheckCallback, Flow {
    /**
     * Holds the object that every method works on. Its runtime type depends on the constructor,
     * and a method called on a target of the wrong type fails with ClassCastException.
     */
    @JvmField val target: Any?
    val tag: Int

    /**
     * General form where the caller supplies both tag and target, as fromChar does with tag 16.
     */
    constructor(tag: Int, target: Any?) {
        this.tag = tag
        this.target = target
    }

    // tag 17
    constructor(v: LogHost) { tag = 17; target = v }
    // tag 18
    constructor(v: EventLogger) { tag = 18; target = v }
    // tag 19
    constructor(v: EventService) { tag = 19; target = v }
    // tag 21
    constructor(group: RadioGroup, otherGroup: RadioGroup, button: RadioButton, otherButton: RadioButton) {
        tag = 21; target = otherGroup
    }
    // tag 29
    constructor(ctx: Context, listener: GestureDetector.OnGestureListener) {
        tag = 29; target = GestureDetector(ctx, listener, null)
    }
    // tag 22
    constructor(context: Context, uri: Uri) {
        // The unstable client can be null when no provider matches the uri; close and query use
        // safe calls, so a null target is tolerated.
        tag = 22; target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }
    // tag 28
    constructor(block: suspend FlowCollector.() -> Unit) { tag = 28; target = block }

    /**
     * Tag 12 nests a tag-10 host, so target becomes another AdapterHost that holds a ModelCache of
     * size 500; build then hands that inner host to UrlLoader. Any tag other than 8, 10 or 12 gets
     * an empty deque for obtain and release.
     */
    constructor(i: Int) {
        tag = i
        when (i) {
            8 -> target = OrderedMap(5, 1.0f, false)
            10 -> target = ModelCache(500L)
            12 -> target = AdapterHost(10)
            else -> target = ArrayDeque<PooledObject>()
        }
    }

    fun getView(i: Int): View? {
        return (target as LayoutManager).getChildAt(i)
    }

    override fun getParentStart(): Int {
        return (target as LayoutManager).getPaddingLeft()
    }

    override fun getParentEnd(): Int {
        val manager = target as LayoutManager
        // Right edge of the usable area: a width of 1080 with right padding 16 gives 1064.
        return manager.width - manager.getPaddingRight()
    }

    /**
     * Detach is dispatched and any running animation is cleared while the child is still attached.
     * If there is no child at that index, both steps are skipped, but removeViewAt is still
     * called.
     */
    fun removeChildAt(i: Int) {
        val recyclerView = target as list.ChildDetachingRecyclerView
        val child = recyclerView.getChildAt(i)
        if (child != null) {
            recyclerView.dispatchChildDetached(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    override fun getDecoratedLeft(view: View): Int {
        val mlp = view.layoutParams as ItemLayoutParams
        // Outer left edge including the margin and the decoration inset: left 100, margin 8 and
        // inset 4 give 88.
        return (view.left - mlp.leftMargin) - mlp.decorInsets.left
    }

    override fun getDecoratedRight(view: View): Int {
        val mlp = view.layoutParams as ItemLayoutParams
        // Mirror of getDecoratedLeft: right 200, margin 8 and inset 4 give 212.
        return (view.right + mlp.rightMargin) + mlp.decorInsets.right
    }

    // Kind-15 TaggedDelegate (Crashlytics code) registers here; the decompiled class kept no body.
    fun attach(handle: wrapper.DelegateHandle): Unit = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        fun cacheFileName(url: String, type: CacheFileType, isTemp: Boolean): String {
            var ext = type.extension
            if (isTemp) ext = ".temp$ext"
            var key = url.replace("\\W+".toRegex(), "")
            val limit = 242 - ext.length
            if (key.length > limit) {
                try {
                    val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray())
                    val stringBuilder = StringBuilder()
                    for (b in digest) {
                        // %02x yields two lowercase hex digits per byte, negative bytes included,
                        // so the 16-byte digest always becomes 32 characters.
                        stringBuilder.append(String.format("%02x", b))
                    }
                    key = stringBuilder.toString()
                } catch (e: NoSuchAlgorithmException) {
                    key = key.substring(0, limit)
                }
            }
            return "lottie_cache_$key$ext"
        }

        // Only a string of exactly one character is mapped through statusFromChar; null, empty or
        // longer input gives UNINITIALIZED. The result is wrapped with tag 16.
        @JvmStatic
        fun fromChar(s: String?): AdapterHost {
            val res: ConsentStatus = if(!TextUtils.isEmpty(s) && s!!.length<=1) ConsentSettings.statusFromChar(s[0]) else ConsentStatus.UNINITIALIZED
            return AdapterHost(16, res)
        }
    }

    /**
     * Releases the provider client acquired by the tag-22 constructor; a null client is skipped.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Runs a query with the fixed selection "query = ?", filled from args. A RemoteException is
     * logged and yields null, and a null client also yields null.
     */
    override fun query(baseUri: Uri, flags: Array<String>?, args: Array<String>?): Cursor? {
        return try {
            (target as ContentProviderClient?)?.query(baseUri, flags, "query = ?", args, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }
    
    override fun executeProvisionRequest(uuid: UUID, request: ProvisionRequest): ByteArray { throw UnsupportedOperationException() }
    
    /**
     * Answers every key request with the same byte array stored by the tag-7 constructor, whatever
     * the uuid and request are.
     */
    override fun executeKeyRequest(uuid: UUID, request: KeyRequest): ByteArray {
        return target as ByteArray
    }

    /**
     * Returns the cache folder under the app cache directory. A plain file that occupies the
     * folder's name is deleted first, and the folder is created if it is missing.
     */
    fun getCacheDirectory(): File {
        val file = File(((target as NetworkCacheProvider).context as Context).cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Looks only for finished, non-temp entries. It tries the JSON name, then ZIP, then GZIP, and
     * returns the first file that exists, or null if none does.
     */
    fun findCachedFile(str: String): File? {
        val file = File(getCacheDirectory(), cacheFileName(str, CacheFileType.JSON, false))
        if (file.exists()) return file
        
        val file2 = File(getCacheDirectory(), cacheFileName(str, CacheFileType.ZIP, false))
        if (file2.exists()) return file2

        val file3 = File(getCacheDirectory(), cacheFileName(str, CacheFileType.GZIP, false))
        if (file3.exists()) return file3

        return null
    }

    /**
     * Copies the whole stream into the temp-named file for the given type in 1 KB chunks; use
     * closes both streams even when a read or write fails. Because the name carries .temp,
     * findCachedFile does not find this file under that name.
     */
    @Throws(IOException::class)
    fun writeToCache(str: String, inputStream: InputStream, type: CacheFileType): File {
        val fullFileName = cacheFileName(str, type, true)
        val file = File(getCacheDirectory(), fullFileName)
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }
        return file
    }
    
    /**
     * True when a positive campaign time is stored; saveCampaignInfo sets that time to the current
     * time in milliseconds.
     */
    fun shouldUpload(): Boolean {
        val prefs = (target as Scion).prefs
        Scion.checkPrefsInitialized(prefs)
        return prefs.campaignTime.get() > 0L
    }

    // tag 7
    constructor(bArr: ByteArray) {
        tag = 7
        target = bArr
    }

    /**
     * Picks a writer from level: 1 is debug, 2 is error, 4 is verbose, 5 is warning, and any other
     * value, including 3, is info. For error and warning, monitored takes precedence, and tracked
     * false selects the not-monitored writer. One or two args are passed before the message and
     * three args after it; with none, or four or more, only the message is logged.
     */
    fun logAtLevel(level: Int, message: String, args: List<*>, monitored: Boolean, tracked: Boolean) {
        val host: ScionComponent = target as LogHost
        val logger = (host.scion as Scion).logger
        Scion.checkInitialized(logger)
        val writer: LogWriter = when (level - 1) {
            0 -> logger.debug
            1 -> if (monitored) logger.errorMonitored else if (!tracked) logger.errorNotMonitored else logger.error
            3 -> logger.verbose
            4 -> if (monitored) logger.warningMonitored else if (!tracked) logger.warningNotMonitored else logger.warning
            else -> logger.info
        }
        when (args.size) {
            1 -> writer.log(args[0], message)
            2 -> writer.log(args[0], args[1], message)
            3 -> writer.log(message, args[0], args[1], args[2])
            else -> writer.log(message)
        }
    }

    /**
     * Tag 18 accepts only an empty appId, which logs params as an "_err" event from origin auto; a
     * non-empty appId throws. Other tags post a LogEventTask to the service scheduler when appId
     * is set. When appId is empty, they log an error naming the event if scion is present.
     */
    fun logEvent(appId: String?, name: String?, params: Bundle?) {
        when (tag) {
            18 -> {
                val empty = TextUtils.isEmpty(appId)
                val eventLogger = target as EventLogger
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                eventLogger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
            }
            else -> {
                val empty = TextUtils.isEmpty(appId)
                val service = target as EventService
                if (empty) {
                    val scion = service.scion
                    if (scion != null) {
                        val logger = scion.logger
                        Scion.checkInitialized(logger)
                        logger.error.log(name, "AppId not known when logging event")
                    }
                } else {
                    service.getScheduler().post(LogEventTask(this, appId, name, params))
                }
            }
        }
    }

    /**
     * Must run on the scheduler's worker thread. Unless scion is disabled, params become query
     * parameters on a path named after origin, or auto if origin is empty; for example origin ""
     * with {src="x"} gives auto?src=x. That url is stored together with the current time. An empty
     * bundle stores nothing and leaves any earlier campaign untouched.
     */
    fun saveCampaignInfo(origin: String, params: Bundle) {
        val scion = target as Scion
        val scheduler = scion.scheduler
        Scion.checkInitialized(scheduler)
        scheduler.checkOnWorkerThread()
        if (!scion.isDisabled()) {
            val url: String?
            if (params.isEmpty) {
                url = null
            } else {
                val path = if (origin.isEmpty()) "auto" else origin
                val builder = Uri.Builder()
                builder.path(path)
                for (key in params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key))
                }
                url = builder.build().toString()
            }
            if (!TextUtils.isEmpty(url)) {
                val prefs = scion.prefs
                Scion.checkPrefsInitialized(prefs)
                prefs.campaignUrl.set(url)
                val currentTimeMillis = System.currentTimeMillis()
                prefs.campaignTime.set(currentTimeMillis)
            }
        }
    }

    /**
     * Expired only when a campaign time is stored and its age exceeds the configured maximum age.
     * Example: stored 1000, now 6000 and a maximum of 4000 give an age of 5000, so the result is
     * true. With no stored campaign, it is never expired.
     */
    fun isCampaignInfoExpired(): Boolean {
        if (shouldUpload()) {
            val scion = target as Scion
            val currentTimeMillis = System.currentTimeMillis()
            val prefs = scion.prefs
            Scion.checkPrefsInitialized(prefs)
            val age = currentTimeMillis - prefs.campaignTime.get()
            val maxAgeFlag: ConfigFlag = ConfigFlags.campaignInfoMaxAge
            if (age > scion.config.getLong(null, maxAgeFlag)) {
                return true
            }
        }
        return false
    }

    /**
     * Takes an object from the pool under the deque's lock, or allocates a new one when the pool
     * is empty.
     */
    fun obtain(): PooledObject {
        val pool = target as ArrayDeque<PooledObject>
        val item = synchronized(pool) { pool.poll() }
        if (item == null) {
            return PooledObject()
        }
        return item
    }

    /**
     * Returns an object to the pool; once the pool holds 10, further objects are dropped.
     */
    fun release(item: PooledObject) {
        val pool = target as ArrayDeque<PooledObject>
        synchronized(pool) {
            if (pool.size < 10) {
                pool.offer(item)
            }
        }
    }

    /**
     * A listener that is already paired in the list is logged with a warning and ignored.
     * Otherwise a wrapper is created and paired with the listener inside the lock, and direct
     * registration is tried. The listed exception types are logged and fall through to the final
     * step, while any other exception propagates. When the null check fails, the final step is
     * taken straight away.
     */
    fun registerListener(listener: EventListener) {
        val host = target as com.google.android.gms.internal.measurement.l0_2
        val listeners = host.c
        val wrapper = synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            val created = i0_2(listener)
            listeners.add(Pair(listener, created))
            created
        }
        if (host.f != null) {
            try {
                host.f.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                if (e !is RemoteException && e !is BadParcelableException && e !is IllegalArgumentException &&
                    e !is IllegalStateException && e !is NetworkOnMainThreadException &&
                    e !is NullPointerException && e !is SecurityException && e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        host.c(Y_2(host, wrapper))
    }

    /**
     * Reacts only to insets that differ from the last ones seen. A positive top system inset turns
     * on the status bar background, and drawing is skipped only when there is neither that nor a
     * background drawable. Children that fit system windows and have a behavior receive the insets
     * in order, each seeing the previous result. The loop stops once the insets are consumed, and
     * then a layout pass is requested. Equal insets are returned unchanged with no layout pass.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as coordinator.CoordinatorLayoutFields
        var result = insets
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets
            val drawBackground = insets.getSystemWindowInsetTop() > 0
            layout.mDrawStatusBarBackground = drawBackground
            layout.setWillNotDraw(!drawBackground && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                // Children with a behavior may consume the insets; stop once they are consumed
                val childCount = layout.childCount
                var i = 0
                while (i < childCount) {
                    val child = layout.getChildAt(i)
                    val behavior = (child.layoutParams as ChildLayoutParams).behavior
                    if (child.fitsSystemWindows && behavior != null) result = behavior.onApplyWindowInsets(layout, child, result)
                    if (result.impl.isConsumed()) {
                        break
                    }
                    i++
                }
            }
            layout.requestLayout()
        }
        return result
    }

    /**
     * This and the audio sink callbacks below mostly post an event to the renderer's event
     * dispatcher handler; when there is no handler, the event is dropped.
     */
    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {
        val dispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(FlagEventRunnable(0, dispatcher, enabled))
        }
    }

    override fun onPositionAdvancing(playoutStartSystemTimeMs: Long) {
        val dispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(EventRunnable(dispatcher, playoutStartSystemTimeMs))
        }
    }

    /**
     * Only sets a flag on the renderer; nothing is posted.
     */
    override fun onPositionDiscontinuity() {
        (target as MediaCodecAudioRenderer).allowPositionDiscontinuity = true
    }

    override fun onUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        val dispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(EventRunnable(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs))
        }
    }

    override fun onOffloadBufferEmptying() {
        val listener = (target as MediaCodecAudioRenderer).wakeupListener
        if (listener != null) {
            listener.onWakeup()
        }
    }

    /**
     * Sets the sleep request on the wakeup listener's owner; nothing happens when there is no
     * listener.
     */
    override fun onOffloadBufferFull() {
        val listener = (target as MediaCodecAudioRenderer).wakeupListener
        if (listener != null) {
            listener.owner.sleepRequested = true
        }
    }

    override fun onAudioSinkError(error: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(EventRunnable(5, dispatcher, error))
        }
    }

    /**
     * The listener is read under the renderer lock but called outside it, so the callback does not
     * run while the lock is held.
     */
    override fun onAudioCapabilitiesChanged() {
        val renderer: BaseRenderer = target as MediaCodecAudioRenderer
        val listener = synchronized(renderer.lock) { renderer.capabilitiesListener }
        if (listener != null) {
            listener.onRendererCapabilitiesChanged()
        }
    }

    override fun onAudioTrackInitialized(config: AudioTrackConfig) {
        val dispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(EventRunnable(9, dispatcher, config))
        }
    }

    override fun onAudioTrackReleased(config: AudioTrackConfig) {
        val dispatcher = (target as MediaCodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(EventRunnable(1, dispatcher, config))
        }
    }

    override fun onSilenceSkipped() {
        (target as MediaCodecAudioRenderer).hasPendingSkippedSilence = true
    }

    /**
     * Builds an EngineJob from the executors, listeners and pool stored on the factory. The
     * constructor takes the executors first, then both listeners, then the pool, which differs
     * from the order in which the fields are read.
     */
    override fun create(): Any {
        val factory = target as JobFactory
        val diskCacheExecutor = factory.diskCacheExecutor as TaskExecutor
        val jobListener = factory.jobListener as JobListener
        val resourceListener = factory.resourceListener as JobListener
        val sourceExecutor = factory.sourceExecutor as TaskExecutor
        val sourceUnlimitedExecutor = factory.sourceUnlimitedExecutor as TaskExecutor
        val animationExecutor = factory.animationExecutor as TaskExecutor
        val pool = factory.pool as Pool
        return EngineJob(diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor, jobListener, resourceListener, pool)
    }

    /**
     * Tag 9 gives an asset loader that uses this host as its fetcher factory, and tag 11 gives a
     * uri loader over this host. Any other tag, such as 12 from the int constructor, gives a url
     * loader over the nested host in target.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return when (tag) {
            9 -> AssetUriLoader(0, target as AssetManager, this)
            11 -> UriLoader(this)
            else -> UrlLoader(target as AdapterHost)
        }
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.j_2(manager, path, 1)
    }

    /**
     * Uses target as the ContentResolver for the uri fetcher.
     */
    override fun buildFetcher(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    /**
     * Runs the stored block with a SafeCollector, bound to the caller's coroutine context, as its
     * receiver. releaseIntercepted runs in finally, so it happens on normal completion, on failure
     * and on cancellation.
     */
    override suspend fun collect(collector: FlowCollector) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (target as suspend FlowCollector.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
