/*
 * Handles taps on passage lists in SentencePractActivity by turning the tapped row id into a
 * passage label shown in the holder's title view. Kind 0 chooses a custom passage: it closes the
 * result dialog, labels the title and stores the id as the custom passage id. Any other kind
 * chooses a built-in passage and ignores rows 0, 48 and 96. For users who are neither in pro mode
 * nor subscribed but whose UserV preference is yes, it blocks rows 31–47, 76–95 and 117–133 with
 * an upgrade prompt. After a successful pick, the title colour follows the theme flags.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.SentencePractActivity;

public final class PassageItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the custom-passage branch; any other value selects the built-in passage branch.
     */
    public final int kind;
    /**
     * Supplies the owner activity, the title view that receives the passage label and the detail
     * view that is hidden after a built-in pick.
     */
    public final DialogHost holder;

    public PassageItemClickListener(DialogHost holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, final int position, final long id) {
        switch (this.kind) {
            case 0: {
                DialogHost host = holder;
                // Ids below 10 get a leading zero so labels keep two digits: id 7 gives "custom
                // passage 07" and id 12 gives "custom passage 12".
                if (id < 10L) {
                    if (((SentencePractActivity) host.owner).resultDialog != null) {
                        if (((SentencePractActivity) host.owner).resultDialog.isShowing())
                            ((SentencePractActivity) host.owner).resultDialog.dismiss();
                    }
                    host.titleView.setText("custom passage 0" + id);
                } else {
                    if (((SentencePractActivity) host.owner).resultDialog != null) {
                        if (((SentencePractActivity) host.owner).resultDialog.isShowing())
                            ((SentencePractActivity) host.owner).resultDialog.dismiss();
                    }
                    host.titleView.setText("custom passage " + id);
                }
                ((SentencePractActivity) host.owner).settings.setCustomPId((int) id);
                // Dark is tested before cool, so if both flags are set the title turns white.
                if (((SentencePractActivity) host.owner).settings.isDarkTheme())
                    host.titleView.setTextColor(Color.parseColor("#FFFFFF"));
                else if (((SentencePractActivity) host.owner).settings.getCoolTm())
                    host.titleView.setTextColor(Color.parseColor("#B6C5C9"));
                else host.titleView.setTextColor(Color.parseColor("#000000"));
                break;
            }
            default: {
                DialogHost host = holder;
                View detailsView = host.detailView;
                TextView passageTextView = host.titleView;
                final SentencePractActivity activity = ((SentencePractActivity) host.owner);
                // Pro mode or a subscription allows every row except the three ignored ones; the
                // pro-row block applies only in the UserV branch below.
                if (activity.settings.getIAProMode() || activity.settings.isSubscribed()) {
                    // Tapping row 0, 48 or 96 changes nothing in any built-in branch: no dialog
                    // closes, no label is set and the detail view stays as it was.
                    if (position != 0 && position != 48 && position != 96) {
                        // The skip test uses position but the label uses id: with id 5 the passage
                        // becomes "passage 05", with id 23 it becomes "passage 23".
                        if (id < 10L) {
                            if (activity.confirmDialog != null) {
                                if (activity.confirmDialog.isShowing())
                                    activity.confirmDialog.dismiss();
                            }
                            passageTextView.setText("passage 0" + id);
                            // The shown text and the stored passage are the same string, so later
                            // reads of the stored passage match the title exactly.
                            activity.settings.setPassage("passage 0" + id);
                        } else {
                            if (activity.confirmDialog != null) {
                                if (activity.confirmDialog.isShowing())
                                    activity.confirmDialog.dismiss();
                            }
                            passageTextView.setText("passage " + id);
                            activity.settings.setPassage("passage " + id);
                        }
                        // Colour precedence is the same as in kind 0: dark theme gives white,
                        // otherwise the cool theme gives #B6C5C9, otherwise black.
                        if (activity.settings.isDarkTheme())
                            passageTextView.setTextColor(Color.parseColor("#FFFFFF"));
                        else if (activity.settings.getCoolTm())
                            passageTextView.setTextColor(Color.parseColor("#B6C5C9"));
                        else passageTextView.setTextColor(Color.parseColor("#000000"));
                        // The detail view is hidden only after a passage is accepted, so it stays
                        // visible when an ignored row is tapped.
                        detailsView.setVisibility(View.GONE);
                    }
                } else {
                    // UserV is read directly from the shared preferences with an empty default, so
                    // a missing key does not equal "yes" and reaches the final branch, which
                    // allows every row except the three ignored ones.
                    if (activity.settings.prefs.getString("UserV", "").equals("yes")) {
                        // Passages reserved for the Pro version
                        if (position == 31 || position == 32 || position == 33 || position == 34 || position == 35 || position == 36 || position == 37 || position == 38 || position == 39 || position == 40 || position == 41 || position == 42 || position == 43 || position == 44 || position == 45 || position == 46 || position == 47 || position == 76 || position == 77 || position == 78 || position == 79 || position == 80 || position == 81 || position == 82 || position == 83 || position == 84 || position == 85 || position == 86 || position == 87 || position == 88 || position == 89 || position == 90 || position == 91 || position == 92 || position == 93 || position == 94 || position == 95 || position == 117 || position == 118 || position == 119 || position == 120 || position == 121 || position == 122 || position == 123 || position == 124 || position == 125 || position == 126 || position == 127 || position == 128 || position == 129 || position == 130 || position == 131 || position == 132 || position == 133) {
                            // The prompt is stored in activity.alertDialog so that
                            // DialogButtonListener kind 8, attached to Cancel here, can find and
                            // dismiss it. The positive button passes this listener to
                            // ConfirmDialogClickListener kind 5.
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                            alertDialogBuilder.setTitle("   Passage of Pro Version");
                            alertDialogBuilder.setMessage("Passages (31 to 47), (76 to 95) and (117 to 133) are available in the Pro Version only. If you want to use these passages then first you need to get the Pro Version of this app.");
                            // positive button
                            alertDialogBuilder.setPositiveButton("Get pro version", new ConfirmDialogClickListener(5, this));
                            // neutral button
                            alertDialogBuilder.setNeutralButton("Cancel", new DialogButtonListener(8, this));
                            activity.alertDialog = alertDialogBuilder.create();
                            activity.alertDialog.show();
                        } else {
                            // Rows outside the pro set take the same accept path as pro users,
                            // including the skip of rows 0, 48 and 96.
                            if (position != 0 && position != 48 && position != 96) {
                                if (id < 10L) {
                                    if (activity.confirmDialog != null) {
                                        if (activity.confirmDialog.isShowing())
                                            activity.confirmDialog.dismiss();
                                    }
                                    passageTextView.setText("passage 0" + id);
                                    activity.settings.setPassage("passage 0" + id);
                                } else {
                                    if (activity.confirmDialog != null) {
                                        if (activity.confirmDialog.isShowing())
                                            activity.confirmDialog.dismiss();
                                    }
                                    passageTextView.setText("passage " + id);
                                    activity.settings.setPassage("passage " + id);
                                }
                                if (activity.settings.isDarkTheme())
                                    passageTextView.setTextColor(Color.parseColor("#FFFFFF"));
                                else if (activity.settings.getCoolTm())
                                    passageTextView.setTextColor(Color.parseColor("#B6C5C9"));
                                else
                                    passageTextView.setTextColor(Color.parseColor("#000000"));
                                detailsView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Without UserV set to yes, no row is treated as a pro row and only rows
                        // 0, 48 and 96 are ignored.
                        if (position != 0 && position != 48 && position != 96) {
                            if (id < 10L) {
                                if (activity.confirmDialog != null) {
                                    if (activity.confirmDialog.isShowing())
                                        activity.confirmDialog.dismiss();
                                }
                                passageTextView.setText("passage 0" + id);
                                activity.settings.setPassage("passage 0" + id);
                            } else {
                                if (activity.confirmDialog != null) {
                                    if (activity.confirmDialog.isShowing())
                                        activity.confirmDialog.dismiss();
                                }
                                passageTextView.setText("passage " + id);
                                activity.settings.setPassage("passage " + id);
                            }
                            if (activity.settings.isDarkTheme())
                                passageTextView.setTextColor(Color.parseColor("#FFFFFF"));
                            else if (activity.settings.getCoolTm())
                                passageTextView.setTextColor(Color.parseColor("#B6C5C9"));
                            else passageTextView.setTextColor(Color.parseColor("#000000"));
                            detailsView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
        }
    }
}
