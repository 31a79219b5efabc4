/*
 * Robolectric tests that drive the learn-typing screen the way a user reaches it from the home
 * screen. Each test picks a row from the left panel and a level from the right panel, presses
 * submit to start the lesson, and types into the input field. They then check the counters, the
 * highlight position, the finger images, the menu targets and the intent sent to the result
 * screen. The three static helpers read state back from widgets, and each test opens its own fresh
 * activity through open.
 */
package com.brisavio.typingspeedtestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Learn typing (LearnTypingActivity) from the home button: row and level, lesson typing with finger images, submit, menu. */
@RunWith(RobolectricTestRunner.class)
public class LearnTypingJobsTest {

    static LearnTypingActivity open() {
        // Goes through AppStart.home and a click on learn_typing_button, and returns the
        // LearnTypingActivity that click started, so the screen gets the same intent as a real
        // tap.
        return AppStart.open(AppStart.home(), R.id.learn_typing_button, LearnTypingActivity.class);
    }

    static String finger(ImageView view) {
        // Asks the Robolectric shadow of the shown drawable which resource id it was built from
        // and returns that id's entry name, such as left_fing1; the tests compare these names
        // instead of bitmaps.
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    static int highlightAt(LearnTypingActivity learn) {
        Spanned prompt = (Spanned) learn.promptText.getText();
        // Takes the first BackgroundColorSpan in the prompt and returns its start offset, which is
        // the position of the next character to type; if the prompt has no such span, the [0]
        // index throws.
        return prompt.getSpanStart(prompt.getSpans(0, prompt.length(), BackgroundColorSpan.class)[0]);
    }

    @Test
    public void lessonOfChosenRowAndLevelFollowsTypingAndEndsInResult() {
        LearnTypingActivity learn = open();
        learn.leftPanel.performClick();
        AppStart.pick("Top Row");
        learn.rightPanel.performClick();
        AppStart.pick("Beginner Level");
        assertEquals("Top Row", learn.rowLabel.getText().toString());
        assertEquals("Beginner Level", learn.levelLabel.getText().toString());
        // The backreferences \1 and \3 force every word to be one top-row letter typed twice,
        // separated by single spaces, as in "qq ww ee".
        assertTrue(learn.sampleText.getText().toString().matches("([qwertyuiop])\\1( ([qwertyuiop])\\3)*"));

        // The first press starts the lesson and relabels the same button to Submit; the second
        // press further down ends it.
        learn.submitButton.performClick();
        assertEquals("Submit", learn.submitButton.getText().toString());
        String lesson = learn.promptText.getText().toString();
        // The lesson starts with the sample's first five characters, which are two doubled-letter
        // words and the space between them, for example "qq ww".
        assertTrue(lesson.startsWith(learn.sampleText.getText().toString().substring(0, 5)));
        String[] words = lesson.split(" ");
        // The first word is fed in two appends, so the screen has to cope with a partial word
        // before the closing space ends it.
        learn.typingInput.append(words[0].substring(0, 1));
        learn.typingInput.append(words[0].substring(1));
        learn.typingInput.append(" ");
        // After the two letters and a space, the highlight sits at offset 3, the start of the
        // second word, and the input field has been cleared for it.
        assertEquals(3, highlightAt(learn));
        assertEquals("", learn.typingInput.getText().toString());
        // z is not a top-row key, so both letters of this word are wrong.
        AppStart.type(learn.typingInput, "zz ");
        // Worked numbers: highlight 3 + 2 letters + 1 space = 6; correct 4 = 2 right letters + 2
        // spaces; wrong 2 = the two z's; total 6 typed characters.
        assertEquals(6, highlightAt(learn));
        assertEquals("4", learn.correctText.getText().toString());
        assertEquals("2", learn.wrongWordText.getText().toString());
        assertEquals("6", learn.totalText.getText().toString());

        // Submit asks for confirmation; the positive button accepts it, and the one-second idle
        // lets the delayed start of the result screen run.
        learn.submitButton.performClick();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        AppStart.idle(1000);
        Intent result = shadowOf(learn).getNextStartedActivity();
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("yesLearningA", result.getStringExtra("isLearningActivity"));
        assertEquals("4", result.getStringExtra("correct"));
        assertEquals("6", result.getStringExtra("total"));
        // In the typed extra, a right word stays plain text, while each wrong character gets its
        // own red font tag.
        assertEquals(words[0] + " <font color='red'>z</font><font color='red'>z</font>", result.getStringExtra("typed"));
    }

    /**
     * With Experienced Level, the lesson is long enough to wrap, so typing it through makes the
     * prompt move on to its next lines before submit is pressed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so the lesson text spans several lines
    public void submitRightAfterThePromptAdvancesSendsEveryTypedWord() {
        LearnTypingActivity learn = open();
        learn.leftPanel.performClick();
        AppStart.pick("Top Row");
        learn.rightPanel.performClick();
        AppStart.pick("Experienced Level");
        learn.submitButton.performClick();
        String prompt = learn.promptText.getText().toString();
        // Line breaks are turned into spaces first, so a word at the end of one line and a word at
        // the start of the next do not join into one token.
        String[] words = prompt.replace("\n", " ").split(" ");
        for (String word : words) {
            AppStart.type(learn.typingInput, word + " ");
        }
        // After every word has been typed, the prompt text has moved on to new content.
        assertTrue(!prompt.equals(learn.promptText.getText().toString()));
        // At the moment of submit, the last typed word still sits in the typed-line field.
        assertEquals(words[words.length - 1], learn.typedLineInput.getText().toString());

        learn.submitButton.performClick();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        AppStart.idle(1000);
        Intent result = shadowOf(learn).getNextStartedActivity();
        // A null check with a message gives a readable failure here, instead of a
        // NullPointerException on the next line.
        assertTrue("no result screen opened", result != null);
        assertEquals(TypingResultActivity.class.getName(), result.getComponent().getClassName());
        // The original extra must hold every prompt word joined by single spaces, including the
        // last one that was still in the typed-line field.
        assertEquals(String.join(" ", words), result.getStringExtra("original"));
    }

    @Test
    public void fingerImagesShowTheFingerOfEachNextHomeRowKey() {
        LearnTypingActivity learn = open();
        learn.leftPanel.performClick();
        AppStart.pick("Home Row");
        learn.rightPanel.performClick();
        AppStart.pick("Beginner Level");
        learn.submitButton.performClick();
        Map<Character, String> fingers = new HashMap<>();
        // The names are listed in the same order as the keys "asdfghjkl;". The index fingers
        // (fing4) each cover two keys: f and g on the left, h and j on the right.
        String[] names = {"left_fing1", "left_fing2", "left_fing3", "left_fing4", "left_fing4",
                "right_fing4", "right_fing4", "right_fing3", "right_fing2", "right_fing1"};
        for (int i = 0; i < names.length; i++) {
            fingers.put("asdfghjkl;".charAt(i), names[i]);
        }
        String lesson = learn.promptText.getText().toString();
        // Only the first eight lesson characters are checked. The map lookup below relies on each
        // of them being a home-row key or a space, since an unmapped key gives null.
        for (int i = 0; i < 8; i++) {
            if (lesson.charAt(i) == ' ') {
                // Either thumb may press the space bar.
                assertTrue((finger(learn.leftFingerImage) + finger(learn.rightFingerImage)).contains("fing5"));
                learn.typingInput.append(" ");
                continue;
            }
            String expected = fingers.get(lesson.charAt(i));
            ImageView shown = expected.startsWith("left") ? learn.leftFingerImage : learn.rightFingerImage;
            ImageView other = expected.startsWith("left") ? learn.rightFingerImage : learn.leftFingerImage;
            // The assertion message is the lesson text typed so far plus "|", which marks the key
            // where the check failed.
            assertEquals(lesson.substring(0, i) + "|", expected, finger(shown));
            // The hand that does not press the next key must show a blank image.
            assertTrue(finger(other).endsWith("_blank"));
            // Each key is typed only after its images are checked, so the images move on to the
            // next character.
            learn.typingInput.append(lesson.substring(i, i + 1));
        }
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        LearnTypingActivity learn = open();
        List<String> opened = new ArrayList<>();
        // Menu items 1–5 and 8 each start a screen; item 6 is tested on its own below because it
        // opens a dialog instead.
        for (int item : new int[] {1, 2, 3, 4, 5, 8}) {
            // The menu is reopened before every pick.
            learn.menuButton.performClick();
            AppStart.pick(item);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // screen its own pick started.
            opened.add(shadowOf(learn).getNextStartedActivity().getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".KeyboardSetupActivity", ".HowToUseActivity", ".TypingRulesActivity",
                ".TypingReminderActivity", ".SettingsActivity", ".MoreAppsActivity"), opened);
        learn.menuButton.performClick();
        AppStart.pick(6);
        assertTrue(learn.rateDialog.isShowing());
    }
}
