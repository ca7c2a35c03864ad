package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ImageBindingsKt;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of dialog_gallery_file_info: the file info bottom sheet. The toolbar and the row's title
 * show the file's name as the given repository knows it, the row's value its type, the image its
 * preview; the download and edit buttons are wired by the screen.
 */
public class FileInfoBinding extends FileDetailBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"item_bottom_sheet"},
            new int[] {2},
            new int[] {com.yukon.streamvision2.R.layout.item_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.yukon.streamvision2.R.id.edit, 3);
        sViewsWithIds.put(com.yukon.streamvision2.R.id.download, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView5;
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): contentBinding
        flag 1 (0x2L): type
        flag 2 (0x4L): file
        flag 3 (0x8L): null
    flag mapping end*/

    public FileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (ItemBottomSheetBinding) bindings[2]
            , (MaterialToolbar) bindings[1]
            );
        setContainedBinding(this.contentBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setType((FileRepository.TYPE) variable);
        }
        else if (27 == variableId) {
            setFile((FileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable FileRepository.TYPE Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setFile(@Nullable FileModel File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((ItemBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContentBinding(ItemBottomSheetBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileRepository.TYPE type = mType;
        FileModel file = mFile;
        java.lang.String fileGetFileNameType = null;
        java.lang.String fileTypeName = null;

        if ((dirtyFlags & 0xeL) != 0) {


                if (file != null && type != null) {
                    // read file.getFileName(type)
                    fileGetFileNameType = file.getFileName(type);
                }
                if (file != null) {
                    // read file.type.name()
                    fileTypeName = file.getType().name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.toolbar.setTitle(fileGetFileNameType);
            this.contentBinding.setTitleText(fileGetFileNameType);
            this.contentBinding.setSubtitleText(fileTypeName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingsKt.loadFilePreview(this.mboundView5, file);
        }
        executeBindingsOn(contentBinding);
    }
}
