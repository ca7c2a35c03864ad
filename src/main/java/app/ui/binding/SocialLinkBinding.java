/*
 * Drives the progress indicator of a toolbar screen from the busy flag of an
 * AccountLabelViewModel. Setting the view model marks it dirty. executeBindings then fetches the
 * ObservableBoolean from getBusyFlag, observes it in slot 0, and passes its current value to
 * setProgressStatus. Later set() calls on that flag update the indicator without the view model
 * being set again.
 */
package app.ui.binding;

import android.view.View;

import app.auth.viewmodel.AccountLabelViewModel;
import d.a.j.view.DualRingProgressExtensionsKt;

public class SocialLinkBinding  extends ProgressToolbarBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar, the social name and the unlink button have ids but no binding expressions, and
     * fill slots 2 to 4; slot 0 is the root and slot 1 the progress view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.toolbar, 2);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.socialName, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.unlinkButton, 4);
    }
    // views
    public final android.widget.LinearLayout mRoot;

    public SocialLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SocialLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (by.pellarex.streamvision.widget.DualRingProgress) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.progress.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (67 == variableId) {
            setViewModel((AccountLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass fetches the busy flag from the new view model and observes it
     * instead of the old one.
     */
    public void setViewModel(AccountLabelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the busy ObservableBoolean, whose set() reports field id 0 and sets bit 0x1.
     */
    public final boolean onChangeViewModel(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBusyGet = false;
        androidx.databinding.ObservableBoolean viewModelBusy = null;
        AccountLabelViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any change re-reads both the flag object and its value.
        // The write below uses the same mask, so it always applies the value read in this pass.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.getBusyFlag();
                }
            // Moves slot 0 to the current flag object. With a null view model or flag, nothing is
            // observed and the progress view receives false.
            updateRegistration(0, viewModelBusy);


                if (viewModelBusy != null) {
                    // read viewModel.busy.get()
                    viewModelBusyGet = viewModelBusy.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            DualRingProgressExtensionsKt.setProgressStatus(this.progress, viewModelBusyGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.busy
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
