/*
 * Holds a parameter list layout whose name view and RecyclerView are filled from two variables, a
 * ParameterViewModel and a ValuedParam. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, asks the model for
 * the list pieces and updates the name text. Nothing is observed, so later changes inside either
 * object show only after a setter or invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import by.pellarex.connection.device.parameters.Parameter;
import by.pellarex.connection.device.parameters.ParameterInfo;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.ui.bind.RecyclerViewUtils;
import app.device.parameter.ui.ParameterUtilsKt;
import app.device.parameter.ui.ParameterViewModel;
import androidx.databinding.DataBindingComponent;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds one parameter: its value text, plus a list whose divider, item binding and items
 * the model builds for that parameter.
 */
public class ParameterListBinding extends ParamListBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings fills all three slots from binding tags: 0 for the root, 1 for
     * the name view and 2 for the list.
     */
    public static final SparseIntArray viewIdsMap = null;

    public final LinearLayout listRoot;
    /**
     * Bits: 1 = new model, 2 = new ValuedParam, 4 = full rebind from invalidateAll. The initial -1
     * keeps hasPendingBindings true until the constructor resets it.
     */
    public long dirtyFlags = -1;

    public ParameterListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }

    public ParameterListBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (RecyclerView) objs[2], (MaterialTextView) objs[1]);
        this.paramList.setTag(null);
        this.listRoot = (LinearLayout) objs[0];
        this.listRoot.setTag(null);
        this.paramName.setTag(null);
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
            dirtyFlags = 4;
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
        // Id 67 goes to the model and id 45 to the ValuedParam; other ids return false and store
        // nothing.
        if (67 == variableId) {
            setParamModel((ParameterViewModel) object);
        } else if (45 == variableId) {
            setValuedParam((ParameterInfo.ValuedParam) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValuedParam(ParameterInfo.ValuedParam ValuedParam) {
        this.valuedParam = ValuedParam;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setParamModel(ParameterViewModel ParamModel) {
        this.paramModel = ParamModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParameterViewModel paramModel = this.paramModel;
        ParameterInfo.ValuedParam valuedParam = this.valuedParam;
        RecyclerView.ItemDecoration paramModelDivider = null;
        ItemBinding paramModelItemBinding = null;
        List paramModelItems = null;

        // The list depends on both the model and the parameter, so a change to either (mask 7)
        // rebuilds the divider, item binding and items.
        if ((dirtyFlags & 0x7L) != 0) {
            Parameter valuedParamParameter = null;
            // A null ValuedParam still lets the model run, with a null Parameter passed to all
            // three calls.
            if (valuedParam != null) {
                valuedParamParameter = valuedParam.getParameter();
            }
            if (paramModel != null) {
                paramModelDivider = paramModel.createDivider(valuedParamParameter);
                // buildItemBinding also receives paramList, the view the resulting binding serves.
                paramModelItemBinding = paramModel.buildItemBinding(valuedParamParameter, this.paramList);
                paramModelItems = paramModel.getParameterValues(valuedParamParameter);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A null model passes a null divider, item binding and item list to both calls.
            RecyclerViewUtils.addItemDecoration(this.paramList, paramModelDivider);
            BindingRecyclerViewAdapters.setAdapter(this.paramList, paramModelItemBinding, paramModelItems, null, null, null, null);
        }

        if ((dirtyFlags & 6) != 0) {
            // Example: setParamModel alone leaves bit 1, so 1 & 7 rebuilds the list, but 1 & 6 is
            // zero and the name view is not rewritten. setValuedParam gives bit 2 and updates
            // both.
            ParameterUtilsKt.getValues(this.paramName, valuedParam);
        }
    }
}
