/*
 * Binds a photo source chooser: a title, a radio group with take-photo and gallery options, a
 * divider, cancel and OK buttons, and one more radio button whose visibility follows a nullable
 * Boolean. setSelected sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings copies and
 * clears the bits under the lock and, when either bit is present, shows firstRadio for TRUE and
 * sets it to GONE otherwise.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class PhotoOptionsBinding extends ButtonGroupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots 2 to 8 are found by view id. Slot 0, the root, and slot 1, a radio button, have no
        // id entry here and come from mapBindings with a count of 9.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.yukon.streamvision2.R.id.title, 2);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.options, 3);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.takePhoto, 4);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.uploadFromGallery, 5);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.divider, 6);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.cancel, 7);
        VIEW_IDS.put(com.yukon.streamvision2.R.id.ok, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public PhotoOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    public PhotoOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in superclass order: cancel (slot 7), a radio button (slot 1), divider (slot
        // 6), ok (slot 8), options group (slot 3), takePhoto (slot 4), title (slot 2),
        // uploadFromGallery (slot 5).
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (RadioButton) bindings[1]
            , (View) bindings[6]
            , (MaterialButton) bindings[8]
            , (RadioGroup) bindings[3]
            , (RadioButton) bindings[4]
            , (TextView) bindings[2]
            , (RadioButton) bindings[5]
            );
        // firstRadio is the only view with its tag cleared, and it is the one view that
        // executeBindings writes.
        this.firstRadio.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test, so every pass after invalidateAll recomputes
            // visibility from whatever selected holds.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 31 is accepted, the id setSelected reports. A non-Boolean value for it fails in
        // the cast.
        if (31 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.selected;
        int selectedEmptyViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox turns null into false. For example, selected null or FALSE gives GONE, and
            // TRUE gives VISIBLE.
            selectedEmptyViewGone = (ViewDataBinding.safeUnbox(selected)) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstRadio.setVisibility(selectedEmptyViewGone);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
