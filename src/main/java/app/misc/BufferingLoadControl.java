package app.misc;

import A0.V_2;
import A0.W_2;

/**
 * Load control with fixed buffer limits in microseconds: 60 s minimum, 120 s maximum, and 2.5 s or
 * 5 s needed before playback.
 */
public final class BufferingLoadControl implements W_2 {
    public final S0.f_2 allocator;
    public final long bufferForPlaybackAfterRebufferUs;
    public final long bufferForPlaybackUs;
    public final long maxBufferUs;
    public final long minBufferUs;
    public int targetBufferSize;
    public boolean isLoading;

    public BufferingLoadControl() {
        S0.f_2 newAllocator = new S0.f_2();
        this.allocator = newAllocator;
        this.maxBufferUs = 120000 * 1000L;
        this.minBufferUs = 60000 * 1000L;
        this.bufferForPlaybackUs = 2500000;
        this.bufferForPlaybackAfterRebufferUs = 5000000;
    }

    @Override
    public final void a(B0.o_2 playerId) {
        // Every lifecycle callback clears the target size and the loading flag, so a new session
        // starts from zero.
        this.targetBufferSize = 0;
        this.isLoading = false;
    }

    @Override
    public final boolean b() {
        return false;
    }

    @Override
    public final void c(B0.o_2 playerId) {
        this.targetBufferSize = 0;
        this.isLoading = false;
        S0.f_2 allocator = this.allocator;
        synchronized (allocator) {
            // The allocator is only reset when its flag a is set.
            if (allocator.a) {
                allocator.b(0);
            }
        }
    }

    @Override
    public final boolean d() {
        return !this.isLoading;
    }

    @Override
    public final void e(B0.o_2 playerId) {
        this.targetBufferSize = 0;
        this.isLoading = false;
        S0.f_2 allocator = this.allocator;
        synchronized (allocator) {
            if (allocator.a) {
                allocator.b(0);
            }
        }
    }

    @Override
    public final S0.f_2 i() {
        return this.allocator;
    }

    @Override
    public final long j() {
        return 0;
    }

    @Override
    public final void f(V_2 parameters, R0.s_2[] trackSelections) {
        // Sums a byte budget per selected track. Example: one type-1 track (13107200) and then one
        // type-2 track gives (13107200 + 131072000) * 4 = 576716800.
        this.targetBufferSize = 0;
        for (R0.s_2 trackSelection : trackSelections) {
            if (trackSelection != null) {
                // Buffer size by track type
                int trackBufferSize;
                switch (trackSelection.j().c) {
                    case -2:
                        trackBufferSize = 0;
                        break;
                    case -1:
                    case 1:
                        trackBufferSize = 13107200;
                        break;
                    case 0:
                        trackBufferSize = 144310272;
                        break;
                    case 2:
                        trackBufferSize = 131072000;
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        trackBufferSize = 131072;
                        break;
                    default:
                        // An unknown track type throws IllegalArgumentException rather than
                        // getting a default size.
                        throw new IllegalArgumentException();
                }
                this.targetBufferSize += trackBufferSize;
                if (trackSelection.j().c == 2) {
                    // The multiplier is applied to the running total, so tracks that came earlier
                    // in the array are scaled too, while later ones are not.
                    this.targetBufferSize *= 4;
                }
            }
        }
        this.allocator.b(this.targetBufferSize);
    }

    @Override
    public final boolean g(V_2 parameters) {
        long idle;
        boolean isBuffering;
        long bufferedDurationUs = t0.x_2.B(parameters.b, parameters.c);
        if (bufferedDurationUs > this.maxBufferUs) {
            idle = 0;
        } else if (bufferedDurationUs < this.minBufferUs) {
            idle = 2;
        } else {
            idle = 1;
        }
        boolean targetReached = this.allocator.a() >= this.targetBufferSize;
        // Below the minimum buffer it always loads. Between the limits it loads only until the
        // allocator holds targetBufferSize bytes. Above the maximum it stops.
        if (idle == 2 || (idle == 1 && !targetReached)) {
            isBuffering = true;
        } else {
            isBuffering = false;
        }
        this.isLoading = isBuffering;
        return this.isLoading;
    }

    @Override
    public final boolean h(V_2 parameters) {
        long playbackThresholdUs = t0.x_2.B(parameters.b, parameters.c);
        long requiredBufferUs;
        if (parameters.d) {
            requiredBufferUs = this.bufferForPlaybackAfterRebufferUs;
        } else {
            requiredBufferUs = this.bufferForPlaybackUs;
        }
        // A required buffer of zero or less allows playback at once; after a rebuffer the larger 5
        // s threshold applies.
        return requiredBufferUs <= 0 || playbackThresholdUs >= requiredBufferUs;
    }
}
