package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.gallery.page.BaseGalleryViewModel;
import app.ui.bindings.gallery.factory.FilterOverlayViewModel;

/**
 * Base binding of dialog_gallery_filter: the gallery filter overlay with its file-type radio
 * group and the list of devices to filter by.
 */
public abstract class RadioGroupBinding2 extends ViewDataBinding {

    @NonNull
    public final CheckedTextView checkedView;
    @NonNull
    public final RadioButton allTypeFilter;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView devicesDescription;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final LinearLayout foregroundView;
    @NonNull
    public final RadioButton photoFilter;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final RadioButton videoFilter;
    @Nullable
    protected Boolean selected;
    public Boolean getSelected() {
      return selected;
    }
    @Nullable
    protected BaseGalleryViewModel filter;
    public BaseGalleryViewModel getFilter() {
      return filter;
    }
    @Nullable
    public FilterOverlayViewModel option;

    public RadioGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView checkedView, RadioButton allTypeFilter, View divider, TextView description, TextView devicesDescription, LinearLayout container, RadioGroup radioGroup, LinearLayout foregroundView, RadioButton photoFilter, ScrollView scrollView, RadioButton videoFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedView = checkedView;
        this.allTypeFilter = allTypeFilter;
        this.divider = divider;
        this.description = description;
        this.devicesDescription = devicesDescription;
        this.container = container;
        this.radioGroup = radioGroup;
        this.foregroundView = foregroundView;
        this.photoFilter = photoFilter;
        this.scrollView = scrollView;
        this.videoFilter = videoFilter;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setFilter(@Nullable BaseGalleryViewModel filter);

    public abstract void setActionHandler(@Nullable FilterOverlayViewModel actionHandler);
}
