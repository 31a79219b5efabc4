/*
 * Runnable that cancels the owning activity's toast, when one is set, and then finishes that
 * activity; mode 0 and the default case run the same steps.
 */
package app.listeners;

public final class ToastCancelFinisher implements Runnable {
    public final int mode;
    /**
     * Its activity field is read on every run, so it must be non-null by then.
     */
    public final AddOwnWordsClickListener listener;

    public ToastCancelFinisher(AddOwnWordsClickListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                if (listener.activity.toast != null) {
                    listener.activity.toast.cancel();
                }
                listener.activity.finish();
            }
            default -> {
                if (listener.activity.toast != null) {
                    listener.activity.toast.cancel();
                }
                listener.activity.finish();
            }
        }
    }
}
