/*
 * Turns one button click into one of five actions, chosen by the mode number given at
 * construction, all of them working through the activity held in owner. Modes 0 and 2 open a
 * passage picker for the test screen and the sentence-practice screen. That picker is a
 * cursor-backed list of saved custom paragraphs, a confirm dialog when none are saved, or a
 * built-in list of easy, medium and hard passages under headings. Modes 1 and 3 read the chosen
 * passage title and restart the same screen with it, or pulse the panel and count a try while the
 * placeholder title still shows. Any other mode passes reminder text to the reminder activity and
 * opens its date or time picker.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.TypingReminderActivity;

import base.ActivityRef;

import java.util.ArrayList;

/**
 * One instance serves one button. Every field is final and set once in a constructor, so this
 * class keeps no state of its own between clicks; the flags and counters it changes live on the
 * owner activity. It passes itself to the list and button listeners it creates, which gives them
 * the same views and the same owner.
 */
public final class DialogHost implements View.OnClickListener {

    /**
     * The screen every mode acts on. onClick and the two picker builders cast it to
     * GiveTestActivity for modes 0 and 1, to SentencePractActivity for modes 2 and 3, and to
     * TypingReminderActivity for any other mode, so the activity passed in must match the mode or
     * the cast throws ClassCastException.
     */
    public final ActivityRef owner;
    /** The name SentenceActionClickListener reads owner under. */
    public final ActivityRef holder;
    // Selects the screen and action this listener serves (see onClick).
    public final int mode;
    /**
     * Declared as a TextView but cast to CheckBox in modes 0 and 2 and in the reminder mode, where
     * its checked state picks the branch. In modes 1 and 3 it is only made visible.
     */
    public final TextView checkBox;
    /**
     * Holds the passage title in modes 1 and 3, where its text is compared with the placeholder
     * and its colour changes. In the reminder mode it is cast to EditText and read as the reminder
     * title.
     */
    public final TextView titleView;
    /**
     * Cast to LinearLayout and scaled in modes 1 and 3, and cast to CheckBox in the reminder mode.
     * Modes 0 and 2 never read it.
     */
    public final View panel;
    /**
     * Its text becomes the runTestFors extra in modes 1 and 3. In the reminder mode it is cast to
     * EditText and read as the description.
     */
    public final TextView detailView;

    /**
     * For the reminder mode, where both checkBox and panel are read as CheckBox; the parameter
     * types make that cast hold. The order here is checkBox, title, panel, detail, and it differs
     * from the other constructor's order.
     */
    public DialogHost(ActivityRef owner, CheckBox checkBox, TextView titleView, CheckBox panel, TextView detailView, int mode) {
        this.owner = owner;
        // holder and owner always point to the same activity object.
        this.holder = owner;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.panel = panel;
        this.detailView = detailView;
        this.mode = mode;
    }

    /**
     * For modes 1 and 3, which cast panel to LinearLayout and titleView and detailView to
     * TextView, so panel must be a LinearLayout here. The order here is title, detail, checkBox,
     * panel. Modes 0 and 2 read only owner and checkBox, and checkBox must then be a CheckBox.
     */
    public DialogHost(ActivityRef owner, TextView titleView, TextView detailView, TextView checkBox, View panel, int mode) {
        this.owner = owner;
        this.holder = owner;
        this.titleView = titleView;
        this.detailView = detailView;
        this.checkBox = checkBox;
        this.panel = panel;
        this.mode = mode;
    }

