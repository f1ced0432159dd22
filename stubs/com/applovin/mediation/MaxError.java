// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError.
package com.applovin.mediation;

public class MaxError {
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
