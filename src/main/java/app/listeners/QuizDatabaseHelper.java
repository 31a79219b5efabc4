/*
 * Wraps one SQLite file, typingTest.db at schema version 1, and gives the screens small query and
 * update methods per table. onCreate builds every table, then fills the 40 quiz tables by reading
 * the raw question file once and spreading its lines over the sets. The table methods open the
 * database through getWritableDatabase or getReadableDatabase on each call, not through the
 * database and db fields, which only openWritableDatabase sets. Several single-value lookups are
 * shaped so that a missing row gives null or -1 instead of an exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.AppHelpers;

import com.brisavio.typingspeedtestapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: typing history (historyTable), the user's own paragraphs (paraTable),
 * reminders (reminderT), quiz results (quizHistTable) and the 40 quiz sets (quizTable1 to
 * quizTable40). The quiz sets are filled on creation from res/raw/quiz_questions, a pool of
 * questions of which each set takes 20 in its own order.
 */
public class QuizDatabaseHelper extends SQLiteOpenHelper {
    /** Questions in each quiz set. */
    private static final int SET_SIZE = 20;
    /**
     * Stored in isOn as the whole text, so a row's state is this string itself; insertReminder
     * writes ON.
     */
    public static final String REMINDER_ON = "This reminder is: ON";
    public static final String REMINDER_OFF = "This reminder is: OFF";

    /**
     * Both fields hold the same instance once openWritableDatabase has run; before that both are
     * null.
     */
    public SQLiteDatabase database;
    public SQLiteDatabase db;
    private final Context context;

    public QuizDatabaseHelper(Context context) {
        // onCreate runs only when the file does not exist yet, so the quiz tables are filled once
        // for each new database file.
        super(context, "typingTest.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The four user-data tables start empty; historyTable and quizHistTable number rows with
        // AUTOINCREMENT, while paraTable and reminderT take the _id their callers pass.
        AppHelpers.runSchemaStatements(sqLiteDatabase,
                "CREATE TABLE historyTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, totalW TEXT, correctW TEXT, wrongW TEXT, accuracy TEXT, speed TEXT, date TEXT)",
                "CREATE TABLE paraTable (_id INTEGER PRIMARY KEY, words TEXT)",
                "CREATE TABLE reminderT (_id INTEGER PRIMARY KEY, rText TEXT, rTitle TEXT, rDesc TEXT, rDateT TEXT, rHours INTEGER, rMinutes INTEGER, rDateTM INTEGER, requestC INTEGER, rType TEXT, isOn TEXT, rIcon TEXT)",
                "CREATE TABLE quizHistTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, testN TEXT, tQuestions TEXT, correct TEXT, wrong TEXT, qSkipped TEXT, tMarks TEXT, qDate TEXT)");
        // An unreadable question file throws IllegalStateException here, ending onCreate before
        // any quiz table exists.
        List<String[]> pool = readQuestions();
        for (int set = 1; set <= 40; set++) {
            // qChosenOp starts as an empty string in every row because only the question columns
            // are inserted below.
            sqLiteDatabase.execSQL("CREATE TABLE quizTable" + set + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, quizT TEXT, op1T TEXT, op2T TEXT, op3T TEXT, op4T TEXT, ansT TEXT, qChosenOp TEXT DEFAULT '')");
            // Set n starts at its own place in the pool and steps through it by 7, so its 20
            // questions are all different (the pool size is prime to 7) and each set has its
            // own order.
            for (int i = 0; i < SET_SIZE; i++) {
                // The start is (set - 1) * 11 and each step adds 7, wrapping by the modulo; with a
                // pool of 100 questions, set 3 reads indexes 22, 29, 36 and on, and its thirteenth
                // is 106 % 100 = 6. An empty pool makes the modulo divide by zero and throw
                // ArithmeticException.
                String[] q = pool.get(((set - 1) * 11 + i * 7) % pool.size());
                ContentValues values = new ContentValues();
                values.put("quizT", q[0]);
                values.put("op1T", q[1]);
                values.put("op2T", q[2]);
                values.put("op3T", q[3]);
                values.put("op4T", q[4]);
                // ansT keeps the option number as the file gives it, as text.
                values.put("ansT", q[5]);
                sqLiteDatabase.insert("quizTable" + set, null, values);
            }
        }
    }

    /** Lines of question, four options and the number (0 to 3) of the right option, tab-separated. */
    private List<String[]> readQuestions() {
        List<String[]> pool = new ArrayList<>();
        // The file is read as UTF-8 and closed by try-with-resources whether or not reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.quiz_questions), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split drops trailing empty strings, so a line whose last field is empty yields
                // fewer than six parts and, like any other malformed line, is skipped.
                String[] fields = line.split("\t");
                if (fields.length == 6) pool.add(fields);
            }
        } catch (IOException e) {
            throw new IllegalStateException("quiz questions unreadable", e);
        }
        return pool;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    public void openWritableDatabase() {
        // getWritableDatabase returns the helper's cached instance, so these fields and the table
        // methods below share one connection.
        database = getWritableDatabase();
        db = database;
    }

