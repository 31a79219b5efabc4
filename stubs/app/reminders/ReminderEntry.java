/*
 * Stand-in for WorkManager's WorkInfo (the app reads it as app.reminders.ReminderEntry): one entry per
 * work request, as the LiveData of the work tagged with a reminder's request code delivers them.
 */
package app.reminders;

import java.util.UUID;

public final class ReminderEntry {
    public static final int ENQUEUED = 1;
    public static final int RUNNING = 2;
    public static final int SUCCEEDED = 3;
    public static final int FAILED = 4;
    public static final int CANCELLED = 6;

    public final UUID id;
    public final int state;

    public ReminderEntry(UUID id, int state) {
        this.id = id;
        this.state = state;
    }
}
