/*
 * Stand-in for NotificationManagerCompat (the app names it app.notify.QuizSubmitListener): built from a Context,
 * its field manager is the platform NotificationManager that UpdateActivity cancels a notification through.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;

public final class QuizSubmitListener {
    public final NotificationManager manager;

    public QuizSubmitListener(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
