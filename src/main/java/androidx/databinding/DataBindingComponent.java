package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the holder of the binding adapters'
 * instances. The app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
