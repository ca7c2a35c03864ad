package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of view_param_analytic: the root is the card itself, with no variables.
 */
public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
