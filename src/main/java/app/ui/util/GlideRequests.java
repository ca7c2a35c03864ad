package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class GlideRequests extends f.c.a.l_2 {
    public GlideRequests(f.c.a.c_2 glide, f.c.a.r.l_2 lifecycle, f.c.a.r.q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void C(f.c.a.u.f_2 requestOptions) {
        // Options that are not already GlideOptions are merged into a new GlideOptions via a(), so
        // the superclass always receives a GlideOptions.
        super.C(requestOptions instanceof GlideOptions ? requestOptions : new GlideOptions().a(requestOptions));
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> c(Class<ResourceType> resourceClass) {
        // Every builder this class creates goes through here, passing its own fields a and b and
        // itself as the request manager.
        return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public GlideRequestBuilder<Drawable> m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public GlideRequestBuilder<File> p() {
        return (GlideRequestBuilder) super.p();
    }

    /**
     * The load helpers forward to the superclass u, x, t, w and v, each for a different model
     * type.
     */
    public GlideRequestBuilder<Drawable> loadFile(File file) {
        return (GlideRequestBuilder) super.u(file);
    }

    public GlideRequestBuilder<Drawable> loadString(String string) {
        return (GlideRequestBuilder) super.x(string);
    }

    public GlideRequestBuilder<Drawable> loadUri(Uri uri) {
        return (GlideRequestBuilder) super.t(uri);
    }

    public GlideRequestBuilder<Drawable> loadAny(Object model) {
        return (GlideRequestBuilder) super.w(model);
    }

    public GlideRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (GlideRequestBuilder) super.v(resourceId);
    }
}
