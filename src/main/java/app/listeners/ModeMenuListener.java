/*
 * Routes popup menu clicks by the listener's mode. Modes 0 and 1 forward the item to the
 * LearnTypingActivity held in owner. Any other mode treats owner as a GiveTestActivity and reads
 * the item title as the requested test mode. Before dialogShownFlag is set, that request only sets
 * modeLabel and testMode and calls setupDialog. Afterwards, unless a named mode is already current
 * (which gives a toast), testMode and the first true flag among firstModeActive, isRunning,
 * started, fourthModeActive, fifthModeActive and isStarted pick a confirmation dialog. That
 * dialog's buttons get listeners with their own mode numbers, and it is kept in confirmDialog2.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;

import app.util.AppHelpers;
import base.ActivityRef;

/**
 * Popup menu clicks. Modes 0 and 1 are handed to LearnTypingActivity; other modes switch
 * GiveTestActivity between practice and exam mode, asking to submit a running test first.
 */
public final class ModeMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Picks the branch in onMenuItemClick: 0 and 1 need a LearnTypingActivity owner, and every
     * other value needs a GiveTestActivity owner.
     */
    public final int mode;
    /**
     * Held as ActivityRef and cast per mode at click time, so a mismatched owner and mode fails
     * with ClassCastException only when an item is clicked.
     */
    public final ActivityRef owner;

    public ModeMenuListener(ActivityRef owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returning true tells PopupMenu the click was handled; every path that returns gives
        // true.
        switch (mode) {
            case 0: {
                LearnTypingActivity a = (LearnTypingActivity) owner;
                // The item goes to the activity unchanged; this listener does not inspect it.
                a.onRowSelected(item);
                return true;
            }
            case 1: {
                LearnTypingActivity a = (LearnTypingActivity) owner;
                // Same hand-off as mode 0, but to onLevelSelected.
                a.onLevelSelected(item);
                return true;
            }
            default: {
                // Reached by any mode other than 0 or 1.
                GiveTestActivity a = (GiveTestActivity) owner;
                // The title is compared by equals against the two literal labels. Any other title
                // falls to the last branch, which also starts practice mode on first use.
                if (item.getTitle().equals("Practice Mode")) {
                    // While dialogShownFlag is false, modeLabel and testMode are set first, so
                    // setupDialog runs with practice_mode already chosen; no confirmation dialog
                    // is built on this path.
                    if (!a.dialogShownFlag) {
                        a.modeLabel.setText("Practice Mode");
                        a.testMode = "practice_mode";
                        a.setupDialog();
                    } else if (a.testMode.equals("practice_mode")) {
                        // From here on testMode is read with equals, so it must be non-null once
                        // dialogShownFlag is true, and a value other than practice_mode or
                        // exam_mode shows nothing. Picking the mode already in use only gives a
                        // toast, and only while the activity is not destroyed.
                        if (!a.destroyed) {
                            a.showToast("Test in Practice Mode is already running. You can type now");
                        }
                    } else if (a.testMode.equals("exam_mode")) {
                        // Leaving exam mode for practice needs confirmation. The six flags are
                        // tested in a fixed order and only the first true one builds a dialog;
                        // when none is true, nothing is shown.
                        if (a.firstModeActive) {
                            // All six states build the same Submit and Continue dialog with the
                            // same message. They differ in the mode numbers, in the Continue
                            // listener class and, for the last two, in the destroyed check.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 12)
                            );
                            // Continue uses DialogDismissListener2 for the first two states and
                            // the last one, and GiveTestDialogListener4 for started,
                            // fourthModeActive and fifthModeActive.
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 19)
                            );
                            // The dialog is built and shown only while the activity is not
                            // destroyed.
                            if (!a.destroyed) {
                                try {
                                    // The new dialog replaces whatever confirmDialog2 held;
                                    // nothing here dismisses an earlier one.
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    // A failure in create or show is printed and swallowed, so the
                                    // click still returns true.
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.isRunning) {
                            // For example, with firstModeActive false and isRunning true, this
                            // state gives Submit with TestCancelListener 23 and Continue with
                            // DialogDismissListener2 25. If both flags are true, the mode 12
                            // dialog above wins.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 23)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 25)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.started) {
                            // Reached only when firstModeActive and isRunning are both false.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 28)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new GiveTestDialogListener4(a, 1)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.fourthModeActive) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 29)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new GiveTestDialogListener4(a, 3)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.fifthModeActive) {
                            // From this state on, the dialog is created and shown whatever
                            // destroyed holds, unlike the four states above; the try still catches
                            // failures from create or show.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 13)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new GiveTestDialogListener4(a, 4)
                            );
                            try {
                                a.confirmDialog2 = alert.create();
                                a.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (a.isStarted) {
                            // isStarted is the last flag tested. Its Submit uses mode 14 and its
                            // Continue uses DialogDismissListener2 mode 0.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 14)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 0)
                            );
                            try {
                                a.confirmDialog2 = alert.create();
                                a.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (item.getTitle().equals("Exam Mode")) {
                    // Exam Mode follows the Practice Mode branch with the two modes swapped: first
                    // use sets exam_mode before setupDialog runs.
                    if (!a.dialogShownFlag) {
                        a.modeLabel.setText("Exam Mode");
                        a.testMode = "exam_mode";
                        a.setupDialog();
                    } else if (a.testMode.equals("practice_mode")) {
                        // Leaving practice mode asks through the same six ordered flags. Submit
                        // uses modes 15 to 18, then 13 and 14, the same numbers as the Practice
                        // Mode branch's last two states.
                        if (a.firstModeActive) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in practice mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 15)
                            );
                            // For the first two states, Continue gets a PlaceholderClickListener,
                            // which is given only a mode number and no activity.
                            alert.setNeutralButton(
                                    "Continue",
                                    new PlaceholderClickListener(0)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.isRunning) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in practice mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 16)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new PlaceholderClickListener(1)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.started) {
                            // The started and fourthModeActive states pass the activity to
                            // DialogDismissListener2, with modes 1 and 2.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in practice mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 17)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 1)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.fourthModeActive) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in practice mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 18)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 2)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.fifthModeActive) {
                            // The last two states here again skip the destroyed check.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 13)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 3)
                            );
                            try {
                                a.confirmDialog2 = alert.create();
                                a.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (a.isStarted) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 14)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 4)
                            );
                            try {
                                a.confirmDialog2 = alert.create();
                                a.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (a.testMode.equals("exam_mode")) {
                        // Picking Exam Mode while exam_mode is current only shows a toast; unlike
                        // the practice toast above, it is shown without checking destroyed.
                        a.showToast("Typing session in Exam Mode is already running. You can type now");
                    }
                } else {
                    // Any other title
                    if (!a.dialogShownFlag) {
                        // First use mirrors the Practice Mode item: practice_mode is set and
                        // setupDialog runs. After that, this branch asks for confirmation in both
                        // testModes, whereas the two named items only give a toast for the mode
                        // already in use.
                        a.modeLabel.setText("Practice Mode");
                        a.testMode = "practice_mode";
                        a.setupDialog();
                    } else if (a.testMode.equals("practice_mode")) {
                        // Submit modes 15 to 18 match the Exam Mode branch for the same states.
                        // Continue uses DialogDismissListener2 modes 5 to 9, except in the
                        // fourthModeActive state.
                        if (a.firstModeActive) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in practice mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 15)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 5)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.isRunning) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in practice mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 16)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 6)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.started) {
                            // For example, practice_mode with only started true gives Submit with
                            // TestCancelListener 17 and Continue with DialogDismissListener2 7.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in practice mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 17)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 7)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.fourthModeActive) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in practice mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 18)
                            );
                            // This is the one state in this block whose Continue gets a
                            // PlaceholderClickListener, mode 2, instead of the activity.
                            alert.setNeutralButton(
                                    "Continue",
                                    new PlaceholderClickListener(2)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.fifthModeActive) {
                            // From here the Submit modes, 19 and 20, differ from both named
                            // branches, and the dialog is shown without the destroyed check.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 19)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 8)
                            );
                            try {
                                a.confirmDialog2 = alert.create();
                                a.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (a.isStarted) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 20)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 9)
                            );
                            try {
                                a.confirmDialog2 = alert.create();
                                a.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (a.testMode.equals("exam_mode")) {
                        // In exam_mode this title also asks for confirmation, in the same flag
                        // order. Across the six states, Submit uses modes 21, 22 and 24 to 27, and
                        // Continue uses DialogDismissListener2 modes 10 to 15.
                        if (a.firstModeActive) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 21)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 10)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.isRunning) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 22)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 11)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.started) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 24)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 12)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.fourthModeActive) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in Exam Mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 25)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 13)
                            );
                            if (!a.destroyed) {
                                try {
                                    a.confirmDialog2 = alert.create();
                                    a.confirmDialog2.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (a.fifthModeActive) {
                            // As in the other blocks, the last two states skip the destroyed
                            // check.
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 26)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 14)
                            );
                            try {
                                a.confirmDialog2 = alert.create();
                                a.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (a.isStarted) {
                            AlertDialog.Builder alert =
                                    AppHelpers.createGiveTestDialog(a, "Test in exam mode is already running. Do you want to submit the current test?");
                            alert.setPositiveButton(
                                    "Submit",
                                    new TestCancelListener(a, 27)
                            );
                            alert.setNeutralButton(
                                    "Continue",
                                    new DialogDismissListener2(a, 15)
                            );
                            try {
                                a.confirmDialog2 = alert.create();
                                a.confirmDialog2.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Reached after every title branch, including when no flag was true and neither a
                // dialog nor a toast appeared.
                return true;
            }
        }
    }
}
