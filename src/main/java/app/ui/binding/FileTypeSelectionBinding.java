/*
 * Declares the views of a source-selection layout: a RadioGroup, four RadioButtons for all
 * sources, cloud, device and phone, cancel and delete MaterialButtons, a divider and a hint
 * TextView. It also holds two bound variables, a Set of FileRepository.TYPE values and a selected
 * id, whose setters are left to subclasses. The getters return the protected fields directly, null
 * until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import by.pellarex.files.FileRepository;

import com.google.android.material.button.MaterialButton;

import java.util.Set;

public abstract class FileTypeSelectionBinding extends ViewDataBinding {
    public final MaterialButton cancel;
    public final RadioButton fromCloud;
    public final MaterialButton delete;
    public final View divider;
    public final RadioButton fromPhone;
    public final TextView hintText;
    public final RadioButton fromDevice;
    protected Set<FileRepository.TYPE> fileTypes;
    public Set<FileRepository.TYPE> getFileTypes() {
      return fileTypes;
    }
    /**
     * Boxed Integer, so the value can be null, which a primitive int could not hold.
     */
    protected Integer selectedId;
    public Integer getSelectedId() {
      return selectedId;
    }
    public final RadioGroup typeGroup;
    public final RadioButton fromAllSources;

    /**
     * Subclass constructors must pass views in this order. The four RadioButtons share a type, so
     * swapping two would still compile but wire the wrong button.
     */
    public FileTypeSelectionBinding(final Object o, final View view, final int n, final MaterialButton cancel, final MaterialButton delete, final View divider, final RadioButton fromAllSources, final RadioButton fromCloud, final RadioButton fromDevice, final RadioButton fromPhone, final RadioGroup typeGroup, final TextView hintText) {
        super(o, view, n);
        this.cancel = cancel;
        this.delete = delete;
        this.divider = divider;
        this.fromAllSources = fromAllSources;
        this.fromCloud = fromCloud;
        this.fromDevice = fromDevice;
        this.fromPhone = fromPhone;
        this.typeGroup = typeGroup;
        this.hintText = hintText;
    }

    public abstract void setFileTypes(final Set<FileRepository.TYPE> p0);

    public abstract void setSelectedId(final Integer p0);
}
