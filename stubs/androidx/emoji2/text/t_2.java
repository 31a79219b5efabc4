// Stand-in for the AndroidX SQLite SimpleSQLiteQuery (R8 name t_2): a query with no arguments.
package androidx.emoji2.text;

public final class t_2 {
    public final String sql;

    public t_2(String sql) {
        this.sql = sql;
    }
}
