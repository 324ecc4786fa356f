package app.events;

import android.os.Bundle;

/**
 * Receives analytics events.
 */
public interface EventListener {

    /**
     * Notify when an event is triggered.
     *
     * @param event     {@link String} value of the event name.
     * @param arguments {@link Bundle} object containing any event parameters.
     */
    void onEvent(String event, Bundle arguments);
}
