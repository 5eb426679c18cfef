package android.databinding;

/**
 * Stands in for the data-binding runtime's DataBindingComponent (com.android.databinding:library),
 * the marker interface generated binding adapters are reached through.
 */
public interface DataBindingComponent {
}
