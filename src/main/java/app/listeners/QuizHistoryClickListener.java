/*
 * Click handler for the two tab buttons of QuizHistoryActivity, which it reaches through the
 * activity stored in the TaskRunnable's extra field. Kind 0 marks titleText as the selected tab
 * and shows QuizHistoryFragment. Any other kind shows QuizHistoryChartFragment and marks
 * subtitleText selected. It does so only when the user has bought pro or holds a subscription;
 * otherwise a non-cancelable upgrade dialog appears and the tab backgrounds stay as they were.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.task.TaskRunnable;
import com.brisavio.typingspeedtestapp.QuizHistoryActivity;
import com.brisavio.typingspeedtestapp.R;

public final class QuizHistoryClickListener implements View.OnClickListener
{
	public final int kind;
	public final TaskRunnable holder;

	public QuizHistoryClickListener(TaskRunnable holder, int kind)
	{
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view)
	{
		int i = this.kind;
		switch (i)
		{
			case 0:
				// The cast requires holder.extra to hold a QuizHistoryActivity; any other object
				// throws ClassCastException here.
				QuizHistoryActivity act = (QuizHistoryActivity)holder.extra;
				// Every theme branch applies the same pair of drawables, with titleText selected
				// and subtitleText unselected, so the outcome does not vary with theme.
				if (act.settings.isDarkTheme())
				{
					act.titleText.setBackground(act.getResources().getDrawable(R.drawable.selected_button_bg, act.getTheme()));
					act.subtitleText.setBackground(act.getResources().getDrawable(R.drawable.unselected_button_bg, act.getTheme()));
				}
				else if (act.settings.getCoolTm())
				{
					act.titleText.setBackground(act.getResources().getDrawable(R.drawable.selected_button_bg, act.getTheme()));
					act.subtitleText.setBackground(act.getResources().getDrawable(R.drawable.unselected_button_bg, act.getTheme()));
				}
				else
				{
					act.titleText.setBackground(act.getResources().getDrawable(R.drawable.selected_button_bg, act.getTheme()));
					act.subtitleText.setBackground(act.getResources().getDrawable(R.drawable.unselected_button_bg, act.getTheme()));
				}

				QuizHistoryActivity.showFragment(act, new QuizHistoryFragment());
				break;
			default:
				QuizHistoryActivity activity = (QuizHistoryActivity)holder.extra;
				// The dialog appears only when both checks fail; either a pro purchase or a
				// subscription is enough to open the chart.
				if (!activity.settings.isProPurchased() && !activity.settings.isSubscribed())
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("      Performance Graphs");
					builder.setMessage("The Performance Graphs facility is available in the Pro Version only. If you want to view your performance graphs, then you need to get the Pro Version of this app");
					// Both buttons receive this listener, with kind 0 for the upgrade button and
					// kind 1 for cancel.
					builder.setPositiveButton("Get Pro Version", new SubscriptionDialogListener(this, 0));
					builder.setNeutralButton("Cancel", new SubscriptionDialogListener(this, 1));
					//Creating dialog box
					builder.setCancelable(false);
					// Kept on the activity rather than in a local, so the activity holds a
					// reference to the open dialog.
					activity.dialog = builder.create();
					activity.dialog.show();
				}
				else
				{
					// The roles are swapped from kind 0: subtitleText gets the selected background
					// and titleText the unselected one, again the same in every theme.
					if (activity.settings.isDarkTheme())
					{
						activity.subtitleText.setBackground(activity.getResources().getDrawable(R.drawable.selected_button_bg, activity.getTheme()));
						activity.titleText.setBackground(activity.getResources().getDrawable(R.drawable.unselected_button_bg, activity.getTheme()));
					}
					else if (activity.settings.getCoolTm())
					{
						activity.subtitleText.setBackground(activity.getResources().getDrawable(R.drawable.selected_button_bg, activity.getTheme()));
						activity.titleText.setBackground(activity.getResources().getDrawable(R.drawable.unselected_button_bg, activity.getTheme()));
					}
					else
					{
						activity.subtitleText.setBackground(activity.getResources().getDrawable(R.drawable.selected_button_bg, activity.getTheme()));
						activity.titleText.setBackground(activity.getResources().getDrawable(R.drawable.unselected_button_bg, activity.getTheme()));
					}
					QuizHistoryActivity.showFragment(activity, new QuizHistoryChartFragment());
				}
		}
	}
}
