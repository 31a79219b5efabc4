package app.sharing;

import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity from the given context (SetChoiceClickListener's share chooser).
 */
public final class ActivityStarter {

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
