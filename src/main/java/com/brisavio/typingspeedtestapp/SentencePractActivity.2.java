package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.DialogDismissListener3;
import app.listeners.SentenceDismissListener;
import app.listeners.SentencePractClickListener;
import app.listeners.SentencePractDismissListener;
import app.storage.AppPrefs;
import app.util.AppHelpers;

import i.i_2;

/**
 * The public fields are read directly by the static finishPractice, which receives the instance as
 * a parameter and is handed to every listener it builds.
 */
public class SentencePractActivity extends i_2 {

    public EditText answerInput, examInput;
    public TextView modeLabel;
    public TextView accuracyText;
    public TextView accuracyView;
    public boolean isRestarted = false;
    /**
     * isShowingAd is consulted only outside exam mode, and only after the six state flags are all
     * clear. When it is true, finishPractice treats the chronometer as running.
     */
    public boolean isShowingAd = false;

    /**
     * finishPractice stops this chronometer only on the isShowingAd path; the exam-mode exits
     * leave it as it is.
     */
    public Chronometer timer;
    /**
     * 1,200,000 ms is 20 minutes (1,200,000 / 60,000).
     */
    public long durationMillis = 1200000L;
    public boolean isPaused = false, hintShown = false, completed = false, hasStarted = false, isFinished = false, completed2 = false;
    /**
     * finishPractice cancels at most one of these per call, chosen by the first set flag:
     * practiceTimer for isPaused, sentenceTimer for hasStarted, hintTimer for hintShown,
     * finishTimer for isFinished, breakTimer for completed and idleTimer for isRestarted.
     */
    public CountDownTimer practiceTimer, hintTimer, finishTimer, breakTimer, idleTimer, sentenceTimer;

    public int correctCount2 = 0;

    public Button submitButton;
    public Dialog exitDialog;
    public AlertDialog alertDialog;

    public AppPrefs settings;

    public boolean finishing = false;


