package android.databinding;

import android.view.View;

import java.util.List;

/**
 * Stands in for the data-binding runtime's DataBinderMapper (com.android.databinding:library):
 * maps layout ids to generated binding classes. Only the members generated mappers override.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return java.util.Collections.emptyList();
    }
}
