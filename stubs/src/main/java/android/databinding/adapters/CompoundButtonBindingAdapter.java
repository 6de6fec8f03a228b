// Stand-in for the data-binding runtime's CompoundButtonBindingAdapter (com.android.databinding:adapters),
// which no registry serves. Only the member the generated bindings call.
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Checks or unchecks the button only on a change, so its listener is not called for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
