// Stand-in for a Firebase service built from its providers, its two executors and the app set ID client.
package scheduling;

import appset.AppSetIdClient;
import inject.Provider;

public final class ScheduledService {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final TaskScheduler backgroundExecutor;
    public final TaskScheduler blockingExecutor;
    public final AppSetIdClient appSetIdClient;

    public ScheduledService(Provider first, Provider second, Provider third, Provider fourth,
                            TaskScheduler backgroundExecutor, TaskScheduler blockingExecutor, AppSetIdClient appSetIdClient) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.appSetIdClient = appSetIdClient;
    }
}
