// Stand-in for the AndroidX SupportSQLiteDatabase over a framework SQLiteDatabase: transactions (begin,
// setSuccessful, end, inTransaction) and queries.
package sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.emoji2.text.t_2;

public final class SqlDatabase {
    private final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void begin() {
        database.beginTransaction();
    }

    public void setSuccessful() {
        database.setTransactionSuccessful();
    }

    public void end() {
        database.endTransaction();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public Cursor query(t_2 query) {
        return database.rawQuery(query.sql, null);
    }
}
