package app.poll;

import logging.AdLogger;

// An ad event with the fields every adapter reports; send() writes it to the log
public final class AdEventBuilder extends AdLogger {
    public AdEventBuilder(String event) {
        super(event);
    }

    public void setPending(boolean pending) {
        put(pending, "pending");
    }

    public void setSdkKey(String sdkKey) {
        put(sdkKey, "sdk");
    }

    public void setPlacementId(String placementId) {
        put(placementId, "placement");
    }

    public void setTag(String tag) {
        put(tag, "network");
    }

    public void setAdUnitId(String adUnitId) {
        put(adUnitId, "unit");
    }

    public void setType(int type) {
        put(type, "type");
    }

    public void setError(int code, String message) {
        put(code + " " + message, "error");
    }

    public void setRevenue(double expected, double actual) {
        put(expected + "/" + actual, "revenue");
    }
}
