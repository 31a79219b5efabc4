// Stand-in for the Kotlin closeFinally (R8 left it at com.bumptech.glide.d_2): b(cursor, cause) closes the
// cursor; a failure to close is added to cause.
package com.bumptech.glide;

import android.database.Cursor;

public final class d_2 {
    private d_2() {
    }

    public static void b(Cursor cursor, Throwable cause) {
        if (cursor == null) {
            return;
        }
        if (cause == null) {
            cursor.close();
            return;
        }
        try {
            cursor.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
