package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import by.pellarex.files.FileRepository;

import com.google.android.material.button.MaterialButton;

import java.util.Set;

/**
 * The four radio buttons arrive in the order video, audio, image, document, which differs from the
 * field order; same-typed arguments can be swapped without a compile error. fileTypes and
 * selectedId are nullable and set through the abstract setters.
 */
public abstract class FileTypeSelectionBinding extends ViewDataBinding {
    public final MaterialButton allButton;
    public final RadioButton audioRadio;
    public final MaterialButton confirmButton;
    public final View divider;
    public final RadioButton documentRadio;
    public final TextView hintText;
    public final RadioButton imageRadio;
    public Set<FileRepository.TYPE> fileTypes;
    public Integer selectedId;
    public final RadioGroup typeGroup;
    public final RadioButton videoRadio;

    public FileTypeSelectionBinding(final Object o, final View view, final int n, final MaterialButton allButton, final MaterialButton confirmButton, final View divider, final RadioButton videoRadio, final RadioButton audioRadio, final RadioButton imageRadio, final RadioButton documentRadio, final RadioGroup typeGroup, final TextView hintText) {
        super(o, view, n);
        this.allButton = allButton;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.videoRadio = videoRadio;
        this.audioRadio = audioRadio;
        this.imageRadio = imageRadio;
        this.documentRadio = documentRadio;
        this.typeGroup = typeGroup;
        this.hintText = hintText;
    }

    public abstract void setFileTypes(final Set<FileRepository.TYPE> p0);

    public abstract void setSelectedId(final Integer p0);
}
