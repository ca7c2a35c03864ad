/*
 * Binds a layout of seven line charts to the ChartsBinding fields with no variables or
 * observables, so the data-binding cycle only tracks whether a first pass is pending. The
 * constructor maps the view tree into an eight-slot array, hands the charts to the superclass and
 * calls invalidateAll, which sets the single dirty bit. hasPendingBindings reports that bit until
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.yukon.streamvision2.R;

public class FramesChartBinding extends ChartsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each chart's view id to its slot in the bindings array so mapBindings can find views
     * located by id rather than by a binding tag; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_frames_count, 1);
        sViewsWithIds.put(R.id.chart_frames_times, 2);
        sViewsWithIds.put(R.id.chart_frames_sizes, 3);
        sViewsWithIds.put(R.id.chart_wifi, 4);
        sViewsWithIds.put(R.id.chart_packets_count, 5);
        sViewsWithIds.put(R.id.chart_packets_times, 6);
        sViewsWithIds.put(R.id.chart_packets_sizes, 7);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FramesChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at index 0 plus the seven charts at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FramesChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable slots this binding watches. The charts go in the
        // superclass's parameter order, which is why the indices run 1, 3, 2, 5, 7, 6, 4;
        // reordering them would put a chart in the wrong field.
        super(bindingComponent, root, 0
                , (LineChart) bindings[1]
                , (LineChart) bindings[3]
                , (LineChart) bindings[2]
                , (LineChart) bindings[5]
                , (LineChart) bindings[7]
                , (LineChart) bindings[6]
                , (LineChart) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to locate the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
