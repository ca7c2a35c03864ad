/*
 * Returns Glide's request manager for a Context or a View, cast to GlideRequests; the cast throws
 * ClassCastException if Glide returns another RequestManager type.
 */
package app.ui.util;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideExtensions {
    public static GlideRequests getGlide(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests getGlideForView(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
