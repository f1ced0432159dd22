// Stand-in for Bigo's sg.bigo.ads.api.AdConfig.
package sg.bigo.ads.api;

import java.util.HashMap;

public class AdConfig {
    public String appId;
    public final HashMap<String, String> extras = new HashMap<>();

    public static class Builder {
        final AdConfig config = new AdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder addExtra(String key, String value) {
            config.extras.put(key, value);
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
