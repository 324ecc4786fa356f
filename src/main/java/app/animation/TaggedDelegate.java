/*
 * Routes many unrelated callback interfaces through one object. The constructor stores an int kind
 * and an untyped target, and each callback casts target to the type it needs and forwards the call
 * to it. Within this class only createLoader reads kind. Every other method depends on the
 * instance having been built with a target of the matching type; with any other target the cast
 * throws ClassCastException. Audio sink events are reposted to a dispatcher's handler, the stream
 * methods read image header bytes, and fromResponseStream parses a downloaded animation, caching
 * it under a temporary name that is promoted once parsing succeeds.
 */
package app.animation;

import load.EncodeOptions;
import load.FileEncoder;

import audio.AudioEventDispatcher;
import audio.ContentInfoCalls;
import audio.EventTask;
import audio.FlagEventTask;
import audio.SinkListener;
import audio.TrackConfig;

import media.MergedPeriod;
import media.SourcePeriod;

import loader.CachedLoader;
import loader.DataLoader;
import loader.FactoryRegistry;
import loader.FetcherFactory;
import loader.LoaderCache;
import loader.LoaderFactory;
import loader.ResourceLoader;
import loader.UriDataLoader;
import loader.UriTranslator;

import player.LoadErrorListener;
import player.LoadErrorSink;

import imageheader.ByteReader;
import imageheader.EndOfStreamException;

import task.CompletionListener;
import task.SuccessStep;
import task.TaskResult;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.RecyclerList;

import source.Loadable;
import source.LoadingCallback;
import source.TrackGroupList;

import compat.ContentInfoBuilder;
import compat.ContentInfoHolder;
import compat.InsetsListener;
import compat.ViewSupport;
import compat.WindowInsetsHolder;

import model.Playlist;

import accessibility.ViewCommand;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.dalvorio.live.MainActivity;
import com.dalvorio.live.tv.TvPlaylistActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import parse.AlertDialogFragment;
import parse.CompositionParser;

import androidx.appcompat.widget.SearchView;

import format.MediaFormat;
import format.MimeKinds;
import format.TrackSet;

import logging.DebugLog;
import profile.DiagnosticsListener;
import render.RendererCallback;
import layout.LayoutCallback;
import app.dialog.StringPairListener;
import androidx.media3.exoplayer.RendererCapabilities;
import util.Device;
import util.Logs;
import taskutil.TaskFactory;
import result.Failures;
import coroutine.ResumeTarget;
import crashlytics.CrashController;
import timing.Clock;
import settings.RateLimitConfig;
import wrapper.DelegateHandle;
import config.CacheConfig;
import inputcontent.PlatformContentUri;
import clipdata.UriRecord;
import crash.EventBuffer;
import wrap.Holder;
import pool.BytePool;
import tvlist.PlaylistSaver;

