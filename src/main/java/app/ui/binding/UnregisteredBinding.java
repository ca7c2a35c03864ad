/*
 * Wires the login button of a placeholder layout to a Function0 click listener. On full
 * invalidation, the button gets a debounced listener built around mCallback, which calls run. run
 * invokes whatever listener is stored at that moment, so storing a new listener needs no view
 * update.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.user.AuthManager;
import app.ui.listeners.IndexedAction;
import app.ui.bind.BindingsKt;
import app.gallery.page.GalleryPageViewModel;

public class UnregisteredBinding  extends ActionButtonBinding implements IndexedAction.IndexedHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The placeholder text has an id but no expression and takes slot 2; slot 0 is the root and
     * slot 1 the login button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.unregisteredPlaceholder, 2);
    }
    // views
    public final android.widget.LinearLayout mRoot;
    // listeners
    public final kotlin.jvm.functions.Function0 mCallback;

    public UnregisteredBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UnregisteredBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared for the base class.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.loginButton.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedAction(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is the only bit executeBindings tests, so only full invalidation attaches the button
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids 64, 67 and 37 return true and any other id returns false. The generic casts are
     * unchecked, so type arguments are not verified at runtime.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setState((LiveData<AuthManager.DeviceStatus2>) variable);
        } else if (67 == variableId) {
            setModel((GalleryPageViewModel) variable);
        } else if (37 == variableId) {
            setClickListener((Function0<Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(LiveData<AuthManager.DeviceStatus2> State) {
    }
    @Override
    public void setModel(GalleryPageViewModel Presenter) {
    }
    /**
     * Bit 0x4 leads to a pass that changes nothing, since executeBindings tests only 0x8. The new
     * listener takes effect on the next tap, because run reads the field then.
     */
    @Override
    public void setClickListener(Function0<Unit> ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData<AuthManager.DeviceStatus2>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(LiveData<AuthManager.DeviceStatus2> Data, int fieldId) {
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
        // The callback object never changes, so it is attached once per full invalidation and not
        // on every pass.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingsKt.setDebouncedClickListener(this.loginButton, mCallback, null);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit run(int index) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // index is the 1 given in the constructor and is not needed, because only one action
        // exists. A null listener makes the tap do nothing.
        Function0<Unit> clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.invoke();
        }
        return null;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
