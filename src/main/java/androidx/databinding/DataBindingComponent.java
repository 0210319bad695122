package androidx.databinding;

/**
 * The component that bindings inflated with one hand their instance binding adapters.
 */
public interface DataBindingComponent {
    /**
     * Bindings that use instance binding methods get their adapters from here.
     */
    com.cyrivik.common.binding.FragmentBindingAdapters getFragmentBindingAdapters();
}
