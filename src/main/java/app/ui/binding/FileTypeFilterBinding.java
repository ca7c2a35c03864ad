/*
 * Binds a file-type filter sheet to two plain values, a selected id and a set of FileRepository
 * types, with no observed objects. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings then shows one radio per type present and shows the divider, the all-sources
 * radio and the group only for more than one type. It checks a type's radio when that type is
 * alone, and passes both values to the hint text helper.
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
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ViewAnimationsKt;

import by.pellarex.files.FileRepository;

import com.google.android.material.button.MaterialButton;
import com.yukon.streamvision2.R;

import java.util.Set;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class FileTypeFilterBinding extends FileTypeSelectionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 1 for selectedId, 2 for fileTypes and 4 for full invalidation. Starting at -1 makes
     * the first pass bind everything.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FileTypeFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots. cancel and delete, which have no binding tag, come from
        // sViewsWithIds at slots 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FileTypeFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots because both inputs are plain values, so onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[8],
                (MaterialButton) bindings[9],
                (View) bindings[7],
                (RadioButton) bindings[6],
                (RadioButton) bindings[5],
                (RadioButton) bindings[3],
                (RadioButton) bindings[4],
                (RadioGroup) bindings[2],
                (TextView) bindings[1]);
        this.divider.setTag(null);
        this.fromAllSources.setTag(null);
        this.fromCloud.setTag(null);
        this.fromDevice.setTag(null);
        this.fromPhone.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeGroup.setTag(null);
        this.hintText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is in both masks checked by executeBindings, so a full invalidation re-evaluates
            // every view.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 42 maps to the selected id and 59 to the type set. Other ids report false.
        if (42 == variableId) {
            this.setSelectedId((Integer) variable);
        } else if (59 == variableId) {
            this.setFileTypes((Set) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setSelectedId(@Nullable Integer selectedId) {
        this.selectedId = selectedId;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setFileTypes(@Nullable Set<FileRepository.TYPE> fileTypes) {
        // The set is stored without observation, so changes made to it afterwards only show after
        // another setter call or invalidateAll.
        this.fileTypes = fileTypes;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        boolean hasDevice = false;
        boolean hasCloud = false;
        boolean hasPhone = false;
        boolean multipleTypes = false;
        boolean singleType = true;
        int typeCount = 0;
        int cloudVisibility = 0;
        int deviceVisibility = 0;
        int phoneVisibility = 0;
        int groupVisibility = 0;
        int checkedId = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so setter calls made during binding
            // are kept for the next pass.
            this.mDirtyFlags = 0L;
        }

        Integer selected = this.selectedId;
        Set<FileRepository.TYPE> fileTypes = this.fileTypes;
        if ((7L & dirtyFlags) != 0L) {
            // safeUnbox turns a null selected id into 0.
            checkedId = ViewDataBinding.safeUnbox(selected);
            // 6 is fileTypes or full invalidation. A selectedId-only change skips all type work
            // and leaves the flags and counts at their defaults.
            if ((dirtyFlags & 6L) != 0L) {
                // A null set leaves every has-flag false and typeCount at 0, so all three source
                // radios and the group end up GONE.
                if (fileTypes != null) {
                    hasDevice = fileTypes.contains(FileRepository.TYPE.DEVICE);
                    typeCount = fileTypes.size();
                    hasCloud = fileTypes.contains(FileRepository.TYPE.CLOUD);
                    hasPhone = fileTypes.contains(FileRepository.TYPE.PHONE);
                }

                if ((dirtyFlags & 6L) != 0L) {
                    if (hasDevice) {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 512L;
                    }
                }

                if ((dirtyFlags & 6L) != 0L) {
                    if (hasCloud) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                    }
                }

                if ((dirtyFlags & 6L) != 0L) {
                    if (hasPhone) {
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 32768L;
                    }
                }

                // The divider, fromAllSources and typeGroup are shown only when the set holds more
                // than one type.
                groupVisibility = 8;
                // 0 is View.VISIBLE and 8 is View.GONE, and each source radio is shown only when
                // its type is in the set.
                if (hasDevice) {
                    deviceVisibility = 0;
                } else {
                    deviceVisibility = 8;
                }

                if (typeCount > 1) {
                    multipleTypes = true;
                } else {
                    multipleTypes = false;
                }

                if (hasCloud) {
                    cloudVisibility = 0;
                } else {
                    cloudVisibility = 8;
                }

                if (hasPhone) {
                    phoneVisibility = 0;
                } else {
                    phoneVisibility = 8;
                }

                if ((dirtyFlags & 6L) != 0L) {
                    if (multipleTypes) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                if (multipleTypes) {
                    groupVisibility = 0;
                }
            }
        }

        // a type's radio is checked only when it is the only type in the set
        if ((66816L & dirtyFlags) == 0L || typeCount != 1) {
            // 66816 is 65536, 1024 and 256, the bits recorded for a present phone, device or cloud
            // type. singleType stays true only when the type block ran, at least one type was
            // found and the set size is exactly 1.
            singleType = false;
        }

        boolean deviceChecked;
        boolean phoneChecked;
        boolean cloudChecked;
        if ((6L & dirtyFlags) != 0L) {
            // For example, {CLOUD} gives typeCount 1 and bit 256, so fromCloud is checked and the
            // group stays gone. {CLOUD, PHONE} gives typeCount 2, which shows the group and checks
            // none.
            deviceChecked = hasDevice ? singleType : false;
            phoneChecked = hasPhone ? singleType : false;
            cloudChecked = hasCloud ? singleType : false;
        } else {
            deviceChecked = false;
            phoneChecked = false;
            cloudChecked = false;
        }

        // Visibility and checked states are pushed only when the set or a full invalidation is
        // dirty, so a selectedId change alone leaves the radios untouched.
        if ((6L & dirtyFlags) != 0L) {
            this.divider.setVisibility(groupVisibility);
            this.fromAllSources.setVisibility(groupVisibility);
            // fromAllSources is checked whenever it is visible, that is, whenever more than one
            // type is present.
            CompoundButtonBindingAdapter.setChecked(this.fromAllSources, multipleTypes);
            this.fromCloud.setVisibility(cloudVisibility);
            CompoundButtonBindingAdapter.setChecked(this.fromCloud, cloudChecked);
            this.fromDevice.setVisibility(deviceVisibility);
            CompoundButtonBindingAdapter.setChecked(this.fromDevice, deviceChecked);
            this.fromPhone.setVisibility(phoneVisibility);
            CompoundButtonBindingAdapter.setChecked(this.fromPhone, phoneChecked);
            this.typeGroup.setVisibility(groupVisibility);
        }

        if ((7L & dirtyFlags) != 0L) {
            // The hint is refreshed on any dirty bit and receives both the unboxed selected id and
            // the raw set, which may be null.
            ViewAnimationsKt.setDeleteFilesFromSourceText(this.hintText, checkedId, fileTypes);
        }

    }

    static {
        // These ids have no binding tags and are mapped to the slots that the constructor casts to
        // MaterialButton.
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.delete, 9);
    }
}
