/*
 * Handles the result of downloading one comment's asset. On success it records the downloaded
 * file's absolute path on the comment item and refreshes the comments adapter. On failure it only
 * logs the error, so the item's local path stays unchanged.
 */
package app.asset;

import app.graphql.payload.CommentItem;
import cache.AssetDownloader;
import download.BaseFragment;
import executor.ExecutorHelper;
import logging.SdkLogger;

public final class AssetDownloadCallback implements AssetDownloader.Listener {
    public final CommentsAdapter adapter;
    public final CommentItem assetEntity;

    public AssetDownloadCallback(final CommentsAdapter adapter, final CommentItem assetEntity) {
        this.adapter = adapter;
        this.assetEntity = assetEntity;
    }

    @Override
    public void onDownloaded(final BaseFragment download) {
        // The path update and adapter refresh are handed to ExecutorHelper rather than run inline
        // in the download callback.
        ExecutorHelper.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // The path is stored before the existence check, so the item points at the
                        // file even when it is missing; that case is only logged.
                        assetEntity.localPath = download.file.getAbsolutePath();

                        if (!download.file.exists()) {
                            SdkLogger.logErrorMessage("IBG-FR",
                                    "Asset Entity downloading got FileNotFoundException error");
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
        );
    }

    @Override
    public void onFailure(Throwable e) {
        SdkLogger.logError(
                "IBG-FR", "Asset Entity downloading got error", e
        );
    }
}
