/*
 * put appends " key=value", so put(0.01, "revenue") adds " revenue=0.01"; params is never cleared,
 * and the log tag is the runtime subclass's simple name.
 */
package logging;

import android.util.Log;

// Collects key/value pairs under a name; send() writes them to the log under the class's name
public class AdLogger {
    public final String name;
    public final StringBuilder params = new StringBuilder();

    public AdLogger(String name) {
        this.name = name;
    }

    public void put(Object value, String key) {
        params.append(' ').append(key).append('=').append(value);
    }

    public void send() {
        Log.i(getClass().getSimpleName(), name + params);
    }
}
