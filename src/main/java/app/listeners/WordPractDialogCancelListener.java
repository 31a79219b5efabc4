package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.WordPractActivity;

/**
 * Cancel handlers for WordPractActivity's dialog. The dialog is dismissed only if it is still
 * showing. Kind 0 and the default also clear isCreated (the exit guard), while kinds 1 and 2 leave it
 * unchanged.
 */
public final class WordPractDialogCancelListener implements DialogInterface.OnClickListener
{
	public final WordPractActivity activity;
	public final int kind;

	public WordPractDialogCancelListener(WordPractActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		switch (this.kind)
		{
			case 0:
				if (activity.dialog != null && activity.dialog.isShowing()) activity.dialog.dismiss();
				activity.isCreated = false;
				break;
			case 1:
				WordPractActivity activity1 = this.activity;
				if (activity1.dialog != null && activity1.dialog.isShowing()) activity1.dialog.dismiss();
				break;
			case 2:
				WordPractActivity dialog = this.activity;
				if (dialog.dialog != null && dialog.dialog.isShowing()) dialog.dialog.dismiss();
				break;
			default:
				WordPractActivity activity2 = this.activity;
				if (activity2.dialog != null && activity2.dialog.isShowing()) {
					activity2.dialog.dismiss();
				}
				activity2.isCreated = false;
		}
	}
}
