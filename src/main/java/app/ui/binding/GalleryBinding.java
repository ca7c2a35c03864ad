/*
 * Drives a gallery layout from a GalleryPageViewModel, a LiveData of DeviceStatus2 and a retry
 * callback, choosing which of the list, placeholder frame, scroll view and the portrait or
 * landscape groups are visible. Setters and change callbacks only OR bits into dirtyFlags under
 * the object's lock and request a rebind. executeBindings snapshots those bits, re-reads only the
 * inputs whose bits are set, and pushes results to the views and the two included layouts.
 * Observers on view model fields are attached inside executeBindings through slots 1, 3, 4 and 6,
 * so they exist only after a bind with a view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.user.AuthManager.DeviceStatus2;
import app.ui.bind.RecyclerExtensionsKt;
import app.gallery.page.FileGalleryAdapter;
import app.gallery.page.GalleryPageViewModel;
import app.cloud.ui.GalleryState;
import app.ui.util.Outcome;
import d.a.j.view.DualRingProgressExtensionsKt;

import by.pellarex.files.FileRepository;
import by.pellarex.files.db.FileModel;
import by.pellarex.streamvision.widget.DualRingProgress;

import com.yukon.streamvision2.R;

import java.util.AbstractList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.paging.PagedList;
import kotlinx.coroutines.flow.StateFlow;

public class GalleryBinding extends StatusListBindingBase {

    /**
     * Sized to the ten slots of the mapped view array.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    public final ScrollView scrollView;
    public final AppCompatImageView imageView;
    public final TextView titleText;
    public final FrameLayout frameContainer;
    /**
     * All bits start set; the constructor's invalidateAll then overwrites this with just 0x400,
     * which every input mask tested in executeBindings contains, so the first pass still computes
     * every output. Bits 0x1 to 0x100 mark changed inputs, while bits from 0x800 upward are set
     * only inside executeBindings to record which side of a condition was taken.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 6 (frameContainer) hosts the two included layouts; their bindings come back in
        // slots 8 and 9 of the mapped array and are passed to the superclass as the included
        // bindings.
        includes.setIncludes(6, new String[]{"layout_gallery_unregistered_placeholder", "layout_gallery_unregistered_placeholder_landscape"}, new int[]{8, 9}, new int[]{R.layout.layout_gallery_unregistered_placeholder, R.layout.layout_gallery_unregistered_placeholder_landscape});
    }

    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        // With no id table, mapBindings locates views by their tags and fills ten entries: slots 0
        // to 7 are views of this layout and slots 8 and 9 are the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (AppCompatTextView) bindings[3]
                , (RecyclerView) bindings[1]
                , (DualRingProgress) bindings[7]
                , (ActionButtonBinding) bindings[8]
                , (ActionButtonBaseBinding) bindings[9]
        );
        // Clears the tag each mapped view carried so it could be located during mapping.
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.progress.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[4];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.frameContainer = (FrameLayout) bindings[6];
        this.frameContainer.setTag(null);
        // Attaches both included bindings to this one; the overrides below forward pending checks,
        // invalidation, the lifecycle owner and execution to them explicitly.
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.loadingLayout);
        setRootTag(root);
        // Runs after every field is set, because it invalidates errorLayout and loadingLayout and
        // requests a rebind that reads all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or either included layout still has work of
        // its own.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x400 is set, not every bit; because each input mask in executeBindings
            // includes 0x400, this is enough to recompute all outputs, and it is also the one bit
            // that triggers the grid margin setup.
            dirtyFlags = 1024L;
        }
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a local slot to the handler that ORs that slot's bit into
        // dirtyFlags; slot numbers match the registration calls (1 view state, 2 registration
        // status, 3 gallery state, 4 file list, 6 orientation int). An unknown slot returns false,
        // reporting no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLandscape((ActionButtonBaseBinding) object, fieldId);
            case 1:
                return onChangeViewState((ObservableField<Outcome>) object, fieldId);
            case 2:
                return onChangeRegistrationStatus((LiveData<DeviceStatus2>) object, fieldId);
            case 3:
                return onChangeUploadProgress((LiveData<GalleryState>) object, fieldId);
            case 4:
                return onChangeFileList((LiveData<PagedList<FileModel>>) object, fieldId);
            case 5:
                return onChangeIncludedPlaceholder((ActionButtonBinding) object, fieldId);
            case 6:
                return onChangeHeaderState((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the owner on to both included layouts so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(owner);
        errorLayout.setLifecycleOwner(owner);
        loadingLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by numeric id to the matching setter and returns false for any id not handled
        // here; the casts throw ClassCastException if a value of the wrong type is passed.
        boolean variableSet = true;
        if (64 == variableId) {
            setRegistrationStatus((LiveData<DeviceStatus2>) variable);
        } else if (67 == variableId) {
            setFileViewModel((GalleryPageViewModel) variable);
        } else if (37 == variableId) {
            setRetryAction((Function0<Unit>) variable);
        } else if (44 == variableId) {
            setPlaceholderIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Like every onChange handler here, it sets its slot's bit only for field id 0 and returns
     * true so the base class rebinds; any other field id is ignored and returns false.
     */
    public final boolean onChangeIncludedPlaceholder(ActionButtonBinding IncludedPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludedLandscape(ActionButtonBaseBinding IncludedLandscape, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in masks 0x484, 0x496 and 0x404, so a status change recomputes list and frame
     * visibility, the scroll view and the status passed to both included layouts.
     */
    public final boolean onChangeRegistrationStatus(LiveData<DeviceStatus2> RegistrationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is read only through 0x488 (and the umbrella 0x4de), so a gallery state change just
     * redoes the span count.
     */
    public final boolean onChangeUploadProgress(LiveData<GalleryState> UploadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is in 0x496, so a file list change reruns the cloud, error and scroll view chain.
     */
    public final boolean onChangeFileList(LiveData<PagedList<FileModel>> FileList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so any bit set by another thread after this
        // point stays for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the three inputs once into locals so the whole pass works from one set of
        // references even if a setter runs meanwhile.
        LiveData<DeviceStatus2> registrationStatus = this.registrationStatus;
        GalleryPageViewModel viewModel = this.viewModel;
        Function0<Unit> retryAction = this.onRetry;
        // each bit of dirtyFlags marks an input or a derived expression that has to be re-evaluated
        long registrationDirty = dirtyFlags & 0x484L;
        boolean unregistered;
        DeviceStatus2 registrationStatusValue;
        // unregistered is true only when the LiveData's current value is
        // DeviceStatus2.UNREGISTERED; a null LiveData or value gives false. Bit 0x4000000000
        // records true and 0x2000000000 false.
        if (registrationDirty != 0L) {
            if (registrationStatus != null) {
                registrationStatusValue = registrationStatus.getValue();
            } else {
                registrationStatusValue = null;
            }
            unregistered = registrationStatusValue == DeviceStatus2.UNREGISTERED;
            if (registrationDirty != 0L) {
                if (unregistered) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        } else {
            unregistered = false;
            registrationStatusValue = null;
        }
        FileRepository repository;
        ObservableField<Outcome> viewState;
        Outcome viewStateValue;
        int spanCount;
        FileGalleryAdapter adapter;
        int landscapeVisibility;
        int portraitVisibility;
        FileRepository.TYPE repositoryType;
        boolean cloud;
        // 0x4de holds every input bit read from the view model below; when none is set, the
        // view-model-derived locals keep neutral defaults.
        if ((dirtyFlags & 0x4deL) != 0L) {
            long cloudDirty = dirtyFlags & 0x496L;
            // cloud is true only when the view model has a repository whose type is
            // FileRepository.TYPE.CLOUD; a null view model or repository gives false. Bit
            // 0x40000000 records true and lets the later cloud-gated block fetch the registration
            // status.
            if (cloudDirty != 0L) {
                if (viewModel != null) {
                    repository = viewModel.getRepository();
                } else {
                    repository = null;
                }
                if (repository != null) {
                    repositoryType = repository.getType();
                } else {
                    repositoryType = null;
                }
                cloud = repositoryType == FileRepository.TYPE.CLOUD;
                if (cloudDirty != 0L) {
                    if (cloud) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                repositoryType = null;
                cloud = false;
                repository = null;
            }
            if ((dirtyFlags & 0x482L) != 0L) {
                if (viewModel != null) {
                    viewState = viewModel.getViewState();
                } else {
                    viewState = null;
                }
                // Moves slot 1's observer to the field the current view model returns, so
                // onChangeViewState follows that field.
                updateRegistration(1, viewState);
                if (viewState != null) {
                    viewStateValue = viewState.get();
                } else {
                    viewStateValue = null;
                }
            } else {
                viewState = null;
                viewStateValue = null;
            }
            if ((dirtyFlags & 0x488L) != 0L) {
                LiveData<GalleryState> uploadProgress;
                if (viewModel != null) {
                    uploadProgress = viewModel.getGalleryState();
                } else {
                    uploadProgress = null;
                }
                updateLiveDataRegistration(3, uploadProgress);
                GalleryState uploadProgressValue;
                if (uploadProgress != null) {
                    uploadProgressValue = uploadProgress.getValue();
                } else {
                    uploadProgressValue = null;
                }
                if (uploadProgressValue != null) {
                    // The span count is the GalleryState's getOrientation value, falling back to 0
                    // when the LiveData or its value is null; it is used only by updateSpans.
                    spanCount = uploadProgressValue.getOrientation();
                } else {
                    spanCount = 0;
                }
            } else {
                spanCount = 0;
            }
            // The adapter is fetched only when the 0x480 bits are dirty, the same check that later
            // installs it.
            adapter = (dirtyFlags & 0x480L) != 0L && viewModel != null ? viewModel.getAdapter() : null;
            long orientationDirty = dirtyFlags & 0x4c0L;
            if (orientationDirty != 0L) {
                ObservableInt headerState;
                if (viewModel != null) {
                    headerState = viewModel.getOrientation();
                } else {
                    headerState = null;
                }
                updateRegistration(6, headerState);
                // landscape is true only when the ObservableInt holds 2, and a null field reads as
                // 0. Example: value 2 gives landscapeVisibility VISIBLE and portraitVisibility
                // GONE; value 1 gives the reverse.
                boolean landscape = (headerState != null ? headerState.get() : 0) == 2;
                if (orientationDirty != 0L) {
                    if (landscape) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                landscapeVisibility = landscape ? View.VISIBLE : View.GONE;
                portraitVisibility = landscape ? View.GONE : View.VISIBLE;
            } else {
                portraitVisibility = 0;
                landscapeVisibility = 0;
            }
        } else {
            portraitVisibility = 0;
            landscapeVisibility = 0;
            viewState = null;
            spanCount = 0;
            repositoryType = null;
            cloud = false;
            viewStateValue = null;
            adapter = null;
            repository = null;
        }
        // When cloud came out true, unregistered is needed for the cloud-and-unregistered test, so
        // the status is read again. Example: only 0x10 dirty with a cloud repository leaves 0x484
        // clear, so unregistered starts false and is recomputed here.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (registrationStatus != null) {
                registrationStatusValue = registrationStatus.getValue();
            }
            unregistered = registrationStatusValue == DeviceStatus2.UNREGISTERED;
            if ((dirtyFlags & 0x484L) != 0L) {
                if (unregistered) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }
        // Mirror of the block above: a true unregistered result needs the cloud flag for the
        // unregistered-and-cloud test, so the repository type is read again.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (viewModel != null) {
                repository = viewModel.getRepository();
            }
            if (repository != null) {
                repositoryType = repository.getType();
            }
            cloud = repositoryType == FileRepository.TYPE.CLOUD;
            if ((dirtyFlags & 0x496L) != 0L) {
                if (cloud) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        boolean notCloudUnregistered;
        int frameVisibility;
        // The placeholder frame is VISIBLE only for a cloud repository with an UNREGISTERED
        // device, otherwise GONE; the value is pushed only when 0x484 is dirty, the same condition
        // used inside the expression.
        if ((dirtyFlags & 0x496L) != 0L) {
            boolean cloudUnregistered = cloud ? unregistered : false;
            if ((dirtyFlags & 0x484L) != 0L) {
                dirtyFlags |= cloudUnregistered ? 0x100000L : 0x80000L;
            }
            frameVisibility = (dirtyFlags & 0x484L) != 0L && !cloudUnregistered ? View.GONE : View.VISIBLE;
            notCloudUnregistered = !cloudUnregistered;
            if ((dirtyFlags & 0x496L) != 0L) {
                if (notCloudUnregistered) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            frameVisibility = 0;
            notCloudUnregistered = false;
        }
        // The recycler is the frame's complement: GONE for a cloud repository with an UNREGISTERED
        // device, and VISIBLE in every other case, including a null status.
        long recyclerDirty = dirtyFlags & 0x484L;
        int recyclerVisibility;
        if (recyclerDirty != 0L) {
            boolean unregisteredCloud = unregistered ? cloud : false;
            if (recyclerDirty != 0L) {
                dirtyFlags |= unregisteredCloud ? 0x100000000L : 0x80000000L;
            }
            recyclerVisibility = unregisteredCloud ? View.GONE : View.VISIBLE;
        } else {
            recyclerVisibility = 0;
        }
        boolean errorShown;
        // Bit 0x1000000 carries "not cloud-and-unregistered" from the frame step; only then is the
        // view state read, and an error counts as shown when its current value is an
        // Outcome.ErrorOutcome. A null field falls back to the value read earlier.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }
            updateRegistration(1, viewState);
            errorShown = (viewState != null ? viewState.get() : viewStateValue) instanceof Outcome.ErrorOutcome;
        } else {
            errorShown = false;
        }
        long errorDirty = dirtyFlags & 0x496L;
        // Forces errorShown false in the cloud-and-unregistered case, then records it in bit
        // 0x1000 (error) or 0x800 (no error) for the file list steps.
        if (errorDirty != 0L) {
            if (!notCloudUnregistered) {
                errorShown = false;
            }
            if (errorDirty != 0L) {
                if (errorShown) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            errorShown = false;
        }
        long fileListDirty = dirtyFlags & 0x1000L;
        LiveData<PagedList<FileModel>> fileList;
        AbstractList fileListValue;
        boolean fileListMissing;
        // The file list is read only on the error path; fileListMissing is true when the LiveData
        // is absent or holds null, and bit 0x800000000 marks a present list so its emptiness is
        // read next.
        if (fileListDirty != 0L) {
            if (viewModel != null) {
                fileList = viewModel.getFiles();
            } else {
                fileList = null;
            }
            updateLiveDataRegistration(4, fileList);
            if (fileList != null) {
                fileListValue = fileList.getValue();
            } else {
                fileListValue = null;
            }
            fileListMissing = fileListValue == null;
            if (fileListDirty != 0L) {
                if (fileListMissing) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            fileList = null;
            fileListValue = null;
            fileListMissing = false;
        }
        boolean fileListValueEmpty;
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (viewModel != null) {
                fileList = viewModel.getFiles();
            }
            updateLiveDataRegistration(4, fileList);
            if (fileList != null) {
                fileListValue = fileList.getValue();
            }
            if (fileListValue != null) {
                fileListValueEmpty = fileListValue.isEmpty();
            } else {
                fileListValueEmpty = false;
            }
        } else {
            fileListValueEmpty = false;
        }
        boolean emptyOnError;
        // With an error shown, a missing or empty file list counts as empty. Example: ErrorOutcome
        // with an empty PagedList gives true; ErrorOutcome with a non-empty list gives false.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (fileListMissing) {
                emptyOnError = true;
            } else {
                emptyOnError = fileListValueEmpty;
            }
        } else {
            emptyOnError = false;
        }
        long emptyOnErrorDirty = dirtyFlags & 0x496L;
        // Without an error emptyOnError is forced false; bit 0x200000000 then routes evaluation
        // through the loading, cloud and registered checks for the scroll view.
        if (emptyOnErrorDirty != 0L) {
            if (!errorShown) {
                emptyOnError = false;
            }
            if (emptyOnErrorDirty != 0L) {
                if (emptyOnError) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            emptyOnError = false;
        }
        long loadingDirty = dirtyFlags & 0x200000000L;
        boolean scrollViewShown;
        boolean notLoading;
        // loading is the current value of the view model's StateFlow<Boolean>; safeUnbox turns a
        // missing flow or a null value into false, so that case counts as not loading.
        if (loadingDirty != 0L) {
            StateFlow<Boolean> loading;
            if (viewModel != null) {
                loading = viewModel.getLoading();
            } else {
                loading = null;
            }
            boolean loadingValue = safeUnbox(loading != null ? loading.getValue() : null);
            scrollViewShown = true;
            notLoading = !loadingValue;
            if (loadingDirty != 0L) {
                if (notLoading) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            scrollViewShown = true;
            notLoading = false;
        }
        // Bit 0x10000000 means not loading, so the cloud flag is needed for the idle test and the
        // repository type is read again; without a repository the earlier repositoryType is
        // compared.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (viewModel != null) {
                repository = viewModel.getRepository();
            }
            cloud = (repository != null ? repository.getType() : repositoryType) == FileRepository.TYPE.CLOUD;
            if ((dirtyFlags & 0x496L) != 0L) {
                if (cloud) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        long cloudIdleDirty = dirtyFlags & 0x200000000L;
        boolean cloudIdle;
        if (cloudIdleDirty != 0L) {
            // cloudIdle is not loading and a cloud repository; bit 0x4000 records true and asks
            // for the file list's emptiness.
            cloudIdle = notLoading && cloud;
            if (cloudIdleDirty != 0L) {
                dirtyFlags |= cloudIdle ? 0x4000L : 0x2000L;
            }
        } else {
            cloudIdle = false;
        }
        // A null list leaves fileListValueEmpty at its earlier value, which on this path is always
        // false, so a null list counts as not empty here, unlike on the error path.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                fileList = viewModel.getFiles();
            }
            updateLiveDataRegistration(4, fileList);
            if (fileList != null) {
                fileListValue = fileList.getValue();
            }
            if (fileListValue != null) {
                fileListValueEmpty = fileListValue.isEmpty();
            }
        }
        long cloudEmptyDirty = dirtyFlags & 0x200000000L;
        // fileListValueEmpty now means idle, cloud and an empty list; bit 0x4000000 lets the
        // status comparison below run only in that case.
        if (cloudEmptyDirty != 0L) {
            if (!cloudIdle) {
                fileListValueEmpty = false;
            }
            if (cloudEmptyDirty != 0L) {
                dirtyFlags |= fileListValueEmpty ? 0x4000000L : 0x2000000L;
            }
        } else {
            fileListValueEmpty = false;
        }
        // registered needs that idle-cloud-empty case plus a status value of
        // DeviceStatus2.REGISTERED; the check below also clears it whenever the non-error path was
        // not taken.
        boolean registered = (0x4000000L & dirtyFlags) != 0L
                && (registrationStatus != null ? registrationStatus.getValue() : registrationStatusValue) == DeviceStatus2.REGISTERED;
        if ((dirtyFlags & 0x200000000L) == 0L || !fileListValueEmpty) {
            registered = false;
        }
        long scrollViewDirty = dirtyFlags & 0x496L;
        int scrollViewVisibility;
        // The scroll view is VISIBLE when emptyOnError holds, otherwise only when registered
        // holds. Example: no error, not loading, cloud repository, empty list and REGISTERED
        // status gives VISIBLE; the same with loading true gives GONE.
        if (scrollViewDirty != 0L) {
            if (!emptyOnError) {
                scrollViewShown = registered;
            }
            if (scrollViewDirty != 0L) {
                dirtyFlags |= scrollViewShown ? 0x10000L : 0x8000L;
            }
            scrollViewVisibility = scrollViewShown ? View.VISIBLE : View.GONE;
        } else {
            scrollViewVisibility = 0;
        }
        // Both values are computed together with opposite results, so either emptyText and the
        // error layout root show, or imageView, titleText and the loading layout root show.
        if ((dirtyFlags & 0x4c0L) != 0L) {
            this.emptyText.setVisibility(portraitVisibility);
            this.imageView.setVisibility(landscapeVisibility);
            this.titleText.setVisibility(landscapeVisibility);
            this.errorLayout.getRoot().setVisibility(portraitVisibility);
            this.loadingLayout.getRoot().setVisibility(landscapeVisibility);
        }
        if ((0x484L & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
            this.frameContainer.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 0x488L) != 0L) {
            RecyclerExtensionsKt.updateSpans(recyclerView, spanCount);
        }
        // Grid margins are set only when 0x400 is dirty, which is on construction and on each
        // invalidateAll.
        if ((0x400L & dirtyFlags) != 0L) {
            RecyclerExtensionsKt.setupGridMargins(recyclerView, 12, 6);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            // Installs the view model's adapter and hands the same view model to both included
            // layouts; a null view model installs a null adapter.
            RecyclerExtensionsKt.setPagedAdapter(recyclerView, adapter, null);
            this.errorLayout.setModel(viewModel);
            this.loadingLayout.setModel(viewModel);
        }
        if ((dirtyFlags & 0x482L) != 0L) {
            // The progress ring is set inactive on each view state or view model change, whatever
            // the state's value.
            DualRingProgressExtensionsKt.setActive(progress, false);
        }
        if ((dirtyFlags & 0x496L) != 0L) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((0x500L & dirtyFlags) != 0L) {
            // Both included layouts get the same retry callback, which may be null.
            this.errorLayout.setClickListener(retryAction);
            this.loadingLayout.setClickListener(retryAction);
        }
        if ((dirtyFlags & 0x404L) != 0L) {
            // Both included layouts receive the status LiveData itself, not its current value.
            this.errorLayout.setState(registrationStatus);
            this.loadingLayout.setState(registrationStatus);
        }
        // Runs the included bindings after the model, listener and state were pushed to them, so
        // they use the new values in this same pass.
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
    }

    public final boolean onChangeViewState(ObservableField<Outcome> ViewState, int fieldId) {
        // Bit 0x2 feeds 0x482 and 0x496, so the progress ring is reset and the error, file list
        // and scroll view chain reruns.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeaderState(ObservableInt HeaderState, int fieldId) {
        // Bit 0x40 is read only through 0x4c0 (and the umbrella 0x4de), so an orientation change
        // only swaps the portrait and landscape groups.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 is read only by the 0x500 mask, so just the two click listeners are rebound.
     */
    public void setRetryAction(Function0<Unit> retryAction) {
        this.onRetry = retryAction;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setPlaceholderIndex(Integer placeholderIndex) {
    }

    /**
     * Moves the slot 2 observer to the new LiveData before storing it, so its later value changes
     * reach onChangeRegistrationStatus; with null, every status test reads as neither REGISTERED
     * nor UNREGISTERED.
     */
    public void setRegistrationStatus(LiveData<DeviceStatus2> registrationStatus) {
        updateLiveDataRegistration(2, registrationStatus);
        this.registrationStatus = registrationStatus;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is in every view model mask, so the next pass re-reads the model's fields and
     * re-registers each observed slot it reaches against the new model.
     */
    public void setFileViewModel(GalleryPageViewModel fileViewModel) {
        this.viewModel = fileViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

}
