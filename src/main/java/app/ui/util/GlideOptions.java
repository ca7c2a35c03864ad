package app.ui.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Every override calls the superclass and casts its result, so chained calls keep the GlideOptions
 * type. Each cast holds only if the superclass returns this object or another GlideOptions.
 */
public final class GlideOptions extends f.c.a.u.f_2 implements Cloneable {
    @Override
    public GlideOptions j0(float sizeMultiplier) {
        return (GlideOptions) super.j0(sizeMultiplier);
    }

    @Override
    public GlideOptions k(f.c.a.q.p.j_2 strategy) {
        return (GlideOptions) super.k(strategy);
    }

    @Override
    public GlideOptions l(f.c.a.q.r.d.m_2 strategy) {
        return (GlideOptions) super.l(strategy);
    }

    @Override
    public GlideOptions n(Drawable drawable) {
        return (GlideOptions) super.n(drawable);
    }

    @Override
    public GlideOptions U() {
        // Unlike the other overrides, this one discards the superclass result and returns this
        // directly.
        super.U();
        return this;
    }

    @Override
    public GlideOptions V() {
        return (GlideOptions) super.V();
    }

    @Override
    public GlideOptions W() {
        return (GlideOptions) super.W();
    }

    @Override
    public GlideOptions X() {
        return (GlideOptions) super.X();
    }

    @Override
    public GlideOptions a0(int width, int height) {
        return (GlideOptions) super.a0(width, height);
    }

    @Override
    public GlideOptions b0(Drawable drawable) {
        return (GlideOptions) super.b0(drawable);
    }

    @Override
    public GlideOptions c0(f.c.a.h_2 priority) {
        return (GlideOptions) super.c0(priority);
    }

    @Override
    public <Y> GlideOptions h0(f.c.a.q.i_2<Y> option, Y value) {
        return (GlideOptions) super.h0(option, value);
    }

    @Override
    public GlideOptions i0(f.c.a.q.g_2 signature) {
        return (GlideOptions) super.i0(signature);
    }

    @Override
    public GlideOptions k0(boolean skipMemoryCache) {
        return (GlideOptions) super.k0(skipMemoryCache);
    }

    @Override
    public GlideOptions l0(f.c.a.q.n_2<Bitmap> transformation) {
        return (GlideOptions) super.l0(transformation);
    }

    @Override
    public GlideOptions q0(boolean isTransformationRequired) {
        return (GlideOptions) super.q0(isTransformationRequired);
    }

    @Override
    public GlideOptions m(int resourceId) {
        return (GlideOptions) super.m(resourceId);
    }

    @Override
    public GlideOptions i(Class<?> resourceClass) {
        return (GlideOptions) super.i(resourceClass);
    }

    @Override
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    public GlideOptions a(f.c.a.u.a<?> other) {
        return (GlideOptions) super.a(other);
    }

    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    public GlideOptions clone() {
        // The clone cast depends on super.clone() producing a GlideOptions, the same runtime class
        // as this object.
        return (GlideOptions) super.clone();
    }
}
