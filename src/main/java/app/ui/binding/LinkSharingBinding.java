/*
 * Binds a link-sharing screen to a FileModel and a path string, both held as plain values. Each
 * setter sets a dirty bit and requests a rebind. executeBindings makes share clickable at full
 * alpha only when the file is in the phone, and copyLink only when a path is set, dimming
 * whichever is disabled. Titles for both fields are set from string resources only on full
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.SettingsFieldBindingsKt;

import by.pellarex.files.db.FileModel;
import by.pellarex.streamvision.widget.SettingsFieldWidget;

import com.google.android.material.appbar.MaterialToolbar;
import com.yukon.streamvision2.R;
import androidx.databinding.DataBindingComponent;

public class LinkSharingBinding extends FileDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 1 for file, 2 for path and 4 for full invalidation. Masks 5 and 6 pair each input
     * with the full-invalidation bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public LinkSharingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, with toolbar and linkSharing coming from sViewsWithIds at
        // slots 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LinkSharingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, so edits inside the FileModel do not trigger a rebind
        // on their own.
        super(bindingComponent, root, 0,
                (SettingsFieldWidget) bindings[2],
                (SwitchCompat) bindings[4],
                (SettingsFieldWidget) bindings[1],
                (MaterialToolbar) bindings[3]);
        this.copyLink.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.share.setTag(null);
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
            // 4 appears in every mask, so a full invalidation refreshes alpha, clickability and
            // both titles.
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
        // 27 selects the file and 54 the path. Other ids report false.
        if (27 == variableId) {
            this.setFile((FileModel) variable);
        } else if (54 == variableId) {
            this.setPath((String) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setFile(@Nullable FileModel file) {
        this.file = file;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setPath(@Nullable String path) {
        this.path = path;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        float nameAlpha = 0.0F;
        boolean hasPath = false;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so setter calls made during binding
            // are kept for the next pass.
            this.mDirtyFlags = 0L;
        }

        FileModel fileModel = this.file;
        String url = this.path;
        float pathAlpha;
        boolean inPhone;
        // A null file counts as not in the phone, so share is dimmed and cannot be clicked.
        if ((dirtyFlags & 5L) != 0L) {
            inPhone = fileModel != null ? fileModel.getInPhone() : false;
            if ((dirtyFlags & 5L) != 0L) {
                if (inPhone) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // For example, inPhone true gives share alpha 1.0 and false gives 0.25.
            if (inPhone) {
                pathAlpha = 1.0F;
            } else {
                pathAlpha = 0.25F;
            }
        } else {
            // These are the defaults when the file bit is clear, and they are not applied because
            // the share block below checks the same mask.
            pathAlpha = 0.0F;
            inPhone = false;
        }

        if ((6L & dirtyFlags) != 0L) {
            boolean noPath = url == null;
            hasPath = url != null;
            if ((dirtyFlags & 6L) != 0L) {
                if (noPath) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // A null path dims copyLink to 0.25 and makes it not clickable. Any non-null path
            // enables it at full alpha.
            if (noPath) {
                nameAlpha = 0.25F;
            } else {
                nameAlpha = 1.0F;
            }
        }

        // Under mask 6, copyLink's alpha depends on the SDK check, but its clickability is always
        // set.
        if ((6L & dirtyFlags) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.copyLink.setAlpha(nameAlpha);
            }

            this.copyLink.setClickable(hasPath);
        }

        // Only full invalidation sets 4, so the titles are read from resources once per
        // invalidateAll rather than on each file or path change.
        if ((4L & dirtyFlags) != 0L) {
            SettingsFieldWidget field = this.copyLink;
            SettingsFieldBindingsKt.setLokaliseTitle(field, field.getResources().getString(R.string.media_viewer_copy_link));
            field = this.share;
            SettingsFieldBindingsKt.setLokaliseTitle(field, field.getResources().getString(R.string.media_viewer_share));
        }

        // share's alpha is only updated from SDK 11 upward, but its clickability always follows
        // inPhone.
        if ((5L & dirtyFlags) != 0L) {
            if (getBuildSdkInt() >= 11) {
                this.share.setAlpha(pathAlpha);
            }

            this.share.setClickable(inPhone);
        }

    }

    static {
        // These untagged views are mapped to fixed slots for the constructor's casts.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.linkSharing, 4);
    }
}
