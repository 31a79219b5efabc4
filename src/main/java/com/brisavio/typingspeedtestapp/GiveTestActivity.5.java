package com.brisavio.typingspeedtestapp;

import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.storage.AppPrefs;

import app.listeners.ActionClickListener;
import app.listeners.CheckBoxToggleListener;
import app.listeners.CheckBoxToggleListener2;
import app.listeners.CheckedChangeListener;
import app.DatabaseHelper;
import app.listeners.DialogDismissListener4;
import app.listeners.GiveTestCheckListener;
import app.listeners.ModeCheckBoxListener;
import app.listeners.PassageClickListener;
import app.listeners.PracticeCheckListener;
import app.listeners.ProgressDialogFragment;
import app.listeners.SettingsCheckListener;
import app.listeners.ToggleGroupListener;

import base.ActivityRef;

import java.lang.ref.WeakReference;

import np.NPFog;

/**
 * Activity that runs a typing test. This part builds the full-screen settings dialog, syncs its
 * check boxes with the saved preferences and shows it at most once.
 */
public class GiveTestActivity extends ActivityRef {
    public CountDownTimer firstTimer;
    public CountDownTimer breakTimer;
    public CountDownTimer finishTimer;
    /**
     * Read when the dialog is about to be shown. A cleared reference stops the dialog from
     * showing.
     */
    public WeakReference activityRef;
    public TextView timeText;
    public TextView speedText;
    public TextView accuracyText;
    public ProgressDialogFragment progressDialog;
    public EditText typingInput;
    public EditText passageInput;
    public TextView passageText;
    public AppPrefs prefs;
    public DatabaseHelper databaseHelper;
    public Dialog settingsDialog;
    /**
     * 300000 ms / 60000 ms per minute = 5 minutes.
     */
    public long fiveMinutesMillis = 300000L;
    /**
     * 600000 ms / 60000 ms per minute = 10 minutes.
     */
    public long tenMinutesMillis = 600000L;
    public boolean isRunning = false;
    public boolean fourthModeActive = false;
    public boolean busy = false;
    public boolean dialogShownFlag = false;
    public int count = 0;
    public int lineNumber = 1;
    public int currentIndex = 0;
    /**
     * Defaults to practice, so the dialog opens in practice mode unless a caller sets another
     * value first.
     */
    public String testMode = "practice_mode";
    /**
     * Checked before showing the dialog, so a dialog is never shown on an activity marked
     * destroyed.
     */
    public boolean destroyed = false;
    /**
     * Set after the first show attempt, whether or not the dialog appeared. Later calls then never
     * show it again.
     */
    public boolean dialogShown = false;

