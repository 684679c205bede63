package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the layout bindings: finds a layout's views once, and runs a binding's pending
 * variable changes into its views.
 */
public abstract class BaseBinding {
    private final View root;

    /**
     * Layouts included by a binding's layout. None of the app's layouts include another, so
     * the bindings pass null.
     */
    public static class IncludedViews {
    }

    protected BaseBinding(BindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Returns the layout's views by binding index: the root at 0, a view tagged "binding_N" at N,
     * and a view whose id viewsWithIds holds at the index it maps that id to.
     */
    protected static Object[] mapBindings(BindingComponent bindingComponent, View root, int numBindings,
                                          IncludedViews includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // Only the top-level view can take slot 0.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        // A nested view tagged "layout..." is not the root, so it falls through to the other
        // checks.
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            // Throws NumberFormatException for "binding_x". An N at or past numBindings overflows
            // the array.
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            // An id that is missing from the map gives -1, and the view is skipped.
            index = viewsWithIds.get(view.getId(), -1);
        }
        // The first view in depth-first order keeps a slot, and later views with the same index
        // are ignored.
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Marks the root as bound by this binding. */
    protected void setRootTag(View view) {
        // After this the root's tag is no longer "layout/...". Binding the same root again fails
        // the tag check.
        view.setTag(this);
    }

    public View getRoot() {
        return root;
    }

    /** Asks for a binding pass after the field with this id changed. */
    protected void requestRebind(int fieldId) {
        // The pass runs later on the UI thread. It does nothing if the flags were cleared by then.
        root.post(this::executePendingBindings);
    }

    /** Runs the pending bindings now, if any. */
    public void executePendingBindings() {
        // Both calls go through the subclass, which takes its own lock for each.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();
}
