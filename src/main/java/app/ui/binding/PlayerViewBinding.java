/*
 * Data binding for a player screen built around a UDPPlayer view, with top and bottom bars, top
 * and bottom parameter frames, record, mic, gallery, settings and back controls, a log
 * RecyclerView, a no-stream card and a DualRingProgress. Besides the view references fixed in the
 * constructor, it carries three bound variables: two ObservableBoolean holders and an
 * ObservableField of ParameterViewModel.UiState. Each variable is written only through an abstract
 * setter that a concrete subclass implements, and the getters here read the protected fields
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.device.parameter.ui.ParameterViewModel;

import by.pellarex.streamvision.widget.DualRingProgress;
import by.pellarex.udpplayer.UDPPlayer;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public abstract class PlayerViewBinding extends ViewDataBinding {
    /**
     * Despite its name this is an ObservableBoolean, not a view model object, and it stays null
     * until setViewModel assigns it.
     */
    protected ObservableBoolean viewModel;
    protected ObservableBoolean stateHolder;
    /**
     * Observable parameter UI state; getItems returns it, and it is null before setItems has
     * assigned it.
     */
    protected ObservableField<ParameterViewModel.UiState> items;
    public ObservableField<ParameterViewModel.UiState> getItems() {
      return items;
    }
    public final AppCompatImageView back;
    public final ConstraintLayout bottomBar;
    public final FrameLayout bottomParameter;
    public final CheckBox btnLog;
    public final RadioGroup buttonsBottom;
    public final FlexboxLayout buttonsTop;
    public final AppCompatImageView gallery;
    public final RecyclerView listLog;
    public final DualRingProgress progressRing;
    public final MaterialCheckBox mic;
    public final CardView noStream;
    public final AppCompatImageView recordIcon;
    public final ConstraintLayout playerContainer;
    public final AppCompatImageView record;
    public final AppCompatImageView settings;
    public final UDPPlayer player;
    public final LinearLayout timing;
    public final ConstraintLayout topBar;
    public final FrameLayout topParameter;

    /**
     * The scrollButtonsBottom, scrollButtonsBottomFrame and timingFrame arguments are accepted but
     * not stored, so only the nineteen views assigned below are kept as fields.
     */
    public PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView back,
                             ConstraintLayout bottomBar, FrameLayout bottomParameter, CheckBox btnLog, RadioGroup buttonsBottom,
                             FlexboxLayout buttonsTop, AppCompatImageView gallery, RecyclerView listLog,
                             DualRingProgress progressRing, MaterialCheckBox mic, CardView noStream,
                             AppCompatImageView recordIcon, ConstraintLayout playerContainer, AppCompatImageView record,
                             HorizontalScrollView scrollButtonsBottom, FrameLayout scrollButtonsBottomFrame, AppCompatImageView settings,
                             UDPPlayer player, LinearLayout timing, FrameLayout timingFrame,
                             ConstraintLayout topBar, FrameLayout topParameter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bottomBar = bottomBar;
        this.bottomParameter = bottomParameter;
        this.btnLog = btnLog;
        this.buttonsBottom = buttonsBottom;
        this.buttonsTop = buttonsTop;
        this.gallery = gallery;
        this.listLog = listLog;
        this.progressRing = progressRing;
        this.mic = mic;
        this.noStream = noStream;
        this.recordIcon = recordIcon;
        this.playerContainer = playerContainer;
        this.record = record;
        this.settings = settings;
        this.player = player;
        this.timing = timing;
        this.topBar = topBar;
        this.topParameter = topParameter;
    }

    /**
     * Returns the holder setStateHolder stored (the recording permission), which may be null
     * before it has run.
     */
    public ObservableBoolean getViewModel() {
        // Reads the viewModel field, which only a subclass's setViewModel assigns, so the result
        // is null before that call.
        return viewModel;
    }

    /**
     * Because getItems and getViewModel read the protected fields, an implementation of these
     * setters has to assign the field for the getter to see the new value.
     */
    public abstract void setItems(ObservableField<ParameterViewModel.UiState> items);

    /**
     * No getter for stateHolder is declared in this class.
     */
    public abstract void setStateHolder(ObservableBoolean stateHolder);

    public abstract void setViewModel(ObservableBoolean viewModel);
}
