package app.analytics;

import logging.AdLogger;

// An analytics event with key/value pairs; send() writes it to the log
public final class Event extends AdLogger {
    public boolean enabled;

    public Event(String name) {
        super(name);
    }

    @Override
    public void send() {
        put(enabled, "enabled");
        super.send();
    }
}
