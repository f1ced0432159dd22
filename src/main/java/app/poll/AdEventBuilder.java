package app.poll;

import android.util.Log;

// An ad event with the fields every adapter reports; send() writes it to the log
public final class AdEventBuilder {
    public final String event;
    public final StringBuilder params = new StringBuilder();

    public AdEventBuilder(String event) {
        this.event = event;
    }

    public void setPending(boolean pending) {
        params.append(" pending=").append(pending);
    }

    public void setSdkKey(String sdkKey) {
        params.append(" sdk=").append(sdkKey);
    }

    public void setPlacementId(String placementId) {
        params.append(" placement=").append(placementId);
    }

    public void setTag(String tag) {
        params.append(" network=").append(tag);
    }

    public void setAdUnitId(String adUnitId) {
        params.append(" unit=").append(adUnitId);
    }

    public void setType(int type) {
        params.append(" type=").append(type);
    }

    public void setError(int code, String message) {
        params.append(" error=").append(code).append(' ').append(message);
    }

    public void setRevenue(double expected, double actual) {
        params.append(" revenue=").append(expected).append('/').append(actual);
    }

    public void send() {
        Log.i("AdEventBuilder", event + params);
    }
}
