package android.databinding;

/**
 * Supplies the instances of non-static binding adapters. Every @BindingAdapter in this app is static,
 * so it has no getters.
 */
public interface DataBindingComponent {
}
