/*
 * Dialog button handler that ends a WordPractActivity run and moves to results, with kind choosing
 * which state flags are cleared. Every kind stops the timer. Kinds 0, 1, 2 and the default show
 * the interstitial ad when isBonusLevel() is true and the ad is ready, and otherwise call
 * openResults. Kinds 3 and 4 always call openResults directly.
 */
package app.listeners;

import android.content.DialogInterface;

import com.brisavio.typingspeedtestapp.WordPractActivity;

public final class WordPractDialogClickListener implements DialogInterface.OnClickListener
{
	public final WordPractActivity activity;
	public final int kind;

	public WordPractDialogClickListener(WordPractActivity activity, int kind)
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
				WordPractActivity act = this.activity;
				act.timer.stop();
				act.timerRunning = false;

				// When the ad is shown, this handler does not call openResults itself.
				if (act.isBonusLevel()) {
					if (act.interstitialAd != null && act.interstitialAd.isReady())
						act.interstitialAd.showAd();
					else
						act.openResults();
				} else act.openResults();
				break;
			case 1:
				WordPractActivity act1 = this.activity;
				act1.timer.stop();
				act1.timerRunning = false;
				act1.sessionActive = false;
				act1.learningRunning = false;
				// Kind 1 clears every session flag this class touches: timerRunning,
				// sessionActive, learningRunning and isCreated.
				act1.isCreated = false;

				if (act1.isBonusLevel()) {
					if (act1.interstitialAd != null && act1.interstitialAd.isReady()) act1.interstitialAd.showAd();
					else act1.openResults();
				} else act1.openResults();
				break;
			case 2:
				WordPractActivity act2 = this.activity;
				act2.timer.stop();
				act2.timerRunning = false;
				// Kind 2 is the only kind that also dismisses the activity's dialog, and only when
				// it is still showing.
				if (act2.dialog != null && act2.dialog.isShowing()) act2.dialog.dismiss();
				act2.isCreated = false;

				if (act2.isBonusLevel()) {
					if (act2.interstitialAd != null && act2.interstitialAd.isReady()) act2.interstitialAd.showAd();
					else act2.openResults();
				} else act2.openResults();
				break;
			case 3:
				WordPractActivity act3 = this.activity;
				// Kind 3 leaves timerRunning and learningRunning untouched, unlike kind 4.
				act3.sessionActive = false;
				act3.timer.stop();
				act3.openResults();
				break;
			case 4:
				WordPractActivity act4 = this.activity;
				act4.timer.stop();
				act4.sessionActive = false;
				act4.learningRunning = false;
				act4.timerRunning = false;

				act4.openResults();
				break;
			default:
				WordPractActivity act5 = this.activity;
				// The default branch clears the same flags as kind 4 but keeps the bonus-level ad
				// step.
				act5.sessionActive = false;
				act5.learningRunning = false;
				act5.timer.stop();
				act5.timerRunning = false;

				if (act5.isBonusLevel()) {
					if (act5.interstitialAd != null && act5.interstitialAd.isReady()) act5.interstitialAd.showAd();
					else act5.openResults();
				} else act5.openResults();
		}
	}
}
