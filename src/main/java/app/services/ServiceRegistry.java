package app.services;

import app.sharing.ActivityStarter;

/**
 * The app's one registry of shared services.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final ActivityStarter activityStarter = new ActivityStarter();

    private ServiceRegistry() {
    }
}
