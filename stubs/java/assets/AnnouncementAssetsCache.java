package assets;

/** Stand-in for the survey SDK's announcement asset cache (not served by a registry): its class is the lock writers of the asset table hold. */
public final class AnnouncementAssetsCache {
    private AnnouncementAssetsCache() {
    }
}
