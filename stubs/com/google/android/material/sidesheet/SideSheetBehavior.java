// Stand-in for the Material SideSheetBehavior: h = the sheet state (2 = settling), i = its drag helper;
// w(state) sets the state.
package com.google.android.material.sidesheet;

import drag.DragTracker;

public class SideSheetBehavior {
    public int h = 5;
    public DragTracker i;

    public void w(int state) {
        h = state;
    }
}
