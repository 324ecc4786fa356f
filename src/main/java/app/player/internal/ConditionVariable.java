/*
 * A boolean gate that threads can wait on, opened and closed under the object's monitor. Waiters
 * block in one of the two blocking methods until open sets the flag and wakes them with notifyAll.
 * close only clears the flag, so later waiters block again. Each constructor sets a mode code (3,
 * 2, 4 or the caller's value), which only setOpened reads; the codec constructor also derives the
 * starting open state from header bits.
 */
package app.player.internal;

import android.content.Context;
import android.os.Looper;

import codec.CodecException;
import codec.CodecFactory;
import codec.CodecInput;
import extractor.BitReader;
import network.WifiLockHelper;
import power.WakeLockHelper;
import util.Checks;
import util.HandlerFactory;

import java.nio.ByteBuffer;

public final class ConditionVariable {

    /**
     * Guarded by this object's monitor in the blocking, open and close methods. It stays false
     * until opened, unless a constructor sets it.
     */
    public boolean opened;
    public final int mode;

    public ConditionVariable() {
        this.mode = 3;
    }

    /**
     * Waits on the monitor and rechecks the flag after each wakeup, so a spurious wakeup does not
     * return early. An interrupt ends the wait with InterruptedException.
     */
    public synchronized void onConditionChanged() throws InterruptedException {
        while (!this.opened) {
            wait();
        }
    }

    public synchronized void blockUninterruptibly() {
        // Interrupts are swallowed while waiting. The thread's interrupt status is restored once
        // the gate opens, so callers further up the stack can still see it.
        boolean wasInterrupted = false;
        while (!this.opened) {
            try {
                wait();
            } catch (InterruptedException e) {
                wasInterrupted = true;
            }
        }
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void close() {
        this.opened = false;
    }

    /**
     * Returns true only for the call that changes closed to open. A second open returns false and
     * does not notify again.
     */
    public synchronized boolean open() {
        if (this.opened) {
            return false;
        }
        this.opened = true;
        notifyAll();
        return true;
    }

    /**
     * Mode 1 builds a wake-lock helper from the application context, and any other mode builds a
     * Wi-Fi lock helper. Either way a handler is then requested on the given looper. Neither
     * helper is kept in a field.
     */
    public ConditionVariable(Context context, Looper looper, HandlerFactory listener, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                new WakeLockHelper(context.getApplicationContext());
                listener.createHandler(looper, null);
                break;

            default:
                new WifiLockHelper(context.getApplicationContext());
                listener.createHandler(looper, null);
                break;
        }
    }

    public ConditionVariable(CodecFactory factory, CodecInput decoderInfo) throws CodecException {
        this.mode = 4;
        int i = decoderInfo.type;
        // The argument check accepts only input types 6 and 3.
        boolean z = i == 6 || i == 3;
        Checks.checkArgument(z);
        ByteBuffer byteBuffer = decoderInfo.data;
        // At most four bytes are read, and a shorter buffer gives a shorter array. Reading through
        // a read-only duplicate leaves the caller's buffer position unchanged.
        int min = Math.min(4, byteBuffer.remaining());
        byte[] bArr = new byte[min];
        byteBuffer.asReadOnlyBuffer().get(bArr);
        // The initial state is derived from the leading header bits of the input.
        BitReader byteArrayConditionVariable = new BitReader(min, bArr);
        factory.getClass();
        CodecFactory.ensure(false);
        // A set first bit leaves the gate closed. Otherwise a two-bit value and a flag follow, and
        // a clear flag opens the gate.
        if (byteArrayConditionVariable.readBit()) {
            this.opened = false;
        } else {
            int i2 = byteArrayConditionVariable.readBits(2);
            boolean hasUnfinishedBusiness = byteArrayConditionVariable.readBit();
            CodecFactory.ensure(false);
            if (hasUnfinishedBusiness) {
                // For two-bit values 3 and 0 the extra flag is taken as true without reading. For
                // 1 and 2 it consumes one bit.
                boolean extraFlag = i2 != 3 && i2 != 0 ? byteArrayConditionVariable.readBit() : true;
                byteArrayConditionVariable.skipBit();
                CodecFactory.ensure(!false);
                if (byteArrayConditionVariable.readBit()) {
                    CodecFactory.ensure(!false);
                    byteArrayConditionVariable.skipBit();
                }
                CodecFactory.ensure(false);
                if (i2 != 3) {
                    byteArrayConditionVariable.skipBit();
                }
                byteArrayConditionVariable.skipBits(0);
                if (i2 != 2 && i2 != 0 && !extraFlag) {
                    byteArrayConditionVariable.skipBits(3);
                }
                boolean z2 = true;
                // Values 3 and 0 count as 255, so the gate opens. For 1 or 2 a further byte is
                // read, and the gate opens unless that byte is zero. Example: value 1 followed by
                // byte 0 leaves the gate closed.
                if (i2 == 3 || i2 == 0) {
                    i2 = 255;
                } else {
                    i2 = byteArrayConditionVariable.readBits(8);
                }
                if (i2 == 0) {
                    z2 = false;
                }
                this.opened = z2;
            } else {
                this.opened = true;
            }
        }
    }

    public ConditionVariable(boolean bl) {
        this.mode = 2;
        this.opened = bl;
    }

    /**
     * Stores the value without notifyAll, so threads already waiting are not woken by this call.
     */
    public void setOpened(boolean z) {

        switch (mode) {
            case 0:
                if (opened != z) {
                    opened = z;
                }
                break;

            default:
                if (opened != z) {
                    opened = z;
                }
        }
    }
}
