/*
 * Click handler for LearnTypingActivity whose kind picks the action. Kind 0 opens a keyboard-row
 * popup anchored on leftPanel, kind 1 opens a skill-level popup anchored on rightPanel, and any
 * other kind calls toggleSession. Both popups hand item clicks to a ModeMenuListener built with
 * the same kind. Item ids follow display order, 1 to 5 for rows and 1 to 3 for levels, so the
 * listener can tell items apart by id.
 */
package app.listeners;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.R;

public final class LearnTypingClickListener implements View.OnClickListener
{
	public final LearnTypingActivity activity;
	public final int kind;

	public LearnTypingClickListener(LearnTypingActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		int i = this.kind;
		switch (i)
		{
			case 0:
				// Skipped once the activity is destroyed, because a popup cannot be shown on a
				// window that has gone away.
				if (!activity.destroyed)
				{
					// Any failure while inflating or showing is printed and dropped, so a failing
					// popup leaves the screen as it was.
					try
					{
						PopupMenu popupMenu = new PopupMenu(activity, activity.leftPanel);
						popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
						popupMenu.getMenu().add(Menu.NONE, 1, 1, "Number Row");
						popupMenu.getMenu().add(Menu.NONE, 2, 2, "Top Row");
						popupMenu.getMenu().add(Menu.NONE, 3, 3, "Home Row");
						popupMenu.getMenu().add(Menu.NONE, 4, 4, "Bottom Row");
						popupMenu.getMenu().add(Menu.NONE, 5, 5, "All Rows");
						popupMenu.setOnMenuItemClickListener(new ModeMenuListener(activity, 0));
						popupMenu.show();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				break;
			case 1:
				// Same guard and error handling as the row popup, but with three level items
				// instead of five rows.
				if (!activity.destroyed)
				{
					try
					{
						PopupMenu popupMenu = new PopupMenu(activity, activity.rightPanel);
						popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
						popupMenu.getMenu().add(Menu.NONE, 1, 1, "Beginner Level");
						popupMenu.getMenu().add(Menu.NONE, 2, 2, "Intermediate Level");
						popupMenu.getMenu().add(Menu.NONE, 3, 3, "Experienced Level");
						popupMenu.setOnMenuItemClickListener(new ModeMenuListener(activity, 1));
						popupMenu.show();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				break;
			default:
				int code = LearnTypingActivity.ZERO_VALUE;
				activity.toggleSession();
		}
	}
}
