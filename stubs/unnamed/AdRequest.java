package unnamed;

/** Stand-in for the ad network's request: no ad network is here, so it carries nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
