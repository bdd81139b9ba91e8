package androidx.databinding;

/**
 * What the data-binding compiler writes into an app that declares no binding adapters: an empty
 * component type, which ViewDataBinding's constructors name.
 */
public interface DataBindingComponent {
}
