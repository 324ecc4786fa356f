// Declaration only: media3's ObuParser.SequenceHeader with ObuParser.throwWhenFeatureRequired as ensure,
// named by library code in app.player.internal.ConditionVariable.
package codec;

public abstract class CodecFactory {
    /**
     * Throws even when featureRequired is false; media3 throws only when it is true.
     */
    public static void ensure(boolean featureRequired) throws CodecException { throw new UnsupportedOperationException(); }
}
