// Declaration only: media3's ParsableBitArray, named by library code in app.player.internal.ConditionVariable.
package extractor;

public final class BitReader {
    public BitReader(int limit, byte[] data) {
    }

    public boolean readBit() { throw new UnsupportedOperationException(); }

    /**
     * Throws in this stub; media3's ParsableBitArray returns the next numBits bits as an int.
     */
    public int readBits(int numBits) { throw new UnsupportedOperationException(); }

    public void skipBit() { throw new UnsupportedOperationException(); }

    public void skipBits(int numBits) { throw new UnsupportedOperationException(); }
}
