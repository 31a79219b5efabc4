// Stand-in for the Room InvalidationTracker: database = the Room database it watches, observers = who is told
// of changed tables, pendingRefresh = a refresh is due, cleanupStatement = resets the modification log;
// isReady() = the database is open.
package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.emoji2.text.t_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import iteration.EntryIterator;
import sql.SqlDatabase;
import sql.SqlStatement;

public final class ChangeTracker {
    public final Database database;
    public final Observers observers = new Observers();
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public SqlStatement cleanupStatement;

    public ChangeTracker(Database database) {
        this.database = database;
    }

    public boolean isReady() {
        return database.openHelper().isOpen();
    }

    /** The Room database: its close lock, open helper and queries. */
    public static final class Database {
        public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
        private final OpenHelper helper;

        public Database(SQLiteOpenHelper helper) {
            this.helper = new OpenHelper(helper);
        }

        public OpenHelper openHelper() {
            return helper;
        }

        public Cursor query(t_2 query) {
            return helper.writableDatabase().query(query);
        }
    }

    /** The database's open helper. */
    public static final class OpenHelper {
        private final SQLiteOpenHelper helper;
        private boolean opened;

        OpenHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public SqlDatabase writableDatabase() {
            opened = true;
            return new SqlDatabase(helper.getWritableDatabase());
        }

        boolean isOpen() {
            return opened;
        }
    }

    /** The observers, each under its key (the app adds none). */
    public static final class Observers implements Iterable<Map.Entry<Object, Object>> {
        private final Map<Object, Object> map = new LinkedHashMap<>();

        @Override
        public Iterator<Map.Entry<Object, Object>> iterator() {
            return new EntryIterator(map.entrySet().iterator());
        }
    }
}
