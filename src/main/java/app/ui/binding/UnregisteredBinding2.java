/*
 * Binds a placeholder screen whose action button runs a click callback. On a full rebind the
 * button gets a debounced listener wrapping mRetryAction. mRetryAction calls back into run, which
 * looks up the current clickListener and invokes it, so replacing the callback later needs no new
 * listener. Change callbacks on local field 0 mark bit 0x1, the click setter marks 0x4, and
 * invalidateAll sets 0x8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.user.AuthManager;
import app.gallery.page.GalleryPageViewModel;
import app.ui.bind.BindingsKt;
import app.ui.listeners.IndexedAction;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.databinding.DataBindingComponent;

public class UnregisteredBinding2 extends ActionButtonBaseBinding implements IndexedAction.IndexedHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 2 to 4; slot 0 is the root ScrollView and slot 1 holds the
        // MaterialButton, so mapBindings needs five slots.
        sViewsWithIds.put(com.yukon.streamvision2.R.id.unregisteredPlaceholder, 2);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.guideline, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.unregisteredDescription, 4);
    }

    /**
     * Built once with index 1; run ignores the index and always uses the current clickListener.
     */
    public final Function0 mRetryAction;
    public final ScrollView mRootScrollView;
    public long mDirtyFlags;

    public UnregisteredBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public UnregisteredBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 1 local field, the one onFieldChange routes to onStatusChanged.
        super(bindingComponent, root, 1, (Guideline) array[3], (MaterialButton) array[1], (TextView) array[4], (ImageView) array[2]);
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.mRootScrollView = (ScrollView) array[0];
        this.mRootScrollView.setTag(null);
        this.setRootTag(root);
        this.mRetryAction = new IndexedAction(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, and it is the only bit executeBindings tests.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final Unit run(final int id) {
        // Copying the field to a local keeps the null check and the call on the same value; with
        // no callback, a tap does nothing.
        final Function0<Unit> clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.invoke();
        }
        return null;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 exists; any other id returns false, so no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        return this.onStatusChanged((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 64, 67 and 37 go to the state, model and click-listener setters; any other id
        // returns false.
        if (64 == variableId) {
            this.setState((LiveData) variable);
        } else if (67 == variableId) {
            this.setModel((GalleryPageViewModel) variable);
        } else if (37 == variableId) {
            this.setClickListener((Function0) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(final Function0<Unit> clickListener) {
        // Taps use the new callback right away, because run reads this field at click time.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setState(final LiveData<AuthManager.DeviceStatus2> uiState) {
    }

    @Override
    public void setModel(final GalleryPageViewModel model) {
    }

    public final boolean onStatusChanged(final LiveData<AuthManager.DeviceStatus2> liveData, final int fieldId) {
        // LiveData updates arrive with fieldId 0; the callback marks bit 0x1 and returns true, so
        // the base class requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full rebind attaches the listener; since the listener wraps mRetryAction, later
        // callback changes need no new listener.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            BindingsKt.setDebouncedClickListener(this.actionButton, this.mRetryAction, null);
        }
    }
}
