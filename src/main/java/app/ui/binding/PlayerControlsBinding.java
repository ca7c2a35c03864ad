/*
 * Binds three observable inputs to a player control panel. An ObservableField of
 * ParameterViewModel.UiState drives the record button, record icon, progress ring, mic and timing
 * visibility and the gallery button. One ObservableBoolean drives the log button's visibility, and
 * another drives the mic's alpha and enabled state. Each setter registers its observable in a
 * local slot, ORs a dirty bit (0x1 state, 0x2 log toggle, 0x4 mic toggle) and requests a rebind,
 * and value changes come back through onFieldChange with the same bits. executeBindings takes the
 * bits, computes each group only when its mask is dirty, then writes those views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ViewStates;
import app.device.parameter.ui.ParameterViewModel;
import d.a.j.view.DualRingProgressExtensionsKt;

import com.yukon.streamvision2.R;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.appcompat.content.res.AppCompatResources;

public class PlayerControlsBinding extends PlayerViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fixes slots 9 to 22 of the bindings array for views found by id. The second constructor
        // casts each slot to a view type, so these indexes must match the casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface, 9);
        sViewsWithIds.put(R.id.timing_frame, 10);
        sViewsWithIds.put(R.id.no_stream, 11);
        sViewsWithIds.put(R.id.list_log, 12);
        sViewsWithIds.put(R.id.top_bar, 13);
        sViewsWithIds.put(R.id.back, 14);
        sViewsWithIds.put(R.id.buttons_top, 15);
        sViewsWithIds.put(R.id.settings, 16);
        sViewsWithIds.put(R.id.top_parameter, 17);
        sViewsWithIds.put(R.id.bottom_bar, 18);
        sViewsWithIds.put(R.id.scrollButtonsBottomFrame, 19);
        sViewsWithIds.put(R.id.scroll_buttons_bottom, 20);
        sViewsWithIds.put(R.id.buttons_bottom, 21);
        sViewsWithIds.put(R.id.bottom_parameter, 22);
    }
    // views
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * Starts with every bit set until invalidateAll() replaces it with 0x8 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public PlayerControlsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, indexes 0 to 22, each cast in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for items, 1 for the toggle kept in stateHolder, 2 for the
        // toggle kept in viewModel.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.RadioGroup) bindings[21]
            , (com.google.android.flexbox.FlexboxLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (by.pellarex.streamvision.widget.DualRingProgress) bindings[7]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (by.pellarex.udpplayer.UDPPlayer) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[17]
            );
        this.btnLog.setTag(null);
        this.recordIcon.setTag(null);
        this.progressRing.setTag(null);
        // statusText is the only view this class holds itself. It is written only on full-refresh
        // passes.
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.mic.setTag(null);
        this.record.setTag(null);
        this.playerContainer.setTag(null);
        this.gallery.setTag(null);
        this.timing.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings() pass sees 0x8 and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them in. 0x8 alone still hits every mask
                // executeBindings() checks (0x9, 0xa, 0xc, 0x8).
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 49, 48 and 56 pick the three setters. A value of the wrong type fails its cast, and
        // other ids return false.
        if (49 == variableId) {
            setStateHolder((ObservableBoolean) variable);
        }
        else if (48 == variableId) {
            setItems((ObservableField<ParameterViewModel.UiState>) variable);
        }
        else if (56 == variableId) {
            setViewModel((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateHolder(@Nullable ObservableBoolean StateHolder) {
        // Stored in the viewModel field, with bit 0x4 and local slot 2; onFieldChange() routes slot 2 to
        // onRecordChanged, which sets the same bit.
        updateRegistration(2, StateHolder);
        this.viewModel = StateHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setItems(@Nullable ObservableField<ParameterViewModel.UiState> Items) {
        // Local slot 0 and bit 0x1, matching onStateChanged in onFieldChange().
        updateRegistration(0, Items);
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ObservableBoolean ViewModel) {
        // Stored in the stateHolder field, with bit 0x2 and local slot 1; onFieldChange() routes slot 1 to
        // onAudioChanged, which sets the same bit.
        updateRegistration(1, ViewModel);
        this.stateHolder = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration() calls in the setters. An unknown slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ObservableField<ParameterViewModel.UiState>) object, fieldId);
            case 1 :
                return onAudioChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onRecordChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(ObservableField<ParameterViewModel.UiState> Items, int fieldId) {
        // Only fieldId 0, the whole-value change an observable reports, marks the state dirty.
        // Each handler here sets the same bit as its setter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAudioChanged(ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRecordChanged(ObservableBoolean StateHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // queues its bit for the next pass.
            mDirtyFlags = 0;
        }
        ObservableField<ParameterViewModel.UiState> items = this.items;
        ObservableBoolean stateHolder = this.stateHolder;
        ObservableBoolean viewModel = this.viewModel;
        // 0x9 means the state changed or a full refresh happened. Every state-derived value below
        // is computed only under this mask.
        long stateDirty = dirtyFlags & 0x9L;
        ParameterViewModel.UiState.ActiveState.RecordingState recordingState = null;
        int recordIconVisibility = 0;
        ParameterViewModel.UiState state;
        boolean isIdle;
        boolean isRecording;
        boolean isActive;
        boolean isSaving;
        float playIconAlpha;
        boolean playIconEnabled;
        Drawable recordDrawable;
        if (stateDirty != 0) {
            if (items != null) {
                state = items.get();
            } else {
                state = null;
            }
            isIdle = state instanceof ParameterViewModel.UiState.ActiveState.IdleState;
            isRecording = state instanceof ParameterViewModel.UiState.ActiveState.RecordingState;
            isActive = state instanceof ParameterViewModel.UiState.ActiveState;
            isSaving = state instanceof ParameterViewModel.UiState.ActiveState.SavingState;
            if (stateDirty != 0) {
                // The not-idle bit 0x10000 is later what allows the RecordedState check.
                if (isIdle) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // The 0x80 bit set for a recording state is what later allows the cast to
                // RecordingState.
                if (isRecording) {
                    dirtyFlags |= 0x80L | 0x2000L | 0x2000000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x40L | 0x1000L | 0x1000000L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // 0x200 (active) later gates the saving check for the record button.
                if (isActive) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= isSaving ? 0x200000L : 0x100000L;
            }
            // Example: a RecordingState gives gallery alpha 0.25, a disabled gallery and the
            // activated record drawable. Any other state, null included, gives alpha 1, an enabled
            // gallery and the plain drawable.
            playIconAlpha = isRecording ? 0.25f : 1f;
            playIconEnabled = !isRecording;
            recordDrawable = AppCompatResources.getDrawable(record.getContext(),
                    isRecording ? R.drawable.record_button_activated : R.drawable.record_button);
        } else {
            // Defaults for a pass without 0x9. No view is written with them, because the writes
            // use the same mask.
            playIconAlpha = 0f;
            state = null;
            recordDrawable = null;
            isSaving = false;
            playIconEnabled = false;
            isIdle = false;
            isRecording = false;
            isActive = false;
        }
        // 0xa means the toggle in stateHolder changed or a full refresh happened. A null toggle
        // reads as false, which hides the log button with GONE.
        long audioDirty = dirtyFlags & 0xaL;
        int selectCheckBoxVisibility;
        if (audioDirty != 0) {
            boolean audioEnabled;
            if (stateHolder != null) {
                audioEnabled = stateHolder.get();
            } else {
                audioEnabled = false;
            }
            if (audioDirty != 0) {
                dirtyFlags |= audioEnabled ? 0x8000L : 0x4000L;
            }
            if (!audioEnabled) {
                selectCheckBoxVisibility = View.GONE;
            } else {
                selectCheckBoxVisibility = View.VISIBLE;
            }
        } else {
            selectCheckBoxVisibility = 0;
        }
        // 0xc means the toggle in viewModel changed or a full refresh happened. A null toggle
        // reads as false, giving alpha 0.25 and a disabled mic.
        long favoriteDirty = dirtyFlags & 0xcL;
        boolean favoriteEnabled;
        float favoriteAlpha;
        if (favoriteDirty != 0) {
            if (viewModel != null) {
                favoriteEnabled = viewModel.get();
            } else {
                favoriteEnabled = false;
            }
            if (favoriteDirty != 0) {
                dirtyFlags |= favoriteEnabled ? 0x800L : 0x400L;
            }
            favoriteAlpha = favoriteEnabled ? 1f : 0.25f;
        } else {
            favoriteAlpha = 0f;
            favoriteEnabled = false;
        }
        boolean showControls;
        // The 0x80 bit comes only from a RecordingState in this pass, so the cast matches the
        // state. A paused recording turns the controls off.
        if ((dirtyFlags & 0x80L) != 0) {
            if (state != null) {
                recordingState = (ParameterViewModel.UiState.ActiveState.RecordingState) state;
            }
            showControls = !(recordingState != null ? recordingState.isPaused() : false);
        } else {
            showControls = false;
        }
        boolean isIdleOrRecorded;
        // Reached only for a non-idle state. With the idle override below, the result is true for
        // idle or RecordedState.
        if ((dirtyFlags & 0x10000L) != 0) {
            isIdleOrRecorded = state instanceof ParameterViewModel.UiState.ActiveState.RecordedState;
        } else {
            isIdleOrRecorded = false;
        }
        // Starts as INVISIBLE for an active saving state and VISIBLE otherwise. Below, a state
        // that is not active turns it into GONE.
        int thumbnailVisibility = (dirtyFlags & 0x200L) != 0 && isSaving ? View.INVISIBLE : View.VISIBLE;
        long activeDirty = dirtyFlags & 0x9L;
        int controlsVisibility;
        if (activeDirty != 0) {
            // Net rule: controls show only for a RecordingState that is not paused. For example, a
            // paused RecordingState gives showControls false, so mic and timing become GONE.
            if (!isRecording) {
                showControls = false;
            }
            if (!isActive) {
                thumbnailVisibility = View.GONE;
            }
            if (isIdle) {
                isIdleOrRecorded = true;
            }
            if (activeDirty != 0) {
                dirtyFlags |= showControls ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // 0x10 marks a state that is neither idle nor recorded, which allows the
                // FailedState check below.
                if (isIdleOrRecorded) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (showControls) {
                controlsVisibility = View.VISIBLE;
            } else {
                controlsVisibility = View.GONE;
            }
        } else {
            controlsVisibility = 0;
            thumbnailVisibility = 0;
            isIdleOrRecorded = false;
        }
        boolean showRecordIcon;
        if ((dirtyFlags & 0x10L) != 0) {
            showRecordIcon = state instanceof ParameterViewModel.UiState.FailedState;
        } else {
            showRecordIcon = false;
        }
        long recordIconDirty = dirtyFlags & 0x9L;
        // Net rule: the record icon shows for idle, RecordedState or FailedState and is GONE
        // otherwise. recordIconVisibility starts at 0, which equals View.VISIBLE.
        if (recordIconDirty != 0) {
            if (isIdleOrRecorded) {
                showRecordIcon = true;
            }
            if (recordIconDirty != 0) {
                dirtyFlags |= showRecordIcon ? 0x80000L : 0x40000L;
            }
            if (!showRecordIcon) {
                recordIconVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.btnLog.setVisibility(selectCheckBoxVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.recordIcon.setVisibility(recordIconVisibility);
            // The ring receives the saving flag unchanged, false for every state other than
            // SavingState.
            DualRingProgressExtensionsKt.setProgressStatus(this.progressRing, isSaving);
            // mic shares controlsVisibility with timing; its alpha and
            // enabled state come from the viewModel field further down.
            this.mic.setVisibility(controlsVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.record, recordDrawable);
            this.record.setVisibility(thumbnailVisibility);
            this.gallery.setEnabled(playIconEnabled);
            this.timing.setVisibility(controlsVisibility);
            // Alpha is written only when getBuildSdkInt() returns 11 or more.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                this.gallery.setAlpha(playIconAlpha);
            }
        }
        // Highlighted only on passes carrying 0x8, that is, after invalidateAll(); none of the setters set
        // that bit.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewStates.setHighlighted(this.statusText, true);
        }
        // These writes do not depend on the mic's visibility set under 0x9, so a mic hidden by
        // state can still be enabled by its toggle.
        if ((dirtyFlags & 0xcL) != 0) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                this.mic.setAlpha(favoriteAlpha);
            }
            this.mic.setEnabled(favoriteEnabled);
        }
    }
}
