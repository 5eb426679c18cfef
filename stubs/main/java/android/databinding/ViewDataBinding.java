package android.databinding;

/**
 * Stands in for the data-binding runtime's ViewDataBinding (com.android.databinding:library), the
 * base class of generated binding classes; this project generates none.
 */
public abstract class ViewDataBinding {
}
