/*
 * Robolectric tests for own-words paragraphs. They cover saving one from the list screen, pasting,
 * the add screen's count/undo/redo/clear buttons, and the prompt to save on leave. They also cover
 * deleting and editing rows, picking an own paragraph in the typing test and sentence practice,
 * and the pro offer shown to free users. proHome puts the app in pro mode before the home screen
 * starts; the free-user tests call AppStart.home directly instead. Paragraphs inserted through
 * QuizDatabaseHelper before a screen opens are what its list and passage pickers show. Results are
 * read back through the same helper, using the paragraph id as a string.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.listeners.QuizDatabaseHelper;
import app.storage.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OwnWordsJobsTest {

    static MainActivity proHome() {
        // The offline switch and the pro flag are both set before the home screen starts, so every
        // screen opened from it sees pro mode.
        AppStart.offline();
        new AppPrefs(RuntimeEnvironment.getApplication(), 1).setSProMode(true);
        return AppStart.home();
    }

    static OwnWordsActivity openList(MainActivity home) {
        return AppStart.open(home, R.id.opMainOwnWords, OwnWordsActivity.class);
    }

    static String rowText(ListView list, int position) {
        // Reads the ownWordsText view of a row built by row, which is the paragraph text that row
        // shows.
        return ((TextView) row(list, position).findViewById(R.id.ownWordsText)).getText().toString();
    }

    static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row from its data instead of
        // reading on-screen children, so no layout pass is needed.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row of the list and then a button of the paragraph's menu. */
    static void rowMenu(OwnWordsActivity list, int position, int button) {
        // Performs the same item click as a tap, with the row view, position and adapter id. In
        // the tests, the confirm dialog's positive button edits the paragraph and its negative
        // button asks to delete it.
        list.paragraphList.performItemClick(row(list.paragraphList, position), position, list.paragraphList.getAdapter().getItemId(position));
        press(list.confirmDialog, button);
    }

    /** The app's own screens started nothing more (the queue also holds system requests such as permissions). */
    static void assertStartedNoScreen(android.app.Activity from) {
        // Empties the started-activity queue. Intents without a component are implicit system
        // requests and pass; any intent that names an app screen fails.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            assertNull(i.getComponent());
        }
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The short idle lets work posted by the button's handler run before the caller checks
        // results.
        AppStart.idle(100);
    }

    /** Home menu -> own words -> add. */
    static AddOwnWordsActivity addFromList(MainActivity home) {
        return AppStart.open(openList(home), R.id.ownWordsAdd, AddOwnWordsActivity.class);
    }

    @Test
    public void addParagraphFromTheListSavesItAndShowsIt() {
        AddOwnWordsActivity add = addFromList(proHome());
        add.userInputsEditText.setText("my own words here");
        add.findViewById(R.id.addTextsButton).performClick();
        // Saving closes the add screen and starts the list again with isParaAdded set to yesAdded.
        assertTrue(add.isFinishing());
        OwnWordsActivity shown = AppStart.next(add, OwnWordsActivity.class);
        assertEquals("yesAdded", shown.getIntent().getStringExtra("isParaAdded"));
        assertEquals(1, shown.paragraphList.getAdapter().getCount());
        assertEquals("my own words here", rowText(shown.paragraphList, 0));
        // The first saved paragraph gets id "1".
        assertEquals("my own words here", new QuizDatabaseHelper(add).getParaWords("1"));
    }

    @Test
    public void pasteAtTheStartOfTheTextPutsTheClipThere() {
        AddOwnWordsActivity add = addFromList(proHome());
        ((ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("words", "X"));
        add.userInputsEditText.setText("one two");
        // With the cursor at 0, menu item 3 (paste) must insert the clip before the text rather
        // than append it: "X" + "one two".
        add.userInputsEditText.setSelection(0);
        shadowOf(add).clickMenuItem(3);
        assertEquals("Xone two", add.userInputsEditText.getText().toString());
    }

    @Test
    public void typingTestTakesAnOwnParagraphPickedInItsOptions() {
        MainActivity home = proHome();
        new QuizDatabaseHelper(home).insertParagraph(1, "alpha beta gamma");
        GiveTestActivity test = AppStart.open(home, R.id.typing_test_button, GiveTestActivity.class);
        ((EditText) test.findViewById(R.id.typing_input)).setText("a");
        // After one typed character and a short idle, the options views can be reached through
        // exitDialog.
        AppStart.idle(100);
        ((CheckBox) test.exitDialog.findViewById(R.id.own_text_check)).setChecked(true);
        // The learning-mode option opens the list of saved paragraphs, and position 0 picks the
        // one inserted above.
        test.exitDialog.findViewById(R.id.learning_mode_option).performClick();
        ListView passages = test.alertDialog.findViewById(R.id.custom_passage_list);
        passages.performItemClick(null, 0, passages.getAdapter().getItemId(0));
        // Applying the options restarts GiveTestActivity, now with the picked paragraph as its
        // passage.
        test.exitDialog.findViewById(R.id.apply_options_button).performClick();
        GiveTestActivity run = AppStart.next(test, GiveTestActivity.class);
        assertEquals("alpha beta gamma", ((TextView) run.findViewById(R.id.passage_text)).getText().toString());
    }

    @Test
    public void sentencePracticeAddsAnOwnParagraphAndThenTakesIt() {
        MainActivity home = proHome();
        SentencePractActivity practice = AppStart.open(home, R.id.sentence_practice_button, SentencePractActivity.class);
        EditText typing = practice.findViewById(R.id.typing_input);
        typing.setText("a");
        AppStart.idle(100);
        ((CheckBox) practice.pauseDialog.findViewById(R.id.own_text_check)).setChecked(true);
        // The add button in the options opens the add screen on top of sentence practice.
        practice.exitDialog.findViewById(R.id.dialog_add_button).performClick();
        AddOwnWordsActivity add = AppStart.next(practice, AddOwnWordsActivity.class);
        add.userInputsEditText.setText("one two three");
        add.findViewById(R.id.addTextsButton).performClick();
        // The add screen closes only after a delay, which the one-second idle covers. It starts no
        // app screen, so practice comes back underneath.
        AppStart.idle(1000);
        assertTrue(add.isFinishing());
        assertStartedNoScreen(add);

        typing.setText("b");
        AppStart.idle(100);
        // The own-text choice made before adding is still set when the options are opened again.
        assertTrue(((CheckBox) practice.pauseDialog.findViewById(R.id.own_text_check)).isChecked());
        practice.pauseDialog.findViewById(R.id.learning_mode_option).performClick();
        ListView passages = practice.resultDialog.findViewById(R.id.custom_passage_list);
        passages.performItemClick(null, 0, passages.getAdapter().getItemId(0));
        practice.pauseDialog.findViewById(R.id.apply_options_button).performClick();
        SentencePractActivity run = AppStart.next(practice, SentencePractActivity.class);
        // The picked paragraph shows up in the restarted practice screen's extraInput.
        assertEquals("one two three", run.extraInput.getText().toString());
    }

    @Test
    public void freeUserMeetsTheProOfferOnTheOwnWordsScreen() {
        AppStart.offline();
        MainActivity home = AppStart.home();
        OwnWordsActivity list = openList(home);
        // A free user sees the pro offer as soon as the list opens. Cancel closes the screen
        // without opening anything; the pro button closes it and opens SubscriptionActivity.
        assertTrue(list.proDialog.isShowing());
        list.proDialog.findViewById(R.id.ownWordsProCancel).performClick();
        assertTrue(list.isFinishing());
        assertStartedNoScreen(list);
        OwnWordsActivity again = openList(home);
        again.proDialog.findViewById(R.id.ownWordsProButton).performClick();
        assertTrue(again.isFinishing());
        AppStart.next(again, SubscriptionActivity.class);
    }

    @Test
    public void addingFromTheTypingTestReturnsToIt() {
        MainActivity home = proHome();
        GiveTestActivity test = AppStart.open(home, R.id.typing_test_button, GiveTestActivity.class);
        ((EditText) test.findViewById(R.id.typing_input)).setText("a");
        AppStart.idle(100);
        ((CheckBox) test.exitDialog.findViewById(R.id.own_text_check)).setChecked(true);
        test.pauseDialog.findViewById(R.id.dialog_add_button).performClick();
        AddOwnWordsActivity add = AppStart.next(test, AddOwnWordsActivity.class);
        // cameFrom records that the add screen was opened from the typing test.
        assertEquals("GiveTestAct", add.cameFrom);
        add.userInputsEditText.setText("typed at the test");
        add.findViewById(R.id.addTextsButton).performClick();
        assertEquals("typed at the test", new QuizDatabaseHelper(add).getParaWords("1"));
        // The paragraph is stored at once, but the screen stays open until the one-second idle. It
        // then finishes without starting a screen, which returns to the test.
        assertTrue(!add.isFinishing());
        AppStart.idle(1000);
        assertTrue(add.isFinishing());
        assertStartedNoScreen(add);
    }

    @Test
    public void addScreenButtonsClearCountUndoAndRedo() {
        AddOwnWordsActivity add = addFromList(proHome());
        EditText words = add.userInputsEditText;
        // The text is fed in two appends, so the undo steps below go back first to "one two" and
        // then to "".
        words.getText().append("one two");
        words.getText().append(" three");
        add.findViewById(R.id.copyTextsButton).performClick();
        // Worked count: "one two three" has 3 words and 3 + 1 + 3 + 1 + 5 = 13 characters.
        assertEquals("Total words= 3\nTotal characters= 13", shadowOf(add.exitDialog).getMessage().toString());
        // These button ids do not match their actions: pstSymbolsButton undoes, cntSymbolsButton
        // redoes, and pasteTextsButton clears.
        add.findViewById(R.id.pstSymbolsButton).performClick();
        assertEquals("one two", words.getText().toString());
        add.findViewById(R.id.pstSymbolsButton).performClick();
        assertEquals("", words.getText().toString());
        add.findViewById(R.id.cntSymbolsButton).performClick();
        assertEquals("one two", words.getText().toString());
        add.findViewById(R.id.pasteTextsButton).performClick();
        assertEquals("", words.getText().toString());
        add.findViewById(R.id.addTextsButton).performClick();
        // Adding with empty text stores nothing.
        assertEquals(0, new QuizDatabaseHelper(add).countParas());
    }

    @Test
    public void leavingTheAddScreenWithUnsavedTextAsksToSave() {
        MainActivity home = proHome();
        QuizDatabaseHelper db = new QuizDatabaseHelper(home);
        // One paragraph already exists, under id 4.
        db.insertParagraph(4, "older");
        AddOwnWordsActivity dropped = addFromList(home);
        dropped.userInputsEditText.setText("not kept");
        dropped.onBackPressed();
        // Back with unsaved text opens exitDialog; the neutral button drops the text and closes
        // the screen, leaving the count at 1.
        press(dropped.exitDialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(dropped.isFinishing());
        assertEquals(1, db.countParas());

        AddOwnWordsActivity kept = addFromList(home);
        kept.userInputsEditText.setText("kept words");
        // The cancel label asks the same question, and its positive button saves the text.
        kept.findViewById(R.id.cancelTextView).performClick();
        press(kept.exitDialog, DialogInterface.BUTTON_POSITIVE);
        // The new paragraph lands at id "5", one past the existing id 4, rather than at a
        // count-based 2.
        assertEquals("kept words", db.getParaWords("5"));
        OwnWordsActivity list = AppStart.next(kept, OwnWordsActivity.class);
        assertEquals(2, list.paragraphList.getAdapter().getCount());
    }

    @Test
    public void deleteAParagraphAfterConfirming() {
        MainActivity home = proHome();
        QuizDatabaseHelper db = new QuizDatabaseHelper(home);
        db.insertParagraph(1, "first");
        db.insertParagraph(2, "second");
        OwnWordsActivity list = openList(home);
        assertEquals(2, list.paragraphList.getAdapter().getCount());
        // The negative button of the row menu asks to delete. Neutral in the info dialog backs
        // out, and positive deletes.
        rowMenu(list, 0, DialogInterface.BUTTON_NEGATIVE);
        press(list.infoDialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(2, db.countParas());
        rowMenu(list, 0, DialogInterface.BUTTON_NEGATIVE);
        press(list.infoDialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.countParas());
        assertEquals(1, list.paragraphList.getAdapter().getCount());
        assertEquals("second", rowText(list.paragraphList, 0));
        // Deleting also starts a fresh list screen, which shows the remaining row.
        assertEquals("second", rowText(AppStart.next(list, OwnWordsActivity.class).paragraphList, 0));
    }

    @Test
    public void editAParagraphSavesItToItsRow() {
        MainActivity home = proHome();
        QuizDatabaseHelper db = new QuizDatabaseHelper(home);
        db.insertParagraph(1, "first");
        db.insertParagraph(2, "second");
        OwnWordsActivity list = openList(home);
        // The positive button of the row menu closes the list and opens the editor, filled with
        // that row's paragraph.
        rowMenu(list, 1, DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
        EditOwnWordsActivity edit = AppStart.next(list, EditOwnWordsActivity.class);
        EditText words = edit.findViewById(R.id.paragraph_input);
        assertEquals("second", words.getText().toString());
        words.setText("second, changed");
        edit.findViewById(R.id.save_button).performClick();
        // Saving rewrites only id "2"; id "1" keeps its text.
        assertEquals("second, changed", db.getParaWords("2"));
        assertEquals("first", db.getParaWords("1"));
        OwnWordsActivity shown = AppStart.next(edit, OwnWordsActivity.class);
        assertEquals("yesUpdated", shown.getIntent().getStringExtra("isParaAdded"));
        // The returning list carries yesUpdated, and the edited paragraph keeps its position at
        // row 1.
        assertEquals("second, changed", rowText(shown.paragraphList, 1));
    }

    @Test
    public void freeUserCannotPickOwnParagraphsForTheTypingTest() {
        AppStart.offline();
        MainActivity home = AppStart.home();
        new QuizDatabaseHelper(home).insertParagraph(1, "saved before");
        GiveTestActivity test = AppStart.open(home, R.id.typing_test_button, GiveTestActivity.class);
        ((EditText) test.findViewById(R.id.typing_input)).setText("a");
        AppStart.idle(100);
        CheckBox own = test.exitDialog.findViewById(R.id.own_text_check);
        own.setChecked(true);
        // Checking own text as a free user brings up an alert whose message mentions the Pro
        // Version.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Pro Version"));
        AppStart.press(DialogInterface.BUTTON_NEUTRAL);
        // Dismissing the alert unchecks own text, checks default text again and leaves the stored
        // own-words mode off.
        assertTrue(!own.isChecked());
        assertTrue(((CheckBox) test.exitDialog.findViewById(R.id.default_text_check)).isChecked());
        assertTrue(!test.settings.getOwnWMode());
    }
}
