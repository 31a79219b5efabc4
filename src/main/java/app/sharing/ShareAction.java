package app.sharing;

import android.content.Context;

/**
 * What SetChoiceClickListener's share constructor needs to share a text: the context the chooser starts from.
 */
public final class ShareAction {
    public final Context context;

    public ShareAction(Context context) {
        this.context = context;
    }
}
