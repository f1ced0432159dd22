// Stand-in for TopOn's com.anythink.core.api.AdError.
package com.anythink.core.api;

public class AdError {
    public final int code;
    public final String desc;

    public AdError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
