/*
 * Base for the serialization errors; as an IllegalArgumentException it is unchecked and can be
 * built with or without a cause.
 */
package app.serialization.errors;

public abstract class SerializationException extends IllegalArgumentException {

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
