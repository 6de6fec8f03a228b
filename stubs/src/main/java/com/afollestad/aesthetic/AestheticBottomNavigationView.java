// Stand-in for Aesthetic's themed bottom navigation view (com.afollestad.aesthetic), which no registry serves.
// The callers only extend it as a BottomNavigationView; it adds no theming of its own.
package com.afollestad.aesthetic;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

public class AestheticBottomNavigationView extends BottomNavigationView {

    public AestheticBottomNavigationView(Context context) {
        super(context);
    }

    public AestheticBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AestheticBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
