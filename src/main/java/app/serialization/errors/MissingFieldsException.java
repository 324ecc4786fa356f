/*
 * Serialization error that carries the list of missing fields with its message and optional cause;
 * Intrinsics rejects a null list before it is stored.
 */
package app.serialization.errors;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MissingFieldsException extends SerializationException {
    public final ArrayList missingFields;


    public MissingFieldsException(ArrayList missingFields, String message, final MissingFieldsException cause) {
        super(message, cause);

        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }


}
