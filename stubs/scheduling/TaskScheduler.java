// Stand-in for the Firebase executor a scheduled service runs its work on.
package scheduling;

import java.util.concurrent.Executor;

public interface TaskScheduler extends Executor {
}
