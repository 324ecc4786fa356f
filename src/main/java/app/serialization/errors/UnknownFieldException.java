package app.serialization.errors;

import androidx.fragment.app.Z_2;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        // Message is built from the index and the fixed text.
        super(Z_2.l(index, "An unknown field for index "));
    }

    public UnknownFieldException(String name) {
        super(name);
    }

}
