package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_bottom_sheet: one title and value row of a bottom sheet.
 */
public abstract class ItemBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @Nullable
    protected String titleText;
    public String getTitleText() {
      return titleText;
    }
    @Nullable
    public String valueText;

    public ItemBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setSubtitleText(@Nullable String subtitleText);
}
