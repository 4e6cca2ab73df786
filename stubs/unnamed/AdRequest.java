package unnamed;

/**
 * Stand-in for the ad network's request: no ad network is here. The callers read the request under
 * two names, requestData and data; both hold the same value.
 */
public class AdRequest {
    public final Object requestData = new Object();
    public final Object data = requestData;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
