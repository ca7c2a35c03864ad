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

/**
 * Abstract data-binding holder for the player layout. The views are fixed at construction, and
 * subclasses supply the three setters for the bound variables.
 */
public abstract class PlayerViewBinding extends ViewDataBinding {
    /**
     * The bound variables are never assigned by the constructor, so they stay null until the
     * matching setter or a subclass sets them.
     */
    public ObservableBoolean mFirstFlag;
    public ObservableBoolean mSecondFlag;
    public ObservableField<ParameterViewModel.State> mState;
    public final AppCompatImageView firstIcon;
    public final ConstraintLayout firstContainer;
    public final FrameLayout firstFrame;
    public final CheckBox checkBox;
    public final RadioGroup radioGroup;
    public final FlexboxLayout flexbox;
    public final AppCompatImageView secondIcon;
    public final RecyclerView recyclerView;
    public final DualRingProgress progressView;
    public final MaterialCheckBox materialCheckBox;
    public final CardView cardView;
    public final AppCompatImageView thirdIcon;
    public final ConstraintLayout secondContainer;
    public final AppCompatImageView fourthIcon;
    public final AppCompatImageView fifthIcon;
    public final UDPPlayer player;
    public final LinearLayout linearLayout;
    public final ConstraintLayout thirdContainer;
    public final FrameLayout fourthFrame;

    /**
     * The first three arguments go to ViewDataBinding unchanged. Every stored view reference is
     * final, so a binding cannot be pointed at a different view later.
     */
    public PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstIcon,
                             ConstraintLayout firstContainer, FrameLayout firstFrame, CheckBox checkBox, RadioGroup radioGroup,
                             FlexboxLayout flexbox, AppCompatImageView secondIcon, RecyclerView recyclerView,
                             DualRingProgress progressView, MaterialCheckBox materialCheckBox, CardView cardView,
                             AppCompatImageView thirdIcon, ConstraintLayout secondContainer, AppCompatImageView fourthIcon,
                             HorizontalScrollView scrollView, FrameLayout secondFrame, AppCompatImageView fifthIcon,
                             UDPPlayer player, LinearLayout linearLayout, FrameLayout thirdFrame,
                             ConstraintLayout thirdContainer, FrameLayout fourthFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.firstContainer = firstContainer;
        this.firstFrame = firstFrame;
        this.checkBox = checkBox;
        this.radioGroup = radioGroup;
        this.flexbox = flexbox;
        this.secondIcon = secondIcon;
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.materialCheckBox = materialCheckBox;
        this.cardView = cardView;
        this.thirdIcon = thirdIcon;
        this.secondContainer = secondContainer;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.player = player;
        this.linearLayout = linearLayout;
        this.thirdContainer = thirdContainer;
        this.fourthFrame = fourthFrame;
    }

    /**
     * Returns the last assigned value, which may be null before setSecondFlag has run.
     */
    public ObservableBoolean getSecondFlag() {
        return mSecondFlag;
    }

    /**
     * Only declared here. How a new value reaches the views is left entirely to the implementing
     * subclass.
     */
    public abstract void setState(ObservableField<ParameterViewModel.State> state);

    public abstract void setFirstFlag(ObservableBoolean flag);

    public abstract void setSecondFlag(ObservableBoolean flag);
}