    public boolean isDatabaseOpen() {
        // Checks only the field, so it reports false until openWritableDatabase has run, even if
        // table methods have already opened the database.
        return database != null && database.isOpen();
    }

    // Typing history.
    public void insertHistory(String total, String correct, String wrong, String accuracy, String speed, String date) {
        ContentValues values = new ContentValues();
        values.put("totalW", total);
        values.put("correctW", correct);
        values.put("wrongW", wrong);
        values.put("accuracy", accuracy);
        values.put("speed", speed);
        values.put("date", date);
        getWritableDatabase().insert("historyTable", null, values);
    }

    public long countHistory() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "historyTable");
    }

    /** Deletes the oldest history row. */
    public void deleteFirstHistory() {
        // MIN(_id) is the oldest row because AUTOINCREMENT ids only grow; on an empty table the
        // subquery is NULL and nothing is deleted.
        getWritableDatabase().execSQL("DELETE FROM historyTable WHERE _id = (SELECT MIN(_id) FROM historyTable)");
    }

    /** All history rows, newest first. */
    public Cursor getHistoryCursor() {
        return getReadableDatabase().rawQuery("SELECT * FROM historyTable ORDER BY _id DESC", null);
    }

    // The user's own paragraphs.
    public long countParas() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "paraTable");
    }

    /**
     * Three more names for countParas, each returning the same row count.
     */
    public long getPassageCount() { return countParas(); }
    public long getCustomParagraphCount() { return countParas(); }
    public long getSavedTestCount() { return countParas(); }

    /** The paragraph with this _id, null if there is none. */
    public String getParaWords(String id) {
        // The scalar subquery always yields one row, NULL when no paragraph matches, so
        // stringForQuery returns null rather than throwing SQLiteDoneException.
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT (SELECT words FROM paraTable WHERE _id = ?)", new String[]{id});
    }

    /** The paragraph at this zero-based position. */
    public String getParaAt(int index) {
        // Rows are ordered by _id; an index at or past the count returns no row and stringForQuery
        // throws SQLiteDoneException, so index must be below countParas().
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT words FROM paraTable ORDER BY _id LIMIT 1 OFFSET ?", new String[]{String.valueOf(index)});
    }

    public Cursor getAllParagraphs() {
        // Selects _id along with words, the column cursor adapters need.
        return getReadableDatabase().query("paraTable", new String[]{"_id", "words"}, null, null, null, null, "_id");
    }

    public Cursor getCustomParagraphs() { return getAllParagraphs(); }

    /** The highest paragraph _id, -1 while there is none. */
    public int getLastParagraphId() {
        // IFNULL turns the NULL that MAX gives on an empty table into -1; with ids 1, 2 and 5 it
        // returns 5.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT IFNULL(MAX(_id), -1) FROM paraTable", null);
    }

    public boolean insertParagraph(int id, String words) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("words", words);
        // A duplicate _id breaks the primary key, insert returns -1 and this returns false.
        return getWritableDatabase().insert("paraTable", null, values) != -1;
    }

    // Reminders.
    public void insertReminder(int id, String text, String title, String desc, String dateText, int hours, int minutes, long timeMillis, int requestCode, String type) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("rText", text);
        values.put("rTitle", title);
        values.put("rDesc", desc);
        values.put("rDateT", dateText);
        values.put("rHours", hours);
        values.put("rMinutes", minutes);
        values.put("rDateTM", timeMillis);
        values.put("requestC", requestCode);
        values.put("rType", type);
        values.put("isOn", REMINDER_ON);
        getWritableDatabase().insert("reminderT", null, values);
    }

    /** The highest reminder _id, null while there is none. */
    public String getLastReminderId() {
        // MAX returns one row even on an empty table, NULL there, so this gives null instead of
        // throwing.
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT MAX(_id) FROM reminderT", null);
    }

    public Cursor getReminderCursor() {
        // The cursor includes _id, which the reminder list's SimpleCursorAdapter needs.
        return getReadableDatabase().rawQuery("SELECT * FROM reminderT ORDER BY _id", null);
    }

    public long countReminders() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "reminderT");
    }

    public boolean deleteReminder(String id) {
        // True when a row with this _id was removed, false when none matched.
        return getWritableDatabase().delete("reminderT", "_id = ?", new String[]{id}) > 0;
    }

    public String getReminderTitle(String id) {
        // Same subquery wrapping as getParaWords, so an unknown id gives null.
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT (SELECT rTitle FROM reminderT WHERE _id = ?)", new String[]{id});
    }

    public String getReminderDesc(String id) {
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT (SELECT rDesc FROM reminderT WHERE _id = ?)", new String[]{id});
    }

    /** Stores the next alarm of a reminder after a reboot or an update. */
    public void updateReminderSchedule(String id, int hours, int minutes, int requestCode, long timeMillis) {
        // Leaves rDateT and isOn as they were, unlike scheduleReminderOn.
        ContentValues values = new ContentValues();
        values.put("rHours", hours);
        values.put("rMinutes", minutes);
        values.put("requestC", requestCode);
        values.put("rDateTM", timeMillis);
        getWritableDatabase().update("reminderT", values, "_id = ?", new String[]{id});
    }

    /** Stores a newly picked time of a reminder and marks it ON. */
    public void scheduleReminderOn(String id, String dateText, int hours, int minutes, long timeMillis) {
        ContentValues values = new ContentValues();
        values.put("rDateT", dateText);
        values.put("rHours", hours);
        values.put("rMinutes", minutes);
        values.put("rDateTM", timeMillis);
        values.put("isOn", REMINDER_ON);
        getWritableDatabase().update("reminderT", values, "_id = ?", new String[]{id});
    }

    public void rescheduleReminderOn(String id, String dateText, int hours, int minutes, long timeMillis) {
        // The same update as scheduleReminderOn under another name.
        scheduleReminderOn(id, dateText, hours, minutes, timeMillis);
    }

    public void markReminderCanceled(String id) {
        ContentValues values = new ContentValues();
        values.put("isOn", REMINDER_OFF);
        // Only isOn changes; the stored time stays.
        getWritableDatabase().update("reminderT", values, "_id = ?", new String[]{id});
    }

    // Quiz results, one row per set ("Set Number: Set 7").
    /** "yes" when the set has a result row, else "no". */
    public String hasQuizHistory(String testName) {
        // testN = ? matches the exact label only; more than one matching row still gives "yes".
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "quizHistTable", "testN = ?", new String[]{testName}) > 0 ? "yes" : "no";
    }

    public void insertQuizHistory(String testName, String answered, String correct, String wrong, String skipped, String marks, String date) {
        getWritableDatabase().insert("quizHistTable", null, quizHistoryValues(testName, answered, correct, wrong, skipped, marks, date));
    }

    public void updateQuizHistory(String id, String testName, String answered, String correct, String wrong, String skipped, String marks, String date) {
        // Rewrites every result column of the row with this _id; an unknown id updates nothing.
        getWritableDatabase().update("quizHistTable", quizHistoryValues(testName, answered, correct, wrong, skipped, marks, date), "_id = ?", new String[]{id});
    }

    private static ContentValues quizHistoryValues(String testName, String answered, String correct, String wrong, String skipped, String marks, String date) {
        ContentValues values = new ContentValues();
        values.put("testN", testName);
        values.put("tQuestions", answered);
        values.put("correct", correct);
        values.put("wrong", wrong);
        values.put("qSkipped", skipped);
        values.put("tMarks", marks);
        values.put("qDate", date);
        return values;
    }
}
