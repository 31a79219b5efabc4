/*
 * Opens a popup menu for choosing the practice mode in one of three activities, chosen by the
 * variant. The host is cast to CharPractActivity, SentencePractActivity or WordPractActivity, so
 * it must be that class or the cast throws. Each popup is anchored to a view in the activity. The
 * popup is filled from the popup_menu resource, and then mode items are appended to it. The item
 * clicks go to a ModeMenuClickListener that gets the same two labels and the same variant number.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

public final class PracticeModeMenuListener implements View.OnClickListener {
    public final int variant;
    /**
     * Must be the activity type that matches the variant: 0 for character, 1 for sentence, and any
     * other value for word practice.
     */
    public final base.ActivityRef host;
    public final TextView firstLabel;
    public final TextView secondLabel;

    public PracticeModeMenuListener(base.ActivityRef host,
                                              TextView firstLabel, TextView secondLabel, int variant) {
        this.variant = variant;
        this.host = host;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0: {
                CharPractActivity activity = (CharPractActivity) host;
                try {
                    PopupMenu poppy = new PopupMenu(activity, activity.clickLayout);
                    poppy.getMenuInflater().inflate(R.menu.popup_menu, poppy.getMenu());
                    // Items added by title alone get item id 0, so the two modes here differ only
                    // by their title.
                    poppy.getMenu().add("Learning Mode");
                    poppy.getMenu().add("Practice Mode");
                    poppy.setOnMenuItemClickListener(
                            new ModeMenuClickListener(activity, firstLabel, secondLabel, 0));
                    // Variant 0 catches failures both while building the popup and while showing
                    // it, and prints them.
                    try {
                        poppy.show();
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
                return;
            }


            case 1: {
                SentencePractActivity activity = (SentencePractActivity) host;
                PopupMenu poppy = new PopupMenu(activity, activity.startLayout);
                poppy.getMenuInflater().inflate(R.menu.popup_menu, poppy.getMenu());
                // Uses explicit ids and order values 1 to 3, so the sentence activity's menu has a
                // third Exam Mode item, and each of its items can be told apart by id.
                poppy.getMenu().add(0, 1, 1, "Learning Mode");
                poppy.getMenu().add(0, 2, 2, "Practice Mode");
                poppy.getMenu().add(0, 3, 3, "Exam Mode");
                // Only show() is guarded here. A failure while building the menu or casting the
                // host propagates to the caller.
                poppy.setOnMenuItemClickListener(
                        new ModeMenuClickListener(activity, firstLabel, secondLabel, 1));
                try {
                    poppy.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }


            default: {
                WordPractActivity activity = (WordPractActivity) host;
                try {
                    PopupMenu poppy = new PopupMenu(activity, activity.upDown);
                    poppy.getMenuInflater().inflate(R.menu.popup_menu, poppy.getMenu());
                    poppy.getMenu().add("Learning Mode");
                    poppy.getMenu().add("Practice Mode");
                    poppy.setOnMenuItemClickListener(
                            new ModeMenuClickListener(activity, firstLabel, secondLabel, 2));
                    // A single try covers both building and showing the popup, so if either fails,
                    // the popup is not shown.
                    poppy.show();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
        }
    }
}
