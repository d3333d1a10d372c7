package admost.sdk.listener;

/**
 * Stand-in for the AdMost ads SDK's init listener: told when AdMost.init has finished.
 */
public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
