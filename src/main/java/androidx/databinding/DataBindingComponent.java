package androidx.databinding;

/**
 * The component interface the data-binding compiler writes into an app: one getter per class with
 * instance @BindingAdapter methods. The app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
