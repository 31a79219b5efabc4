/*
 * Static helpers used by the typing and quiz activities to build dialogs, fill ContentValues, run
 * SQL statements, set text from string resources, start activities, and read or write values
 * through ComputerQuizActivity's prefs and dbHelper. The methods keep no state of their own; each
 * one acts only on the objects passed in.
 */
package app.util;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.method.ScrollingMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

import java.util.Iterator;
import java.util.Random;

public abstract class AppHelpers {

    /**
     * Returns a value from 0 to bound minus one. bound must be positive, or nextInt throws
     * IllegalArgumentException. A new Random is made on every call.
     */
    public static int randomIndex(int bound) {
        return new Random().nextInt(bound);
    }

    /**
     * End of the first word of text: its first space or newline, or the whole text when it has
     * neither.
     */
    public static int firstWordEnd(String text) {
        // Newlines are turned into spaces first, so "ab" followed by a newline and then "cd" gives
        // 2. "abc" gives 3, and an empty string gives 0.
        int end = text.replace("\n", " ").indexOf(" ");
        return end < 0 ? text.length() : end;
    }

    public static AlertDialog.Builder createTitledDialog(ComputerQuizActivity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    public static AlertDialog.Builder createGiveTestDialog(GiveTestActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        return builder;
    }

    public static AlertDialog.Builder createSentenceDialog(SentencePractActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        return builder;
    }

    /**
     * ContentValues is keyed, so if k1 equals k2 only v2 is kept.
     */
    public static ContentValues newContentValues(String k1, String v1, String k2, String v2) {
        ContentValues cv = new ContentValues();
        cv.put(k1, v1);
        cv.put(k2, v2);
        return cv;
    }

    /**
     * next() throws NoSuchElementException on an empty iterator, and getClass() throws
     * NullPointerException for a null element. Otherwise one element is consumed and a new
     * ClassCastException with no message is returned, not thrown.
     */
    public static ClassCastException createClassCastException(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    public static String substringRange(int first, int second, int third, String s, int from) {
        // The end index is first + second + third: 2, 3 and 1 with from 0 give s.substring(0, 6).
        // An end past s.length() or below from throws StringIndexOutOfBoundsException.
        return s.substring(from, first + second + third);
    }

    public static StringBuilder concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static void showDialog(AlertDialog.Builder builder, boolean cancelable, ComputerQuizActivity self, ComputerQuizActivity actual) {
        builder.setCancelable(cancelable);
        // The new dialog is stored on self, but the one shown is read from actual. Passing the
        // same activity for both shows the dialog just built.
        self.warningDialog = builder.create();
        actual.warningDialog.show();
    }

    public static void resetContentValues(ContentValues cv, String k1, String v1, String k2, String v2) {
        // Clearing first leaves only the two given keys, whatever the object held before.
        cv.clear();
        cv.put(k1, v1);
        cv.put(k2, v2);
    }

    public static void runSchemaStatements(SQLiteDatabase db, String s1, String s2, String s3, String s4) {
        // The statements run in argument order with no transaction here. If one throws
        // SQLException, the later ones are not run and the earlier ones stay applied.
        db.execSQL(s1);
        db.execSQL(s2);
        db.execSQL(s3);
        db.execSQL(s4);
    }

    public static void enableScrolling(EditText editText) {
        editText.setMovementMethod(new ScrollingMovementMethod());
    }

    public static void setLabelAndSaveQuizSet(TextView tv, String text, ComputerQuizActivity activity, String prefValue) {
        tv.setText(text);
        activity.prefs.saveQuizSet(prefValue);
    }

    public static void startActivityWithExtra(ComputerQuizActivity activity, Class<?> cls, String key, String value) {
        Intent i = new Intent(activity, cls);
        i.putExtra(key, value);
        activity.startActivity(i);
    }

    public static void loadQuestionSet(ComputerQuizActivity activity, String prefValue, ComputerQuizActivity targetActivity, String name) {
        activity.prefs.saveQuizSet(prefValue);
        targetActivity.setName = name;
    }

    /**
     * Each of these four setters looks the string up through the activity's Resources, which throw
     * Resources.NotFoundException for an unknown id. The text found replaces the EditText's whole
     * content.
     */
    public static void setGiveTestText(GiveTestActivity activity, int stringResId, EditText et) { et.setText(activity.getResources().getString(stringResId)); }
    public static void setLearnTypingText(LearnTypingActivity activity, int stringResId, EditText et) { et.setText(activity.getResources().getString(stringResId)); }
    public static void setSentenceText(SentencePractActivity activity, int stringResId, EditText et) { et.setText(activity.getResources().getString(stringResId)); }
    public static void setWordPractText(WordPractActivity activity, int stringResId, EditText et) { et.setText(activity.getResources().getString(stringResId)); }

    public static void saveBooleanPreference(Boolean active, SharedPreferences.Editor editor, String key) {
        // active is unboxed here, so a null Boolean throws NullPointerException. apply() then
        // commits the edit without waiting for the disk write.
        editor.putBoolean(key, active);
        editor.apply();
    }

    public static boolean isQuizActive(ComputerQuizActivity activity) {
        return activity.prefs.getIAProMode();
    }

    public static boolean matchesStoredValue(ComputerQuizActivity activity, String questionText, String opponentQuestionText) {
        return activity.dbHelper.hasQuizHistory(questionText).equals(opponentQuestionText);
    }

    public static boolean hasPendingResult(ComputerQuizActivity activity) {
        return activity.prefs.getSProMode();
    }

    public static String dataSourceName(int code) {
        // Codes 1 to 5 map to fixed names. Any other code returns the four-letter string "null",
        // not a null reference.
        switch (code) {
            case 1:  return "LOCAL";
            case 2:  return "REMOTE";
            case 3:  return "DATA_DISK_CACHE";
            case 4:  return "RESOURCE_DISK_CACHE";
            case 5:  return "MEMORY_CACHE";
            default: return "null";
        }
    }
}
