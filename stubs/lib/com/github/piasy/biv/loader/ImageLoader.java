// Stand-in for BigImageView (com.github.piasy:BigImageView, not served by the registry): only the members this app calls.
package com.github.piasy.biv.loader;

import java.io.File;

/**
 * Loads the images a BigImageView shows.
 */
public interface ImageLoader {

    /**
     * Told how a BigImageView's image load goes: onStart, then onCacheHit (the file was there) or
     * onCacheMiss and onProgress (it is being fetched), then onSuccess with the file or onFail,
     * and onFinish last. imageType is 0 for the thumbnail, 1 for the image. onStart, onFinish and
     * onFail may be left out.
     */
    interface Callback {
        void onCacheHit(int imageType, File image);

        void onCacheMiss(int imageType, File image);

        default void onStart() {
        }

        void onProgress(int progress);

        default void onFinish() {
        }

        void onSuccess(File image);

        default void onFail(Exception error) {
        }
    }
}
