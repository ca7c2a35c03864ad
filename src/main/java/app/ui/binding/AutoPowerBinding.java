/*
 * Fills the three option labels of an auto-power settings layout from one plurals resource, with
 * the counts 1, 3 and 5. The constructor maps the views, clears their binding tags and calls
 * invalidateAll(), which sets dirty bit 0x1 and schedules a pass. executeBindings() then writes
 * the labels and clears the flags. No variable or observable is tracked, and besides the
 * constructor only invalidateAll() sets a bit in this class.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.yukon.streamvision2.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class AutoPowerBinding extends RadioSwitchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The switch and the radio group are found by id and placed in slots 4 and 5 of the array that
     * mapBindings() fills; slots 0 to 3 hold the tagged layout and the three option buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.autoPowerSwitch, 4);
        sViewsWithIds.put(R.id.autoPowerGroup, 5);
    }

    public AutoPowerBinding(DataBindingComponent bindingComponent, View view) {
        // The 6 is the array size, one slot for each index 0 to 5 that the other constructor
        // casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public AutoPowerBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        // The 0 tells the base class there are no observable slots, which matches onFieldChange()
        // returning false for every call.
        super(bindingComponent, view, 0,
                (RadioGroup) object[5],
                (SwitchCompat) object[4],
                (LinearLayout) object[0],
                (RadioButton) object[1],
                (RadioButton) object[2],
                (RadioButton) object[3]);
        this.mDirtyFlags = -1L;

        this.optionsLayout.setTag(null);
        this.option1Min.setTag(null);
        this.option3Min.setTag(null);
        this.option5Min.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        return true;
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each label picks its plural form by the quantity and also passes that quantity as the
        // format argument. For example, option3Min gets the form for 3 with 3 inserted.
        if ((l & 0x1) != 0L) {
            TextView textView = this.option1Min;
            Resources resources = textView.getResources();
            int arg2 = 1;
            String string = resources.getQuantityString(R.plurals.setting_auto_off, arg2, 1);
            TextViewBindingAdapter.setText(textView, string);
            textView = this.option3Min;
            resources = textView.getResources();
            arg2 = 3;
            String string3 = resources.getQuantityString(R.plurals.setting_auto_off, arg2, arg2);
            TextViewBindingAdapter.setText(textView, string3);
            textView = this.option5Min;
            resources = textView.getResources();
            arg2 = 5;
            String string5 = resources.getQuantityString(R.plurals.setting_auto_off, arg2, arg2);
            TextViewBindingAdapter.setText(textView, string5);
        }
    }
}
