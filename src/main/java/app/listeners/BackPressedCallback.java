package app.listeners;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import base.ActivityRef;

/**
 * The app's back-press callback for the OnBackPressedDispatcher. kind picks the activity: 1
 * CharPract, 2 ComputerQuiz, 3 ComputerQuizResult, 4 GiveTest, 5 Language, 6 LearnTyping, 7 Main,
 * 8 QuizSolutions, 9 SentencePract, 10 Settings, 11 Subscription, 12 TypingResult, 13 Update, 14
 * WordPract. Each runs the same back handler as the API 34+ BackInvokeDispatcher, whose kinds are
 * one lower.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Activity target;

    public BackPressedCallback(Activity target, int kind) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        new BackInvokeDispatcher((ActivityRef) target, kind - 1).onBackInvoked();
    }

    /**
     * Unregisters this callback from its dispatcher.
     */
    public void unregister() {
        remove();
    }
}
