package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/**
 * Overrides only narrow return types so chained calls stay typed as GlideRequestBuilder. Each cast
 * goes through the raw type and is unchecked for TranscodeType.
 */
public class GlideRequestBuilder<TranscodeType> extends f.c.a.k_2<TranscodeType> implements Cloneable {
    /**
     * All arguments pass straight to the superclass constructor unchanged.
     */
    public GlideRequestBuilder(f.c.a.c_2 glide, f.c.a.l_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> q0(boolean isTransformationRequired) {
        return (GlideRequestBuilder) super.q0(isTransformationRequired);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> r0(f.c.a.u.e_2<TranscodeType> targetListener) {
        return (GlideRequestBuilder) super.r0(targetListener);
    }

    /**
     * transitionDefault, transitionNone, transitionFallback and transitionCrossFade are not
     * overrides. They forward to the superclass d(), e(), f() and o() respectively. Renaming them
     * does not change which superclass method runs.
     */
    public GlideRequestBuilder<TranscodeType> transitionDefault() {
        return (GlideRequestBuilder) super.d();
    }

    public GlideRequestBuilder<TranscodeType> transitionNone() {
        return (GlideRequestBuilder) super.e();
    }

    public GlideRequestBuilder<TranscodeType> transitionFallback() {
        return (GlideRequestBuilder) super.f();
    }

    public GlideRequestBuilder<TranscodeType> transitionCrossFade() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(f.c.a.u.a<?> requestOptions) {
        return (GlideRequestBuilder) super.a(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m(int placeholderId) {
        return (GlideRequestBuilder) super.m(placeholderId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> n(Drawable placeholderDrawable) {
        return (GlideRequestBuilder) super.n(placeholderDrawable);
    }

    /**
     * The varargs array of transformations is passed as a whole to p0, while l0 below takes a
     * single transformation.
     */
    public GlideRequestBuilder<TranscodeType> applyTransforms(f.c.a.q.n_2<Bitmap>... transformations) {
        return (GlideRequestBuilder) super.p0(transformations);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i0(f.c.a.q.g_2 signature) {
        return (GlideRequestBuilder) super.i0(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(f.c.a.h_2 priority) {
        return (GlideRequestBuilder) super.c0(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l0(f.c.a.q.n_2<Bitmap> transformation) {
        return (GlideRequestBuilder) super.l0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k0(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.k0(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a0(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder) super.a0(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b0(Drawable overrideDrawable) {
        return (GlideRequestBuilder) super.b0(overrideDrawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.i(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k(f.c.a.q.p.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.k(diskCacheStrategy);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> h0(f.c.a.q.i_2<Y> option, Y value) {
        return (GlideRequestBuilder) super.h0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(float sizeMultiplier) {
        return (GlideRequestBuilder) super.j0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l(f.c.a.q.r.d.m_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.l(downsampleStrategy);
    }

    /**
     * O0 and j0 both take a float sizeMultiplier but are separate superclass methods, so one
     * cannot stand in for the other.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> O0(float sizeMultiplier) {
        return (GlideRequestBuilder) super.O0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q0(f.c.a.k_2<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder) super.Q0(thumbnailRequest);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R0(f.c.a.m_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder) super.R0(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W() {
        return (GlideRequestBuilder) super.W();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V() {
        return (GlideRequestBuilder) super.V();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X() {
        return (GlideRequestBuilder) super.X();
    }

    /**
     * H0, L0, J0, I0 and G0 each set the load model from a different type: File, String, Object,
     * Integer and Uri.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> H0(File file) {
        return (GlideRequestBuilder) super.H0(file);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> L0(String string) {
        return (GlideRequestBuilder) super.L0(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> J0(Object model) {
        return (GlideRequestBuilder) super.J0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> I0(Integer resourceId) {
        return (GlideRequestBuilder) super.I0(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G0(Uri uri) {
        return (GlideRequestBuilder) super.G0(uri);
    }
}
