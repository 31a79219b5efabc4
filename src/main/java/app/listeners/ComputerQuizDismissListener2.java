/*
 * Dismiss callback for ComputerQuizActivity dialogs that clears one activity flag chosen by the
 * kind given at construction: kind 0 clears dialogShown, while kind 1 and any other value clear
 * submitInProgress.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

public final class ComputerQuizDismissListener2 implements DialogInterface.OnDismissListener
{
	public final ComputerQuizActivity activity;
	public final int kind;

	public ComputerQuizDismissListener2(ComputerQuizActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface)
	{
		switch (this.kind)
		{
			case 0:
				this.activity.dialogShown = false;
				break;
			case 1:
				this.activity.submitInProgress = false;
				break;
			default:
				this.activity.submitInProgress = false;
		}
	}
}
