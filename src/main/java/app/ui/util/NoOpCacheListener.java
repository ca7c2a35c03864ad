/*
 * Implements ImageLoader.Callback with empty bodies, so cache hit, cache miss, progress and
 * success events are all ignored.
 */
package app.ui.util;

import java.io.File;

public class NoOpCacheListener implements com.github.piasy.biv.loader.ImageLoader.Callback {
    @Override
    public void onCacheHit(int levelOrdinal, File keyFile) {
    }

    @Override
    public void onCacheMiss(int levelOrdinal, File keyFile) {
    }

    @Override
    public void onProgress(int percentLoaded) {
    }

    @Override
    public void onSuccess(File finalFile) {
    }
}
