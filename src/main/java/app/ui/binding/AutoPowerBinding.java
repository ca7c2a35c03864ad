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

/**
 * Fills three radio button labels with fixed auto-off counts. No variable or observable sets a
 * dirty bit, so only the full-rebind bit 0x1 is ever used.
 */
public class AutoPowerBinding extends RadioSwitchBinding {

    public static final ViewDataBinding.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.autoPowerSwitch, 4);
        sViewsWithIds.put(R.id.autoPowerGroup, 5);
    }

    public AutoPowerBinding(c.l.e_2 bindingComponent, View view) {
        // 6 is the array length, and indices 0 to 5 are all read below.
        this(bindingComponent, view, ViewDataBinding.M(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public AutoPowerBinding(c.l.e_2 bindingComponent, View view, Object[] object) {
        super(bindingComponent, view, 0,
                (RadioGroup) object[5],
                (SwitchCompat) object[4],
                (LinearLayout) object[0],
                (RadioButton) object[1],
                (RadioButton) object[2],
                (RadioButton) object[3]);
        this.mDirtyFlags = -1L;

        this.optionsLayout.setTag(null);
        this.autoOff1Button.setTag(null);
        this.autoOff3Button.setTag(null);
        this.autoOff5Button.setTag(null);
        a0(view);
        this.H();
    }

    @Override
    public boolean G() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void H() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.T();
    }

    @Override
    public boolean O(int n, Object object, int n2) {
        // No observable slots exist (0 is passed to super), so no change is handled here.
        return false;
    }

    @Override
    public boolean c0(int n, Object object) {
        return true;
    }

    @Override
    public void r() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each count serves as both the plural selector and the format argument. For example, 3
        // picks the plural form for 3 and substitutes "3" into it.
        if ((l & 0x1) != 0L) {
            TextView textView = this.autoOff1Button;
            Resources resources = textView.getResources();
            int arg2 = 1;
            String string = resources.getQuantityString(R.plurals.setting_auto_off, arg2, 1);
            c.l.r.e_2.c(textView, string);
            textView = this.autoOff3Button;
            resources = textView.getResources();
            arg2 = 3;
            String string3 = resources.getQuantityString(R.plurals.setting_auto_off, arg2, arg2);
            c.l.r.e_2.c(textView, string3);
            textView = this.autoOff5Button;
            resources = textView.getResources();
            arg2 = 5;
            String string5 = resources.getQuantityString(R.plurals.setting_auto_off, arg2, arg2);
            c.l.r.e_2.c(textView, string5);
        }
    }
}
