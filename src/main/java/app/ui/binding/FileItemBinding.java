/*
 * Binds one transfer list row to a LoadItemState and a LoadManagerViewModel. The item exposes five
 * observables (size text, state, progress, visibility and preview data), which executeBindings
 * registers as local fields 0 to 4. Their change callbacks, the two setters and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then reads only the values whose
 * masks match and writes them to the row's views. Three indexed click listeners route taps through
 * onItemClick to the handler, passing the item's LoadModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.load.listener.LoadStateListener;
import app.load.manager.LoadManagerViewModel;
import app.transfer.state.LoadItemState;
import app.transfer.state.PreviewKey;
import app.ui.bind.ImageBindingsKt;
import app.ui.bind.ViewAnimationsKt;
import app.ui.listeners.IndexedClickListener;

import by.pellarex.files.db.LoadModel;
import by.pellarex.files.db.LoadState;
import by.pellarex.streamvision.ui.loadmanager.recyclerview.ModifiedSwipeRevealLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class FileItemBinding extends SwipeItemBinding implements IndexedClickListener.ItemClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Puts two views found by id into slots 10 and 11 of the array mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.text_start, 10);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.divider, 11);
    }

    /**
     * Each listener carries an index that onItemClick switches on: file 1, retry 2, recover 3.
     */
    public final View.OnClickListener mFileClickListener;
    public final View.OnClickListener mRecoverClickListener;
    public final View.OnClickListener mRetryClickListener;
    public long mDirtyFlags;

    public FileItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Twelve slots: slot 0 is the swipe layout, and slots 1 to 11 are the row's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FileItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 5 is the number of observable local fields, one for each item observable registered in
        // executeBindings.
        super(bindingComponent, root, 5, (FrameLayout) bindings[1], (View) bindings[11], (AppCompatImageView) bindings[5],
                (TextView) bindings[7], (ContentLoadingProgressBar) bindings[6], (ConstraintLayout) bindings[2],
                (TextView) bindings[9], (FrameLayout) bindings[4], (ModifiedSwipeRevealLayout) bindings[0],
                (TextView) bindings[10], (AppCompatImageView) bindings[3], (ImageView) bindings[8]);
        mDirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.states.setTag(null);
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.itemLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.swipeLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.thumbnailView.setTag(null);
        this.setRootTag(root);
        // The listeners are created once here and attached only during a full rebind (bit 0x80),
        // so they must exist before invalidateAll schedules that pass.
        mFileClickListener = new IndexedClickListener(this, 1);
        mRecoverClickListener = new IndexedClickListener(this, 3);
        mRetryClickListener = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit; every view mask in executeBindings contains it, so
            // every view is written and every listener attached.
            mDirtyFlags = 128;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 size text, 1 state,
        // 2 progress, 3 visibility, 4 preview data.
        switch (localFieldId) {
            case 0:
                return onFileNameChanged((ObservableField) object, fieldId);
            case 1:
                return onStateChanged((ObservableField) object, fieldId);
            case 2:
                return onProgressChanged((ObservableInt) object, fieldId);
            case 3:
                return onVisibilityChanged((ObservableInt) object, fieldId);
            case 4:
                return onBadgeChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(final int id, final View view) {
        // Reads the current item and handler at click time, so later setter calls change what a
        // tap does without reattaching listeners.
        final LoadItemState item = this.transfer;
        final LoadManagerViewModel handler = this.handler;
        final boolean hasHandler = handler != null;
        final boolean hasItem = item != null;
        // Index 3 (container) calls onItemStateChanged, 2 (item layout) calls onItemOpen, 1
        // (content layout) calls onItemAction. If the handler or item is null, or the index is
        // anything else, the tap does nothing.
        switch (id) {
            case 3:
                if (hasHandler && hasItem) {
                    handler.onItemStateChanged(item.getLoadModel());
                    return;
                }
                break;
            case 2:
                if (hasHandler && hasItem) {
                    handler.onItemOpen(item.getLoadModel());
                    return;
                }
                break;
            case 1:
                if (hasHandler && hasItem) {
                    handler.onItemAction(item.getLoadModel());
                }
                break;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Ids 62 and 67 go to the item and handler setters; any other id returns false.
        if (62 == variableId) {
            this.setTransfer((LoadItemState) variable);
        } else if (67 == variableId) {
            this.setHandler((LoadManagerViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTransfer(final LoadItemState item) {
        // The item's observables are not registered here; executeBindings does that when it sees
        // bit 0x20, replacing the previous item's registrations.
        this.transfer = item;
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setHandler(final LoadManagerViewModel handler) {
        // Sets bit 0x40, which only the holding-listener mask 0xC0 tests, so a new handler does
        // not make the row re-read item values.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x40;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    public final boolean onBadgeChanged(final ObservableField<PreviewKey> observableField, final int fieldId) {
        // Each field callback follows one pattern: on a whole-object change (fieldId 0) it sets
        // its bit and returns true to ask for a rebind. Local field 4 sets 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    public final boolean onProgressChanged(final ObservableInt observableInt, final int fieldId) {
        // Local field 2 (progress) sets 0x4, the bit behind mask 0xA4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    // Bits 0x1-0x10 track the item's observables, 0x20 the item, 0x40 the handler, 0x80 a full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final LoadItemState item = this.transfer;
        final LoadManagerViewModel handler = this.handler;
        LoadModel loadModel;
        LoadState loadState;
        int progress;
        PreviewKey previewKey;
        String sizeText;
        String fileName;
        int visibility;
        // 0xBF is every bit except the handler bit 0x40, so a handler-only change skips all item
        // reads. Example: a progress update sets 0x4; 0x4 & 0xBF is nonzero, and of the inner
        // masks only 0xA4 matches, so only progress is read.
        if ((dirtyFlags & 0xBFL) != 0L) {
            // 0xA0 is the item bit 0x20 plus the full-rebind bit 0x80; the LoadModel and file name
            // are plain values rather than observables, so only these bits refresh them.
            if ((dirtyFlags & 0xA0L) != 0L) {
                if (item != null) {
                    loadModel = item.getLoadModel();
                } else {
                    loadModel = null;
                }
                if (loadModel != null) {
                    fileName = loadModel.getFileName();
                } else {
                    fileName = null;
                }
            } else {
                loadModel = null;
                fileName = null;
            }
            // Each observable block also fires on 0x20 or 0x80, because a new item brings new
            // observables that must be registered.
            if ((dirtyFlags & 0xA1L) != 0L) {
                ObservableField<String> sizeTextField;
                if (item != null) {
                    sizeTextField = item.getSizeText();
                } else {
                    sizeTextField = null;
                }
                // Registering a null field clears local field 0, so a null item stops observing
                // the old item's size text.
                this.updateRegistration(0, sizeTextField);
                if (sizeTextField != null) {
                    sizeText = sizeTextField.get();
                } else {
                    sizeText = null;
                }
            } else {
                sizeText = null;
            }
            if ((dirtyFlags & 0xA2L) != 0L) {
                ObservableField<LoadState> stateField;
                if (item != null) {
                    stateField = item.getState();
                } else {
                    stateField = null;
                }
                this.updateRegistration(1, stateField);
                if (stateField != null) {
                    loadState = stateField.get();
                } else {
                    loadState = null;
                }
            } else {
                loadState = null;
            }
            if ((dirtyFlags & 0xA4L) != 0L) {
                ObservableInt progressField;
                if (item != null) {
                    progressField = item.getProgress();
                } else {
                    progressField = null;
                }
                this.updateRegistration(2, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0xA8L) != 0L) {
                ObservableInt visibilityField;
                if (item != null) {
                    visibilityField = item.getVisibility();
                } else {
                    visibilityField = null;
                }
                this.updateRegistration(3, visibilityField);
                if (visibilityField != null) {
                    visibility = visibilityField.get();
                } else {
                    // With no field, visibility falls back to 0, which is View.VISIBLE.
                    visibility = 0;
                }
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 0xB0L) != 0L) {
                ObservableField<PreviewKey> previewField;
                if (item != null) {
                    previewField = item.getPreviewData();
                } else {
                    previewField = null;
                }
                this.updateRegistration(4, previewField);
                if (previewField != null) {
                    previewKey = previewField.get();
                } else {
                    previewKey = null;
                }
            } else {
                previewKey = null;
            }
        } else {
            previewKey = null;
            loadModel = null;
            loadState = null;
            visibility = 0;
            sizeText = null;
            fileName = null;
            progress = 0;
        }
        long handlerFlags = dirtyFlags & 0xC0L;
        // 0xC0 is the handler bit plus the full-rebind bit; a null handler gives a null holding
        // listener, which is still passed to the swipe layout.
        LoadStateListener loadStateListener = handlerFlags != 0L && handler != null ? handler.getItemListener() : null;
        // The click listeners never change, so attaching them on a full rebind is enough.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.contentLayout.setOnClickListener(this.mFileClickListener);
            this.itemLayout.setOnClickListener(this.mRetryClickListener);
            this.container.setOnClickListener(this.mRecoverClickListener);
        }
        // Each view write uses the same mask as the read that produced its value, so the null or 0
        // defaults from skipped reads are never written.
        if ((dirtyFlags & 0xA2L) != 0L) {
            ImageBindingsKt.setTransferActionIcon(this.states, loadState);
        }
        if ((dirtyFlags & 0xA0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, fileName);
            ImageBindingsKt.setTransferTypeIcon(this.thumbnailView, loadModel);
        }
        if ((dirtyFlags & 0xA8L) != 0L) {
            // Visibility is applied before the progress animation when both are dirty in one pass.
            this.progressBar.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xA4L) != 0L) {
            ViewAnimationsKt.setProgressWithAnimation(this.progressBar, progress);
        }
        if ((dirtyFlags & 0xA1L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, sizeText);
        }
        if (handlerFlags != 0L) {
            this.swipeLayout.setOnHoldingListener(loadStateListener);
        }
        if ((dirtyFlags & 0xB0L) != 0L) {
            ImageBindingsKt.loadFilePreview(this.actionIcon, previewKey);
        }
    }

    public final boolean onVisibilityChanged(final ObservableInt observableInt, final int fieldId) {
        // Local field 3 (visibility) sets 0x8, the bit behind mask 0xA8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    public final boolean onFileNameChanged(final ObservableField<String> observableField, final int fieldId) {
        // Local field 0 (size text) sets 0x1, the bit behind mask 0xA1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    public final boolean onStateChanged(final ObservableField<LoadState> observableField, final int fieldId) {
        // Local field 1 (state) sets 0x2, the bit behind mask 0xA2, which refreshes the state
        // icon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }
}
