/*
 * Logs a crash report and hands its payload to a transport at the highest priority, attaching a
 * callback that also records whether the send came within two seconds of this sender being built.
 * The rate settings size a single-thread executor whose bounded queue holds at most capacity
 * tasks. refreshTokens moves a token count up while that queue is full and down while it is not,
 * by one step per whole interval elapsed since the count last changed.
 */
package crash.transport;

import reporting.ReportListener;

import events.Priority;
import events.TransportEvent;

import settings.RateLimitConfig;

import callbacks.SendCallback;

import reports.CrashReport;

import events.Transport;

import time.Clock;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TransportReportSender {
    public final Transport dataTransport;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final double refillRate;
    public final double capacity;
    public final long intervalMillis;
    public final int queueCapacity;
    public int tokenCount;
    public long lastRefillMillis;
    public final long createdAtMillis;
    public final Clock clock;

    public TransportReportSender(final Transport dataTransport, final RateLimitConfig rateLimitConfig, final Clock clock) {
        this.capacity = rateLimitConfig.capacity;
        // The interval is converted from seconds to milliseconds, for example 60 to 60000.
        // refreshTokens divides by it, so it must be nonzero.
        this.intervalMillis = rateLimitConfig.intervalSeconds * 1000L;
        this.refillRate = rateLimitConfig.refillRate;
        this.dataTransport = dataTransport;
        this.clock = clock;
        this.createdAtMillis = SystemClock.elapsedRealtime();
        // The cast drops the fraction of capacity, so 10.9 gives 10 slots. refreshTokens compares
        // the queue size against this same number to decide whether the queue is full.
        final int queueSize = (int)this.capacity;
        this.queueCapacity = queueSize;
        final ArrayBlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(queueSize);
        this.queue = queue;
        // With one core thread, one maximum thread and this bounded queue, at most one task runs
        // while up to queueCapacity tasks wait.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        this.tokenCount = 0;
        this.lastRefillMillis = 0L;
    }

    public int refreshTokens() {
        // The first call stamps the current wall-clock time, so it always counts zero elapsed
        // intervals.
        if (this.lastRefillMillis == 0L) {
            this.lastRefillMillis = System.currentTimeMillis();
        }
        // This counts whole intervals since the last change, truncated. With a 60000 ms interval
        // and 150000 ms elapsed, the result is 2.
        final int elapsedIntervals = (int)((System.currentTimeMillis() - this.lastRefillMillis) / this.intervalMillis);
        int updated;
        // A full queue raises the count, capped at 100. Otherwise the count falls, floored at 0.
        // For example, count 5 with 2 intervals gives 7 when the queue is full and 3 when it is
        // not.
        if (this.queue.size() == this.queueCapacity) {
            updated = Math.min(100, this.tokenCount + elapsedIntervals);
        } else {
            updated = Math.max(0, this.tokenCount - elapsedIntervals);
        }
        // The timestamp moves only when the count changes, so partial intervals keep adding up
        // across calls that leave the count the same.
        if (this.tokenCount != updated) {
            this.tokenCount = updated;
            this.lastRefillMillis = System.currentTimeMillis();
        }
        return updated;
    }

    public void sendReport(final CrashReport crashReport, final ReportListener reportListener) {
        final StringBuilder sb = new StringBuilder();
        sb.append("Sending report through Google DataTransport: ");
        sb.append(crashReport.reportId);
        final String message = sb.toString();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // reports sent within two seconds of creation are flagged as early
        final boolean sentEarly = SystemClock.elapsedRealtime() - this.createdAtMillis < 2000L;
        // The callback receives this sender, the listener, the early flag and the report, so it
        // can act on the send outcome.
        this.dataTransport.send(new TransportEvent(crashReport.payload, Priority.HIGHEST, null), new SendCallback(this, reportListener, sentEarly, crashReport));
    }
}
