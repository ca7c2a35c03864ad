/*
 * Binds the login screen to a PhotoUrlViewModel: the model's loading LiveData drives a progress
 * ring and an overlay, and its URL handler is attached to one of two HTML labels. setViewModel and
 * changes to the observed LiveData set dirty bits and request a rebind. executeBindings then
 * copies and clears the bits under the lock and updates only the views those bits cover. During
 * each pass the LiveData is registered as observed slot 0, which routes its later changes back
 * through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import by.pellarex.streamvision.widget.DualRingProgress;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

import d.a.j.view.DualRingProgressExtensionsKt;
import app.ui.bind.BindingsKt;
import app.login.navigation.PhotoUrlViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

public class LoginBinding extends ChannelBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Only views found by id are listed; slot 0 (the scroll view) and slots 1 to 4 (the two
        // labels, the progress ring and the overlay) come from binding tags.
        viewIdsMap.put(com.yukon.streamvision2.R.id.image, 5);
        viewIdsMap.put(com.yukon.streamvision2.R.id.signText, 6);
        viewIdsMap.put(com.yukon.streamvision2.R.id.buttons, 7);
        viewIdsMap.put(com.yukon.streamvision2.R.id.phoneLogin, 8);
        viewIdsMap.put(com.yukon.streamvision2.R.id.googleLogin, 9);
        viewIdsMap.put(com.yukon.streamvision2.R.id.facebookLogin, 10);
        viewIdsMap.put(com.yukon.streamvision2.R.id.appleLogin, 11);
    }

    public final NestedScrollView scrollView;
    public final View overlayView;
    /**
     * Bits: 1 = loading LiveData changed, 2 = new view model, 4 = full rebind from invalidateAll.
     * The initial -1 keeps hasPendingBindings true until the constructor resets it to 4.
     */
    public long dirtyFlags = -1;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdsMap));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 1, (AppCompatImageView) objs[11], (ConstraintLayout) objs[7], (TextView) objs[1], (AppCompatImageView) objs[10], (AppCompatImageView) objs[9], (AppCompatImageView) objs[5], (TextView) objs[2], (DualRingProgress) objs[3], (MaterialButton) objs[8], (TextView) objs[6]);
        this.labelA.setTag(null);
        this.labelB.setTag(null);
        this.progressView.setTag(null);
        this.scrollView = (NestedScrollView) objs[0];
        this.scrollView.setTag(null);
        this.overlayView = (View) objs[4];
        this.overlayView.setTag(null);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading LiveData registered in executeBindings; no other slot is observed.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only variable id 67 is accepted; any other id returns false and stores nothing.
        if (67 == variableId) {
            setViewModel((PhotoUrlViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 1 and returns true only when fieldId is 0; any other fieldId leaves the flags
     * alone.
     */
    public final boolean onStateChanged(MutableLiveData<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(PhotoUrlViewModel ViewModel) {
        // Stored in the superclass field channelModel, which the next pass reads.
        this.channelModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setViewModel alone the bits are 2, so 2 & 6 rereads the URL handler and 2
        // & 7 rereads the loading state. labelB, the ring and the overlay update, while 2 & 4 is
        // zero, so labelA is skipped.
        PhotoUrlViewModel channelModel = this.channelModel;
        MutableLiveData<Boolean> channelModelLoadingState = null;
        boolean channelModelLoadingStateDataIsTrue = false;
        int viewGONEViewVISIBLE = 0;
        Function1 channelModelUrlHandler = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (channelModel != null) {
                    // read channelModel.urlHandler
                    channelModelUrlHandler = channelModel.getUrlHandler();
                }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (channelModel != null) {
                    // read channelModel.loadingState
                    channelModelLoadingState = channelModel.getLoading();
                }
            }
            // Observes the current LiveData as slot 0; a null model passes null, which drops the
            // observer of any previous LiveData.
            updateLiveDataRegistration(0, channelModelLoadingState);


            // safeUnbox treats a null value as false, so an unset LiveData counts as not loading
            // and the overlay is set to View.GONE.
            if (channelModelLoadingState != null) {
                // read channelModel.loadingState.data
                channelModelLoadingStateDataIsTrue = ViewDataBinding.safeUnbox(channelModelLoadingState.getValue());
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (channelModelLoadingStateDataIsTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            viewGONEViewVISIBLE = ((channelModelLoadingStateDataIsTrue)) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // labelA is set only on a full rebind and gets no URL handler, since nothing from the
            // model feeds it.
            BindingsKt.setHtmlText(this.labelA, null, true, false, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingsKt.setHtmlText(this.labelB, null, true, false, channelModelUrlHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DualRingProgressExtensionsKt.setProgressStatus(this.progressView, (channelModelLoadingStateDataIsTrue));
            this.overlayView.setVisibility((viewGONEViewVISIBLE));
        }
    }
}
