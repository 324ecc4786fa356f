/*
 * Serialization error for an unrecognised field, with a message built from its index or passed in
 * as given.
 */
package app.serialization.errors;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }

    public UnknownFieldException(String name) {
        super(name);
    }

}
