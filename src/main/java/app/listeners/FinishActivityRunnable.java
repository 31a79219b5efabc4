/*
 * Runnable that closes the activity reached through activityRef.owner.activity. It cancels that
 * activity's toast first when one is set, so the message does not outlive the screen. Both kind
 * branches run the same steps.
 */
package app.listeners;

import android.widget.Toast;

public final class FinishActivityRunnable implements Runnable
{
	public final int kind;
	public final AddWordDialogListener activityRef;

	public FinishActivityRunnable(AddWordDialogListener activityRef, int kind)
	{
		this.kind = kind;
		this.activityRef = activityRef;
	}

	@Override
	public final void run()
	{
		switch (this.kind)
		{
			case 0:
				AddWordDialogListener ref = this.activityRef;
				Toast toast = ref.owner.activity.toast;
				if (toast != null) toast.cancel();
				ref.owner.activity.finish();
				break;
			default:
				AddWordDialogListener ref2 = this.activityRef;
				Toast toast2 = ref2.owner.activity.toast;
				if (toast2 != null) toast2.cancel();
				ref2.owner.activity.finish();
		}
	}
}
