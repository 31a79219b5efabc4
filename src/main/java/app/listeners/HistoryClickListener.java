/*
 * Switches the typing history screen between its list view and its chart view. The constructor
 * stores the activity and a mode. Mode 0 highlights the list button, dims the graph button and
 * shows a HistoryFragment. Any other mode shows the chart, but only when themeHelper reports
 * either pro flag. Otherwise it builds a non-cancelable upgrade dialog, keeps it in
 * activity.dialog and shows it, leaving the buttons and the fragment unchanged.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.brisavio.typingspeedtestapp.R;
import com.brisavio.typingspeedtestapp.TypingHistoryActivity;

public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 selects the list view and every other value takes the default
     * branch.
     */
    public final int mode;
    public final TypingHistoryActivity activity;

    public HistoryClickListener(TypingHistoryActivity activity, int index) {
        this.mode = index;

        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0: {
                // All three theme branches set the same two drawables, so the list button ends up
                // selected and the graph button unselected whichever theme flag is on.
                if (this.activity.themeHelper.getNightTm()) {

                    activity.listButton.setBackground(this.activity.getResources().getDrawable(R.drawable.selected_button_bg, this.activity.getTheme()));
                    activity.graphButton.setBackground(this.activity.getResources().getDrawable(R.drawable.unselected_button_bg, this.activity.getTheme()));
                }
                else if (this.activity.themeHelper.getCoolTm()) {

                    activity.listButton.setBackground(this.activity.getResources().getDrawable(R.drawable.selected_button_bg, this.activity.getTheme()));
                    activity.graphButton.setBackground(this.activity.getResources().getDrawable(R.drawable.unselected_button_bg, this.activity.getTheme()));
                }
                else {

                    activity.listButton.setBackground(this.activity.getResources().getDrawable(R.drawable.selected_button_bg, this.activity.getTheme()));
                    activity.graphButton.setBackground(this.activity.getResources().getDrawable(R.drawable.unselected_button_bg, this.activity.getTheme()));
                }

                // A new fragment instance is created on every tap, including a tap on the button
                // that is already selected.
                activity.showFragment(new HistoryFragment());

                break;
            }

            default: {

                // The dialog appears only when both pro checks are false; either flag alone
                // unlocks the chart.
                if (!this.activity.themeHelper.getIAProMode() && !this.activity.themeHelper.getSProMode()) {


                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setTitle("      Performance Graphs");
                    alertDialogBuilder.setMessage("The Performance Graphs facility is available in the Pro Version only. If you want to view your performance graphs, then you need to get the Pro Version of this app");
                    // SubscriptionDialogClickListener gets this listener with 0 for the positive
                    // button and 1 for Cancel, so one class handles both buttons.
                    alertDialogBuilder.setPositiveButton("Get Pro Version", new SubscriptionDialogClickListener(this, 0));
                    alertDialogBuilder.setNeutralButton("Cancel", new SubscriptionDialogClickListener(this, 1));
                    // With setCancelable(false), back presses and outside taps do not close the
                    // dialog, so the user must pick one of the two buttons.
                    alertDialogBuilder.setCancelable(false);
                    // The dialog is kept on the activity so that other code can reach and dismiss
                    // it after this method returns.
                    activity.dialog = alertDialogBuilder.create();
                    activity.dialog.show();

                } else {
                    // As in mode 0, every theme branch uses the same drawables, here with the
                    // graph button selected and the list button unselected.
                    if (this.activity.themeHelper.getNightTm()) {

                        activity.graphButton.setBackground(this.activity.getResources().getDrawable(R.drawable.selected_button_bg, this.activity.getTheme()));
                        activity.listButton.setBackground(this.activity.getResources().getDrawable(R.drawable.unselected_button_bg, this.activity.getTheme()));
                    }
                    else if (this.activity.themeHelper.getCoolTm()) {

                        activity.graphButton.setBackground(this.activity.getResources().getDrawable(R.drawable.selected_button_bg, this.activity.getTheme()));
                        activity.listButton.setBackground(this.activity.getResources().getDrawable(R.drawable.unselected_button_bg, this.activity.getTheme()));
                    }
                    else {

                        activity.graphButton.setBackground(this.activity.getResources().getDrawable(R.drawable.selected_button_bg, this.activity.getTheme()));
                        activity.listButton.setBackground(this.activity.getResources().getDrawable(R.drawable.unselected_button_bg, this.activity.getTheme()));
                    }

                    activity.showFragment(new HistoryChartFragment());
                }
                break;
            }

        }
    }
}
