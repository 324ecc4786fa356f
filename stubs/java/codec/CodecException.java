// Declaration only: media3's ObuParser.NotYetImplementedException, named by library code in
// app.player.internal.ConditionVariable.
package codec;

public abstract class CodecException extends Exception {
}
