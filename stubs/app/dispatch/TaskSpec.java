// Stand-in for the WorkManager WorkSpec (R8 names y2.q_2, app.dispatch.q_2): the worker class, its input and
// the delay before it runs.
package app.dispatch;

import java.util.HashMap;

public final class TaskSpec {
    public final Class<?> workerClass;
    public TaskInputData input = new TaskInputData(new HashMap<String, Object>());
    public long initialDelay;

    TaskSpec(Class<?> workerClass) {
        this.workerClass = workerClass;
    }
}
