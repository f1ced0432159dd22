// Stand-in for Bigo's sg.bigo.ads.api.InterstitialAdRequest.
package sg.bigo.ads.api;

public class InterstitialAdRequest {
    public String slotId;

    public static class Builder {
        final InterstitialAdRequest request = new InterstitialAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return request;
        }
    }
}
