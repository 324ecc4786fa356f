// Declaration only: firebase-encoders' FieldDescriptor, named by datatransport-cct's encoders in clearcut/*.
package encoding;

public abstract class FieldKey {
    /**
     * Always throws in this stub; firebase-encoders' FieldDescriptor.of returns a descriptor named
     * by the argument.
     */
    public static FieldKey of(String name) { throw new UnsupportedOperationException(); }
}
