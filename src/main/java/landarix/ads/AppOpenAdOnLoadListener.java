package landarix.ads;

/**
 * Told by AppOpenManagerResume and AppOpenManagerResume2 how each load of their ad ended.
 */
public interface AppOpenAdOnLoadListener {
    /**
     * One listener may serve both managers, so calls do not name the unit.
     */
    void onAdLoaded();

    void onAdLoadedFailed();
}
