package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_playback_speed: the text that shows the playback speed.
 */
public abstract class TextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final TextView playbackSpeed;

    public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView playbackSpeed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playbackSpeed = playbackSpeed;
    }
}
