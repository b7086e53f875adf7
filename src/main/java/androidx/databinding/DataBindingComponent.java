package androidx.databinding;

/**
 * The component the data-binding runtime hands to every binding. The app's binding adapters are
 * all static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
