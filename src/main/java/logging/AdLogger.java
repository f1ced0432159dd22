package logging;

import android.util.Log;

// Collects key/value pairs under a name; send() writes them to the log
public final class AdLogger {
    public final String name;
    public final StringBuilder params = new StringBuilder();

    public AdLogger(String name) {
        this.name = name;
    }

    public void put(Object value, String key) {
        params.append(' ').append(key).append('=').append(value);
    }

    public void send() {
        Log.i("AdLogger", name + params);
    }
}
