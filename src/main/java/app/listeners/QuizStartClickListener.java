/*
 * Handles two kinds of click, chosen by which constructor built the listener. For kind 0 it starts
 * a computer quiz. If the selection still shows its placeholder, the selection layout toggles a
 * scale pulse and the text takes a theme colour. Otherwise the listener checks mode flags, network
 * state and a stored count, may load a random question set, closes the full-screen dialog and
 * shows a question; when offline with a low count it shows a connection dialog instead. For kind 1
 * it looks up a public method by name on the clicked view's context chain, caches it with its
 * context on the first click, and invokes it on each click.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brisavio.typingspeedtestapp.ComputerQuizActivity;

import app.util.AppHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class QuizStartClickListener implements View.OnClickListener
{
	/**
	 * Selects the branch in onClick: 0 from the quiz constructor, 1 from the method-name
	 * constructor. It is final, so a listener never switches roles.
	 */
	public final int kind;
	/**
	 * For kind 0 this is the selection TextView whose text is compared with the placeholder; for
	 * kind 1 it is the view whose context chain is searched and whose id appears in the lookup
	 * error.
	 */
	public final View view;
	/**
	 * For kind 0 this is the duration TextView; for kind 1 it is the method name, cast back to
	 * String at each use.
	 */
	public final Object argument;
	// kind 0: the quiz activity and the selection layout; kind 1: the resolved onClick method and its context, cached on first click
	public Context context;
	/**
	 * Not final because kind 1 fills it lazily: it stays null until the first click resolves the
	 * Method, and onClick uses that null to decide whether a lookup is still needed.
	 */
	public Object target;

	/**
	 * Builds a kind 0 listener by packing the four views into the shared fields, so onClick must
	 * cast them back in the same slots: context holds the activity, view the selection text,
	 * target the layout and argument the duration text.
	 */
	public QuizStartClickListener(final ComputerQuizActivity activity, final TextView selectionText, final LinearLayout selectionLayout, final TextView durationText)
	{
		kind     = 0;
		context = activity;
		view     = selectionText;
		target  = selectionLayout;
		argument    = durationText;
	}

	/**
	 * Builds a kind 1 listener; context and target are left null and are set together on the first
	 * successful lookup in onClick.
	 */
	public QuizStartClickListener(final View clickedView, final String methodName)
	{
		kind     = 1;
		view     = clickedView;
		argument    = methodName;
	}

	@Override
	public final void onClick(final View view)
	{
		// Only the constructors set kind, and they set it only to 0 or 1, so every listener
		// reaches one of the two cases below.
		switch (kind)
		{
		case 0:
			// These casts undo the slot packing done by the first constructor and assume that
			// constructor built this listener.
			final ComputerQuizActivity activity = (ComputerQuizActivity)context;
			final TextView selectionText = (TextView)this.view;
			final LinearLayout selectionLayout = (LinearLayout)target;
			final TextView durationText = (TextView)argument;
			// The placeholder text means nothing has been chosen yet. This branch only gives
			// visual feedback and never starts a quiz.
			if (selectionText.getText().toString().equals("Select from here"))
			{
				try
				{
					// activity.pendingStart records which way the last pulse went. The first click
					// scales the layout up to 1.2 over 1000 ms, the next scales it back to 1 over
					// 400 ms, and so on, so the flag and the layout scale stay in step only while
					// this listener is the one toggling them.
					if (!activity.pendingStart)
					{
						selectionLayout.animate().scaleX(1.2f).scaleY(1.2f).setDuration(1000).start();
						activity.pendingStart = true;
					}
					else
					{
						selectionLayout.animate().scaleX(1).scaleY(1).setDuration(400).start();
						activity.pendingStart = false;
					}

					// Night theme is checked before cool theme, so if both preferences are on, the
					// night colour is used. The red fallback applies only when neither is set.
					if (activity.prefs.getNightTm())
					{
						selectionText.setTextColor((Color.parseColor("#D77067")));
					}
					else if (activity.prefs.getCoolTm())
					{
						selectionText.setTextColor((Color.parseColor("#D79486")));
					}
					else
					{
						selectionText.setTextColor((Color.parseColor("#FC251E")));
					}
				}
				catch (Exception e)
				{
					// Any failure in the animation or colour code is printed and dropped, so a
					// click on the placeholder never crashes the activity.
					e.printStackTrace();
				}
			}
			else
			{
				// Only when neither preference flag is set does the listener consult the network.
				// If either flag is true, control goes straight to the unconditional start path
				// further down.
				if (!activity.prefs.getSProMode() && !activity.prefs.hasAllSets())
				{
					// getActiveNetworkInfo returns null when no network is active, so the null
					// check below treats that case the same as a network that is present but not
					// connected.
					ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);

					NetworkInfo network = cm.getActiveNetworkInfo();
					boolean isConnected = network != null && network.isConnected();

					if (isConnected)
					{
						// Reads the duration label before any set is loaded. The stored duration
						// is written only when the label matches the exact string compared here.
						final String timePerPage = durationText.getText().toString();
						if (timePerPage.equals("10 Minutes"))
						{
							activity.prefs.setQuizDuration("10 Minutes");
						}
						// A question set is chosen only when the selection text equals the
						// placeholder. Otherwise the start sequence below runs with whatever set
						// is already loaded.
						if (selectionText.getText().toString().equals("Select from here"))
						{
							// While online, the 40-set pool is used when all sets are flagged as
							// available or a quiz is already active; otherwise only the first 20
							// sets are drawn from.
							if (activity.prefs.hasAllSets() || AppHelpers.isQuizActive(activity))
							{
								// Maps the random index k to the name Set(k+1): for example 0
								// gives Set1 and 12 gives Set13. Only 0 to 38 are matched
								// explicitly, so any other returned value, including 39, loads
								// Set40. The set name is passed twice along with the activity.
								int num = AppHelpers.randomIndex(40);
								if (num == 0)
								{
									AppHelpers.loadQuestionSet(activity, "Set1", activity, "Set1");
								}
								else if (num == 1)
								{
									AppHelpers.loadQuestionSet(activity, "Set2", activity, "Set2");
								}
								else if (num == 2)
								{
									AppHelpers.loadQuestionSet(activity, "Set3", activity, "Set3");
								}
								else if (num == 3)
								{
									AppHelpers.loadQuestionSet(activity, "Set4", activity, "Set4");
								}
								else if (num == 4)
								{
									AppHelpers.loadQuestionSet(activity, "Set5", activity, "Set5");
								}
								else if (num == 5)
								{
									AppHelpers.loadQuestionSet(activity, "Set6", activity, "Set6");
								}
								else if (num == 6)
								{
									AppHelpers.loadQuestionSet(activity, "Set7", activity, "Set7");
								}
								else if (num == 7)
								{
									AppHelpers.loadQuestionSet(activity, "Set8", activity, "Set8");
								}
								else if (num == 8)
								{
									AppHelpers.loadQuestionSet(activity, "Set9", activity, "Set9");
								}
								else if (num == 9)
								{
									AppHelpers.loadQuestionSet(activity, "Set10", activity, "Set10");
								}
								else if (num == 10)
								{
									AppHelpers.loadQuestionSet(activity, "Set11", activity, "Set11");
								}
								else if (num == 11)
								{
									AppHelpers.loadQuestionSet(activity, "Set12", activity, "Set12");
								}

								else if (num == 12)
								{
									AppHelpers.loadQuestionSet(activity, "Set13", activity, "Set13");
								}
								else if (num == 13)
								{
									AppHelpers.loadQuestionSet(activity, "Set14", activity, "Set14");
								}
								else if (num == 14)
								{
									AppHelpers.loadQuestionSet(activity, "Set15", activity, "Set15");
								}
								else if (num == 15)
								{
									AppHelpers.loadQuestionSet(activity, "Set16", activity, "Set16");
								}
								else if (num == 16)
								{
									AppHelpers.loadQuestionSet(activity, "Set17", activity, "Set17");
								}
								else if (num == 17)
								{
									AppHelpers.loadQuestionSet(activity, "Set18", activity, "Set18");
								}
								else if (num == 18)
								{
									AppHelpers.loadQuestionSet(activity, "Set19", activity, "Set19");
								}
								else if (num == 19)
								{
									AppHelpers.loadQuestionSet(activity, "Set20", activity, "Set20");
								}

								else if (num == 20)
								{
									AppHelpers.loadQuestionSet(activity, "Set21", activity, "Set21");
								}
								else if (num == 21)
								{
									AppHelpers.loadQuestionSet(activity, "Set22", activity, "Set22");
								}
								else if (num == 22)
								{
									AppHelpers.loadQuestionSet(activity, "Set23", activity, "Set23");
								}
								else if (num == 23)
								{
									AppHelpers.loadQuestionSet(activity, "Set24", activity, "Set24");
								}
								else if (num == 24)
								{
									AppHelpers.loadQuestionSet(activity, "Set25", activity, "Set25");
								}
								else if (num == 25)
								{
									AppHelpers.loadQuestionSet(activity, "Set26", activity, "Set26");
								}
								else if (num == 26)
								{
									AppHelpers.loadQuestionSet(activity, "Set27", activity, "Set27");
								}
								else if (num == 27)
								{
									AppHelpers.loadQuestionSet(activity, "Set28", activity, "Set28");
								}
								else if (num == 28)
								{
									AppHelpers.loadQuestionSet(activity, "Set29", activity, "Set29");
								}
								else if (num == 29)
								{
									AppHelpers.loadQuestionSet(activity, "Set30", activity, "Set30");
								}

								else if (num == 30)
								{
									AppHelpers.loadQuestionSet(activity, "Set31", activity, "Set31");
								}
								else if (num == 31)
								{
									AppHelpers.loadQuestionSet(activity, "Set32", activity, "Set32");
								}
								else if (num == 32)
								{
									AppHelpers.loadQuestionSet(activity, "Set33", activity, "Set33");
								}
								else if (num == 33)
								{
									AppHelpers.loadQuestionSet(activity, "Set34", activity, "Set34");
								}
								else if (num == 34)
								{
									AppHelpers.loadQuestionSet(activity, "Set35", activity, "Set35");
								}
								else if (num == 35)
								{
									AppHelpers.loadQuestionSet(activity, "Set36", activity, "Set36");
								}
								else if (num == 36)
								{
									AppHelpers.loadQuestionSet(activity, "Set37", activity, "Set37");
								}
								else if (num == 37)
								{
									AppHelpers.loadQuestionSet(activity, "Set38", activity, "Set38");
								}
								else if (num == 38)
								{
									AppHelpers.loadQuestionSet(activity, "Set39", activity, "Set39");
								}
								else
								{
									AppHelpers.loadQuestionSet(activity, "Set40", activity, "Set40");
								}
							}
							else
							{
								// Same mapping over the smaller pool: indexes 0 to 18 give Set1 to
								// Set19, and any other value falls through to Set20.
								int num = AppHelpers.randomIndex(20);
								if (num == 0)
								{
									AppHelpers.loadQuestionSet(activity, "Set1", activity, "Set1");
								}
								else if (num == 1)
								{
									AppHelpers.loadQuestionSet(activity, "Set2", activity, "Set2");
								}
								else if (num == 2)
								{
									AppHelpers.loadQuestionSet(activity, "Set3", activity, "Set3");
								}
								else if (num == 3)
								{
									AppHelpers.loadQuestionSet(activity, "Set4", activity, "Set4");
								}
								else if (num == 4)
								{
									AppHelpers.loadQuestionSet(activity, "Set5", activity, "Set5");
								}
								else if (num == 5)
								{
									AppHelpers.loadQuestionSet(activity, "Set6", activity, "Set6");
								}
								else if (num == 6)
								{
									AppHelpers.loadQuestionSet(activity, "Set7", activity, "Set7");
								}
								else if (num == 7)
								{
									AppHelpers.loadQuestionSet(activity, "Set8", activity, "Set8");
								}
								else if (num == 8)
								{
									AppHelpers.loadQuestionSet(activity, "Set9", activity, "Set9");
								}
								else if (num == 9)
								{
									AppHelpers.loadQuestionSet(activity, "Set10", activity, "Set10");
								}
								else if (num == 10)
								{
									AppHelpers.loadQuestionSet(activity, "Set11", activity, "Set11");
								}
								else if (num == 11)
								{
									AppHelpers.loadQuestionSet(activity, "Set12", activity, "Set12");
								}

								else if (num == 12)
								{
									AppHelpers.loadQuestionSet(activity, "Set13", activity, "Set13");
								}
								else if (num == 13)
								{
									AppHelpers.loadQuestionSet(activity, "Set14", activity, "Set14");
								}
								else if (num == 14)
								{
									AppHelpers.loadQuestionSet(activity, "Set15", activity, "Set15");
								}
								else if (num == 15)
								{
									AppHelpers.loadQuestionSet(activity, "Set16", activity, "Set16");
								}
								else if (num == 16)
								{
									AppHelpers.loadQuestionSet(activity, "Set17", activity, "Set17");
								}
								else if (num == 17)
								{
									AppHelpers.loadQuestionSet(activity, "Set18", activity, "Set18");
								}
								else if (num == 18)
								{
									AppHelpers.loadQuestionSet(activity, "Set19", activity, "Set19");
								}
								else
								{
									AppHelpers.loadQuestionSet(activity, "Set20", activity, "Set20");
								}
							}
						}

						// getFullScreenDialog is called afresh for each check, and the null test
						// comes first so isShowing is never called on null. The dialog is
						// dismissed only if it is on screen.
						if (ComputerQuizActivity.getFullScreenDialog(activity) != null && ComputerQuizActivity.getFullScreenDialog(activity).isShowing())
						{
							ComputerQuizActivity.getFullScreenDialog(activity).dismiss();
						}
						// The order matters: the dialog closes, a toast confirms the start, the
						// answer options become visible, and showQuestion runs last so it works on
						// whatever set loading has already happened above.
						Toast.makeText(activity, "Quiz Started", Toast.LENGTH_SHORT).show();
						activity.optionsLayout.setVisibility(View.VISIBLE);
						ComputerQuizActivity.showQuestion(activity);
					}
					else
					{
						// Offline, the quiz still starts when the stored count is strictly above
						// 20: a count of 21 passes, while 20 or less leads to the no-connection
						// dialog.
						if ((ComputerQuizActivity.getPrefs(activity).getStoreNoOfQuizR() > 20))
						{
							final String timePerPage2 = durationText.getText().toString();
							// This offline path tests the duration label against the placeholder,
							// not against a duration, and stores the 10-minute default only when
							// nothing has been chosen.
							if (timePerPage2.equals("Select from here"))
							{
								ComputerQuizActivity.getPrefs(activity).setQuizDuration("10 Minutes");
							}
							if (selectionText.getText().toString().equals("Select from here"))
							{
								// Here the pool choice is the reverse of the online test above:
								// the 20-set pool is used when there is neither a pending result
								// nor an active quiz, and the 40-set pool otherwise.
								if (!(AppHelpers.hasPendingResult(activity) || AppHelpers.isQuizActive(activity)))
								{
									// Index k loads Set(k+1) for 0 to 18; any other value loads
									// Set20.
									int num = AppHelpers.randomIndex(20);
									if (num == 0)
									{
										AppHelpers.loadQuestionSet(activity, "Set1", activity, "Set1");
									}
									else if (num == 1)
									{
										AppHelpers.loadQuestionSet(activity, "Set2", activity, "Set2");
									}
									else if (num == 2)
									{
										AppHelpers.loadQuestionSet(activity, "Set3", activity, "Set3");
									}
									else if (num == 3)
									{
										AppHelpers.loadQuestionSet(activity, "Set4", activity, "Set4");
									}
									else if (num == 4)
									{
										AppHelpers.loadQuestionSet(activity, "Set5", activity, "Set5");
									}
									else if (num == 5)
									{
										AppHelpers.loadQuestionSet(activity, "Set6", activity, "Set6");
									}
									else if (num == 6)
									{
										AppHelpers.loadQuestionSet(activity, "Set7", activity, "Set7");
									}
									else if (num == 7)
									{
										AppHelpers.loadQuestionSet(activity, "Set8", activity, "Set8");
									}
									else if (num == 8)
									{
										AppHelpers.loadQuestionSet(activity, "Set9", activity, "Set9");
									}
									else if (num == 9)
									{
										AppHelpers.loadQuestionSet(activity, "Set10", activity, "Set10");
									}
									else if (num == 10)
									{
										AppHelpers.loadQuestionSet(activity, "Set11", activity, "Set11");
									}
									else if (num == 11)
									{
										AppHelpers.loadQuestionSet(activity, "Set12", activity, "Set12");
									}

									else if (num == 12)
									{
										AppHelpers.loadQuestionSet(activity, "Set13", activity, "Set13");
									}
									else if (num == 13)
									{
										AppHelpers.loadQuestionSet(activity, "Set14", activity, "Set14");
									}
									else if (num == 14)
									{
										AppHelpers.loadQuestionSet(activity, "Set15", activity, "Set15");
									}
									else if (num == 15)
									{
										AppHelpers.loadQuestionSet(activity, "Set16", activity, "Set16");
									}
									else if (num == 16)
									{
										AppHelpers.loadQuestionSet(activity, "Set17", activity, "Set17");
									}
									else if (num == 17)
									{
										AppHelpers.loadQuestionSet(activity, "Set18", activity, "Set18");
									}
									else if (num == 18)
									{
										AppHelpers.loadQuestionSet(activity, "Set19", activity, "Set19");
									}
									else
									{
										AppHelpers.loadQuestionSet(activity, "Set20", activity, "Set20");
									}
								}
								else
								{
									// Index k loads Set(k+1) for 0 to 38; any other value, 39
									// included, loads Set40.
									int num = AppHelpers.randomIndex(40);
									if (num == 0)
									{
										AppHelpers.loadQuestionSet(activity, "Set1", activity, "Set1");
									}
									else if (num == 1)
									{
										AppHelpers.loadQuestionSet(activity, "Set2", activity, "Set2");
									}
									else if (num == 2)
									{
										AppHelpers.loadQuestionSet(activity, "Set3", activity, "Set3");
									}
									else if (num == 3)
									{
										AppHelpers.loadQuestionSet(activity, "Set4", activity, "Set4");
									}
									else if (num == 4)
									{
										AppHelpers.loadQuestionSet(activity, "Set5", activity, "Set5");
									}
									else if (num == 5)
									{
										AppHelpers.loadQuestionSet(activity, "Set6", activity, "Set6");
									}
									else if (num == 6)
									{
										AppHelpers.loadQuestionSet(activity, "Set7", activity, "Set7");
									}
									else if (num == 7)
									{
										AppHelpers.loadQuestionSet(activity, "Set8", activity, "Set8");
									}
									else if (num == 8)
									{
										AppHelpers.loadQuestionSet(activity, "Set9", activity, "Set9");
									}
									else if (num == 9)
									{
										AppHelpers.loadQuestionSet(activity, "Set10", activity, "Set10");
									}
									else if (num == 10)
									{
										AppHelpers.loadQuestionSet(activity, "Set11", activity, "Set11");
									}
									else if (num == 11)
									{
										AppHelpers.loadQuestionSet(activity, "Set12", activity, "Set12");
									}

									else if (num == 12)
									{
										AppHelpers.loadQuestionSet(activity, "Set13", activity, "Set13");
									}
									else if (num == 13)
									{
										AppHelpers.loadQuestionSet(activity, "Set14", activity, "Set14");
									}
									else if (num == 14)
									{
										AppHelpers.loadQuestionSet(activity, "Set15", activity, "Set15");
									}
									else if (num == 15)
									{
										AppHelpers.loadQuestionSet(activity, "Set16", activity, "Set16");
									}
									else if (num == 16)
									{
										AppHelpers.loadQuestionSet(activity, "Set17", activity, "Set17");
									}
									else if (num == 17)
									{
										AppHelpers.loadQuestionSet(activity, "Set18", activity, "Set18");
									}
									else if (num == 18)
									{
										AppHelpers.loadQuestionSet(activity, "Set19", activity, "Set19");
									}
									else if (num == 19)
									{
										AppHelpers.loadQuestionSet(activity, "Set20", activity, "Set20");
									}

									else if (num == 20)
									{
										AppHelpers.loadQuestionSet(activity, "Set21", activity, "Set21");
									}
									else if (num == 21)
									{
										AppHelpers.loadQuestionSet(activity, "Set22", activity, "Set22");
									}
									else if (num == 22)
									{
										AppHelpers.loadQuestionSet(activity, "Set23", activity, "Set23");
									}
									else if (num == 23)
									{
										AppHelpers.loadQuestionSet(activity, "Set24", activity, "Set24");
									}
									else if (num == 24)
									{
										AppHelpers.loadQuestionSet(activity, "Set25", activity, "Set25");
									}
									else if (num == 25)
									{
										AppHelpers.loadQuestionSet(activity, "Set26", activity, "Set26");
									}
									else if (num == 26)
									{
										AppHelpers.loadQuestionSet(activity, "Set27", activity, "Set27");
									}
									else if (num == 27)
									{
										AppHelpers.loadQuestionSet(activity, "Set28", activity, "Set28");
									}
									else if (num == 28)
									{
										AppHelpers.loadQuestionSet(activity, "Set29", activity, "Set29");
									}
									else if (num == 29)
									{
										AppHelpers.loadQuestionSet(activity, "Set30", activity, "Set30");
									}

									else if (num == 30)
									{
										AppHelpers.loadQuestionSet(activity, "Set31", activity, "Set31");
									}
									else if (num == 31)
									{
										AppHelpers.loadQuestionSet(activity, "Set32", activity, "Set32");
									}
									else if (num == 32)
									{
										AppHelpers.loadQuestionSet(activity, "Set33", activity, "Set33");
									}
									else if (num == 33)
									{
										AppHelpers.loadQuestionSet(activity, "Set34", activity, "Set34");
									}
									else if (num == 34)
									{
										AppHelpers.loadQuestionSet(activity, "Set35", activity, "Set35");
									}
									else if (num == 35)
									{
										AppHelpers.loadQuestionSet(activity, "Set36", activity, "Set36");
									}
									else if (num == 36)
									{
										AppHelpers.loadQuestionSet(activity, "Set37", activity, "Set37");
									}
									else if (num == 37)
									{
										AppHelpers.loadQuestionSet(activity, "Set38", activity, "Set38");
									}
									else if (num == 38)
									{
										AppHelpers.loadQuestionSet(activity, "Set39", activity, "Set39");
									}
									else
									{
										AppHelpers.loadQuestionSet(activity, "Set40", activity, "Set40");
									}
								}
							}

							if (ComputerQuizActivity.getFullScreenDialog(activity) != null && ComputerQuizActivity.getFullScreenDialog(activity).isShowing())
							{
								ComputerQuizActivity.getFullScreenDialog(activity).dismiss();
							}
							Toast.makeText(activity, "Quiz Started", Toast.LENGTH_SHORT).show();
							activity.optionsLayout.setVisibility(View.VISIBLE);
							ComputerQuizActivity.showQuestion(activity);
						}
						else
						{
							// Records the lost connection in preferences before the user is told,
							// so the flag is stored even if showing the dialog fails.
							ComputerQuizActivity.getPrefs(activity).setNetworkAvailable(false);
							final AlertDialog.Builder builder = AppHelpers.createTitledDialog(activity, "No Internet connection!", "Please Turn On the internet of your Mobile to use this app smoothly without any problem.");
							// The dialog cannot be dismissed by back or by tapping outside, so the
							// OK button's listener, built with code 3, is the only way out of it.
							builder.setPositiveButton("OK", new ComputerQuizClickListener(activity, 3));
							builder.setCancelable(false);
							// The dialog is stored on the activity before show is called, so the
							// activity keeps a reference to it even when show throws.
							final AlertDialog dialog = activity.errorDialog = builder.create();
							try
							{
								// Any exception from show is printed and not rethrown, so the
								// click handler returns normally whether or not the dialog
								// appeared.
								dialog.show();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
				}
				else
				{
					// Reached when either preference flag is set. This path skips every network
					// and count check and always ends by starting the test.
					final String timePerPage3 = durationText.getText().toString();
					// The 10-minute default is stored only when the duration label still shows the
					// placeholder, as in the offline path.
					if (timePerPage3.equals("Select from here"))
					{
						ComputerQuizActivity.getPrefs(activity).setQuizDuration("10 Minutes");
					}
					if (selectionText.getText().toString().equals("Select from here"))
					{
						// Pool choice matches the offline path: 20 sets when there is no pending
						// result and no active quiz, 40 sets otherwise.
						if (!(AppHelpers.hasPendingResult(activity) || AppHelpers.isQuizActive(activity)))
						{
							// Index k loads Set(k+1) for 0 to 18; anything else loads Set20.
							int num = AppHelpers.randomIndex(20);
							if (num == 0)
							{
								AppHelpers.loadQuestionSet(activity, "Set1", activity, "Set1");
							}
							else if (num == 1)
							{
								AppHelpers.loadQuestionSet(activity, "Set2", activity, "Set2");
							}
							else if (num == 2)
							{
								AppHelpers.loadQuestionSet(activity, "Set3", activity, "Set3");
							}
							else if (num == 3)
							{
								AppHelpers.loadQuestionSet(activity, "Set4", activity, "Set4");
							}
							else if (num == 4)
							{
								AppHelpers.loadQuestionSet(activity, "Set5", activity, "Set5");
							}
							else if (num == 5)
							{
								AppHelpers.loadQuestionSet(activity, "Set6", activity, "Set6");
							}
							else if (num == 6)
							{
								AppHelpers.loadQuestionSet(activity, "Set7", activity, "Set7");
							}
							else if (num == 7)
							{
								AppHelpers.loadQuestionSet(activity, "Set8", activity, "Set8");
							}
							else if (num == 8)
							{
								AppHelpers.loadQuestionSet(activity, "Set9", activity, "Set9");
							}
							else if (num == 9)
							{
								AppHelpers.loadQuestionSet(activity, "Set10", activity, "Set10");
							}
							else if (num == 10)
							{
								AppHelpers.loadQuestionSet(activity, "Set11", activity, "Set11");
							}
							else if (num == 11)
							{
								AppHelpers.loadQuestionSet(activity, "Set12", activity, "Set12");
							}

							else if (num == 12)
							{
								AppHelpers.loadQuestionSet(activity, "Set13", activity, "Set13");
							}
							else if (num == 13)
							{
								AppHelpers.loadQuestionSet(activity, "Set14", activity, "Set14");
							}
							else if (num == 14)
							{
								AppHelpers.loadQuestionSet(activity, "Set15", activity, "Set15");
							}
							else if (num == 15)
							{
								AppHelpers.loadQuestionSet(activity, "Set16", activity, "Set16");
							}
							else if (num == 16)
							{
								AppHelpers.loadQuestionSet(activity, "Set17", activity, "Set17");
							}
							else if (num == 17)
							{
								AppHelpers.loadQuestionSet(activity, "Set18", activity, "Set18");
							}
							else if (num == 18)
							{
								AppHelpers.loadQuestionSet(activity, "Set19", activity, "Set19");
							}
							else
							{
								AppHelpers.loadQuestionSet(activity, "Set20", activity, "Set20");
							}
						}
						else
						{
							// Index k loads Set(k+1) for 0 to 38; anything else loads Set40.
							int num = AppHelpers.randomIndex(40);
							if (num == 0)
							{
								AppHelpers.loadQuestionSet(activity, "Set1", activity, "Set1");
							}
							else if (num == 1)
							{
								AppHelpers.loadQuestionSet(activity, "Set2", activity, "Set2");
							}
							else if (num == 2)
							{
								AppHelpers.loadQuestionSet(activity, "Set3", activity, "Set3");
							}
							else if (num == 3)
							{
								AppHelpers.loadQuestionSet(activity, "Set4", activity, "Set4");
							}
							else if (num == 4)
							{
								AppHelpers.loadQuestionSet(activity, "Set5", activity, "Set5");
							}
							else if (num == 5)
							{
								AppHelpers.loadQuestionSet(activity, "Set6", activity, "Set6");
							}
							else if (num == 6)
							{
								AppHelpers.loadQuestionSet(activity, "Set7", activity, "Set7");
							}
							else if (num == 7)
							{
								AppHelpers.loadQuestionSet(activity, "Set8", activity, "Set8");
							}
							else if (num == 8)
							{
								AppHelpers.loadQuestionSet(activity, "Set9", activity, "Set9");
							}
							else if (num == 9)
							{
								AppHelpers.loadQuestionSet(activity, "Set10", activity, "Set10");
							}
							else if (num == 10)
							{
								AppHelpers.loadQuestionSet(activity, "Set11", activity, "Set11");
							}
							else if (num == 11)
							{
								AppHelpers.loadQuestionSet(activity, "Set12", activity, "Set12");
							}

							else if (num == 12)
							{
								AppHelpers.loadQuestionSet(activity, "Set13", activity, "Set13");
							}
							else if (num == 13)
							{
								AppHelpers.loadQuestionSet(activity, "Set14", activity, "Set14");
							}
							else if (num == 14)
							{
								AppHelpers.loadQuestionSet(activity, "Set15", activity, "Set15");
							}
							else if (num == 15)
							{
								AppHelpers.loadQuestionSet(activity, "Set16", activity, "Set16");
							}
							else if (num == 16)
							{
								AppHelpers.loadQuestionSet(activity, "Set17", activity, "Set17");
							}
							else if (num == 17)
							{
								AppHelpers.loadQuestionSet(activity, "Set18", activity, "Set18");
							}
							else if (num == 18)
							{
								AppHelpers.loadQuestionSet(activity, "Set19", activity, "Set19");
							}
							else if (num == 19)
							{
								AppHelpers.loadQuestionSet(activity, "Set20", activity, "Set20");
							}

							else if (num == 20)
							{
								AppHelpers.loadQuestionSet(activity, "Set21", activity, "Set21");
							}
							else if (num == 21)
							{
								AppHelpers.loadQuestionSet(activity, "Set22", activity, "Set22");
							}
							else if (num == 22)
							{
								AppHelpers.loadQuestionSet(activity, "Set23", activity, "Set23");
							}
							else if (num == 23)
							{
								AppHelpers.loadQuestionSet(activity, "Set24", activity, "Set24");
							}
							else if (num == 24)
							{
								AppHelpers.loadQuestionSet(activity, "Set25", activity, "Set25");
							}
							else if (num == 25)
							{
								AppHelpers.loadQuestionSet(activity, "Set26", activity, "Set26");
							}
							else if (num == 26)
							{
								AppHelpers.loadQuestionSet(activity, "Set27", activity, "Set27");
							}
							else if (num == 27)
							{
								AppHelpers.loadQuestionSet(activity, "Set28", activity, "Set28");
							}
							else if (num == 28)
							{
								AppHelpers.loadQuestionSet(activity, "Set29", activity, "Set29");
							}
							else if (num == 29)
							{
								AppHelpers.loadQuestionSet(activity, "Set30", activity, "Set30");
							}

							else if (num == 30)
							{
								AppHelpers.loadQuestionSet(activity, "Set31", activity, "Set31");
							}
							else if (num == 31)
							{
								AppHelpers.loadQuestionSet(activity, "Set32", activity, "Set32");
							}
							else if (num == 32)
							{
								AppHelpers.loadQuestionSet(activity, "Set33", activity, "Set33");
							}
							else if (num == 33)
							{
								AppHelpers.loadQuestionSet(activity, "Set34", activity, "Set34");
							}
							else if (num == 34)
							{
								AppHelpers.loadQuestionSet(activity, "Set35", activity, "Set35");
							}
							else if (num == 35)
							{
								AppHelpers.loadQuestionSet(activity, "Set36", activity, "Set36");
							}
							else if (num == 36)
							{
								AppHelpers.loadQuestionSet(activity, "Set37", activity, "Set37");
							}
							else if (num == 37)
							{
								AppHelpers.loadQuestionSet(activity, "Set38", activity, "Set38");
							}
							else if (num == 38)
							{
								AppHelpers.loadQuestionSet(activity, "Set39", activity, "Set39");
							}
							else
							{
								AppHelpers.loadQuestionSet(activity, "Set40", activity, "Set40");
							}
						}
					}

					// The same dismiss guard as the other start paths, with the null check made
					// before isShowing.
					if (ComputerQuizActivity.getFullScreenDialog(activity) != null && ComputerQuizActivity.getFullScreenDialog(activity).isShowing())
					{
						ComputerQuizActivity.getFullScreenDialog(activity).dismiss();
					}
					// Unlike the other start paths, this one shows "Test Started" and also makes
					// the next button visible before showQuestion runs.
					Toast.makeText(activity, "Test Started", Toast.LENGTH_SHORT).show();
					activity.optionsLayout.setVisibility(View.VISIBLE);
					activity.nextButton.setVisibility(View.VISIBLE);
					ComputerQuizActivity.showQuestion(activity);
				}
			}
			break;
		case 1:
			// Resolves the android:onClick method by name on the view's context chain
			final View clickedView = this.view;
			// The lookup runs only while target is null. After the first success, Method and
			// context are cached, so later clicks skip straight to invoke.
			if (this.target == null)
			{
				// The labelled block lets a successful lookup break past the exception below.
				// Falling out of the while loop without finding a method reaches the throw.
				lookup:
				{
					Context context = clickedView.getContext();
					while (context != null)
					{
						try
						{
							// Restricted contexts are skipped, and the search moves on to their
							// base context.
							if (!context.isRestricted())
							{
								// getMethod finds only public methods, including inherited ones,
								// whose single parameter is exactly View. A missing method raises
								// NoSuchMethodException, which is caught below so the search
								// continues.
								final java.lang.reflect.Method method = context.getClass().getMethod((String)this.argument, View.class);
								if (method != null)
								{
									// The Method and the context it was found on are stored
									// together, because invoke must use that same context as its
									// receiver.
									this.target = method;
									this.context = context;
									break lookup;
								}
							}
						}
						catch (NoSuchMethodException ex)
						{
						}
						// Unwraps one ContextWrapper layer per pass. A context that is not a
						// wrapper ends the walk by becoming null, so the loop stops after the
						// innermost context.
						if (context instanceof ContextWrapper) context = ((ContextWrapper)context).getBaseContext();
						else context = null;
					}
					// An id of -1 means the view has no id, so the message leaves out the resource
					// name; otherwise the entry name from the view's resources is quoted in the
					// message.
					final int id = clickedView.getId();
					throw new IllegalStateException(AppHelpers.concatThree("Could not find method ", (String)this.argument, "(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(clickedView.getClass()).append((id == -1) ? "" : (" with id '" + clickedView.getContext().getResources().getResourceEntryName(id) + '\'')).toString());
				}
			}
			// The handler receives the view passed to onClick, not the stored view, although for a
			// listener set on one view these are normally the same object.
			try
			{
				((Method)this.target).invoke(this.context, view);
				return;
			}
			catch (IllegalAccessException ex2)
			{
				// An inaccessible method surfaces as IllegalStateException, with the original
				// exception kept as the cause.
				throw new IllegalStateException("Could not execute non-public method for android:onClick", ex2);
			}
			catch (InvocationTargetException ex3)
			{
				// Exceptions thrown inside the handler arrive wrapped in InvocationTargetException
				// and are rethrown inside an IllegalStateException, so the original error remains
				// reachable through getCause.
				throw new IllegalStateException("Could not execute method for android:onClick", ex3);
			}
		}
	}
}
