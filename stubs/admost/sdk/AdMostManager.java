package admost.sdk;

/**
 * Stand-in for the AdMost ads SDK's manager singleton; callers only fetch it.
 */
public class AdMostManager {
    private static final AdMostManager instance = new AdMostManager();

    public static AdMostManager getInstance() {
        return instance;
    }
}
