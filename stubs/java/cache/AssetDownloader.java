package cache;

import download.BaseFragment;

/** Stand-in for the bug-report SDK's asset downloader (not served by a registry): told when a download is saved or failed. */
public final class AssetDownloader {
    private AssetDownloader() {
    }

    public interface Listener {
        void onDownloaded(BaseFragment download);

        void onFailure(Throwable error);
    }
}
