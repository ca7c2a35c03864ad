/*
 * Shows or hides optionSwitch according to a nullable Boolean named checked. No observable is
 * tracked: the base class gets 0 observable slots and onFieldChange always returns false. The view
 * is updated only after setChecked, or setVariable with id 60, followed by the next
 * executeBindings pass.
 */
package app.ui.binding;

import android.view.View;

public class SyncSettingsBinding  extends DualSwitchBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views with ids but no expressions fill slots 2 to 8. Slot 0 is the root and slot 1 the
     * one bound switch.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.autoSync, 2);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.time, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.timeTitle, 4);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.timeValue, 5);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.date, 6);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.dateTitle, 7);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.dateValue, 8);
    }
    // views
    public final android.widget.LinearLayout mRoot;

    public SyncSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SyncSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.optionSwitch.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full pass re-applies the visibility even if
                // checked was never set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Overrides the base setter; stores the value, including null, and sets bit 0x1.
     */
    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Always false, because nothing here is observed, so no field change ever causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkedValue = false;
        int checkedVisibility = 0;
        java.lang.Boolean checked = this.checked;

        // safeUnbox turns null into false. Example: checked null or Boolean.FALSE makes the switch
        // GONE, and Boolean.TRUE makes it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read checked, null as false
                    checkedValue = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x3L) != 0) {
                if(checkedValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read checked ? View.VISIBLE : View.GONE
                checkedVisibility = ((checkedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the computation above, so the visibility applied here was always
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.optionSwitch.setVisibility(checkedVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): null
        flag 2 (0x4L): checked ? View.VISIBLE : View.GONE
        flag 3 (0x8L): checked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