    /**
     * Builds the settings dialog in a fixed order: find views, write mode defaults, reconcile them
     * with saved prefs, size the text, attach listeners, then show. Any exception in the outer
     * block stops setup and is reported through showMessage.
     */
    public final void setupDialog() {
        try {
            settingsDialog = new Dialog(GiveTestActivity.this, R.style.FullScreenDialog);
            settingsDialog.setContentView(NPFog.d(2119431832));
            LinearLayout layoutSoftkey = (LinearLayout) settingsDialog.findViewById(NPFog.d(2119627284));
            TextView textTestMode = (TextView) settingsDialog.findViewById(NPFog.d(2119627419));
            Button buttonApply = (Button) settingsDialog.findViewById(NPFog.d(2119628439));
            prefs = new AppPrefs(GiveTestActivity.this, 1);
            databaseHelper = new DatabaseHelper(GiveTestActivity.this);
            // The database is opened here, before any listener that receives this activity is
            // attached.
            databaseHelper.openWritableDatabase();
            CheckBox checkboxLearning = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628720));
            CheckBox checkboxPractice = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628042));
            CheckBox checkboxExam = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628555));
            CheckBox checkboxHighlight = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628766));
            CheckBox checkboxDefaultText = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628627));
            CheckBox checkboxOwnText = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628638));
            CheckBox checkboxNoHighlight = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628656));
            CheckBox checkboxInstantResult = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628212));
            CheckBox checkboxHideResult = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628578));
            CheckBox checkboxAutoScroll = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628325));
            CheckBox checkboxManualScroll = (CheckBox) settingsDialog.findViewById(NPFog.d(2119627868));
            CheckBox checkboxFullBackspace = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628592));
            CheckBox checkboxLimitedBackspace = (CheckBox) settingsDialog.findViewById(NPFog.d(2119628718));
            CheckBox checkboxNoBackspace = (CheckBox) settingsDialog.findViewById(NPFog.d(2119627820));
            LinearLayout layoutManual = (LinearLayout) settingsDialog.findViewById(NPFog.d(2119628061));
            TextView textManual = (TextView) settingsDialog.findViewById(NPFog.d(2119627515));
            TextView textPassageInfo = (TextView) settingsDialog.findViewById(NPFog.d(2119627466));
            TextView textStart = (TextView) settingsDialog.findViewById(NPFog.d(2119628755));
            TextView textHeading = (TextView) settingsDialog.findViewById(NPFog.d(2119627264));
            TextView labelMode = (TextView) settingsDialog.findViewById(NPFog.d(2119628759));
            TextView labelPassage = (TextView) settingsDialog.findViewById(NPFog.d(2119627464));
            TextView labelHighlight = (TextView) settingsDialog.findViewById(NPFog.d(2119627271));
            TextView labelScroll = (TextView) settingsDialog.findViewById(NPFog.d(2119627270));
            TextView labelBackspace = (TextView) settingsDialog.findViewById(NPFog.d(2119627287));
            TextView labelTextSource = (TextView) settingsDialog.findViewById(NPFog.d(2119627265));
            TextView labelOptions = (TextView) settingsDialog.findViewById(NPFog.d(2119627267));
            TextView labelResult = (TextView) settingsDialog.findViewById(NPFog.d(2119627462));
            // Learning mode is shown but not selectable
            checkboxLearning.setEnabled(false);
            checkboxLearning.setTextColor(Color.GRAY);
            // An explicit exam or practice value in testMode wins over saved prefs. Any other
            // value falls back to the saved exam flag below.
            if (testMode.equals("exam_mode")) {
                // Exam forces manual scroll, no highlight, hidden result and full backspace. It
                // disables the highlight, auto-scroll and instant-result boxes so they cannot be
                // picked.
                checkboxExam.setChecked(true);
                prefs.setExmMode(true);
                checkboxLearning.setChecked(false);
                prefs.setLrnMode(false);
                checkboxPractice.setChecked(false);
                prefs.setPrcMode(false);
                prefs.setAScrMode(false);
                checkboxAutoScroll.setChecked(false);
                checkboxAutoScroll.setEnabled(false);
                prefs.setMnlScrMode(true);
                checkboxManualScroll.setChecked(true);
                prefs.setHighlightMode(false);
                checkboxHighlight.setChecked(false);
                checkboxHighlight.setEnabled(false);
                prefs.setNotHighlightMode(true);
                checkboxNoHighlight.setChecked(true);
                checkboxNoHighlight.setEnabled(true);
                prefs.setHideRMode(true);
                checkboxHideResult.setChecked(true);
                checkboxInstantResult.setEnabled(false);
                prefs.setLBackMode(false);
                checkboxLimitedBackspace.setChecked(false);
                prefs.setNoBackMode(false);
                checkboxNoBackspace.setChecked(false);
                prefs.setFBackMode(true);
                checkboxFullBackspace.setChecked(true);
            } else if (testMode.equals("practice_mode")) {
                prefs.setPrcMode(true);
                checkboxPractice.setChecked(true);
                prefs.setLrnMode(false);
                checkboxLearning.setChecked(false);
                prefs.setExmMode(false);
                checkboxExam.setChecked(false);
                prefs.setAScrMode(true);
                checkboxAutoScroll.setChecked(true);
                checkboxAutoScroll.setEnabled(true);
                prefs.setMnlScrMode(false);
                checkboxManualScroll.setChecked(false);
                prefs.setInstantRMode(true);
                checkboxInstantResult.setChecked(true);
                checkboxInstantResult.setEnabled(true);
                prefs.setHideRMode(false);
                checkboxHideResult.setChecked(false);
                prefs.setHighlightMode(true);
                checkboxHighlight.setChecked(true);
                checkboxHighlight.setEnabled(true);
                prefs.setNotHighlightMode(false);
                checkboxNoHighlight.setChecked(false);
            } else if (prefs.getExmMode()) {
                checkboxExam.setChecked(true);
                prefs.setExmMode(true);
                checkboxLearning.setChecked(false);
                prefs.setLrnMode(false);
                checkboxPractice.setChecked(false);
                prefs.setPrcMode(false);
                prefs.setAScrMode(false);
                checkboxAutoScroll.setChecked(false);
                checkboxAutoScroll.setEnabled(false);
                prefs.setMnlScrMode(true);
                checkboxManualScroll.setChecked(true);
                prefs.setHighlightMode(false);
                checkboxHighlight.setChecked(false);
                checkboxHighlight.setEnabled(false);
                prefs.setNotHighlightMode(true);
                checkboxNoHighlight.setChecked(true);
                checkboxNoHighlight.setEnabled(true);
                prefs.setHideRMode(true);
                checkboxHideResult.setChecked(true);
                checkboxInstantResult.setEnabled(false);
                prefs.setLBackMode(false);
                checkboxLimitedBackspace.setChecked(false);
                prefs.setNoBackMode(false);
                checkboxNoBackspace.setChecked(false);
                prefs.setFBackMode(true);
                checkboxFullBackspace.setChecked(true);
            } else {
                prefs.setPrcMode(true);
                checkboxPractice.setChecked(true);
                prefs.setLrnMode(false);
                checkboxLearning.setChecked(false);
                prefs.setExmMode(false);
                checkboxExam.setChecked(false);
                prefs.setAScrMode(true);
                checkboxAutoScroll.setChecked(true);
                checkboxAutoScroll.setEnabled(true);
                prefs.setMnlScrMode(false);
                checkboxManualScroll.setChecked(false);
                prefs.setInstantRMode(true);
                checkboxInstantResult.setChecked(true);
                checkboxInstantResult.setEnabled(true);
                prefs.setHideRMode(false);
                checkboxHideResult.setChecked(false);
                prefs.setHighlightMode(true);
                checkboxHighlight.setChecked(true);
                checkboxHighlight.setEnabled(true);
                prefs.setNotHighlightMode(false);
                checkboxNoHighlight.setChecked(false);
            }
            // Makes the highlight pair agree with the saved no-highlight flag. When that flag is
            // false, highlight is checked and persisted, so one of the two is always checked from
            // here on.
            if (prefs.getNotHighlightMode()) {
                checkboxNoHighlight.setChecked(true);
            } else {
                checkboxHighlight.setChecked(true);
                prefs.setHighlightMode(true);
            }
            // Highlight implies auto scroll. The no-highlight block runs after this one, so if
            // both boxes are somehow checked, manual scroll wins.
            if (checkboxHighlight.isChecked()) {
                prefs.setAScrMode(true);
                checkboxAutoScroll.setChecked(true);
                prefs.setMnlScrMode(false);
                checkboxManualScroll.setChecked(false);
            }
            // No highlight implies manual scroll, matching what the exam branches already set.
            if (checkboxNoHighlight.isChecked()) {
                prefs.setAScrMode(false);
                checkboxAutoScroll.setChecked(false);
                prefs.setMnlScrMode(true);
                checkboxManualScroll.setChecked(true);
            }
            // This only adds a check mark and never clears the other box. It relies on the two
            // blocks above having already unchecked the loser.
            if (prefs.getMnlScrMode()) {
                checkboxManualScroll.setChecked(true);
            } else {
                checkboxAutoScroll.setChecked(true);
            }
            // Backspace prefs are read by key straight from sharedPreferences. Limited takes
            // priority over none. When neither is set, full is checked and persisted. Exam cleared
            // both keys above, so exam always lands on full.
            if (prefs.sharedPreferences.getBoolean("lBackMode", false)) {
                checkboxLimitedBackspace.setChecked(true);
                checkboxNoBackspace.setChecked(false);
                checkboxFullBackspace.setChecked(false);
            } else if (prefs.sharedPreferences.getBoolean("noBackMode", false)) {
                checkboxNoBackspace.setChecked(true);
                checkboxFullBackspace.setChecked(false);
                checkboxLimitedBackspace.setChecked(false);
            } else {
                checkboxFullBackspace.setChecked(true);
                prefs.setFBackMode(true);
                checkboxNoBackspace.setChecked(false);
                checkboxLimitedBackspace.setChecked(false);
            }
            // Only the matching box is checked here. The other one keeps whatever state the mode
            // branches gave it.
            if (prefs.getHideRMode()) {
                checkboxHideResult.setChecked(true);
            } else {
                checkboxInstantResult.setChecked(true);
            }
            // Own text is only offered to pro users
            if (!prefs.getSProMode() && !prefs.getIAProMode()) {
                checkboxDefaultText.setChecked(true);
            } else if (prefs.getOwnWMode()) {
                checkboxOwnText.setChecked(true);
            } else {
                checkboxDefaultText.setChecked(true);
            }
            // Text sizes follow the chosen font size setting
            try {
                // Small font puts the start text at 30dp. Medium uses 32dp and large 33dp. Most
                // other views shift by 1dp between steps.
                if (prefs.getSmFontMode()) {
                    textStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_30dp));
                    checkboxLearning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
                    checkboxPractice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
                    labelMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    textHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    textTestMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    labelHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxNoHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxAutoScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxManualScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxFullBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxLimitedBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxNoBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    labelTextSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxDefaultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxOwnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    labelOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    labelPassage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    textManual.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    labelResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxInstantResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxHideResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    buttonApply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                } else if (prefs.getLFontMode()) {
                    textStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_33dp));
                    checkboxLearning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxPractice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    textHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                    textTestMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    labelHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxNoHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    labelScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    checkboxAutoScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxManualScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    labelBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    checkboxFullBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxLimitedBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxNoBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    labelTextSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    checkboxDefaultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxOwnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    labelOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    labelPassage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    textManual.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    labelResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
                    checkboxInstantResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxHideResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    buttonApply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                } else {
                    textStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_32dp));
                    checkboxLearning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    checkboxPractice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxExam.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
                    labelMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    textHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
                    textTestMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    labelHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxNoHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    labelScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    checkboxAutoScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    checkboxManualScroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
                    labelBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    checkboxFullBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxLimitedBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxNoBackspace.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelTextSource.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
                    checkboxDefaultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    checkboxOwnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
                    labelOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    labelPassage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    textManual.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
                    labelResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxInstantResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    checkboxHideResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
                    buttonApply.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are attached only after every check box has its initial state. setChecked
            // calls made earlier therefore trigger none of them. Registering a listener earlier
            // would make it react to the setup itself.
            SettingsCheckListener settingsCheckListener = new SettingsCheckListener(GiveTestActivity.this, checkboxExam, checkboxLearning, checkboxPractice, checkboxAutoScroll, checkboxManualScroll, checkboxHighlight, checkboxHideResult, checkboxInstantResult, checkboxFullBackspace, checkboxLimitedBackspace, checkboxNoBackspace, 0);
            // Exam and practice each get their own SettingsCheckListener instance, built with the
            // related boxes in a different order.
            checkboxExam.setOnCheckedChangeListener(settingsCheckListener);
            SettingsCheckListener settingsCheckListener2 = new SettingsCheckListener(GiveTestActivity.this, checkboxPractice, checkboxLearning, checkboxExam, checkboxAutoScroll, checkboxInstantResult, checkboxHighlight, checkboxNoBackspace, checkboxFullBackspace, checkboxLimitedBackspace, checkboxManualScroll, checkboxHideResult, 1);
            checkboxPractice.setOnCheckedChangeListener(settingsCheckListener2);
            // The highlight and no-highlight boxes share the GiveTestCheckListener class but get
            // separate instances with their own box lists.
            GiveTestCheckListener giveTestCheckListener = new GiveTestCheckListener(GiveTestActivity.this, checkboxNoHighlight, checkboxAutoScroll, checkboxHighlight, checkboxExam, 0);
            checkboxNoHighlight.setOnCheckedChangeListener(giveTestCheckListener);
            GiveTestCheckListener giveTestCheckListener2 = new GiveTestCheckListener(GiveTestActivity.this, checkboxHighlight, checkboxAutoScroll, checkboxNoHighlight, checkboxManualScroll, 1);
            checkboxHighlight.setOnCheckedChangeListener(giveTestCheckListener2);
            // The three backspace boxes each get a ToggleGroupListener, listing themselves first
            // and the other two after.
            ToggleGroupListener toggleGroupListener = new ToggleGroupListener(GiveTestActivity.this, checkboxLimitedBackspace, checkboxFullBackspace, checkboxNoBackspace, 0);
            checkboxLimitedBackspace.setOnCheckedChangeListener(toggleGroupListener);
            ToggleGroupListener toggleGroupListener2 = new ToggleGroupListener(GiveTestActivity.this, checkboxNoBackspace, checkboxLimitedBackspace, checkboxFullBackspace, 1);
            checkboxNoBackspace.setOnCheckedChangeListener(toggleGroupListener2);
            // Default and own text are wired to each other through a pair of
            // CheckBoxToggleListener instances.
            checkboxDefaultText.setOnCheckedChangeListener(new CheckBoxToggleListener(GiveTestActivity.this, checkboxDefaultText, checkboxOwnText, 0));
            checkboxOwnText.setOnCheckedChangeListener(new CheckBoxToggleListener(GiveTestActivity.this, checkboxOwnText, checkboxDefaultText, 1));
            checkboxFullBackspace.setOnCheckedChangeListener(new ToggleGroupListener(GiveTestActivity.this, checkboxFullBackspace, checkboxLimitedBackspace, checkboxNoBackspace, 2));
            checkboxManualScroll.setOnCheckedChangeListener(new PracticeCheckListener(GiveTestActivity.this, checkboxManualScroll, checkboxNoHighlight, checkboxHighlight, checkboxAutoScroll, checkboxExam, 2));
            // Auto scroll uses ToggleGroupListener, but its group is the no-highlight and
            // manual-scroll boxes, not the backspace boxes.
            ToggleGroupListener toggleGroupListener4 = new ToggleGroupListener(GiveTestActivity.this, checkboxAutoScroll, checkboxNoHighlight, checkboxManualScroll, 3);
            checkboxAutoScroll.setOnCheckedChangeListener(toggleGroupListener4);
            // The hide-result and instant-result boxes use different listener classes. Only the
            // hide-result one is also given the exam box.
            CheckedChangeListener checkedChangeListener = new CheckedChangeListener(GiveTestActivity.this, checkboxHideResult, checkboxInstantResult, checkboxExam, 0);
            checkboxHideResult.setOnCheckedChangeListener(checkedChangeListener);
            checkboxInstantResult.setOnCheckedChangeListener(new CheckBoxToggleListener2(GiveTestActivity.this, checkboxInstantResult, checkboxHideResult, 0));
            // Tapping this row passes textTestMode to ActionClickListener, so that listener can
            // change the mode label.
            layoutSoftkey.setOnClickListener(new ActionClickListener(GiveTestActivity.this, 3, textTestMode));
            // The manual-passage row and the apply button share PassageClickListener with
            // different views and a different trailing argument.
            layoutManual.setOnClickListener(new PassageClickListener(GiveTestActivity.this, checkboxOwnText, textManual, checkboxDefaultText, textPassageInfo, 0));
            buttonApply.setOnClickListener(new PassageClickListener(GiveTestActivity.this, textManual, textTestMode, textPassageInfo, layoutManual, 1));
            // The start text gets the full set of mode, scroll, highlight, result and backspace
            // boxes, except the no-backspace box.
            textStart.setOnClickListener(new ModeCheckBoxListener(GiveTestActivity.this, checkboxExam, checkboxLearning, checkboxPractice, checkboxAutoScroll, checkboxManualScroll, checkboxHighlight, checkboxNoHighlight, checkboxHideResult, checkboxInstantResult, checkboxLimitedBackspace, checkboxFullBackspace));
            // The dismiss listener is set before show, so any dismissal of this dialog reaches it.
            settingsDialog.setOnDismissListener(new DialogDismissListener4(GiveTestActivity.this, 0));

            // Showing has its own try block, so a failure here is only logged and the user gets no
            // error message.
            try {
                // Guards against a second dialog when setup runs again on the same activity.
                if (!this.dialogShown) {
                    // get() returns null once the referent has been collected. The cast assumes
                    // the reference holds this activity class.
                    GiveTestActivity activity = (GiveTestActivity) this.activityRef.get();
                    // Both checks must pass. Otherwise the dialog is built but never shown.
                    if (activity != null && !destroyed) {
                        settingsDialog.show();
                    }

                    this.dialogShown = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Any failure while finding views, writing prefs or attaching listeners ends setup
            // here. The dialog may then be partly set up and unshown.
            e.printStackTrace();
            // The user sees the exception's localized message after the fixed "Error: " prefix.
            showMessage("Error: " + e.getLocalizedMessage());
        }
    }
}
