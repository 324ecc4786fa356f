// Declaration only: media3's ObuParser.Obu (type, payload), named by library code in
// app.player.internal.ConditionVariable.
package codec;

import java.nio.ByteBuffer;

public abstract class CodecInput {
    public int type;
    public ByteBuffer data;
}