    /**
     * Runs on the UI thread for each click. It reads no property of the clicked view; the branch
     * depends only on mode, and the picker builders get the view without using it.
     */
    @Override
    public void onClick(View view) {
        // Only 0 to 3 have cases; every other value, negative ones included, falls to the reminder
        // branch.
        switch (this.mode) {
            // The test-screen passage picker; see showLevelDialog.
            case 0: showLevelDialog(view); break;
            // Handles a click on the test screen's start control once a passage may have been
            // picked. Three outcomes: a real title restarts the test, the placeholder with fewer
            // than three tries pulses the panel, and the placeholder after that restarts anyway.
            case 1: {
                // These casts shadow the fields with local views of the narrower types the code
                // below calls methods on.
                LinearLayout panel = (LinearLayout) this.panel;
                GiveTestActivity owner = (GiveTestActivity) this.owner;
                TextView titleView = (TextView) this.titleView;
                TextView detailView = (TextView) this.detailView;
                // The title row shows the placeholder text until a passage is picked, so its
                // current text tells which outcome applies.
                String title = titleView.getText().toString();
                // The match is exact and includes the leading space, so any other text, the empty
                // string included, counts as a chosen passage and goes straight to the restart.
                if (!title.equals(" Select a passage")) {
                    // The title goes into settings before the restart intent is sent, so the
                    // chosen passage is stored by the time the new screen starts.
                    owner.settings.setSelectedPassage(title);
                    // The detail row's text travels to the new screen as the runTestFors extra,
                    // and nothing here checks its value.
                    String flag = detailView.getText().toString();
                    // Cleared before the restart, so the flag does not stay set on this activity
                    // after the relaunch.
                    owner.dialogShown = false;
                    // The exit dialog may never have been built, hence the null check;
                    // Dialog.cancel also runs any cancel listener before it dismisses the dialog.
                    Dialog dialog = owner.exitDialog;
                    if (dialog != null && dialog.isShowing()) {
                        owner.exitDialog.cancel();
                    }
                    // Relaunches GiveTestActivity itself rather than a new screen.
                    Intent intent = new Intent(owner, GiveTestActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // GiveTestActivity in the task, so going back does not return to stacked
                    // copies.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Both extras go on every restart; startTxt is always the literal "start".
                    intent.putExtra("runTestFors", flag);
                    intent.putExtra("startTxt", "start");
                    owner.startActivity(intent);
                } else if (owner.selectedIndex < 3) {
                    View checkBox = this.checkBox;
                    // Shows the view held in checkBox as a prompt while no passage is chosen.
                    checkBox.setVisibility(View.VISIBLE);
                    try {
                        // isRetry makes the pulse alternate between clicks: the first grows the
                        // panel to 1.2 times its size over 800 ms, the second returns it to 1.0
                        // over 500 ms, the third grows it again.
                        if (!owner.isRetry) {
                            panel.animate().scaleX(1.2f).scaleY(1.2f).setDuration(800L).start();
                            owner.isRetry = true;
                        } else {
                            panel.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500L).start();
                            owner.isRetry = false;
                        }
                        // The hint colour follows the theme. Dark is checked first, so a settings
                        // state that reports both dark and cool gets the dark colour.
                        if (owner.settings.isDarkTheme()) {
                            titleView.setTextColor(Color.parseColor("#D77067"));
                        } else if (owner.settings.getCoolTm()) {
                            titleView.setTextColor(Color.parseColor("#D79486"));
                        } else {
                            titleView.setTextColor(Color.parseColor("#FC251E"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Placed after the catch, so the count still rises when the animation or
                    // colour code throws.
                    owner.selectedIndex += 1;
                } else {
                    // Reached only when the placeholder is still shown, so the text saved and sent
                    // is the placeholder itself; the steps match the first branch.
                    owner.settings.setSelectedPassage(title);
                    String flag = detailView.getText().toString();
                    owner.dialogShown = false;
                    Dialog dialog = owner.exitDialog;
                    if (dialog != null && dialog.isShowing()) {
                        owner.exitDialog.cancel();
                    }
                    Intent intent = new Intent(owner, GiveTestActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("runTestFors", flag);
                    intent.putExtra("startTxt", "start");
                    owner.startActivity(intent);
                }
                break;
            }
            // The sentence-practice passage picker; see showPracticeDialog.
            case 2 : showPracticeDialog(view);break;
            // The same three outcomes as mode 1, on SentencePractActivity, with columnIndex as the
            // try counter and isTimeUp as the pulse toggle.
            case 3: {
                LinearLayout panel = (LinearLayout) this.panel;

                SentencePractActivity owner = (SentencePractActivity) this.owner;

                TextView titleView = (TextView) this.titleView;
                TextView detailView = (TextView) this.detailView;

                String title = titleView.getText().toString();
                // Same exact, space-prefixed placeholder match as mode 1.
                if(! title.equals(" Select a passage")) {
                    owner.settings.setSelectedPassage(title);
                    String flag = detailView.getText().toString();

                    owner.dialogShown = false;
                    // Uses dismiss on pauseDialog where mode 1 uses cancel on exitDialog, so no
                    // cancel listener runs here.
                    Dialog dialog = owner.pauseDialog;
                    if (dialog != null && dialog.isShowing()) {
                        owner.pauseDialog.dismiss();
                    }

                    // Relaunches SentencePractActivity with the same flag and extras as mode 1.
                    Intent intent = new Intent(owner, SentencePractActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("runTestFors", flag);
                    intent.putExtra("startTxt", "start");
                    owner.startActivity(intent);
                } else if(owner.columnIndex < 3) {

                    View checkBox = this.checkBox;

                    checkBox.setVisibility(View.VISIBLE);

                    try{
                        // isTimeUp alternates the same 1.2-over-800 ms grow and 1.0-over-500 ms
                        // shrink as mode 1.
                        if(! owner.isTimeUp){
                            panel.animate().scaleX(1.2f).scaleY(1.2f).setDuration(800L).start();
                            owner.isTimeUp = true;
                        }else{
                            panel.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500L).start();
                            owner.isTimeUp = false;
                        }
                        // Unlike mode 1, the colour here does not depend on the theme settings;
                        // #FC251E is used every time.
                        titleView.setTextColor(Color.parseColor("#FC251E"));
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // After the catch, so the count rises even when the animation throws.
                    owner.columnIndex += 1;
                }else{
                    // Placeholder title after the try limit: saved and sent as is, the same as a
                    // real choice.
                    owner.settings.setSelectedPassage(title);
                    String flag = detailView.getText().toString();

                    owner.dialogShown = false;
                    Dialog dialog = owner.pauseDialog;
                    if (dialog != null && dialog.isShowing()) {
                        owner.pauseDialog.dismiss();
                    }

                    Intent intent = new Intent(owner, SentencePractActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("runTestFors", flag);
                    intent.putExtra("startTxt", "start");
                    owner.startActivity(intent);
                }
            }
            // This break ends case 3; the block above does not end with its own break.
            break;
            // The reminder screen: each field that holds text is copied onto the activity, then
            // the date or time picker opens.
            default: {
                // Both fields must be EditText views and owner a TypingReminderActivity; a
                // mismatch throws ClassCastException here, before the try, so it is not caught.
                EditText descView = (EditText) this.detailView;
                EditText titleView = (EditText) this.titleView;
                TypingReminderActivity owner = (TypingReminderActivity) this.owner;
                try {
                    // An empty field leaves the earlier pending value as it was, so clearing the
                    // box does not wipe a title stored before. Whitespace-only text is not empty
                    // and is stored.
                    if (!titleView.getText().toString().equals("")) {
                        owner.pendingTitle = titleView.getText().toString();
                    }
                    if (!descView.getText().toString().equals("")) {
                        owner.pendingDescription = descView.getText().toString();
                    }
                    // Only a checked checkBox opens the date picker; in every other case the time
                    // picker opens.
                    if (((CheckBox) this.checkBox).isChecked()) {
                        TypingReminderActivity.showDatePicker(owner);
                    } else if (((CheckBox) this.panel).isChecked()) {
                        TypingReminderActivity.showTimePicker(owner);
                    } else {
                        TypingReminderActivity.showTimePicker(owner);
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Builds and shows the passage picker for the sentence-practice screen. A checked checkBox
     * means custom paragraphs: a cursor list when the data store holds any, or a confirm dialog
     * when it holds none. An unchecked box shows the built-in list. Each branch builds a new
     * Dialog on every call, stores it on the activity through a static setter, and reads it back
     * through a field.
     */
    private void showPracticeDialog(View it) {
        // The owner must be a SentencePractActivity or this cast throws.
        SentencePractActivity activity = (SentencePractActivity) owner;
        // The box's checked state is read at click time, so toggling it between clicks switches
        // which picker opens.
        if (((CheckBox) checkBox).isChecked()) {
            // The count is compared as a long; zero, and any negative value, goes to the confirm
            // dialog.
            if (activity.dataStore.getCustomParagraphCount() > 0L) {
                // The next lines read resultDialog, so setResultDialog must store the new
                // full-screen dialog in that field.
                SentencePractActivity.setResultDialog(activity, new Dialog(activity, R.style.FullScreenDialog));
                // The content view must be set before findViewById, which searches only the
                // dialog's current layout and returns null before it.
                activity.resultDialog.setContentView(np.NPFog.d(2119431813));
                ListView item_list = (ListView) activity.resultDialog.findViewById(np.NPFog.d(2119628710));
                TextView iconClose = (TextView) activity.resultDialog.findViewById(R.id.iconCancel);

                // The adapter below is given this cursor.
                Cursor dataCursor = activity.dataStore.getCustomParagraphs();
                // Each row uses custom_para_items; the column names from getResultColumns are
                // matched by position to the view ids from getResultViewIds, so the two arrays
                // must be the same length. FLAG_REGISTER_CONTENT_OBSERVER lets the adapter respond
                // when the cursor's content changes.
                SentencePractActivity.setCursorAdapter(activity, new SimpleCursorAdapter(activity, R.layout.custom_para_items, dataCursor, SentencePractActivity.getResultColumns(activity), SentencePractActivity.getResultViewIds(activity), SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER));
                // The adapter is kept on the activity as cursorAdapter, so the code that runs
                // later can reach the same instance.
                item_list.setAdapter(activity.cursorAdapter);
                activity.cursorAdapter.notifyDataSetChanged();

                // Mode 0 on the item listener marks the cursor-backed list; the built-in list
                // below uses mode 1 with the same listener class.
                item_list.setOnItemClickListener(new PassageItemClickListener(this, 0));
                iconClose.setOnClickListener(new SentenceActionClickListener(this, 0));
                // No try surrounds this branch, so a failure while building it propagates out of
                // onClick.
                activity.resultDialog.show();

            } else {
                try {
                    // The next lines read exitDialog, so setTimeDialog must store the new centred
                    // dialog there.
                    SentencePractActivity.setTimeDialog(activity, new Dialog(activity, R.style.CenterScreenDialog));
                    // Not cancelable, so the back key and a touch outside do not close it; one of
                    // its two buttons must be used.
                    activity.exitDialog.setCancelable(false);
                    activity.exitDialog.setContentView(np.NPFog.d(2119431783));
                    Button ok_btn = (Button) activity.exitDialog.findViewById(np.NPFog.d(2119628435));
                    TextView cancel_btn = (TextView) activity.exitDialog.findViewById(np.NPFog.d(2119628481));
                    // Mode 1 goes to the confirm button and mode 2 to the cancel button, so one
                    // listener class tells them apart by number.
                    ok_btn.setOnClickListener(new SentenceActionClickListener(this, 1));
                    cancel_btn.setOnClickListener(new SentenceActionClickListener(this, 2));
                    activity.exitDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Built fresh on every open and read back through confirmDialog, so setStatusDialog
                // must store it there.
                SentencePractActivity.setStatusDialog(activity, new Dialog(activity, R.style.FullScreenDialog));
                activity.confirmDialog.setContentView(np.NPFog.d(2119431814));
                ListView item_list = (ListView) activity.confirmDialog.findViewById(np.NPFog.d(2119628711));
                TextView iconClose = (TextView) activity.confirmDialog.findViewById(R.id.iconCancel);

                // A new list on every open; reusing the old one would make the index-0 insert
                // below put entries ahead of the previous items and repeat the whole set.
                SentencePractActivity.setResultList(activity, new ArrayList<>());
                // Index 0 is a heading row; the other headings sit at 48 and 96, so the lists are
                // laid out the same way on both screens.
                SentencePractActivity.getResults(activity).add(0, "-:EASY LEVEL:-\nClick on the below paragraphs:\uD83D\uDC47");
                // Each add uses an index equal to the list's current size, so it appends. An index
                // past the size would throw IndexOutOfBoundsException, and a missing string
                // resource throws Resources.NotFoundException; the catch below turns either into a
                // toast.
                SentencePractActivity.getResults(activity).add(1, activity.getResources().getString(np.NPFog.d(2119038662)));
                SentencePractActivity.getResults(activity).add(2, activity.getResources().getString(np.NPFog.d(2119038713)));
                SentencePractActivity.getResults(activity).add(3, activity.getResources().getString(np.NPFog.d(2119038700)));

                SentencePractActivity.getResults(activity).add(4, activity.getResources().getString(np.NPFog.d(2119038695)));
                SentencePractActivity.getResults(activity).add(5, activity.getResources().getString(np.NPFog.d(2119038616)));
                SentencePractActivity.getResults(activity).add(6, activity.getResources().getString(np.NPFog.d(2119038617)));
                SentencePractActivity.getResults(activity).add(7, activity.getResources().getString(np.NPFog.d(2119038618)));

                SentencePractActivity.getResults(activity).add(8, activity.getResources().getString(np.NPFog.d(2119038619)));
                SentencePractActivity.getResults(activity).add(9, activity.getResources().getString(np.NPFog.d(2119038612)));
                SentencePractActivity.getResults(activity).add(10, activity.getResources().getString(np.NPFog.d(2119038663)));
                SentencePractActivity.getResults(activity).add(11, activity.getResources().getString(np.NPFog.d(2119038656)));

                SentencePractActivity.getResults(activity).add(12, activity.getResources().getString(np.NPFog.d(2119038657)));
                SentencePractActivity.getResults(activity).add(13, activity.getResources().getString(np.NPFog.d(2119038658)));
                SentencePractActivity.getResults(activity).add(14, activity.getResources().getString(np.NPFog.d(2119038659)));
                SentencePractActivity.getResults(activity).add(15, activity.getResources().getString(np.NPFog.d(2119038716)));

                SentencePractActivity.getResults(activity).add(16, activity.getResources().getString(np.NPFog.d(2119038717)));
                SentencePractActivity.getResults(activity).add(17, activity.getResources().getString(np.NPFog.d(2119038718)));
                SentencePractActivity.getResults(activity).add(18, activity.getResources().getString(np.NPFog.d(2119038719)));
                SentencePractActivity.getResults(activity).add(19, activity.getResources().getString(np.NPFog.d(2119038712)));

                SentencePractActivity.getResults(activity).add(20, activity.getResources().getString(np.NPFog.d(2119038714)));
                SentencePractActivity.getResults(activity).add(21, activity.getResources().getString(np.NPFog.d(2119038715)));
                SentencePractActivity.getResults(activity).add(22, activity.getResources().getString(np.NPFog.d(2119038708)));
                SentencePractActivity.getResults(activity).add(23, activity.getResources().getString(np.NPFog.d(2119038709)));

                SentencePractActivity.getResults(activity).add(24, activity.getResources().getString(np.NPFog.d(2119038710)));
                SentencePractActivity.getResults(activity).add(25, activity.getResources().getString(np.NPFog.d(2119038711)));
                SentencePractActivity.getResults(activity).add(26, activity.getResources().getString(np.NPFog.d(2119038704)));
                SentencePractActivity.getResults(activity).add(27, activity.getResources().getString(np.NPFog.d(2119038705)));

                SentencePractActivity.getResults(activity).add(28, activity.getResources().getString(np.NPFog.d(2119038706)));
                SentencePractActivity.getResults(activity).add(29, activity.getResources().getString(np.NPFog.d(2119038707)));
                SentencePractActivity.getResults(activity).add(30, activity.getResources().getString(np.NPFog.d(2119038701)));
                SentencePractActivity.getResults(activity).add(31, activity.getResources().getString(np.NPFog.d(2119038702)));

                SentencePractActivity.getResults(activity).add(32, activity.getResources().getString(np.NPFog.d(2119038703)));
                SentencePractActivity.getResults(activity).add(33, activity.getResources().getString(np.NPFog.d(2119038696)));
                SentencePractActivity.getResults(activity).add(34, activity.getResources().getString(np.NPFog.d(2119038697)));
                SentencePractActivity.getResults(activity).add(35, activity.getResources().getString(np.NPFog.d(2119038698)));

                SentencePractActivity.getResults(activity).add(36, activity.getResources().getString(np.NPFog.d(2119038699)));
                SentencePractActivity.getResults(activity).add(37, activity.getResources().getString(np.NPFog.d(2119038692)));
                SentencePractActivity.getResults(activity).add(38, activity.getResources().getString(np.NPFog.d(2119038693)));
                SentencePractActivity.getResults(activity).add(39, activity.getResources().getString(np.NPFog.d(2119038694)));

                SentencePractActivity.getResults(activity).add(40, activity.getResources().getString(np.NPFog.d(2119038688)));
                SentencePractActivity.getResults(activity).add(41, activity.getResources().getString(np.NPFog.d(2119038689)));
                SentencePractActivity.getResults(activity).add(42, activity.getResources().getString(np.NPFog.d(2119038690)));
                SentencePractActivity.getResults(activity).add(43, activity.getResources().getString(np.NPFog.d(2119038691)));

                SentencePractActivity.getResults(activity).add(44, activity.getResources().getString(np.NPFog.d(2119038620)));
                SentencePractActivity.getResults(activity).add(45, activity.getResources().getString(np.NPFog.d(2119038621)));
                SentencePractActivity.getResults(activity).add(46, activity.getResources().getString(np.NPFog.d(2119038622)));
                SentencePractActivity.getResults(activity).add(47, activity.getResources().getString(np.NPFog.d(2119038623)));

                // Medium
                SentencePractActivity.getResults(activity).add(48, "-:MEDIUM LEVEL:-\uD83D\uDC47");
                // Medium entries fill indexes 49 to 95, 47 in all, the same count as the easy
                // block at 1 to 47.
                SentencePractActivity.getResults(activity).add(49, activity.getResources().getString(np.NPFog.d(2119038882)));
                SentencePractActivity.getResults(activity).add(50, activity.getResources().getString(np.NPFog.d(2119038037)));
                SentencePractActivity.getResults(activity).add(51, activity.getResources().getString(np.NPFog.d(2119038024)));

                SentencePractActivity.getResults(activity).add(52, activity.getResources().getString(np.NPFog.d(2119038019)));
                SentencePractActivity.getResults(activity).add(53, activity.getResources().getString(np.NPFog.d(2119038068)));
                SentencePractActivity.getResults(activity).add(54, activity.getResources().getString(np.NPFog.d(2119038069)));
                SentencePractActivity.getResults(activity).add(55, activity.getResources().getString(np.NPFog.d(2119038070)));

                SentencePractActivity.getResults(activity).add(56, activity.getResources().getString(np.NPFog.d(2119038071)));
                SentencePractActivity.getResults(activity).add(57, activity.getResources().getString(np.NPFog.d(2119038064)));
                SentencePractActivity.getResults(activity).add(58, activity.getResources().getString(np.NPFog.d(2119038883)));
                SentencePractActivity.getResults(activity).add(59, activity.getResources().getString(np.NPFog.d(2119038044)));

                SentencePractActivity.getResults(activity).add(60, activity.getResources().getString(np.NPFog.d(2119038045)));
                SentencePractActivity.getResults(activity).add(61, activity.getResources().getString(np.NPFog.d(2119038046)));
                SentencePractActivity.getResults(activity).add(62, activity.getResources().getString(np.NPFog.d(2119038047)));
                SentencePractActivity.getResults(activity).add(63, activity.getResources().getString(np.NPFog.d(2119038040)));

                SentencePractActivity.getResults(activity).add(64, activity.getResources().getString(np.NPFog.d(2119038041)));
                SentencePractActivity.getResults(activity).add(65, activity.getResources().getString(np.NPFog.d(2119038042)));
                SentencePractActivity.getResults(activity).add(66, activity.getResources().getString(np.NPFog.d(2119038043)));
                SentencePractActivity.getResults(activity).add(67, activity.getResources().getString(np.NPFog.d(2119038036)));

                SentencePractActivity.getResults(activity).add(68, activity.getResources().getString(np.NPFog.d(2119038038)));
                SentencePractActivity.getResults(activity).add(69, activity.getResources().getString(np.NPFog.d(2119038039)));
                SentencePractActivity.getResults(activity).add(70, activity.getResources().getString(np.NPFog.d(2119038032)));
                SentencePractActivity.getResults(activity).add(71, activity.getResources().getString(np.NPFog.d(2119038033)));

                SentencePractActivity.getResults(activity).add(72, activity.getResources().getString(np.NPFog.d(2119038034)));
                SentencePractActivity.getResults(activity).add(73, activity.getResources().getString(np.NPFog.d(2119038035)));
                SentencePractActivity.getResults(activity).add(74, activity.getResources().getString(np.NPFog.d(2119038028)));
                SentencePractActivity.getResults(activity).add(75, activity.getResources().getString(np.NPFog.d(2119038029)));

                SentencePractActivity.getResults(activity).add(76, activity.getResources().getString(np.NPFog.d(2119038030)));
                SentencePractActivity.getResults(activity).add(77, activity.getResources().getString(np.NPFog.d(2119038031)));
                SentencePractActivity.getResults(activity).add(78, activity.getResources().getString(np.NPFog.d(2119038025)));
                SentencePractActivity.getResults(activity).add(79, activity.getResources().getString(np.NPFog.d(2119038026)));

                SentencePractActivity.getResults(activity).add(80, activity.getResources().getString(np.NPFog.d(2119038027)));
                SentencePractActivity.getResults(activity).add(81, activity.getResources().getString(np.NPFog.d(2119038020)));
                SentencePractActivity.getResults(activity).add(82, activity.getResources().getString(np.NPFog.d(2119038021)));
                SentencePractActivity.getResults(activity).add(83, activity.getResources().getString(np.NPFog.d(2119038022)));

                SentencePractActivity.getResults(activity).add(84, activity.getResources().getString(np.NPFog.d(2119038023)));
                SentencePractActivity.getResults(activity).add(85, activity.getResources().getString(np.NPFog.d(2119038016)));
                SentencePractActivity.getResults(activity).add(86, activity.getResources().getString(np.NPFog.d(2119038017)));
                SentencePractActivity.getResults(activity).add(87, activity.getResources().getString(np.NPFog.d(2119038018)));

                SentencePractActivity.getResults(activity).add(88, activity.getResources().getString(np.NPFog.d(2119038076)));
                SentencePractActivity.getResults(activity).add(89, activity.getResources().getString(np.NPFog.d(2119038077)));
                SentencePractActivity.getResults(activity).add(90, activity.getResources().getString(np.NPFog.d(2119038078)));
                SentencePractActivity.getResults(activity).add(91, activity.getResources().getString(np.NPFog.d(2119038079)));

                SentencePractActivity.getResults(activity).add(92, activity.getResources().getString(np.NPFog.d(2119038072)));
                SentencePractActivity.getResults(activity).add(93, activity.getResources().getString(np.NPFog.d(2119038073)));
                SentencePractActivity.getResults(activity).add(94, activity.getResources().getString(np.NPFog.d(2119038074)));
                SentencePractActivity.getResults(activity).add(95, activity.getResources().getString(np.NPFog.d(2119038075)));

                // HARD
                SentencePractActivity.getResults(activity).add(96, "-:HARD LEVEL:-\uD83D\uDC47");
                // Hard entries fill indexes 97 to 133, 37 in all.
                SentencePractActivity.getResults(activity).add(97, activity.getResources().getString(np.NPFog.d(2119038641)));
                SentencePractActivity.getResults(activity).add(98, activity.getResources().getString(np.NPFog.d(2119038628)));
                SentencePractActivity.getResults(activity).add(99, activity.getResources().getString(np.NPFog.d(2119038815)));

                SentencePractActivity.getResults(activity).add(100, activity.getResources().getString(np.NPFog.d(2119038807)));
                SentencePractActivity.getResults(activity).add(101, activity.getResources().getString(np.NPFog.d(2119038800)));
                SentencePractActivity.getResults(activity).add(102, activity.getResources().getString(np.NPFog.d(2119038801)));
                SentencePractActivity.getResults(activity).add(103, activity.getResources().getString(np.NPFog.d(2119038802)));

                SentencePractActivity.getResults(activity).add(104, activity.getResources().getString(np.NPFog.d(2119038803)));
                SentencePractActivity.getResults(activity).add(105, activity.getResources().getString(np.NPFog.d(2119038796)));
                SentencePractActivity.getResults(activity).add(106, activity.getResources().getString(np.NPFog.d(2119038642)));
                SentencePractActivity.getResults(activity).add(107, activity.getResources().getString(np.NPFog.d(2119038643)));

                SentencePractActivity.getResults(activity).add(108, activity.getResources().getString(np.NPFog.d(2119038636)));
                SentencePractActivity.getResults(activity).add(109, activity.getResources().getString(np.NPFog.d(2119038637)));
                SentencePractActivity.getResults(activity).add(110, activity.getResources().getString(np.NPFog.d(2119038638)));
                SentencePractActivity.getResults(activity).add(111, activity.getResources().getString(np.NPFog.d(2119038639)));

                SentencePractActivity.getResults(activity).add(112, activity.getResources().getString(np.NPFog.d(2119038632)));
                SentencePractActivity.getResults(activity).add(113, activity.getResources().getString(np.NPFog.d(2119038633)));
                SentencePractActivity.getResults(activity).add(114, activity.getResources().getString(np.NPFog.d(2119038634)));
                SentencePractActivity.getResults(activity).add(115, activity.getResources().getString(np.NPFog.d(2119038635)));

                SentencePractActivity.getResults(activity).add(116, activity.getResources().getString(np.NPFog.d(2119038629)));
                SentencePractActivity.getResults(activity).add(117, activity.getResources().getString(np.NPFog.d(2119038630)));
                SentencePractActivity.getResults(activity).add(118, activity.getResources().getString(np.NPFog.d(2119038631)));
                SentencePractActivity.getResults(activity).add(119, activity.getResources().getString(np.NPFog.d(2119038624)));

                SentencePractActivity.getResults(activity).add(120, activity.getResources().getString(np.NPFog.d(2119038625)));
                SentencePractActivity.getResults(activity).add(121, activity.getResources().getString(np.NPFog.d(2119038626)));
                SentencePractActivity.getResults(activity).add(122, activity.getResources().getString(np.NPFog.d(2119038627)));
                SentencePractActivity.getResults(activity).add(123, activity.getResources().getString(np.NPFog.d(2119038812)));

                SentencePractActivity.getResults(activity).add(124, activity.getResources().getString(np.NPFog.d(2119038813)));
                SentencePractActivity.getResults(activity).add(125, activity.getResources().getString(np.NPFog.d(2119038814)));
                SentencePractActivity.getResults(activity).add(126, activity.getResources().getString(np.NPFog.d(2119038808)));
                SentencePractActivity.getResults(activity).add(127, activity.getResources().getString(np.NPFog.d(2119038809)));

                SentencePractActivity.getResults(activity).add(128, activity.getResources().getString(np.NPFog.d(2119038810)));
                SentencePractActivity.getResults(activity).add(129, activity.getResources().getString(np.NPFog.d(2119038811)));
                SentencePractActivity.getResults(activity).add(130, activity.getResources().getString(np.NPFog.d(2119038804)));
                SentencePractActivity.getResults(activity).add(131, activity.getResources().getString(np.NPFog.d(2119038805)));

                SentencePractActivity.getResults(activity).add(132, activity.getResources().getString(np.NPFog.d(2119038806)));
                // This is the last entry, so the list holds 134 rows: 3 headings, 47 easy, 47
                // medium and 37 hard.
                SentencePractActivity.getResults(activity).add(133, activity.getResources().getString(np.NPFog.d(2119038640)));

                // The adapter gets the same list object that is stored on the activity, so the
                // rows shown are the ones that list holds.
                PassageListAdapter passageAdapter = new PassageListAdapter(activity, SentencePractActivity.getResults(activity));
                item_list.setAdapter(passageAdapter);
                passageAdapter.notifyDataSetChanged();

                // Mode 1 tells the item listener it serves this fixed list, not the cursor list.
                item_list.setOnItemClickListener(new PassageItemClickListener(this, 1));
                // The close control gets ScreenClickListener with 9 here, while the test screen's
                // copy of this list uses 4, so the number selects the screen it acts on.
                iconClose.setOnClickListener(new ScreenClickListener(9, this));
                activity.confirmDialog.show();
            } catch (Exception e) {
                // Any failure while building this list shows the error message in a toast,
                // and the dialog is not shown.
                SentencePractActivity.showToastFor(activity, "Error: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Same picker flow as showPracticeDialog, for the test screen. It uses dbHelper in
     * place of dataStore, PassageItemClickListener2 and GiveTestOptionClickListener with the same mode
     * numbers, and alertDialog, pauseDialog and confirmDialog as the three dialogs.
     */
    private void showLevelDialog(View it) {
        // The owner must be a GiveTestActivity or this cast throws.
        GiveTestActivity activity = (GiveTestActivity) owner;
        // Read at click time, as on the practice screen.
        if(((CheckBox) checkBox).isChecked()){
            // Zero or a negative count leads to the confirm dialog.
            if (activity.dbHelper.getCustomParagraphCount() > 0L) {
                try {
                    // The next lines read alertDialog, so setProgressDialog must store the new
                    // full-screen dialog there.
                    GiveTestActivity.setProgressDialog(activity, new Dialog(activity, R.style.FullScreenDialog));
                    activity.alertDialog.setContentView(np.NPFog.d(2119431813));
                    ListView item_list = (ListView) activity.alertDialog.findViewById(np.NPFog.d(2119628710));
                    TextView iconClose = (TextView) activity.alertDialog.findViewById(R.id.iconCancel);

                    // The adapter below is given this cursor and is then stored on the activity as
                    // wordAdapter.
                    Cursor dataCursor = activity.dbHelper.getCustomParagraphs();
                    // Columns from getProjectionColumns pair by position with ids from getViewIds,
                    // so both arrays need the same length.
                    GiveTestActivity.setWordAdapter(activity,
                            new SimpleCursorAdapter(activity, R.layout.custom_para_items, dataCursor, GiveTestActivity.getProjectionColumns(activity), GiveTestActivity.getViewIds(activity), SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER));
                    item_list.setAdapter(activity.wordAdapter);
                    activity.wordAdapter.notifyDataSetChanged();

                    // Mode 0 marks the cursor-backed list for the item listener.
                    item_list.setOnItemClickListener(new PassageItemClickListener2(this, 0));
                    iconClose.setOnClickListener(new GiveTestOptionClickListener(this, 0));
                    activity.alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else{
                try {

                    // The next lines read pauseDialog, so setInfoDialog must store the new centred
                    // dialog there.
                    GiveTestActivity.setInfoDialog(activity, new Dialog(activity, R.style.CenterScreenDialog));
                    // Not cancelable, so only its buttons close it.
                    activity.pauseDialog.setCancelable(false);
                    activity.pauseDialog.setContentView(np.NPFog.d(2119431783));
                    Button ok_btn = (Button) activity.pauseDialog.findViewById(np.NPFog.d(2119628435));
                    TextView cancel_btn = (TextView) activity.pauseDialog.findViewById(np.NPFog.d(2119628481));
                    // Confirm gets mode 1 and cancel gets mode 2.
                    ok_btn.setOnClickListener(new GiveTestOptionClickListener(this, 1));
                    cancel_btn.setOnClickListener(new GiveTestOptionClickListener(this, 2));
                    activity.pauseDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }else{

            try {

                // The next lines read confirmDialog, so setResultDialog must store the new
                // full-screen dialog there.
                GiveTestActivity.setResultDialog(activity, new Dialog(activity, R.style.FullScreenDialog));
                activity.confirmDialog.setContentView(np.NPFog.d(2119431814));
                ListView item_list = (ListView) activity.confirmDialog.findViewById(np.NPFog.d(2119628711));
                TextView iconClose = (TextView) activity.confirmDialog.findViewById(R.id.iconCancel);

                // A new list on each open, so earlier entries are not repeated when the picker
                // opens again.
                GiveTestActivity.setWordList(activity, new ArrayList<>());

                // Heading rows at 0, 48 and 96 and the same index layout as the practice list;
                // every add appends because each index equals the current size.
                GiveTestActivity.getWordList(activity).add(0, "-:EASY LEVEL:-\nClick on the below paragraphs:\uD83D\uDC47");
                GiveTestActivity.getWordList(activity).add(1, activity.getResources().getString(np.NPFog.d(2119038662)));
                GiveTestActivity.getWordList(activity).add(2, activity.getResources().getString(np.NPFog.d(2119038713)));
                GiveTestActivity.getWordList(activity).add(3, activity.getResources().getString(np.NPFog.d(2119038700)));

                GiveTestActivity.getWordList(activity).add(4, activity.getResources().getString(np.NPFog.d(2119038695)));
                GiveTestActivity.getWordList(activity).add(5, activity.getResources().getString(np.NPFog.d(2119038616)));
                GiveTestActivity.getWordList(activity).add(6, activity.getResources().getString(np.NPFog.d(2119038617)));
                GiveTestActivity.getWordList(activity).add(7, activity.getResources().getString(np.NPFog.d(2119038618)));

                GiveTestActivity.getWordList(activity).add(8, activity.getResources().getString(np.NPFog.d(2119038619)));
                GiveTestActivity.getWordList(activity).add(9, activity.getResources().getString(np.NPFog.d(2119038612)));
                GiveTestActivity.getWordList(activity).add(10, activity.getResources().getString(np.NPFog.d(2119038663)));
                GiveTestActivity.getWordList(activity).add(11, activity.getResources().getString(np.NPFog.d(2119038656)));

                GiveTestActivity.getWordList(activity).add(12, activity.getResources().getString(np.NPFog.d(2119038657)));
                GiveTestActivity.getWordList(activity).add(13, activity.getResources().getString(np.NPFog.d(2119038658)));
                GiveTestActivity.getWordList(activity).add(14, activity.getResources().getString(np.NPFog.d(2119038659)));
                GiveTestActivity.getWordList(activity).add(15, activity.getResources().getString(np.NPFog.d(2119038716)));

                GiveTestActivity.getWordList(activity).add(16, activity.getResources().getString(np.NPFog.d(2119038717)));
                GiveTestActivity.getWordList(activity).add(17, activity.getResources().getString(np.NPFog.d(2119038718)));
                GiveTestActivity.getWordList(activity).add(18, activity.getResources().getString(np.NPFog.d(2119038719)));
                GiveTestActivity.getWordList(activity).add(19, activity.getResources().getString(np.NPFog.d(2119038712)));

                GiveTestActivity.getWordList(activity).add(20, activity.getResources().getString(np.NPFog.d(2119038714)));
                GiveTestActivity.getWordList(activity).add(21, activity.getResources().getString(np.NPFog.d(2119038715)));
                GiveTestActivity.getWordList(activity).add(22, activity.getResources().getString(np.NPFog.d(2119038708)));
                GiveTestActivity.getWordList(activity).add(23, activity.getResources().getString(np.NPFog.d(2119038709)));

                GiveTestActivity.getWordList(activity).add(24, activity.getResources().getString(np.NPFog.d(2119038710)));
                GiveTestActivity.getWordList(activity).add(25, activity.getResources().getString(np.NPFog.d(2119038711)));
                GiveTestActivity.getWordList(activity).add(26, activity.getResources().getString(np.NPFog.d(2119038704)));
                GiveTestActivity.getWordList(activity).add(27, activity.getResources().getString(np.NPFog.d(2119038705)));

                GiveTestActivity.getWordList(activity).add(28, activity.getResources().getString(np.NPFog.d(2119038706)));
                GiveTestActivity.getWordList(activity).add(29, activity.getResources().getString(np.NPFog.d(2119038707)));
                GiveTestActivity.getWordList(activity).add(30, activity.getResources().getString(np.NPFog.d(2119038701)));
                GiveTestActivity.getWordList(activity).add(31, activity.getResources().getString(np.NPFog.d(2119038702)));

                GiveTestActivity.getWordList(activity).add(32, activity.getResources().getString(np.NPFog.d(2119038703)));
                GiveTestActivity.getWordList(activity).add(33, activity.getResources().getString(np.NPFog.d(2119038696)));
                GiveTestActivity.getWordList(activity).add(34, activity.getResources().getString(np.NPFog.d(2119038697)));
                GiveTestActivity.getWordList(activity).add(35, activity.getResources().getString(np.NPFog.d(2119038698)));

                GiveTestActivity.getWordList(activity).add(36, activity.getResources().getString(np.NPFog.d(2119038699)));
                GiveTestActivity.getWordList(activity).add(37, activity.getResources().getString(np.NPFog.d(2119038692)));
                GiveTestActivity.getWordList(activity).add(38, activity.getResources().getString(np.NPFog.d(2119038693)));
                GiveTestActivity.getWordList(activity).add(39, activity.getResources().getString(np.NPFog.d(2119038694)));

                GiveTestActivity.getWordList(activity).add(40, activity.getResources().getString(np.NPFog.d(2119038688)));
                GiveTestActivity.getWordList(activity).add(41, activity.getResources().getString(np.NPFog.d(2119038689)));
                GiveTestActivity.getWordList(activity).add(42, activity.getResources().getString(np.NPFog.d(2119038690)));
                GiveTestActivity.getWordList(activity).add(43, activity.getResources().getString(np.NPFog.d(2119038691)));

                GiveTestActivity.getWordList(activity).add(44, activity.getResources().getString(np.NPFog.d(2119038620)));
                GiveTestActivity.getWordList(activity).add(45, activity.getResources().getString(np.NPFog.d(2119038621)));
                GiveTestActivity.getWordList(activity).add(46, activity.getResources().getString(np.NPFog.d(2119038622)));
                GiveTestActivity.getWordList(activity).add(47, activity.getResources().getString(np.NPFog.d(2119038623)));

                // Medium
                GiveTestActivity.getWordList(activity).add(48, "-:MEDIUM LEVEL:-\uD83D\uDC47");
                // Medium block, indexes 49 to 95.
                GiveTestActivity.getWordList(activity).add(49, activity.getResources().getString(np.NPFog.d(2119038882)));
                GiveTestActivity.getWordList(activity).add(50, activity.getResources().getString(np.NPFog.d(2119038037)));
                GiveTestActivity.getWordList(activity).add(51, activity.getResources().getString(np.NPFog.d(2119038024)));

                GiveTestActivity.getWordList(activity).add(52, activity.getResources().getString(np.NPFog.d(2119038019)));
                GiveTestActivity.getWordList(activity).add(53, activity.getResources().getString(np.NPFog.d(2119038068)));
                GiveTestActivity.getWordList(activity).add(54, activity.getResources().getString(np.NPFog.d(2119038069)));
                GiveTestActivity.getWordList(activity).add(55, activity.getResources().getString(np.NPFog.d(2119038070)));

                GiveTestActivity.getWordList(activity).add(56, activity.getResources().getString(np.NPFog.d(2119038071)));
                GiveTestActivity.getWordList(activity).add(57, activity.getResources().getString(np.NPFog.d(2119038064)));
                GiveTestActivity.getWordList(activity).add(58, activity.getResources().getString(np.NPFog.d(2119038883)));
                GiveTestActivity.getWordList(activity).add(59, activity.getResources().getString(np.NPFog.d(2119038044)));

                GiveTestActivity.getWordList(activity).add(60, activity.getResources().getString(np.NPFog.d(2119038045)));
                GiveTestActivity.getWordList(activity).add(61, activity.getResources().getString(np.NPFog.d(2119038046)));
                GiveTestActivity.getWordList(activity).add(62, activity.getResources().getString(np.NPFog.d(2119038047)));
                GiveTestActivity.getWordList(activity).add(63, activity.getResources().getString(np.NPFog.d(2119038040)));

                GiveTestActivity.getWordList(activity).add(64, activity.getResources().getString(np.NPFog.d(2119038041)));
                GiveTestActivity.getWordList(activity).add(65, activity.getResources().getString(np.NPFog.d(2119038042)));
                GiveTestActivity.getWordList(activity).add(66, activity.getResources().getString(np.NPFog.d(2119038043)));
                GiveTestActivity.getWordList(activity).add(67, activity.getResources().getString(np.NPFog.d(2119038036)));

                GiveTestActivity.getWordList(activity).add(68, activity.getResources().getString(np.NPFog.d(2119038038)));
                GiveTestActivity.getWordList(activity).add(69, activity.getResources().getString(np.NPFog.d(2119038039)));
                GiveTestActivity.getWordList(activity).add(70, activity.getResources().getString(np.NPFog.d(2119038032)));
                GiveTestActivity.getWordList(activity).add(71, activity.getResources().getString(np.NPFog.d(2119038033)));

                GiveTestActivity.getWordList(activity).add(72, activity.getResources().getString(np.NPFog.d(2119038034)));
                GiveTestActivity.getWordList(activity).add(73, activity.getResources().getString(np.NPFog.d(2119038035)));
                GiveTestActivity.getWordList(activity).add(74, activity.getResources().getString(np.NPFog.d(2119038028)));
                GiveTestActivity.getWordList(activity).add(75, activity.getResources().getString(np.NPFog.d(2119038029)));

                GiveTestActivity.getWordList(activity).add(76, activity.getResources().getString(np.NPFog.d(2119038030)));
                GiveTestActivity.getWordList(activity).add(77, activity.getResources().getString(np.NPFog.d(2119038031)));
                GiveTestActivity.getWordList(activity).add(78, activity.getResources().getString(np.NPFog.d(2119038025)));
                GiveTestActivity.getWordList(activity).add(79, activity.getResources().getString(np.NPFog.d(2119038026)));

                GiveTestActivity.getWordList(activity).add(80, activity.getResources().getString(np.NPFog.d(2119038027)));
                GiveTestActivity.getWordList(activity).add(81, activity.getResources().getString(np.NPFog.d(2119038020)));
                GiveTestActivity.getWordList(activity).add(82, activity.getResources().getString(np.NPFog.d(2119038021)));
                GiveTestActivity.getWordList(activity).add(83, activity.getResources().getString(np.NPFog.d(2119038022)));

                GiveTestActivity.getWordList(activity).add(84, activity.getResources().getString(np.NPFog.d(2119038023)));
                GiveTestActivity.getWordList(activity).add(85, activity.getResources().getString(np.NPFog.d(2119038016)));
                GiveTestActivity.getWordList(activity).add(86, activity.getResources().getString(np.NPFog.d(2119038017)));
                GiveTestActivity.getWordList(activity).add(87, activity.getResources().getString(np.NPFog.d(2119038018)));

                GiveTestActivity.getWordList(activity).add(88, activity.getResources().getString(np.NPFog.d(2119038076)));
                GiveTestActivity.getWordList(activity).add(89, activity.getResources().getString(np.NPFog.d(2119038077)));
                GiveTestActivity.getWordList(activity).add(90, activity.getResources().getString(np.NPFog.d(2119038078)));
                GiveTestActivity.getWordList(activity).add(91, activity.getResources().getString(np.NPFog.d(2119038079)));

                GiveTestActivity.getWordList(activity).add(92, activity.getResources().getString(np.NPFog.d(2119038072)));
                GiveTestActivity.getWordList(activity).add(93, activity.getResources().getString(np.NPFog.d(2119038073)));
                GiveTestActivity.getWordList(activity).add(94, activity.getResources().getString(np.NPFog.d(2119038074)));
                GiveTestActivity.getWordList(activity).add(95, activity.getResources().getString(np.NPFog.d(2119038075)));

                // HARD
                GiveTestActivity.getWordList(activity).add(96, "-:HARD LEVEL:-\uD83D\uDC47");
                // Hard block, indexes 97 to 133.
                GiveTestActivity.getWordList(activity).add(97, activity.getResources().getString(np.NPFog.d(2119038641)));
                GiveTestActivity.getWordList(activity).add(98, activity.getResources().getString(np.NPFog.d(2119038628)));
                GiveTestActivity.getWordList(activity).add(99, activity.getResources().getString(np.NPFog.d(2119038815)));

                GiveTestActivity.getWordList(activity).add(100, activity.getResources().getString(np.NPFog.d(2119038807)));
                GiveTestActivity.getWordList(activity).add(101, activity.getResources().getString(np.NPFog.d(2119038800)));
                GiveTestActivity.getWordList(activity).add(102, activity.getResources().getString(np.NPFog.d(2119038801)));
                GiveTestActivity.getWordList(activity).add(103, activity.getResources().getString(np.NPFog.d(2119038802)));

                GiveTestActivity.getWordList(activity).add(104, activity.getResources().getString(np.NPFog.d(2119038803)));
                GiveTestActivity.getWordList(activity).add(105, activity.getResources().getString(np.NPFog.d(2119038796)));
                GiveTestActivity.getWordList(activity).add(106, activity.getResources().getString(np.NPFog.d(2119038642)));
                GiveTestActivity.getWordList(activity).add(107, activity.getResources().getString(np.NPFog.d(2119038643)));

                GiveTestActivity.getWordList(activity).add(108, activity.getResources().getString(np.NPFog.d(2119038636)));
                GiveTestActivity.getWordList(activity).add(109, activity.getResources().getString(np.NPFog.d(2119038637)));
                GiveTestActivity.getWordList(activity).add(110, activity.getResources().getString(np.NPFog.d(2119038638)));
                GiveTestActivity.getWordList(activity).add(111, activity.getResources().getString(np.NPFog.d(2119038639)));

                GiveTestActivity.getWordList(activity).add(112, activity.getResources().getString(np.NPFog.d(2119038632)));
                GiveTestActivity.getWordList(activity).add(113, activity.getResources().getString(np.NPFog.d(2119038633)));
                GiveTestActivity.getWordList(activity).add(114, activity.getResources().getString(np.NPFog.d(2119038634)));
                GiveTestActivity.getWordList(activity).add(115, activity.getResources().getString(np.NPFog.d(2119038635)));

                GiveTestActivity.getWordList(activity).add(116, activity.getResources().getString(np.NPFog.d(2119038629)));
                GiveTestActivity.getWordList(activity).add(117, activity.getResources().getString(np.NPFog.d(2119038630)));
                GiveTestActivity.getWordList(activity).add(118, activity.getResources().getString(np.NPFog.d(2119038631)));
                GiveTestActivity.getWordList(activity).add(119, activity.getResources().getString(np.NPFog.d(2119038624)));

                GiveTestActivity.getWordList(activity).add(120, activity.getResources().getString(np.NPFog.d(2119038625)));
                GiveTestActivity.getWordList(activity).add(121, activity.getResources().getString(np.NPFog.d(2119038626)));
                GiveTestActivity.getWordList(activity).add(122, activity.getResources().getString(np.NPFog.d(2119038627)));
                GiveTestActivity.getWordList(activity).add(123, activity.getResources().getString(np.NPFog.d(2119038812)));

                GiveTestActivity.getWordList(activity).add(124, activity.getResources().getString(np.NPFog.d(2119038813)));
                GiveTestActivity.getWordList(activity).add(125, activity.getResources().getString(np.NPFog.d(2119038814)));
                GiveTestActivity.getWordList(activity).add(126, activity.getResources().getString(np.NPFog.d(2119038808)));
                GiveTestActivity.getWordList(activity).add(127, activity.getResources().getString(np.NPFog.d(2119038809)));

                GiveTestActivity.getWordList(activity).add(128, activity.getResources().getString(np.NPFog.d(2119038810)));
                GiveTestActivity.getWordList(activity).add(129, activity.getResources().getString(np.NPFog.d(2119038811)));
                GiveTestActivity.getWordList(activity).add(130, activity.getResources().getString(np.NPFog.d(2119038804)));
                GiveTestActivity.getWordList(activity).add(131, activity.getResources().getString(np.NPFog.d(2119038805)));

                GiveTestActivity.getWordList(activity).add(132, activity.getResources().getString(np.NPFog.d(2119038806)));
                // Final entry; the list holds 134 rows.
                GiveTestActivity.getWordList(activity).add(133, activity.getResources().getString(np.NPFog.d(2119038640)));

                // The adapter wraps the list stored on the activity, so the list the adapter shows
                // and the list stored on the activity are the same object.
                PassageListAdapter passageAdapter = new PassageListAdapter(activity, GiveTestActivity.getWordList(activity));
                item_list.setAdapter(passageAdapter);
                passageAdapter.notifyDataSetChanged();

                // Mode 1 marks the fixed list for PassageItemClickListener2.
                item_list.setOnItemClickListener(new PassageItemClickListener2(this, 1));
                // Number 4 here, where the practice screen's copy uses 9.
                iconClose.setOnClickListener(new ScreenClickListener(4, this));
                activity.confirmDialog.show();

            } catch (Exception e) {
                // Any failure while building the list is shown as a toast carrying the exception's
                // localized message, and the dialog is not shown.
                GiveTestActivity.displayText(activity, "Error: " + e.getLocalizedMessage());
            }
        }
    }
}
