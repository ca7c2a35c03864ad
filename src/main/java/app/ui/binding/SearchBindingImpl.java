/*
 * Binds a UserNameViewModel to a name input layout in both directions. setViewModel marks a bit
 * and schedules a rebind. executeBindings registers the view model's saving flag and name field as
 * local fields 0 and 1, colors the status text and input layout from the flag, and copies the name
 * into nameInput. Edits typed into nameInput travel back through an InverseBindingListener that
 * writes viewModel.name, which then marks bit 0x2 and echoes the text on the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.auth.viewmodel.UserNameViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yukon.streamvision2.R;

/**
 * Two-way binding of UserNameViewModel to nameInput. Bits: 0x1 is the saving flag, 0x2 is the
 * name field, 0x4 is the view model and 0x8 is a full rebind. 0x10 to 0x80 only record branch
 * outcomes.
 */
public class SearchBindingImpl extends EditFieldBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by id; the other views fill slots 1 to 3 and the root takes
        // slot 0, for 5 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    public final android.widget.LinearLayout mboundView0;
    public final TextView statusText;

    /**
     * Installed on nameInput only during a full rebind. If the view model or its name field is
     * null, the edit is dropped.
     */
    public InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            UserNameViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * All bits start set, and invalidateAll in the constructor then replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the saving flag and slot 1 is viewModel.getName(), the field
        // handled by onHintChanged. Array slots: 1 is inputLayout, 2 is nameInput, 3 is
        // statusText and 4 is the toolbar, found by id.
        super(bindingComponent, root, 2
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.nameInput.setTag(null);
        this.inputLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the full-rebind bit 0x8 is set; it falls inside both the 0xd and 0xe masks,
                // so the colors, the text and the watcher are all refreshed.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onHintChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        // Slot 0 holds the saving flag registered in executeBindings; fieldId 0, a value change,
        // marks 0x1 so the colors are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(ObservableField<java.lang.String> Hint, int fieldId) {
        // A change to the name field, including one written by the inverse listener, marks 0x2 so
        // nameInput gets the text again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 67 is the id that setViewModel reports, and other ids return false.
        if (67 == variableId) {
            setViewModel((UserNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UserNameViewModel ViewModel) {
        // Only bit 0x4 is set here; the old view model's fields are swapped for the new ones when
        // executeBindings calls updateRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserNameViewModel viewModel = mViewModel;
        int statusTextColor = 0;
        int viewModelSavingColor2;
        java.lang.String viewModelNameGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines 0x1, 0x4 and 0x8: the saving flag, the view model or a full rebind. A
            // name-only change (0x2) skips this block and leaves the colors as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableBoolean viewModelSaving;
                if (viewModel != null) {
                    viewModelSaving = viewModel.getSavingFlag();
                } else {
                    viewModelSaving = null;
                }
                // Registering null when the view model is missing removes any observer left on the
                // old flag.
                updateRegistration(0, viewModelSaving);
                boolean viewModelSavingGet = false;
                if (viewModelSaving != null) {
                    viewModelSavingGet = viewModelSaving.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSavingGet) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                    }
                }
                // When saving is true, the status text, stroke and hint all get colorDelete; when
                // false, the status text gets colorTextLightSecondary and the layout gets
                // bluePrimary.
                statusTextColor = viewModelSavingGet
                        ? getColorFromResource(statusText, R.color.colorDelete)
                        : getColorFromResource(statusText, R.color.colorTextLightSecondary);
                if (viewModelSavingGet) {
                    viewModelSavingColor2 = getColorFromResource(inputLayout, R.color.colorDelete);
                } else {
                    viewModelSavingColor2 = getColorFromResource(inputLayout, R.color.bluePrimary);
                }
            } else {
                viewModelSavingColor2 = 0;
            }
            // 0xe combines 0x2, 0x4 and 0x8: a name change, a new view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                } else {
                    viewModelName = null;
                }
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
        } else {
            // These zeros and nulls are never applied, since each view update below checks the
            // same mask that produced its value.
            viewModelSavingColor2 = 0;
            viewModelNameGet = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.statusText.setTextColor(statusTextColor);
            this.inputLayout.setBoxStrokeColor(viewModelSavingColor2);
            // setHintTextColor takes a ColorStateList, so the single color is wrapped in one.
            this.inputLayout.setHintTextColor(Converters.convertColorToColorStateList(viewModelSavingColor2));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When the inverse listener wrote this same text, the adapter finds it unchanged and
            // skips the update, which keeps the edit from looping back.
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the inverse listener is attached, with the three plain callbacks null, and only
            // on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputFieldandroidTextAttrChanged);
        }
    }
}
