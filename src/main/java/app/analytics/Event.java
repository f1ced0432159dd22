package app.analytics;

import android.util.Log;

// An analytics event with key/value pairs; send() writes it to the log
public final class Event {
    public final String name;
    public final StringBuilder params = new StringBuilder();
    public boolean enabled;

    public Event(String name) {
        this.name = name;
    }

    public void put(Object value, String key) {
        params.append(' ').append(key).append('=').append(value);
    }

    public void send() {
        Log.i("Event", name + params + " enabled=" + enabled);
    }
}
