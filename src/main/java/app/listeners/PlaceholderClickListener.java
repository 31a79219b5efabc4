/*
 * Dialog click listener that stores an integer kind but does nothing when clicked. The four
 * per-kind private methods have empty bodies, and onClick calls none of them.
 */
package app.listeners;

import android.content.DialogInterface;

public final class PlaceholderClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public PlaceholderClickListener(int i) {
        this.kind = i;
    }

    private void onClickKind0(DialogInterface dialog, int which) {
    }

    private void onClickKind1(DialogInterface dialog, int which) {
    }

    private void onClickKind2(DialogInterface dialog, int which) {
    }

    private void onClickKind3(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
