package app.serialization.errors;

import C6.i_2;

import java.util.ArrayList;

/**
 * Raised when required fields are absent while reading; carries their list.
 */
public final class MissingFieldsException extends SerializationException {
    public final ArrayList missingFields;


    public MissingFieldsException(ArrayList missingFields, String message, final MissingFieldsException cause) {
        super(message, cause);

        // Rejects a null list before it is stored.
        i_2.f(missingFields, "missingFields");
        this.missingFields = missingFields;
    }


}
