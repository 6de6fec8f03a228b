// Stand-in for the Manatee Works scan overlay (com.manateeworks.MWOverlay), a device SDK that no registry serves.
// There is no camera preview to draw over here, so it draws nothing.
package com.manateeworks;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public final class MWOverlay {

    private MWOverlay() {
    }

    public static void addOverlay(Context context, View previewView) {
    }

    public static void removeOverlay() {
    }

    public static void showLocation(PointF[] points, int imageWidth, int imageHeight) {
    }
}
