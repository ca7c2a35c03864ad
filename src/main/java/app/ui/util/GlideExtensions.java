package app.ui.util;

import android.content.Context;
import android.view.View;

public final class GlideExtensions {
    /**
     * Both methods cast the result to GlideRequests, which throws ClassCastException if another
     * type comes back.
     */
    public static GlideRequests getGlide(Context context) {
        return (GlideRequests) f.c.a.c_2.t(context);
    }

    public static GlideRequests getGlideForView(View view) {
        return (GlideRequests) f.c.a.c_2.u(view);
    }
}
