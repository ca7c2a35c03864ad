/*
 * Shows download progress from a LiveData of CurrentUser. Its value is unwrapped to a UserProfile,
 * whose getRole gives a CloudMemoryStats that supplies the progress bar value and the message
 * text. Two observables are tracked, the LiveData as local field 0 and the UserProfile as local
 * field 1, so a new emission or a change on the profile marks a bit and schedules executeBindings.
 * Every update re-reads the whole chain, because all paths end in the same two view writes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.update.Updatable;
import app.ui.bind.BindingsKt;
import app.avatar.CloudMemoryStats;
import app.avatar.CurrentUser;
import app.avatar.UserProfile;

public class DownloadProgressBinding extends StateBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null, so every slot is found through the layout's binding tags instead of view ids.
     */
    public static final SparseIntArray viewIds = null;
    public final LinearLayout rootLayout;
    /**
     * Bits: 0x1 LiveData or its value, 0x2 profile as a whole, 0x4 profile field 11, 0x8 full
     * rebind. The value is -1 until the constructor's invalidateAll narrows it.
     */
    public long dirtyFlags = -1;

    public DownloadProgressBinding(DataBindingComponent bindingController, View root) {
        this(bindingController, root, ViewDataBinding.mapBindings(bindingController, root, 3, includedLayouts, viewIds));
    }

    public DownloadProgressBinding(DataBindingComponent bindingController, View root, Object[] bindings) {
        // 2 observed fields; slot 2 is the progress bar and slot 1 is the message text.
        super(bindingController, root, 2
                , (ProgressBar) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout =  (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, which the 0xf mask in executeBindings includes.
            dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeDownloadData((LiveData<CurrentUser>) object, fieldId);
        case 1 :
            return onChangeDownloadStatus((UserProfile) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData emissions arrive with field id 0.
     */
    public final boolean onChangeDownloadData(LiveData<CurrentUser> DownloadData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 is a whole-object change and 11 is one specific property. Both lead to the same
     * full re-read, because every bit falls within mask 0xf.
     */
    public final boolean onChangeDownloadStatus(UserProfile DownloadStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted, and its value must be a LiveData whose values are
        // CurrentUser objects.
        if (17 == variableId) {
            setStateLiveData((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateLiveData(LiveData<CurrentUser> StateLiveData) {
        // Registering first moves the listener from any previous LiveData to this one as local
        // field 0; null drops it.
        updateLiveDataRegistration(0, StateLiveData);

        this.stateLiveData = StateLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progress = 0;
        LiveData<CurrentUser> liveStateLiveData = this.stateLiveData;
        CloudMemoryStats downloadState = null;

        if ((dirtyFlags & 0xfL) != 0) {

                Updatable androidxDatabindingViewDataBindingSafeUnboxStateLiveDataGetValue = null;
                if (liveStateLiveData != null) {
                    // read StateLiveData.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxStateLiveDataGetValue = liveStateLiveData.getValue();
                }
                UserProfile userProfile = null;
                if (androidxDatabindingViewDataBindingSafeUnboxStateLiveDataGetValue != null) {
                    // The value's own getValue result is cast to UserProfile, so it must be one or
                    // null.
                    userProfile = (UserProfile) androidxDatabindingViewDataBindingSafeUnboxStateLiveDataGetValue.getValue();
                }
                // Re-registering on each pass keeps local field 1 on the current profile; a null
                // profile drops the old listener.
                updateRegistration(1, userProfile);


                if (userProfile != null) {
                    // Any null along the chain leaves progress at 0 and downloadState null. For
                    // example, a LiveData with no value yet shows 0 and passes null to
                    // setMemoryStats.
                    downloadState = userProfile.getRole();
                }
                if (downloadState != null) {
                    progress = downloadState.getProgress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            this.progressBar.setProgress(progress);
            BindingsKt.setMemoryStats(this.messageView, downloadState);
        }
    }

    
}