    /**
     * Leaves the screen. While a timed test or a learning session with more than ten typed
     * characters is running, asks first; otherwise stops the running timer, resets the
     * temporary display modes and finishes.
     */
    public static void finishPractice(SentencePractActivity activity) {
        // This is the re-entry guard. A second call made while an earlier prompt is still up does
        // nothing.
        if (activity.finishing) {
            return;
        }
        // The flag is set before any check and cleared only right before finish(). If a prompt is
        // shown, or if creating or showing it throws, the flag stays set. Every later call then
        // returns at once until other code clears it.
        activity.finishing = true;

        // This is an exact, case-sensitive match on the label text. Any other text, including a
        // reworded label, takes the non-exam branch and reads answerInput instead of examInput.
        if (activity.modeLabel.getText().toString().equals("Exam Mode")) {
            String input = activity.examInput.getText().toString();

            // The six state flags are tested in a fixed order, and only the first one that is set
            // is handled, because every branch returns. Only that branch's timer is cancelled, so
            // if two flags are set together the other timer keeps running.
            if (activity.isPaused) {
                // More than ten characters prompts; ten or fewer exits without asking. For
                // example, "hello world" (11 characters) prompts and "hello worl" (10) does not.
                // An empty field never prompts.
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    // Each dialog passes its own integer codes to its listeners. Within this
                    // method, the Finish codes and the dismiss-listener codes differ in every
                    // branch, so a moved or copied branch has to keep its own codes.
                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 0));
                    // In exam mode, Continue goes to DialogDismissListener3 with codes 22 and 24
                    // to 28. The non-exam branches use SentenceDismissListener instead.
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 22));

                    // The dismiss listener is set on the builder, so it applies to the created
                    // dialog however it closes, including after Finish or Continue.
                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 1));

                    try{
                        // The dialog is stored in alertDialog before show(), so the field already
                        // holds it even if show() throws.
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // practiceTimer must exist whenever isPaused is set. Otherwise this line
                    // throws NullPointerException before the modes are reset, and finishing is
                    // left set.
                    activity.practiceTimer.cancel();
                    // The modes are reset on every direct exit. NotHighlight is swapped for
                    // Highlight, MnlScr for AScr and HideR for InstantR, while Exm, Prc and Lrn
                    // are just switched off. A partner mode is turned on only when its opposite
                    // was on, so a partner that was already off stays off.
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    // The direct exits are the only places in this method that clear the guard,
                    // and each does so just before finish().
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if(activity.hasStarted){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 4));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 24));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 2));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // This is the hasStarted branch, so sentenceTimer must exist whenever
                    // hasStarted is set.
                    activity.sentenceTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if(activity.hintShown){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 5));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 25));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 3));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    // This is the hintShown branch, so hintTimer must exist whenever hintShown is
                    // set.
                    activity.hintTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if(activity.isFinished){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 6));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 26));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 4));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // This is the isFinished branch, so finishTimer must exist whenever isFinished
                    // is set.
                    activity.finishTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if(activity.completed){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 7));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 27));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 5));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // This is the completed branch, so breakTimer must exist whenever completed is
                    // set.
                    activity.breakTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if(activity.isRestarted){
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 8));
                    builder.setNeutralButton("Continue", new DialogDismissListener3(activity, 28));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 6));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // This is the isRestarted branch, so idleTimer must exist whenever isRestarted
                    // is set.
                    activity.idleTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // No state flag is set here. Exam mode resets the modes and finishes without a prompt,
            // whatever the length of the typed text. Unlike the non-exam path, it does not look at
            // isShowingAd or stop the chronometer.
            if (activity.settings.getNotHighlightMode()) {
                activity.settings.setNotHighlightMode(false);
                activity.settings.setHighlightMode(true);
            }
            if (activity.settings.getExmMode()) {
                activity.settings.setExmMode(false);
            }
            if (activity.settings.getPrcMode()) {
                activity.settings.setPrcMode(false);
            }
            if (activity.settings.getLrnMode()) {
                activity.settings.setLrnMode(false);
            }
            if (activity.settings.getMnlScrMode()) {
                activity.settings.setMnlScrMode(false);
                activity.settings.setAScrMode(true);
            }
            if (activity.settings.getHideRMode()) {
                activity.settings.setHideRMode(false);
                activity.settings.setInstantRMode(true);
            }
            activity.finishing = false;
            activity.finish();
            return;
        }else {
            // Outside exam mode, the same six flags are checked in the same order against
            // answerInput. Only after all of them are clear does isShowingAd decide.
            String input = activity.answerInput.getText().toString();

            if (activity.isPaused) {
                if (input.length() > 10){
                    // Every non-exam prompt uses the same text as exam mode, except the
                    // isShowingAd branch, which has its own wording.
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 9));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 0));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 7));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.practiceTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if (activity.hasStarted) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 10));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 1));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 8));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.sentenceTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if (activity.hintShown) {
                // EditText.length() counts the same characters as input.length(), which the other
                // branches use.
                if (activity.answerInput.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 11));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 2));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 9));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.hintTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if (activity.isFinished) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 12));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 3));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 10));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.finishTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if (activity.completed) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 1));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 4));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 11));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.breakTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            if (activity.isRestarted) {
                if (input.length() > 10){
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Test is running. Do you want to finish the test?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 2));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 6));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 12));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    activity.idleTimer.cancel();
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
            // This is reached only when none of the six flags is set. With isShowingAd false there
            // is no running chronometer to stop, so the modes are reset and the screen closes at
            // once.
            if (!activity.isShowingAd) {
                if (activity.settings.getNotHighlightMode()) {
                    activity.settings.setNotHighlightMode(false);
                    activity.settings.setHighlightMode(true);
                }
                if (activity.settings.getExmMode()) {
                    activity.settings.setExmMode(false);
                }
                if (activity.settings.getPrcMode()) {
                    activity.settings.setPrcMode(false);
                }
                if (activity.settings.getLrnMode()) {
                    activity.settings.setLrnMode(false);
                }
                if (activity.settings.getMnlScrMode()) {
                    activity.settings.setMnlScrMode(false);
                    activity.settings.setAScrMode(true);
                }
                if (activity.settings.getHideRMode()) {
                    activity.settings.setHideRMode(false);
                    activity.settings.setInstantRMode(true);
                }
                activity.finishing = false;
                activity.finish();
                return;
            }else {
                // The same ten-character threshold applies here. For example, 11 typed characters
                // prompt and 10 close the screen.
                if (input.length() > 10) {
                    // This is the only prompt with its own wording, and the only branch tied to
                    // the chronometer rather than a CountDownTimer.
                    AlertDialog.Builder builder = AppHelpers.createSentenceDialog(activity, "Typing session in Learning Mode is running. Do you want to finish the typing?");

                    builder.setPositiveButton("Finish", new SentencePractClickListener(activity, 3));
                    builder.setNeutralButton("Continue", new SentenceDismissListener(activity, 7));

                    builder.setOnDismissListener(new SentencePractDismissListener(activity, 13));

                    try{
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    // The chronometer is stopped and isShowingAd cleared before the modes are
                    // reset, so this instance no longer counts as being in a chronometer session.
                    activity.timer.stop();
                    activity.isShowingAd = false;
                    if (activity.settings.getNotHighlightMode()) {
                        activity.settings.setNotHighlightMode(false);
                        activity.settings.setHighlightMode(true);
                    }
                    if (activity.settings.getExmMode()) {
                        activity.settings.setExmMode(false);
                    }
                    if (activity.settings.getPrcMode()) {
                        activity.settings.setPrcMode(false);
                    }
                    if (activity.settings.getLrnMode()) {
                        activity.settings.setLrnMode(false);
                    }
                    if (activity.settings.getMnlScrMode()) {
                        activity.settings.setMnlScrMode(false);
                        activity.settings.setAScrMode(true);
                    }
                    if (activity.settings.getHideRMode()) {
                        activity.settings.setHideRMode(false);
                        activity.settings.setInstantRMode(true);
                    }
                    activity.finishing = false;
                    activity.finish();
                }
                return;
            }
        }
    }
}
