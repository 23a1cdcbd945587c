/*
 * Stand-in for the data-binding runtime's DataBindingUtil (android.databinding), which no registry
 * serves: inflates a layout and builds its binding through the app's layout-id table
 * (com.dallatia.camviewplus.DataBinderMapperImpl, what the data-binding compiler would generate).
 */
package android.databinding;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.DataBinderMapperImpl;

public class DataBindingUtil {

    /** With attachToParent, the binding is that of the layout's root now added to parent. */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        boolean attached = parent != null && attachToParent;
        int first = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the first child added to parent is bound. When a merge layout adds several
        // children, the data-binding library binds all of them together, and it does the same in
        // setContentView.
        return bind(null, attached ? parent.getChildAt(first) : view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    /** The binding root already carries, else a new one for layoutId (null if it has none). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        return (T) (binding != null ? binding : DataBinderMapperImpl.getDataBinder(bindingComponent, root, layoutId));
    }
}
