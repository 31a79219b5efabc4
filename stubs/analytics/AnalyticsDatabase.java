// Stand-in for the measurement SDK's database: prepare() opens it (with its trigger_uris table); getDatabase()
// gives it once open. Used on the thread that made it.
package analytics;

import android.database.sqlite.SQLiteDatabase;

/**
 * Counts itself into the service's initializedCount on its one allowed initialize(), and prepare()
 * throws until that has run; getDatabase() then throws until prepare() has opened the file.
 */
public final class AnalyticsDatabase {
    private final AnalyticsService service;
    private final Thread thread = Thread.currentThread();
    private boolean initialized;
    private SQLiteDatabase database;

    public AnalyticsDatabase(AnalyticsService service) {
        this.service = service;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        service.initializedCount++;
    }

    public void verifyInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void checkOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void prepare() {
        verifyInitialized();
        if (database == null) {
            database = SQLiteDatabase.openOrCreateDatabase(service.context.getDatabasePath("measurement.db"), null);
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
        }
    }

    public boolean hasDatabase() {
        return database != null && database.isOpen();
    }

    public SQLiteDatabase getDatabase() {
        if (!hasDatabase()) {
            throw new IllegalStateException("Database not open");
        }
        return database;
    }

    public AnalyticsLog logger() {
        return service.logger();
    }
}
