/*
 * Subclasses Glide's RequestBuilder so that chained calls return GlideRequestBuilder instead of
 * the base type. Almost every method calls the superclass method of the same name and casts the
 * result. The exceptions are the four transition helpers, which forward to crop and fit methods.
 * GlideRequests.as creates these builders with its glide and context fields and itself as the
 * request manager. Its as* and load methods cast their results to this type, and a result of any
 * other type would throw ClassCastException.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // All four arguments go straight to the superclass. GlideRequests.as supplies them, with
        // the requested resource class as transcodeClass.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
        // The flag is forwarded unchanged under its parameter name isTransformationRequired.
        return (GlideRequestBuilder) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> targetListener) {
        // Adds the listener to the request, as RequestBuilder.addListener does, rather than
        // replacing earlier ones.
        return (GlideRequestBuilder) super.addListener(targetListener);
    }

    /**
     * transitionDefault, transitionNone, transitionFallback and transitionCrossFade are not
     * overrides. They forward to the superclass centerCrop(), centerInside(), circleCrop() and fitCenter() respectively. Renaming them
     * does not change which superclass method runs.
     */
    public GlideRequestBuilder<TranscodeType> transitionDefault() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    public GlideRequestBuilder<TranscodeType> transitionNone() {
        return (GlideRequestBuilder) super.centerInside();
    }

    public GlideRequestBuilder<TranscodeType> transitionFallback() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    public GlideRequestBuilder<TranscodeType> transitionCrossFade() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Merges the given options into this builder's options, and later calls can still change
        // them.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Copies the builder so a branch can be changed without affecting this one.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(int placeholderId) {
        // This error overload takes a resource id, and the next one takes a Drawable.
        return (GlideRequestBuilder) super.error(placeholderId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(Drawable placeholderDrawable) {
        return (GlideRequestBuilder) super.error(placeholderDrawable);
    }

    /**
     * The varargs array of transformations is passed as a whole to transforms, while transform below takes a
     * single transformation.
     */
    public GlideRequestBuilder<TranscodeType> transforms(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder) super.transforms(transformations);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        // A changed signature key makes the cache treat the load as different content.
        return (GlideRequestBuilder) super.signature(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        // Only the load's priority relative to other requests changes, not its result.
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // The boolean is passed unchanged, so true skips the memory cache for this load.
        return (GlideRequestBuilder) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // The width comes first and the height second, both in pixels, as the superclass expects.
        return (GlideRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable overrideDrawable) {
        return (GlideRequestBuilder) super.placeholder(overrideDrawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        // Only the decoding class changes here; TranscodeType stays the same.
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        // The type parameter Y ties the value to the option's type, so a mismatched value does not
        // compile.
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        // Downsampling decides how the source image is scaled toward the target size.
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * thumbnail and sizeMultiplier both take a float sizeMultiplier but are separate superclass methods, so one
     * cannot stand in for the other.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder) super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail request must produce the same TranscodeType as this builder.
        return (GlideRequestBuilder) super.thumbnail(thumbnailRequest);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The wildcard accepts transition options for any supertype of TranscodeType.
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        // These optional transforms are forwarded without any change to the builder's type.
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    /**
     * The load overloads each set the load model from a different type: File, String, Object,
     * Integer and Uri.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Overloads are chosen at compile time, so a String whose static type is Object comes here
        // and not to load(String).
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        // An int literal such as load(5) resolves here, because after boxing Integer is more
        // specific than Object.
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        // Only the static argument type decides between this overload and load(Object).
        return (GlideRequestBuilder) super.load(uri);
    }
}
