/*
 * Binds a panel where two text variables fill two text views and a radio button's checked state
 * shows or hides a group of views. The setters and the radio button's change listener set dirty
 * bits and request a rebind. executeBindings takes and clears the bits under the lock and updates
 * only the views those bits cover. The listener is attached on the first full pass, so
 * checked-state changes reach the group only after that pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class SaveToBinding extends ProgressBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // Views found by id fill slots 4 to 9; slots 0 to 3 (the root layout, the two value texts
        // and the group) come from binding tags.
        viewIdsMap.put(com.yukon.streamvision2.R.id.saveToTitle, 4);
        viewIdsMap.put(com.yukon.streamvision2.R.id.saveTo, 5);
        viewIdsMap.put(com.yukon.streamvision2.R.id.saveToPhoneOption, 6);
        viewIdsMap.put(com.yukon.streamvision2.R.id.saveToDeviceOption, 7);
        viewIdsMap.put(com.yukon.streamvision2.R.id.divider, 8);
        viewIdsMap.put(com.yukon.streamvision2.R.id.memoryStatusBar, 9);
    }

    public final Group saveToGroup;
    // marks the radio button's checked state as changed
    public InverseBindingListener changeCallback;
    /**
     * Dirty bits: 1 = title text, 2 = status text, 4 = radio button checked state changed, 8 =
     * full rebind set by invalidateAll().
     */
    public long dirtyFlags = -1;

    public SaveToBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdsMap));
    }

    public SaveToBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The superclass receives the divider (8), the progress bar (9), the radio group (5), the
        // two option buttons (7, 6) and the title text (4), so the id map and these casts must
        // change together.
        super(bindingComponent, root, 0, (ConstraintLayout) objs[0], (TextView) objs[1], (View) objs[8], (TextView) objs[2], (ProgressBar) objs[9], (RadioGroup) objs[5], (RadioButton) objs[7], (RadioButton) objs[6], (TextView) objs[4]);
        // Assigned before invalidateAll, so it is ready when the first pass attaches it to the
        // radio button.
        this.changeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (SaveToBinding.this) {
                    dirtyFlags |= 0x4L;
                }
                SaveToBinding.this.requestRebind();
            }
        };
        this.rootLayout.setTag(null);
        this.valueA.setTag(null);
        this.saveToGroup = (Group) objs[3];
        this.saveToGroup.setTag(null);
        this.valueB.setTag(null);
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
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Id 23 sets the title and id 39 the status; any other id returns false.
        if (23 == variableId) {
            setTitleText((String) object);
        } else if (39 == variableId) {
            setStatusText((String) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleText(String TitleText) {
        // Stored in the superclass field titleText for the next pass; bit 1 redraws only valueA.
        this.titleText = TitleText;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setStatusText(String StatusText) {
        this.statusText = StatusText;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleText = this.titleText;
        String statusText = this.statusText;
        boolean radioButtonIsChecked = false;
        int radioButtonIsCheckedVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xcL) != 0) {

            // The checked state is read from the view, not from a variable, and only on bits 4 or
            // 8.
            radioButtonIsChecked = this.radioButton.isChecked();
            if ((dirtyFlags & 0xcL) != 0) {
                if (radioButtonIsChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Checked gives 0 (View.VISIBLE) and unchecked gives 8 (View.GONE) for the group.
            radioButtonIsCheckedVISIBLEViewGONE = ((radioButtonIsChecked)) ? 0 : 8;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.valueA, titleText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.saveToGroup.setVisibility(radioButtonIsCheckedVISIBLEViewGONE);
        }
        // Example: setStatusText alone leaves bit 2, so 2 & 0xa rewrites valueB, while 2 & 9 and 2
        // & 0xc are zero, leaving the title and the group untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.valueB, statusText);
        }
        // The change callback is attached only on a full rebind, which the constructor requests
        // through invalidateAll().
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, this.changeCallback);
        }
    }
}
