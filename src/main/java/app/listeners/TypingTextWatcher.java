/*
 * Runs the typing logic of four screens from a single text-change listener; `mode` picks the host
 * and how it is cast: 0 is GiveTestActivity, 1 is LearnTypingActivity, 2 is SentencePractActivity,
 * and any other value is WordPractActivity. Android calls beforeTextChanged, then onTextChanged,
 * then afterTextChanged for each edit. The first records the old length, and the other two compare
 * against it, so deletions never count as finishing a word. A word is finished when a
 * non-shrinking edit leaves the text ending in a space. onTextChanged then advances word indexes,
 * highlighting and session start, and afterTextChanged moves the typed word into a log field,
 * clears the input and refreshes WPM and stats. Apart from `lengthBefore`, all state lives in
 * fields of the host activity, and nearly every step prints and swallows its own exceptions so
 * later steps still run.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;
import base.ActivityRef;
import resources.ThreadLocalHolder;
import app.util.AppHelpers;

import java.util.Random;

public final class TypingTextWatcher implements TextWatcher {
    /**
     * Length of the watched text just before the current edit, written by beforeTextChanged.
     * onTextChanged and afterTextChanged treat a new length below this value as a deletion and
     * skip word completion for it.
     */
    public int lengthBefore;
    /**
     * Chooses the host cast and branch in both callbacks: 0 test, 1 learn, 2 sentence, anything
     * else word practice. A host of the wrong class for its mode fails with ClassCastException at
     * the cast.
     */
    public final int mode;
    public final ActivityRef host;

    /**
     * The host must be an instance of the activity class that `mode` selects, since both callbacks
     * cast it on every edit without checking.
     */
    public TypingTextWatcher(ActivityRef host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Each case handles a whole edit and returns, so no case falls through into another.
        switch (mode) {
            case 0: {
                GiveTestActivity h3 = (GiveTestActivity) this.host;
                if (h3.dialogShownFlag) {
                    // The word count comes from turning newlines into spaces and splitting on
                    // single spaces, e.g. "a b\nc" gives 3. The end-of-text dialog replaces the
                    // normal flow only when the index has reached that count and manual scroll is
                    // on.
                    if (h3.currentWordIndex != h3.displayText.getText().toString().replace("\n", " ").split(" ").length || h3.settings.getMnlScrMode() != true) {
                        // A deletion stops the edit here, so neither word completion nor the
                        // highlight below runs for it.
                        if (this.lengthBefore > sequence.length()) return;
                        // A trailing space after a non-shrinking edit marks the current word as
                        // finished.
                        if (sequence.length() > 0 && sequence.charAt(sequence.length() - 1) == ' ') {
                            try {
                                // Appends the prompt word at currentWordIndex to answerInput after
                                // a separating space, reading the word from the prompt with
                                // newlines turned into spaces. For example, with prompt "a b\nc",
                                // index 1 and answerInput "a", it becomes "a b". An index past the
                                // last word throws, and the catch leaves the index unchanged.
                                h3.answerInput.setText(h3.answerInput.getText().equals("") ? h3.displayText.getText()
                                        .toString().replace("\n", " ")
                                        .split(" ")[0] : h3.answerInput
                                        .getText().toString() + " " + h3.displayText.getText()
                                        .toString().replace("\n", " ").split(" ")[h3.currentWordIndex]);
                                // The index is raised only after the word at the old index has
                                // been read, so it always points at the next word still to type.
                                h3.currentWordIndex++;
                                // With manual scroll off, the passage moves on by itself after
                                // each word.
                                if (!h3.settings.getMnlScrMode()) {
                                    h3.advancePassage();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        try {
                            // Runs on every non-deleting change, not only on a space, so the
                            // highlight follows each keystroke.
                            if (h3.settings.isHighlightEnabled()) GiveTestActivity.highlightTypedWord(h3);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    } else {
                        try {
                            // Reached once the word index equals the prompt's word count with
                            // manual scroll on. A dialog with a single neutral button then takes
                            // the place of normal word handling.
                            AlertDialog.Builder builder = new AlertDialog.Builder(h3);
                            builder.setTitle("You have reached the last word of your paragraphs");
                            builder.setNeutralButton("Submit the test", new ConfirmDialogClickListener(0, this));
                            // The dialog is kept on the host in confirmDialog2 before it is shown.
                            h3.confirmDialog2 = builder.create();
                            h3.confirmDialog2.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Until dialogShownFlag is set, every change goes to setupDialog and none
                    // of the word handling runs.
                    h3.setupDialog();
                }
                return;
            }
            case 1:
                this.showFingerHint(start, before, count, sequence);
                return;
            case 2: {
                // Same flow as mode 0, except correctCount is the word index and originalField
                // supplies the prompt words.
                SentencePractActivity h2 = (SentencePractActivity) this.host;
                if (h2.isPracticeDone) {
                    // The end dialog replaces the normal flow only when correctCount equals the
                    // prompt's word count and manual scroll is on.
                    if (h2.correctCount != h2.originalField.getText().toString().replace("\n", " ").split(" ").length || h2.settings.getMnlScrMode() != true) {
                        if (this.lengthBefore > sequence.length()) return;
                        if (sequence.length() > 0 && sequence.charAt(sequence.length() - 1) == ' ') {
                            try {
                                // Appends the prompt word at correctCount to answerInput after a
                                // space. The index is raised afterwards, and a failure leaves it
                                // unchanged.
                                h2.answerInput.setText(h2.answerInput.getText().equals("") ? h2.originalField.getText()
                                        .toString().replace("\n", " ")
                                        .split(" ")[0] : h2.answerInput
                                        .getText().toString() + " " + h2.originalField
                                        .getText().toString().replace("\n", " ").split(" ")[h2.correctCount]);
                                h2.correctCount++;
                                if (!h2.settings.getMnlScrMode()) {
                                    h2.advancePassage();
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                        try {
                            // Recolors on every non-deleting change while highlighting is enabled.
                            if (h2.settings.isHighlightEnabled()) SentencePractActivity.colorTypedText(h2);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    } else {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(h2);
                            builder.setTitle("You have reached the last word of your paragraphs");
                            // Same dialog as mode 0, but the listener gets code 4 instead of 0.
                            builder.setNeutralButton("Submit the test", new ConfirmDialogClickListener(4, this));
                            h2.alertDialog = builder.create();
                            h2.alertDialog.show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    // Until isPracticeDone is set, every change goes to showPauseDialog.
                    h2.showPauseDialog();
                }
                return;
            }
            default: {
                // Word practice: recolor the prompt, count finished words, and start a session on
                // the first non-deleting change.
                WordPractActivity h = (WordPractActivity) this.host;
                if (h.storeIds.isHighlightEnabled()) {
                    try {
                        // The spannable is rebuilt from the prompt's plain text, so colors from
                        // the previous edit are dropped and only the span set below stays.
                        SpannableString spannable = new SpannableString(h.promptField.getText().toString());
                        ForegroundColorSpan correctSpan = new ForegroundColorSpan(Color.parseColor("#9fff80"));
                        ForegroundColorSpan wrongSpan = new ForegroundColorSpan(Color.RED);
                        // While the typed text is shorter than the prompt, only the prefix up to
                        // the edit's end is compared. For example, with prompt "hello", typed
                        // "hel", start 2 and count 1, end is 3 and "hel" equals "hel", so chars
                        // 0..3 get the correct color. If end is past either string's length,
                        // substring throws and the catch skips the recolor.
                        if (h.typingInput.getText().length() < h.promptField.getText().length()) {
                            String typed = h.typingInput.getText().toString();
                            int end = start + count;
                            if (typed.substring(0, end).equals(h.promptField.getText().toString().substring(0, end))) {
                                spannable.setSpan(correctSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannable.setSpan(wrongSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else if (h.typingInput.getText().length() == h.promptField.getText().length()) {
                            if (h.promptField.getText().toString().equals(h.typingInput.getText().toString())) {
                                spannable.setSpan(correctSpan, 0, h.promptField.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannable.setSpan(wrongSpan, 0, h.promptField.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            spannable.setSpan(wrongSpan, 0, h.promptField.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        h.promptField.setText(spannable);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // The counting and session-start steps below run only for edits that did not
                // shrink the text.
                if (this.lengthBefore <= sequence.length()) {
                    if (sequence.length() > 0 && sequence.charAt(sequence.length() - 1) == ' ') {
                        try {
                            // The finished prompt word is copied to originalText before
                            // pickRandomWord replaces it. Reversing these two steps would log the
                            // new word instead of the typed one.
                            h.countWord++;
                            h.originalText.setText(h.originalText.getText() + " " + h.promptField.getText()
                                    .toString());
                            h.pickRandomWord();
                            // WPM is refreshed per word only once the chronometer is running.
                            if (h.timerRunning) {
                                WordPractActivity.practModeWpm(h);
                            }
                        } catch (Exception exception2) {
                            exception2.printStackTrace();
                        }
                    }
                    try {
                        // The mode label's text picks which session starts. Any label other than
                        // these two starts nothing.
                        if (h.modeLabel.getText().toString().equals("Learning Mode")) {
                            // sessionActive makes the resets below happen once per session, so
                            // later keystrokes don't zero countResults or countWord.
                            if (!h.sessionActive) {
                                h.sessionActive = true;
                                h.countResults = 0;
                                h.countWord = 0;
                                // timerRunning keeps a second session start from restarting the
                                // chronometer or moving starTm.
                                if (!h.timerRunning) {
                                    h.timer.setBase(SystemClock.elapsedRealtime());
                                    h.timer.start();
                                    // starTm takes the chronometer's base, the elapsedRealtime
                                    // value just set, as the session start time.
                                    h.starTm = h.timer.getBase();
                                    h.timerRunning = true;
                                }
                                // Only Learning Mode sets learningRunning; the Practice Mode
                                // branch below leaves it alone.
                                h.learningRunning = true;
                                if (h.storeIds.isHighlightEnabled()) {
                                    h.promptField.setTextColor(Color.YELLOW);
                                }
                                h.showToast("Learning Session started");
                                h.submitButton.setText("Submit");
                            }
                        } else if (h.modeLabel.getText().toString().equals("Practice Mode") && !h.sessionActive) {
                            // Same start sequence as Learning Mode, but without learningRunning
                            // and with a different toast.
                            h.sessionActive = true;
                            h.countResults = 0;
                            h.countWord = 0;
                            if (!h.timerRunning) {
                                h.timer.setBase(SystemClock.elapsedRealtime());
                                h.timer.start();
                                h.starTm = h.timer.getBase();
                                h.timerRunning = true;
                            }
                            if (h.storeIds.isHighlightEnabled()) {
                                h.promptField.setTextColor(Color.YELLOW);
                            }
                            h.showToast("Practice Session started. You can type now");
                            h.submitButton.setText("Submit");
                        }
                    } catch (Exception exception3) {
                        exception3.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        // Android calls this before onTextChanged and afterTextChanged for the same edit, so both
        // later callbacks see the length from before it.
        this.lengthBefore = sequence.length();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after each edit has been applied; every case acts only when a non-shrinking edit
        // leaves the text ending in a space.
        switch (mode) {
            case 0: {
                GiveTestActivity h = (GiveTestActivity) this.host;
                // Returns on a deletion, on empty text, or when the last character is not a space.
                if (this.lengthBefore > editable.length() || editable.length() <= 0 || editable.charAt(editable.length() - 1) != ' ') {
                    return;
                }
                // With highlighting off, mode 0 skips the whole word-logging and WPM update below.
                if (!h.settings.isHighlightEnabled()) return;
                try {
                    // Appends firstInput's text to answerField, updates the highlight, and then
                    // clears firstInput. The order matters, because clearing first would log an
                    // empty word.
                    h.answerField.setText(h.answerField.getText() + h.firstInput.getText().toString());
                    GiveTestActivity.highlightCurrentWord(h);
                    h.firstInput.setText("");
                    // The duration label picks both the total milliseconds and the host field
                    // passed with it; for example "2 minutes" passes 120000 with twoMinutesMillis.
                    // A label matching none of these skips the WPM update, but updateTypingStats
                    // still runs.
                    if ((h.defaultDuration.equals("1 minute"))) {
                        GiveTestActivity.updateWpmFromTimes(h, 60000L, h.oneMinuteMillis);
                    } else if (h.defaultDuration.equals("2 minutes")) {
                        GiveTestActivity.updateWpmFromTimes(h, 120000L, h.twoMinutesMillis);
                    } else if (h.defaultDuration.equals("5 minutes")) {
                        GiveTestActivity.updateWpmFromTimes(h, 300000L, h.fiveMinutesMillis);
                    } else if (h.defaultDuration.equals("10 minutes")) {
                        GiveTestActivity.updateWpmFromTimes(h, 600000L, h.tenMinutesMillis);
                    } else if (h.defaultDuration.equals("15 minutes")) {
                        GiveTestActivity.updateWpmFromTimes(h, 900000L, h.fifteenMinutesMillis);
                    } else if (h.defaultDuration.equals("20 minutes")) {
                        GiveTestActivity.updateWpmFromTimes(h, 1200000L, h.twentyMinutesMillis);
                    }
                    GiveTestActivity.updateTypingStats(h);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 1: {
                LearnTypingActivity h3 = (LearnTypingActivity) this.host;
                // Same guard as mode 0, split into two checks.
                if (this.lengthBefore > editable.length() || editable.length() <= 0) return;
                if (editable.charAt(editable.length() - 1) != ' ') return;
                // With highlighting off, mode 1 does nothing further here, and typingInput is not
                // cleared.
                if (h3.appPrefs.isHighlightEnabled() == true) {
                    // Appends the typed text to lineInput. The offset below is taken from
                    // lineInput's length.
                    h3.lineInput.setText(h3.lineInput.getText() + h3.typingInput.getText().toString());
                    try {
                        String substring = h3.promptText.getText().toString();
                        String[] split = substring.replace("\n", " ").split(" ");
                        SpannableString promptStr = new SpannableString(substring);
                        BackgroundColorSpan hlSpan = new BackgroundColorSpan(Color.YELLOW);
                        // wordsTyped was already raised by showFingerHint in onTextChanged for
                        // this edit, so a value of 0 here means no word has been counted and the
                        // first character is highlighted.
                        if ((h3.wordsTyped) == 0) {
                            promptStr.setSpan(hlSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // Move the highlight to the first character after the finished word and its space
                            int wordEnd = h3.wrongWords + split[(h3.wordsTyped) - 1].length();
                            h3.wrongWords = wordEnd + 1;
                            // The span is one character wide, from the new word start up to
                            // wordEnd + 2.
                            promptStr.setSpan(hlSpan, h3.wrongWords, wordEnd + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        h3.promptText.setText(promptStr);
                    } catch (Exception exception3) {
                        exception3.printStackTrace();
                    }
                    try {
                        h3.targetSentence = h3.promptText.getText().toString();
                        h3.sentenceCopy = h3.targetSentence.replace("\n", " ");
                        // Because wordsTyped was raised in onTextChanged, index wordsTyped - 1 is
                        // the word just finished. A value of 0 makes the index -1, and the catch
                        // skips the scoring.
                        String currentWord = h3.sentenceCopy.split(" ")[h3.wordsTyped - 1];
                        // A space separates words in typedText, but none goes before the first
                        // word.
                        if (!h3.typedText.equals("")) {
                            h3.typedText = h3.typedText + " ";
                        }
                        // Characters are compared by position only up to the shorter of the typed
                        // text and the word. Typed characters beyond the word's length are not
                        // scored or added to typedText.
                        int min = Math.min(h3.typingInput.getText().length(), currentWord.length());
                        for (int i = 0; i < min; ++i) {
                            // A matching character adds to charCount and is appended as is. A
                            // mismatch is appended inside a font tag whose color is chosen by the
                            // first theme flag that is set, checked in the order night, cool, PP,
                            // PM, with plain red when none is set.
                            if (h3.typingInput.getText().charAt(i) == currentWord.charAt(i)) {
                                h3.charCount++;
                                h3.typedText += h3.typingInput.getText().charAt(i);
                            } else {
                                h3.typedText += (h3.appPrefs.getNightTm()) ? ("<font color=\'#D77067\'>" + h3.typingInput.getText().charAt(i) + "</font>") : ((h3.appPrefs.getCoolTm()) ? ("<font color=\'#D79486\'>" + h3.typingInput.getText().charAt(i) + "</font>") : ((h3.appPrefs.getPPTheme()) ? ("<font color=\'#ff5500\'>" + h3.typingInput.getText().charAt(i) + "</font>") : ((h3.appPrefs.getPMTheme()) ? ("<font color=\'#ff5500\'>" + h3.typingInput.getText().charAt(i) + "</font>") : ("<font color=\'red\'>" + h3.typingInput.getText().charAt(i) + "</font>"))));
                            }
                        }
                        // Adds one more per finished word on top of the matched characters. For
                        // example, "cat" typed correctly adds 4 in all.
                        h3.charCount++;
                        // wordOffset is the total characters so far: lastWordOffset plus
                        // everything logged in lineInput.
                        h3.wordOffset = h3.lastWordOffset + h3.lineInput.getText().length();
                    } catch (Exception exception5) {
                        exception5.printStackTrace();
                    }
                    try {
                        h3.totalText.setText("" + h3.wordOffset);
                        // Wrong characters are the total minus charCount. For example, with
                        // lastWordOffset 0, lineInput "cat " (length 4) and charCount 4, wrong is
                        // 0.
                        int wrong = h3.wordOffset - h3.charCount;
                        h3.correctText.setText("" + h3.charCount);
                        h3.wrongWordText.setText("" + wrong);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The input is cleared only after the scoring above has read it.
                    h3.typingInput.setText("");
                }
                return;
            }
            case 2: {
                SentencePractActivity h2 = (SentencePractActivity) this.host;
                if (this.lengthBefore > editable.length() || editable.length() <= 0) return;
                if (editable.charAt(editable.length() - 1) != ' ') return;
                // With highlighting off, mode 2 skips logging, clearing and stats.
                if (h2.settings.isHighlightEnabled() == true) {
                    try {
                        // Logs examInput into typedInput, moves the highlight, and then clears
                        // examInput for the next word.
                        h2.typedInput.setText(h2.typedInput.getText() + h2.examInput.getText().toString());
                        SentencePractActivity.highlightCurrentWord(h2);
                        h2.examInput.setText("");
                        // WPM comes from the chosen duration unless isShowingAd is set, in which
                        // case the chronometer is used.
                        if (((!h2.isShowingAd))) {
                            if (h2.durationLabel.equals("1 minute")) {
                                SentencePractActivity.computeWpmFromTimes(h2, 60000L, h2.limitOneMinute);
                            } else if (h2.durationLabel.equals("2 minutes")) {
                                SentencePractActivity.computeWpmFromTimes(h2, 120000L, h2.limitTwoMinutes);
                            } else if (h2.durationLabel.equals("5 minutes")) {
                                SentencePractActivity.computeWpmFromTimes(h2, 300000L, h2.fiveMinutesMillis);
                            } else if (h2.durationLabel.equals("10 minutes")) {
                                SentencePractActivity.computeWpmFromTimes(h2, 600000L, h2.limitMs);
                            } else if (h2.durationLabel.equals("15 minutes")) {
                                SentencePractActivity.computeWpmFromTimes(h2, 900000L, h2.extendedLimitMs);
                            } else if (h2.durationLabel.equals("20 minutes")) {
                                SentencePractActivity.computeWpmFromTimes(h2, 1200000L, h2.durationMillis);
                            } else {
                                SentencePractActivity.computeWpmFromTimes(h2, 300000L, h2.fiveMinutesMillis);
                            }
                        } else {
                            SentencePractActivity.computeWpmFromChronometer(h2);
                        }
                        // Learning Mode uses defWordCount; every other label uses
                        // updateWordCounts.
                        if (h2.modeLabel.getText().toString().equals("Learning Mode")) {
                            SentencePractActivity.defWordCount(h2);
                        } else {
                            SentencePractActivity.updateWordCounts(h2);
                        }
                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                    }
                }
                return;
            }
            default: {
                WordPractActivity h4 = (WordPractActivity) this.host;
                // Same finished-word guard as the other modes; word practice does not depend on
                // the highlight setting here.
                if (this.lengthBefore > editable.length() || editable.length() <= 0) return;
                if (editable.charAt(editable.length() - 1) != ' ') return;
                try {
                    // Logs the typed word into typedText and clears the input before the stats are
                    // updated.
                    h4.typedText.setText(h4.typedText.getText() + h4.typingInput.getText().toString());
                    h4.typingInput.setText("");
                    // The mode label picks which stats routine runs: statUpdate for Learning Mode
                    // and practModeStatAccr for any other label.
                    if ((h4.modeLabel.getText().toString().equals("Learning Mode"))) {
                        WordPractActivity.statUpdate(h4);
                    } else {
                        WordPractActivity.practModeStatAccr(h4);
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Mode 1's onTextChanged work, in two phases. On the first change, before submit is requested,
     * it starts the session with the steps at the end. After that, each change highlights the next
     * prompt character, shows which finger types it, and on a trailing space counts the word.
     */
    private void showFingerHint(int start, int before, int count, CharSequence sequence) {
        LearnTypingActivity h = (LearnTypingActivity) this.host;
        if (LearnTypingActivity.isSubmitRequested(h)) {
            // The caret position inside the current word is added to wrongWords, the current
            // word's start offset in the prompt, to find the next prompt character.
            int caret = h.typingInput.getSelectionStart();
            LearnTypingActivity.setTargetSentence(h, h.promptText.getText().toString());
            LearnTypingActivity.setSentenceCopy(h, LearnTypingActivity.getTargetSentence(h).replace("\n", " "));
            String[] words = LearnTypingActivity.getSentenceCopy(h).split(" ");
            String token;
            // A wordsTyped past the last word wraps back to the first word and resets the count to
            // 0. An empty word list leaves the token empty.
            if (h.wordsTyped < words.length) {
                token = words[h.wordsTyped];
            } else if (words.length > 0) {
                token = words[0];
                h.wordsTyped = 0;
            } else {
                token = "";
            }

            SpannableString promptStr = new SpannableString(LearnTypingActivity.getTargetSentence(h));
            BackgroundColorSpan hlSpan = new BackgroundColorSpan(Color.YELLOW);

            // Hints are shown only while the input is shorter than the word plus its trailing
            // space. For example, for "cat" that means fewer than 4 characters.
            if (h.typingInput.getText().toString().length() < token.length() + 1) {
                try {
                    // Highlights one character. For example, with prompt "the cat", wrongWords 4
                    // and caret 1, it covers index 5, the "a". An offset past the end throws, and
                    // the catch leaves the prompt as it was.
                    promptStr.setSpan(hlSpan,
                            LearnTypingActivity.getWrongWords(h) + caret,
                            LearnTypingActivity.getWrongWords(h) + caret + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    h.promptText.setText(promptStr);
                } catch (Exception exception1) {
                    exception1.printStackTrace();
                }

                // Show which finger should type the next character of the prompt
                try {
                    // Its result is matched against the key groups below, one single-character
                    // string at a time.
                    String nextChar = AppHelpers.substringRange(
                            LearnTypingActivity.getWrongWords(h),
                            caret,
                            1,
                            LearnTypingActivity.getTargetSentence(h),
                            LearnTypingActivity.getWrongWords(h) + caret);

                    // Each group sets one hand's finger image and blanks the other hand. Left
                    // fingers 1 to 4 go from the outer column inward, and digits 4 and 5 share
                    // left finger 4, as 6 and 7 share right finger 4. A character in no group,
                    // such as "}", leaves both images as they were.
                    if (nextChar.equals("1") || nextChar.equals("~") || nextChar.equals("Q") || nextChar.equals("A")
                            || nextChar.equals("Z") || nextChar.equals("!") || nextChar.equals("q") || nextChar.equals("a")
                            || nextChar.equals("z")) {
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing1, h.getTheme()));
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("2") || nextChar.equals("@") || nextChar.equals("W") || nextChar.equals("S")
                            || nextChar.equals("X") || nextChar.equals("w") || nextChar.equals("s") || nextChar.equals("x")) {
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing2, h.getTheme()));
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("3") || nextChar.equals("E") || nextChar.equals("D") || nextChar.equals("C")
                            || nextChar.equals("#") || nextChar.equals("e") || nextChar.equals("d") || nextChar.equals("c")) {
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing3, h.getTheme()));
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("4") || nextChar.equals("R") || nextChar.equals("F") || nextChar.equals("V")
                            || nextChar.equals("$") || nextChar.equals("r") || nextChar.equals("f") || nextChar.equals("v")) {
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing4, h.getTheme()));
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("5") || nextChar.equals("T") || nextChar.equals("G") || nextChar.equals("B")
                            || nextChar.equals("%") || nextChar.equals("t") || nextChar.equals("g") || nextChar.equals("b")) {
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing4, h.getTheme()));
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("6") || nextChar.equals("Y") || nextChar.equals("H") || nextChar.equals("N")
                            || nextChar.equals("^") || nextChar.equals("y") || nextChar.equals("h") || nextChar.equals("n")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing4, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("7") || nextChar.equals("U") || nextChar.equals("J") || nextChar.equals("M")
                            || nextChar.equals("&") || nextChar.equals("u") || nextChar.equals("j") || nextChar.equals("m")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing4, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("8") || nextChar.equals("I") || nextChar.equals("K") || nextChar.equals("<")
                            || nextChar.equals("*") || nextChar.equals("i") || nextChar.equals("k") || nextChar.equals(",")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing3, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("9") || nextChar.equals("O") || nextChar.equals("L") || nextChar.equals(">")
                            || nextChar.equals("(") || nextChar.equals("o") || nextChar.equals("l") || nextChar.equals(".")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing2, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("0") || nextChar.equals("P") || nextChar.equals(":") || nextChar.equals("?")
                            || nextChar.equals(")") || nextChar.equals("p") || nextChar.equals(";") || nextChar.equals("/")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing1, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("-") || nextChar.equals("{") || nextChar.equals("\"") || nextChar.equals("_")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing1, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("[") || nextChar.equals("'") || nextChar.equals("+")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing1, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("\\") || nextChar.equals("]") || nextChar.equals("=")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing1, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals("|")) {
                        LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing1, h.getTheme()));
                        LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                    } else if (nextChar.equals(" ")) {
                        // Either thumb may press the space bar
                        switch (new Random().nextInt(5)) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing_blank, h.getTheme()));
                                LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing5, h.getTheme()));
                                break;
                            default:
                                LearnTypingActivity.getRightFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.right_fing_blank, h.getTheme()));
                                LearnTypingActivity.getLeftFingerImage(h).setImageDrawable(ThreadLocalHolder.getDrawable(h.getResources(), R.drawable.left_fing5, h.getTheme()));
                                break;
                        }
                    }
                } catch (Exception exception1) {
                    exception1.printStackTrace();
                }
            }
            // Word completion uses the same rule as the other modes: a non-shrinking edit that
            // ends in a space.
            if (lengthBefore <= sequence.length() && sequence.length() > 0
                    && sequence.charAt(sequence.length() - 1) == ' ') {
                try {
                    // typedLineInput gets the prompt's first word when it is empty, and otherwise
                    // the word at wordsTyped after a space, as long as that index is within the
                    // word list.
                    String[] promptWords = h.promptText.getText().toString().replace("\n", " ").split(" ");
                    if (h.typedLineInput.getText().toString().equals("")) {
                        h.typedLineInput.setText(promptWords[0]);
                    } else if (h.wordsTyped < words.length) {
                        h.typedLineInput.setText(h.typedLineInput.getText().toString() + " " + promptWords[h.wordsTyped]);
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                // wordsTyped is raised even when the append above failed, and before
                // afterTextChanged runs, which then reads it as one past the finished word.
                h.wordsTyped++;
                try {
                    LearnTypingActivity.advanceLines(h);
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            }
            return;
        }
        // First change of a session: mark submit requested so later changes take the branch above,
        // then reset the word count, char count and offset.
        LearnTypingActivity.markSubmitRequested(h);
        h.wordsTyped = 0;
        LearnTypingActivity.resetCharCount(h);
        LearnTypingActivity.resetWordOffset(h);
        // The chronometer is started only if no session is running yet, so a second start keeps
        // the elapsed time.
        if (!(LearnTypingActivity.isSessionRunning(h))) {
            h.timer.setBase(SystemClock.elapsedRealtime());
            h.timer.start();
            h.timer.getBase();
            LearnTypingActivity.markSessionRunning(h);
        }
        LearnTypingActivity.refreshPrompt(h);
        // Clears the text whose first change started the session, so typing begins from an empty
        // input.
        h.typingInput.getText().clear();
        LearnTypingActivity.showStartToast(h);
        LearnTypingActivity.getSubmitButton(h).setText("Submit");
    }
}
