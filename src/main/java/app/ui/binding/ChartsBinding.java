/*
 * Abstract data-binding base for a layout with seven LineCharts, where the constructor passes only
 * the component, root and field count to the base.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartsBinding extends ViewDataBinding {

    /**
     * None of the seven chart arguments is kept in a field of this class.
     */
    public ChartsBinding(Object bindingComponent, View root, int localFieldCount, LineChart battery, LineChart gpu, LineChart ram, LineChart storage, LineChart temperature, LineChart cloud, LineChart cpu) {
        super(bindingComponent, root, localFieldCount);
    }
}
