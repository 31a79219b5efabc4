// Stand-in for the Material SideSheetBehavior: h = the sheet state (2 = settling), i = its drag helper;
// w(state) sets the state.
package com.google.android.material.sidesheet;

import dragging.SideSheetAnimator;

public class SideSheetBehavior {
    public int h = 5;
    public SideSheetAnimator i;

    public void w(int state) {
        h = state;
    }
}
