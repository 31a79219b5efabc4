/*
 * Handles picks from a mode popup menu for three practice screens, choosing the screen by kind:
 * characters for 0, sentences for 1, words otherwise. With no session running, a pick switches the
 * mode label and shows or hides the accuracy and WPM views. With a session running, it either
 * shows a toast saying that mode is already active, or builds an AlertDialog asking whether to
 * finish or submit the current session. Each dialog button gets a listener constructed with a
 * numeric id. The host activity's public flags and views are read and written directly, so they
 * must reflect the current session before the menu is used.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.util.AppHelpers;
import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;
import base.ActivityRef;

/**
 * One instance serves one screen: kind and host are final, and host is cast to the screen class
 * that kind names on every click.
 */
public final class ModeMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    // Selects which practice activity the host is: 0 = characters, 1 = sentences, otherwise words
    public final int kind;
    /**
     * Held as the general ActivityRef and cast in onMenuItemClick, so a kind that does not match
     * the real activity class throws ClassCastException on the first pick.
     */
    public final ActivityRef host;

    /**
     * Passed in as accuracyView. It is hidden together with the host's own accuracy and WPM views
     * when learning mode is picked, and shown again for practice mode.
     */
    public final TextView topView;

    /**
     * Passed in as wpmView. It is changed in step with topView in every branch that changes
     * visibility, so the two labels are never left in different states by this listener.
     */
    public final TextView bottomView;

    /**
     * Only stores the references and checks nothing, so a null view surfaces as an exception at
     * the first visibility change rather than here.
     */
    public ModeMenuClickListener(ActivityRef activityRef, TextView accuracyView, TextView wpmView, int id) {
        this.kind = id;
        this.host = activityRef;
        this.topView = accuracyView;

        this.bottomView = wpmView;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Shared by all branches; each branch assigns a fresh builder before adding buttons, so no
        // button set in one branch carries into another.
        AlertDialog.Builder dialogBuilder;
        switch (kind) {
            case 0:
                CharPractActivity h = (CharPractActivity) host;
                // The character and word screens match the item's title, while the sentence screen
                // matches item ids 1 to 3. A title must equal the literal string exactly, case
                // included, or the pick does nothing.
                if (item.getTitle().equals("Learning Mode")) {
                    // When busy is false, no session is running, so the mode switches at once
                    // without asking. Learning mode hides both the passed-in labels and the host's
                    // accuracy and WPM views.
                    if (!h.busy) {
                        h.modeView.setText("Learning Mode");
                        topView.setVisibility(View.GONE);
                        bottomView.setVisibility(View.GONE);
                        h.accuracyView.setVisibility(View.GONE);
                        h.wpmView.setVisibility(View.GONE);

                    } else {
                        // With a session running, the response depends on which mode owns it. A
                        // learning session gets only a toast, while a practice session gets a
                        // confirmation dialog before anything changes.
                        if (h.learningRunning) {
                            h.showToast("Learning session is already running. You can type now");
                        } else {
                            dialogBuilder = new AlertDialog.Builder(h);
                            dialogBuilder.setMessage("Practice Session is already running. Do you want to finish the current test?");
                            // Finish is handled by CharPractDialogListener with id 2, and Continue
                            // by CharPractDialogClickListener with id 1. The ids are the only
                            // thing telling those listeners which case they came from, so changing
                            // one changes what its button does.
                            dialogBuilder.setPositiveButton("Finish", new CharPractDialogListener(h, 2));
                            dialogBuilder.setNeutralButton("Continue", new CharPractDialogClickListener(h, 1));
                            // The created dialog is stored in h.dialog before show, so the
                            // activity keeps a handle to it. A failure in create or show is
                            // printed, and the method still returns true.
                            try {
                                h.dialog = dialogBuilder.create();
                                h.dialog.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (item.getTitle().equals("Practice Mode")) {
                        // Same no-session rule as learning mode, but this makes all four accuracy
                        // and WPM views visible again.
                        if (!h.busy) {
                            h.modeView.setText("Practice Mode");
                            topView.setVisibility(View.VISIBLE);
                            bottomView.setVisibility(View.VISIBLE);
                            h.accuracyView.setVisibility(View.VISIBLE);
                            h.wpmView.setVisibility(View.VISIBLE);

                        } else {
                            // Picking practice while a learning session runs asks for
                            // confirmation, using listener ids 3 for Finish and 2 for No. If a
                            // practice session is already running, only a toast appears.
                            if (h.learningRunning) {
                                dialogBuilder = new AlertDialog.Builder(h);
                                dialogBuilder.setMessage("Session in Learning Mode is already running. Do you want to finish the current session?");
                                dialogBuilder.setPositiveButton("Finish", new CharPractDialogListener(h, 3));
                                dialogBuilder.setNeutralButton("No", new CharPractDialogClickListener(h, 2));
                                // Unlike the learning-mode dialog above, create and show here are
                                // not inside a try block, so an exception from them propagates out
                                // of onMenuItemClick.
                                h.dialog = dialogBuilder.create();
                                h.dialog.show();
                            } else {
                                h.showToast("Typing session in Practice Mode is already running. You can type now");
                            }
                        }
                    }
                }
                // Returning here ends the character branch, so control never reaches the sentence
                // case below.
                return true;
            case 1:
                // The sentence screen keeps its mode in modeKey as one of learning_mode,
                // practice_mode or exam_mode, and uses isPracticeDone as its running-session flag.
                SentencePractActivity h1 = (SentencePractActivity) host;
                // Item ids 1, 2 and 3 select learning, practice and exam mode. Any other id
                // matches no case, and the method returns true without changing anything.
                switch (item.getItemId()) {
                    case 1:
                        // When isPracticeDone is false, no session is running, so the mode
                        // switches at once. Learning mode hides the four accuracy and WPM labels
                        // before the pause dialog is shown.
                        if (!h1.isPracticeDone) {
                            topView.setVisibility(View.GONE);
                            bottomView.setVisibility(View.GONE);
                            h1.accuracyText.setVisibility(View.GONE);
                            h1.wpmText.setVisibility(View.GONE);
                            h1.modeLabel.setText("Learning Mode");
                            // modeKey is assigned before showPauseDialog is called, so it runs
                            // with the newly chosen mode already stored.
                            h1.modeKey = "learning_mode";
                            h1.showPauseDialog();
                        } else {
                            // Once a session is running, modeKey must be non-null, because equals
                            // is called on it. A value that matches none of the three keys leads
                            // to no dialog and no toast.
                            if (h1.modeKey.equals("learning_mode")) {
                                // completed2 gates the only response in this branch. If it is
                                // false, picking learning mode during a learning session does
                                // nothing at all.
                                if (h1.completed2) {
                                    h1.showToast("Learning Mode is already running. You can type now");
                                }
                            } else {
                                if (h1.modeKey.equals("practice_mode")) {
                                    // The session flags are checked in a fixed order: isPaused,
                                    // hasStarted, hintShown, isFinished, completed, isRestarted.
                                    // Only the first true flag picks a dialog and its listener id,
                                    // so reordering the tests changes which listener handles
                                    // Submit. If no flag is set, nothing is shown.
                                    if (h1.isPaused) {
                                        // Every sentence dialog is built through
                                        // AppHelpers.createSentenceDialog with its message, then
                                        // gets Submit and Continue buttons. No two buttons in this
                                        // method share both listener class and id. Here Submit
                                        // uses SentencePractClickListener 13 and Continue uses
                                        // DialogDismissListener3 20.
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 13));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 20));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.hasStarted) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 24));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 21));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.hintShown) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 1));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 23));
                                        try {
                                            // This branch shows the dialog straight from the
                                            // builder and never assigns h1.alertDialog, so that
                                            // field keeps whatever dialog it held before.
                                            dialogBuilder.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.isFinished) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 2));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 29));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.completed) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 3));
                                        dialogBuilder.setNeutralButton("Continue", new SentenceDismissListener(h1, 5));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.isRestarted) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 4));
                                        dialogBuilder.setNeutralButton("Continue", new SentenceDismissListener(h1, 8));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } else {
                                    // An exam session checks the same six flags in the same order,
                                    // and each flag has its own listener ids.
                                    if (h1.modeKey.equals("exam_mode")) {
                                        // Paused exam: Submit goes to SentencePractDialogListener2
                                        // 5, and Continue to SentenceDismissListener 9.
                                        if (h1.isPaused) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in exam mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 5));
                                            dialogBuilder.setNeutralButton("Continue", new SentenceDismissListener(h1, 9));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.hasStarted) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in exam mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 6));
                                            // From here through isRestarted, Continue uses
                                            // DialogDismissListener3 ids 0 to 4, one per flag in
                                            // test order.
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 0));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.hintShown) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in exam mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 7));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 1));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.isFinished) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 8));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 2));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.completed) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                            // For completed and isRestarted in an exam session,
                                            // Submit returns to SentencePractClickListener, with
                                            // ids 14 and 15.
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 14));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 3));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.isRestarted) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 15));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 4));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // This break only leaves the item-id switch; the return after the switch
                        // still reports the pick as handled.
                        break;

                    case 2:
                        // A practice pick without a session also shows bottomLayout, which the
                        // exam pick hides. modeKey is set before showPauseDialog, in the same
                        // order as the learning branch.
                        if (!h1.isPracticeDone) {
                            topView.setVisibility(View.VISIBLE);
                            bottomView.setVisibility(View.VISIBLE);
                            h1.accuracyText.setVisibility(View.VISIBLE);
                            h1.wpmText.setVisibility(View.VISIBLE);
                            h1.bottomLayout.setVisibility(View.VISIBLE);
                            h1.modeLabel.setText("Practice Mode");
                            h1.modeKey = "practice_mode";
                            h1.showPauseDialog();
                        } else {
                            if (h1.modeKey.equals("learning_mode")) {
                                // A learning session gets a three-button dialog: Finish uses
                                // SentencePractClickListener 16, Continue is the negative button
                                // with DialogDismissListener3 5, and No is neutral with id 6. If
                                // completed2 is false, nothing is shown.
                                if (h1.completed2) {
                                    dialogBuilder = AppHelpers.createSentenceDialog(h1, "Learning session is already running. Do you want to finish the typing in learning mode?");
                                    dialogBuilder.setPositiveButton("Finish", new SentencePractClickListener(h1, 16));
                                    dialogBuilder.setNegativeButton("Continue", new DialogDismissListener3(h1, 5));
                                    dialogBuilder.setNeutralButton("No", new DialogDismissListener3(h1, 6));
                                    try {
                                        h1.alertDialog = dialogBuilder.create();
                                        h1.alertDialog.show();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                if (h1.modeKey.equals("practice_mode")) {
                                    // Picking the mode that is already running only shows a toast,
                                    // and no state changes.
                                    h1.showToast("Practice Mode is already running. You can type now");
                                } else {
                                    if (h1.modeKey.equals("exam_mode")) {
                                        // An exam session under a practice pick uses the same
                                        // six-flag order. Submit uses SentencePractClickListener
                                        // ids 17 to 22, and Continue uses DialogDismissListener3
                                        // ids 7 to 12, in flag order.
                                        if (h1.isPaused) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in exam mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 17));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 7));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.hasStarted) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in exam mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 18));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 8));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.hintShown) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in exam mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 19));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 9));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.isFinished) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 20));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 10));
                                            // Only this branch checks destroyed first. When the
                                            // host is marked destroyed, no dialog is created, and
                                            // the pick has no other effect.
                                            if (!h1.destroyed) {
                                                try {
                                                    h1.alertDialog = dialogBuilder.create();
                                                    h1.alertDialog.show();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        } else if (h1.completed) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 21));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 11));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } else if (h1.isRestarted) {
                                            dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                            dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 22));
                                            dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 12));
                                            try {
                                                h1.alertDialog = dialogBuilder.create();
                                                h1.alertDialog.show();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        break;

                    case 3:
                        // An exam pick hides bottomLayout but does not touch the accuracy or WPM
                        // labels, so they stay as the previous mode left them.
                        if (!h1.isPracticeDone) {
                            h1.bottomLayout.setVisibility(View.GONE);
                            h1.modeLabel.setText("Exam Mode");
                            h1.modeKey = "exam_mode";
                            h1.showPauseDialog();
                        } else {
                            if (h1.modeKey.equals("learning_mode")) {
                                // In this learning-session dialog, the positive button is labelled
                                // Submit and there is no third button. Its ids are
                                // SentencePractClickListener 23 and DialogDismissListener3 13.
                                if (h1.completed2) {
                                    dialogBuilder = AppHelpers.createSentenceDialog(h1, "Learning session is already running. Do you want to finish the typing in learning mode?");
                                    dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 23));
                                    dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 13));
                                    try {
                                        h1.alertDialog = dialogBuilder.create();
                                        h1.alertDialog.show();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                if (h1.modeKey.equals("practice_mode")) {
                                    // A practice session under an exam pick uses
                                    // SentencePractClickListener 25 to 29 for the first five
                                    // flags. isRestarted uses SentencePractDialogListener2 0.
                                    // Continue uses DialogDismissListener3 14 to 19, in flag
                                    // order.
                                    if (h1.isPaused) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 25));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 14));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.hasStarted) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 26));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 15));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.hintShown) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 27));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 16));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.isFinished) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 28));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 17));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.completed) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractClickListener(h1, 29));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 18));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (h1.isRestarted) {
                                        dialogBuilder = AppHelpers.createSentenceDialog(h1, "Test in practice mode is already running. Do you want to submit the current test?");
                                        dialogBuilder.setPositiveButton("Submit", new SentencePractDialogListener2(h1, 0));
                                        dialogBuilder.setNeutralButton("Continue", new DialogDismissListener3(h1, 19));
                                        try {
                                            h1.alertDialog = dialogBuilder.create();
                                            h1.alertDialog.show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                } else {
                                    if (h1.modeKey.equals("exam_mode")) {
                                        // When exam mode is already the running mode, only a toast
                                        // is shown.
                                        h1.showToast("Exam Mode is already running. You can type now");
                                    }
                                }
                            }
                        }

                        break;
                }
                // Any item id, matched or not, reaches this return, so the sentence branch never
                // falls into the word case.
                return true;
            default:
                // The word screen mirrors the character screen but reads sessionActive as its
                // running flag. Its dialogs have no listener on Continue.
                WordPractActivity h2 = (WordPractActivity) host;
                if (item.getTitle().equals("Learning Mode")) {
                    // With no active session, the switch is immediate. Learning mode hides the
                    // same four views that the character screen hides.
                    if (!h2.sessionActive) {
                        h2.modeLabel.setText("Learning Mode");
                        topView.setVisibility(View.GONE);
                        bottomView.setVisibility(View.GONE);
                        h2.accuracyView.setVisibility(View.GONE);
                        h2.wpmView.setVisibility(View.GONE);

                    } else {
                        // Learning already running gives a toast. A practice session gets a Finish
                        // dialog handled by WordPractDialogClickListener id 3.
                        if (h2.learningRunning) {
                            h2.showToast("Learning Session is already running. You can Type now");
                        } else {
                            dialogBuilder = new AlertDialog.Builder(h2);
                            dialogBuilder.setMessage("Session in Practice Mode is already running. Do you want to finish the current session?");
                            dialogBuilder.setPositiveButton("Finish", new WordPractDialogClickListener(h2, 3));
                            // A null listener means Continue just closes the dialog, because an
                            // AlertDialog dismisses itself after any of its buttons is pressed. No
                            // session state changes.
                            dialogBuilder.setNeutralButton("Continue", null);
                            try {
                                h2.dialog = dialogBuilder.create();
                                h2.dialog.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (item.getTitle().equals("Practice Mode")) {
                        // Practice pick without a session: the label changes and all four accuracy
                        // and WPM views become visible.
                        if (!h2.sessionActive) {
                            h2.modeLabel.setText("Practice Mode");
                            topView.setVisibility(View.VISIBLE);
                            bottomView.setVisibility(View.VISIBLE);
                            h2.accuracyView.setVisibility(View.VISIBLE);
                            h2.wpmView.setVisibility(View.VISIBLE);

                        } else {
                            // During a learning session, Finish uses WordPractDialogClickListener
                            // id 4, while the learning pick above uses id 3. That difference is
                            // the only thing separating the two dialogs' Finish actions.
                            if (h2.learningRunning) {
                                dialogBuilder = new AlertDialog.Builder(h2);
                                dialogBuilder.setMessage("Session in Learning Mode is already running. Do you want to finish the current session?");
                                dialogBuilder.setPositiveButton("Finish", new WordPractDialogClickListener(h2, 4));
                                dialogBuilder.setNeutralButton("Continue", null);
                                try {
                                    h2.dialog = dialogBuilder.create();
                                    h2.dialog.show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                // Practice already running gets only a toast, and modeLabel and
                                // the views stay as they are.
                                h2.showToast("Test in Practice Mode is already running. You can Type now");
                            }
                        }
                    }
                }
                // Reached for every title, including unknown ones, so word-screen picks are always
                // reported as handled.
                return true;
        }
    }
}
