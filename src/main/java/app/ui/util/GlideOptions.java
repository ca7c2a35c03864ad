/*
 * Subclasses Glide's RequestOptions so that chained option calls keep returning GlideOptions.
 * Every override calls the superclass method and casts its result, except lock, which returns
 * this. A result of any other type would make a cast throw ClassCastException.
 * GlideRequests.setRequestOptions turns plain RequestOptions into this type through new
 * GlideOptions().apply(...).
 */
package app.ui.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class GlideOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions error(Drawable drawable) {
        // This error overload takes a Drawable, and error(int) below takes a resource id.
        return (GlideOptions) super.error(drawable);
    }

    @Override
    public GlideOptions lock() {
        super.lock();
        // The superclass result is ignored and this object is returned, so no cast is needed here.
        return this;
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideOptions override(int width, int height) {
        // Sets a fixed target width and height, in that order, for loads using these options.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public GlideOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // The type parameter Y ties the value to the option's type, so a mismatched value does not
        // compile.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(com.bumptech.glide.load.Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions useAnimationPool(boolean isTransformationRequired) {
        return (GlideOptions) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Merges another options object into this one; GlideRequests.setRequestOptions relies on
        // this to convert plain RequestOptions.
        return (GlideOptions) super.apply(other);
    }

    @Override
    public GlideOptions autoClone() {
        // Unlike lock, a later change then acts on a copy instead of on this object.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions clone() {
        // super.clone() copies this object, so the copy keeps the GlideOptions runtime type and
        // the cast holds.
        return (GlideOptions) super.clone();
    }
}