public final class TaggedDelegate implements SinkListener, LoadingCallback, LoaderFactory, FileEncoder, FetcherFactory, SearchView.OnQueryTextListener, DiagnosticsListener, RendererCallback, LoadErrorListener,

        ByteReader,
        LayoutCallback,
        BoundsCallback,
        ContentInfoBuilder,
        InsetsListener,
        ViewCommand,
        SuccessStep,
        StringPairListener,
        CompletionListener
{
    // Selects which of the implemented behaviours this instance serves.
    public final int kind;
    /**
     * Its type depends on which constructor, and which kind, built the instance; methods cast it
     * without checking.
     */
    public Object target;

    /**
     * Stores kind and target as given, with no check that the two agree.
     */
    public TaggedDelegate(int kind,
    Object target)
    {
        this.target = target;
        this.kind = kind;
    }


    /**
     * Kind 23 wraps an accessibility CollectionInfo whose hierarchical flag is always false.
     */
    public static TaggedDelegate obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new TaggedDelegate(23, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    @Override
    public void onPositionAdvancing(long positionUs)
    {
        // The event is posted to the dispatcher's handler. When there is no handler, the event is
        // dropped rather than run on the calling thread.
        AudioEventDispatcher playlistDialogBinding = ((androidx.media3.decoder.ffmpeg.c_2) this.target).L;
        Handler handler = (Handler) playlistDialogBinding.handler;
        if (handler != null)
        {
            handler.post(new EventTask(playlistDialogBinding, positionUs));
        }
    }

    @Override
    public void onComplete(TaskResult task) {
        // The cancelled flag is checked only when there is no exception. A cancelled task cancels
        // the target with no cause, a successful one resumes it with the result, and any exception
        // resumes it with the value Failures.wrap produces, even when the task was also cancelled.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.canceled) {
                ((ResumeTarget) this.target).cancel(null);
                return;
            } else {
                ((ResumeTarget) this.target).resume(task.getResult());
                return;
            }
        }
        ((ResumeTarget) this.target).resume(Failures.wrap(exception));
    }

    @Override
    public void onSinkError(Exception exception) {
        // The error is logged before the handler check, so it is recorded even when there is no
        // handler and the event is dropped.
        Logs.error("DecoderAudioRenderer", "Audio sink error", exception);
        AudioEventDispatcher playlistDialogBinding = ((androidx.media3.decoder.ffmpeg.c_2) this.target).L;
        Handler handler = (Handler) playlistDialogBinding.handler;
        if (handler != null) {
            handler.post(new EventTask(5, playlistDialogBinding, exception));
        }
    }

    /**
     * Follows the same rule as the other sink events: with no handler, the flag change is not
     * delivered.
     */
    @Override
    public void onSkipSilenceChanged(boolean enabled) {
        AudioEventDispatcher playlistDialogBinding = ((androidx.media3.decoder.ffmpeg.c_2) this.target).L;
        Handler handler = (Handler) playlistDialogBinding.handler;
        if (handler != null) {
            handler.post(new FlagEventTask(0, playlistDialogBinding, enabled));
        }
    }

    @Override
    public void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs) {
        AudioEventDispatcher playlistDialogBinding = ((androidx.media3.decoder.ffmpeg.c_2) this.target).L;
        Handler handler = (Handler) playlistDialogBinding.handler;
        if (handler != null) {
            // The three underrun values reach the task in the order they were received.
            handler.post(new EventTask(playlistDialogBinding, bufferSize, bufferSizeMs, elapsedMs));
        }
    }

    @Override
    public void onTrackInitialized(TrackConfig trackConfig) {
        AudioEventDispatcher playlistDialogBinding = ((androidx.media3.decoder.ffmpeg.c_2) this.target).L;
        Handler handler = (Handler) playlistDialogBinding.handler;
        if (handler != null) {
            handler.post(new EventTask(9, playlistDialogBinding, trackConfig));
        }
    }

    @Override
    public void onTrackReleased(TrackConfig trackConfig) {
        AudioEventDispatcher playlistDialogBinding = ((androidx.media3.decoder.ffmpeg.c_2) this.target).L;
        Handler handler = (Handler) playlistDialogBinding.handler;
        if (handler != null) {
            handler.post(new EventTask(1, playlistDialogBinding, trackConfig));
        }
    }

    /**
     * The loadable argument is ignored; the merged period itself is passed to its callback.
     */
    @Override
    public void onContinueLoadingRequested(Loadable loadable) {
        MergedPeriod mergedPeriod = (MergedPeriod) this.target;
        mergedPeriod.callback.onLoadingRequested(mergedPeriod);
    }

    /**
     * Forwards every argument unchanged to the target sink.
     */
    @Override
    public void onRequestFailed(String url, int code, IOException exception, byte[] body, Map headers) {
        ((LoadErrorSink) this.target).reportLoadError(url, code, exception, body, headers);
    }

    /**
     * This event, the buffer-full event and the buffer-emptying event take no action here.
     */
    @Override
    public void onCapabilitiesChanged() {
    }

    @Override
    public void onBufferFull() {
    }

    @Override
    public void onSinkReset() {
        ((androidx.media3.decoder.ffmpeg.c_2) this.target).c0 = true;
    }

    @Override
    public void onBufferEmptying() {
    }

    @Override
    public void onSinkReady() {
        ((androidx.media3.decoder.ffmpeg.c_2) this.target).i0 = true;
    }

    /**
     * Each call decrements pendingCount, and only a call that brings it to zero or below builds
     * the merged track groups. Example: with pendingCount at 3, the first two calls return early
     * and the third call does the merge.
     */
    public void flushPending() {
        MergedPeriod mergedPeriod = (MergedPeriod) this.target;
        int pending = mergedPeriod.pendingCount - 1;
        mergedPeriod.pendingCount = pending;
        if (pending > 0) {
            return;
        }
        // The first pass sizes the output array as the sum of the group counts of all periods.
        int total = 0;
        for (SourcePeriod period : mergedPeriod.periods) {
            period.ensurePrepared();
            total += period.trackGroups.length;
        }
        TrackSet[] trackSets = new TrackSet[total];
        SourcePeriod[] periods = mergedPeriod.periods;
        int periodCount = periods.length;
        int periodIndex = 0;
        int outIndex = 0;
        // The second pass copies groups in period order and then in group order, so outIndex is
        // where the next period starts. Example: periods with 2 and 3 groups fill indices 0–1 and
        // then 2–4.
        while (periodIndex < periodCount) {
            SourcePeriod period = periods[periodIndex];
            period.ensurePrepared();
            int groupCount = period.trackGroups.length;
            int groupIndex = 0;
            int nextIndex = outIndex;
            while (groupIndex < groupCount) {
                period.ensurePrepared();
                trackSets[nextIndex] = period.trackGroups.get(groupIndex);
                groupIndex++;
                nextIndex++;
            }
            periodIndex++;
            outIndex = nextIndex;
        }
        // The merged list is assigned before onPrepared runs, so the callback sees it.
        mergedPeriod.trackGroups = new TrackGroupList(trackSets);
        mergedPeriod.callback.onPrepared(mergedPeriod);
    }

    @Override
    public TaskResult then(Object settings) {
        // Null settings end the chain with a completed null task and send no reports. Otherwise
        // the controller is prepared, cached reports are sent on its common executor, and its
        // completion is set; both branches return a task completed with null.
        if (((RateLimitConfig) settings) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return TaskFactory.completed(null);
        } else {
            Clock clock = (Clock) this.target;
            CrashController.prepare((CrashController) clock.controller);
            CrashController controller = (CrashController) clock.controller;
            controller.reportManager.sendReports(controller.executors.common, null);
            controller.completion.trySetResult(null);
            return TaskFactory.completed(null);
        }
    }

    /**
     * Chooses a decoder from the content type and from the URL path without its query. Zip types
     * or a .lottie path are read as a zip, gzip types or a .tgs path as gzip-compressed JSON, and
     * anything else as plain JSON. A null content type counts as JSON. With a non-null cacheKey
     * the body is first written to the cache and parsed from that file; otherwise the stream is
     * parsed directly and the parser gets no url.
     */
    public AlertDialogFragment fromResponseStream(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        if (contentType == null) {
            contentType = "application/json";
        }
        AlertDialogFragment alertDialogFragment;
        CacheFileType cacheFileType;
        boolean contains = contentType.contains("application/zip");
        AdapterHost adapterHost = (AdapterHost) this.target;
        // Splitting on an escaped '?' keeps only the part before the query, so "a.lottie?v=2"
        // still matches .lottie. Zip types are tested before gzip types.
        if (contains || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.trace();
            cacheFileType = CacheFileType.ZIP;
            if (cacheKey != null) {
                File cachedFile = adapterHost.writeToCache(url, inputStream, cacheFileType);
                alertDialogFragment = CompositionParser.fromZipStream(context, new ZipInputStream(new FileInputStream(cachedFile)), url);
            }
            else {
                alertDialogFragment = CompositionParser.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        }
        else if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
            DebugLog.trace();
            cacheFileType = CacheFileType.JSON;
            if (cacheKey != null) {
                File cachedFile = adapterHost.writeToCache(url, inputStream, cacheFileType);
                alertDialogFragment = CompositionParser.fromJsonStream(new FileInputStream(cachedFile.getAbsolutePath()), url);
            }
            else {
                alertDialogFragment = CompositionParser.fromJsonStream(inputStream, null);
            }
        } else {
            DebugLog.trace();
            cacheFileType = CacheFileType.GZIP;
            if (cacheKey != null) {
                File cachedFile = adapterHost.writeToCache(url, inputStream, cacheFileType);
                alertDialogFragment = CompositionParser.fromJsonStream(new GZIPInputStream(new FileInputStream(cachedFile)), url);
            } else {
                alertDialogFragment = CompositionParser.fromJsonStream(new GZIPInputStream(inputStream), null);
            }
        }
        // The cache file is promoted only when cacheKey is set and parsing produced a value;
        // otherwise it keeps its temporary name. The final path is the temporary file's absolute
        // path with ".temp" removed.
        if (cacheKey != null && alertDialogFragment.value != null) {
            String tempName = AdapterHost.cacheFileName(url, cacheFileType, true);
            File file = new File(adapterHost.getCacheDirectory(), tempName);
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renameTo = file.renameTo(finalFile);
            finalFile.toString();
            DebugLog.trace();
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renameTo) {
                DebugLog.warn("Unable to rename cache file " + file.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
            }
        }
        return alertDialogFragment;
    }

    /**
     * Non-image or missing MIME types report create(0,0,0,0). JPEG, WebP, BMP and PNG always
     * report 4. AVIF needs SDK 34 and HEIC/HEIF need SDK 26. Anything else, or an older SDK,
     * reports 1.
     */
    public int supportsFormat(MediaFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType == null || !MimeKinds.isImage(mimeType)) {
            return RendererCapabilities.create(0, 0, 0, 0);
        }
        int sdkLevel = Device.SDK_INT;
        String imageMimeType = format.sampleMimeType;
        int sdkVersion = Device.SDK_INT;
        // The sentinel 65535 stays when the MIME type matches none of the seven cases, and it
        // falls through the second switch to the final result.
        char formatIndex = 65535;
        // Mapping each string to an index lets types that share an SDK rule share a case below.
        switch (imageMimeType) {
            case "image/avif":
                formatIndex = 0;
                break;
            case "image/heic":
                formatIndex = 1;
                break;
            case "image/heif":
                formatIndex = 2;
                break;
            case "image/jpeg":
                formatIndex = 3;
                break;
            case "image/webp":
                formatIndex = 4;
                break;
            case "image/bmp":
                formatIndex = 5;
                break;
            case "image/png":
                formatIndex = 6;
                break;
        }
        switch (formatIndex) {
            case 0:
                // Example: image/avif on SDK 33 breaks out of the switch and reaches the result of
                // 1.
                if (sdkVersion >= 34) {
                    return RendererCapabilities.create(4, 0, 0, 0);
                }
                break;
            case 1:
            case 2:
                if (sdkVersion >= 26) {
                    return RendererCapabilities.create(4, 0, 0, 0);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                return RendererCapabilities.create(4, 0, 0, 0);
        }
        return RendererCapabilities.create(1, 0, 0, 0);
    }

    /**
     * Returns the next byte as 0 to 255, and turns end of stream into EndOfStreamException instead
     * of -1.
     */
    @Override 
    public short readUInt8() throws IOException {
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    /**
     * Loops because a single read may return fewer bytes than requested. The count returned falls
     * below length only at end of stream, and the method throws only when end of stream comes
     * before any byte. Example: asking for 10 bytes from a stream holding 4 returns 4, and the
     * next call throws. A length of 0 returns 0.
     */
    @Override 
    public int readBytes(int length, byte[] buffer) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        int total = 0;
        int lastRead = 0;
        for (; total < length; total += lastRead) {
            lastRead = inputStream.read(buffer, total, length - total);
            if (lastRead == -1) {
                break;
            }
        }
        if (total == 0 && lastRead == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override 
    public int readUInt16() throws IOException {
        // Big-endian: Java evaluates the left call first, so 0x12 followed by 0x34 gives 0x1234.
        return readUInt8() << 8 | readUInt8();
    }

    /**
     * A negative count skips nothing and returns 0. When skip makes no progress, one read tests
     * for end of stream, so a stream whose skip returns 0 still moves forward a byte at a time.
     * The result is the number of bytes actually skipped, which is less than count only at end of
     * stream.
     */
    @Override 
    public long skipBytes(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skip;
            }
        }
        return count - remaining;
    }

    @Override
    public boolean perform(View view) {
        // Dismissal happens only if the behaviour allows it for this view: the view slides by its
        // full width, becomes invisible, and then the listener is notified.
        behavior.SwipeDirectionBehavior swipeDismissBehavior = (behavior.SwipeDirectionBehavior) this.target;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        WeakHashMap viewAnimators = ViewSupport.viewAnimators;
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = swipeDismissBehavior.swipeDirection;
        // Layout direction 1 is right-to-left. Direction 0 in RTL and direction 1 in LTR move the
        // view left by its width; every other case moves it right.
        view.offsetLeftAndRight((!(swipeDirection == 0 && isRtl) && (swipeDirection != 1 || isRtl)) ? view.getWidth() : -view.getWidth());
        view.setAlpha(0.0f);
        if (swipeDismissBehavior.listener != null) {
            swipeDismissBehavior.listener.onDismiss(view);
        }
        return true;
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        // Copies the stream into the file through a 64 KiB buffer borrowed from the pool. The
        // finally block returns the buffer on every path.
        InputStream inputStream = (InputStream) data;
        BytePool bytePool = (BytePool) this.target;
        byte[] buffer = (byte[]) bytePool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // success is set only after close returns, so any failure while writing or closing is
            // logged at debug level and reported as false.
            success = true;
        } catch (IOException exception) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            bytePool.put(buffer);
        }
        return success;
    }

    @Override
    public ContentInfoHolder build() {
        // Builds the platform ContentInfo and wraps it first in a Holder, then in the compat
        // ContentInfoHolder.
        return new ContentInfoHolder(new Holder(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onResultReceived(int code, Serializable data) {
        // The code is mapped to a name for logging, and the code is then recorded as the
        // receiver's result. Code 9, or any code not listed, logs an empty message.
        String result = "";

        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            if (code != 6) {
                                if (code != 7) {
                                    if (code != 8) {
                                        if (code != 10) {
                                            if (code != 11) {
                                                result = "";
                                            } else {
                                                result = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                                            }
                                        } else {
                                            result = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                                        }
                                    } else {
                                        result = "RESULT_PARSE_EXCEPTION";
                                    }
                                } else {
                                    result = "RESULT_IO_EXCEPTION";
                                }
                            } else {
                                result = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                            }
                        } else {
                            result = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        }
                    } else {
                        result = "RESULT_NOT_WRITABLE";
                    }
                } else {
                    result = "RESULT_UNSUPPORTED_ART_VERSION";
                }
            } else {
                result = "RESULT_ALREADY_INSTALLED";
            }
        } else {
            result = "RESULT_INSTALL_SUCCESS";
        }
        // For codes 6, 7 and 8, data is cast to Throwable for the error log, so it has to be a
        // Throwable or null.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", result, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", result);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public DataFetcher createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.m_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public int getParentEnd() {
        RecyclerList recyclerList = (RecyclerList) this.target;
        // The usable end is the list height minus its bottom padding.
        return recyclerList.listHeight - recyclerList.bottomPadding();
    }

    @Override
    public int getChildStart(View view) {
        // The start includes the decoration inset and the top margin. Example: top 100, inset 8
        // and margin 4 give 88.
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top - ((ViewGroup.MarginLayoutParams) ((ItemLayoutParams) view.getLayoutParams())).topMargin;
    }

    @Override
    public int getChildEnd(View view) {
        // Mirrors the start at the bottom. Example: bottom 200, inset 8 and margin 4 give 212.
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + ((ViewGroup.MarginLayoutParams) ((ItemLayoutParams) view.getLayoutParams())).bottomMargin;
    }

    @Override
    public View getChildAt(int index) {
        RecyclerList recyclerList = (RecyclerList) this.target;
        return recyclerList.childAt(index);
    }

    @Override
    public int getChildCount() {
        return ((RecyclerList) this.target).childTotal();
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        appbar.AppBarLayoutFields appBarLayout = (appbar.AppBarLayoutFields) this.target;
        WeakHashMap viewAnimators = ViewSupport.viewAnimators;
        // Insets are kept only when the layout fits system windows. The work below runs only when
        // the kept value changes, and the incoming insets are returned unchanged in every case.
        WindowInsetsHolder appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(appBarLayout.lastInsets, appliedInsets)) {
            appBarLayout.lastInsets = appliedInsets;
            boolean drawsForeground = true;
            // Drawing is enabled only when a status bar foreground exists and the top inset is
            // positive. lastInsets has already been updated by the time the inset is read.
            if (appBarLayout.statusBarForeground == null || appBarLayout.getTopInset() <= 0) {
                drawsForeground = false;
            }
            appBarLayout.setWillNotDraw(!drawsForeground);
            appBarLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting a query and changing its text run the same handler. Returning false leaves
        // the search view's default handling in place.
        MainActivity.handleQuery((MainActivity) this.target, query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        MainActivity.handleQuery((MainActivity) this.target, query);
        return false;
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onPair(String name, String url) {
        Playlist playlist = new Playlist(name, url);
        TvPlaylistActivity tvPlaylistActivity = (TvPlaylistActivity) this.target;
        // The playlist is added both to the activity's saved list and to the saver's items. The
        // insert is then reported at the last index; for example, growing the list to 4 items
        // reports position 3.
        tvPlaylistActivity.savedPlaylists.add(playlist);
        PlaylistSaver playlistSaver = tvPlaylistActivity.playlistSaver;
        playlistSaver.items.add(playlist);
        int size = playlistSaver.items.size();
        playlistSaver.notifyItemInserted(size - 1);
    }

    @Override
    public DataLoader createLoader(FactoryRegistry registry) {
        // Kind 5 builds a cached loader over the target cache, and kind 6 builds a resource loader
        // over the target Resources. Any other kind gets a UriDataLoader that is given this
        // object.
        switch (this.kind) {
            case 5:
                LoaderCache loaderCache = (LoaderCache) this.target;
                return new CachedLoader(1, loaderCache);
            case 6:
                UriTranslator translator = UriTranslator.DEFAULT;
                Resources resources = (Resources) this.target;
                return new ResourceLoader(resources, translator);
            default:
                return new UriDataLoader(this);
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        // This setter and the two after it act on the ContentInfo.Builder that the ClipData
        // constructor stores.
        ContentInfoCalls.applyLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCalls.applyFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoCalls.applyExtras((ContentInfo.Builder) this.target, bundle);
    }

    /**
     * Kind 15 targets the clock. The host receives a handle to this delegate during construction,
     * before the constructor returns.
     */
    public TaggedDelegate(AdapterHost adapterHost, Clock clock) {
        kind = 15;
        this.target = clock;
        adapterHost.attach(new DelegateHandle(this));
    }

    /**
     * Kind 0 keeps only the host, which fromResponseStream casts target to; the cache config is
     * not stored.
     */
    public TaggedDelegate(AdapterHost adapterHost, CacheConfig cacheConfig) {
        kind = 0;
        this.target = adapterHost;
    }

    /**
     * On SDK 25 and later the target is a PlatformContentUri; on older versions it is a UriRecord
     * built from the same three values.
     */
    public TaggedDelegate(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 24;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new PlatformContentUri(contentUri, description, linkUri);
        } else {
            target = new UriRecord(contentUri, description, linkUri, 7);
        }
    }

    public TaggedDelegate(int kind) {
        this.kind = kind;
        // Kinds 5, 11 and 17 get a new default target, and kind 5 pairs with the cached branch of
        // createLoader. Kind 29 and all other kinds leave target null.
        switch (kind) {
            case 5:
                target = new LoaderCache(7);
                return;
            case 11:
                target = new EventBuffer(10);
                return;
            case 17:
                target = new Holder(23);
                return;
            case 29:
                target = null;
                return;
            default:
                return;
        }
    }

    public TaggedDelegate(ClipData clipData, int source) {
        // Kind 20 holds a ContentInfo builder made from the clip and source, which build and the
        // set methods then use.
        kind = 20;
        target = ContentInfoCalls.newBuilder(clipData, source);
    }
}
