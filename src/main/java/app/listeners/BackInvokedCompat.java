/*
 * Thin static wrappers over the OnBackInvokedDispatcher API that arrived in API level 33. Callers
 * fetch a dispatcher from an activity or a view, then register or unregister callbacks on it
 * through these methods. Each method is a single call or cast and keeps no state of its own, so
 * the dispatcher itself tracks what is registered. A callback must be unregistered on the same
 * dispatcher instance it was registered on. Every method touches a type or method added in API 33,
 * so callers must reach them only behind an SDK_INT check of at least TIRAMISU.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.brisavio.typingspeedtestapp.QuizSolutionsActivity;
import com.brisavio.typingspeedtestapp.SentencePractActivity;
import com.brisavio.typingspeedtestapp.SettingsActivity;
import com.brisavio.typingspeedtestapp.SubscriptionActivity;
import com.brisavio.typingspeedtestapp.TypingResultActivity;
import com.brisavio.typingspeedtestapp.UpdateActivity;
import com.brisavio.typingspeedtestapp.WordPractActivity;

import app.compat.SystemBackCallback;

/**
 * Static helpers around the API 33 back-invocation dispatcher.
 */
public abstract class BackInvokedCompat {

    /**
     * Unchecked cast: an object that is not an OnBackInvokedCallback throws ClassCastException
     * here, while null passes through as null. Code that holds the callback as Object can hand it
     * over without naming the API 33 type itself.
     */
    public static OnBackInvokedCallback toBackInvokedCallback(Object cb) {
        return (OnBackInvokedCallback) cb;
    }

    /**
     * This is the only register method that takes the priority from the caller. The dispatcher
     * invokes higher-priority callbacks first, so an overlay-level value here runs ahead of
     * callbacks registered at PRIORITY_DEFAULT.
     */
    public static void registerBackCallbackWithPriority(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback cb) {
        dispatcher.registerOnBackInvokedCallback(priority, cb);
    }

    /**
     * The dispatcher removes exactly the callback it is given, so pass the instance that was
     * registered earlier.
     */
    public static void unregisterBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback cb) {
        dispatcher.unregisterOnBackInvokedCallback(cb);
    }

    /**
     * Works for any Activity; the per-screen getters further down make the same call with a
     * narrower parameter type.
     */
    public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * BackInvokeDispatcher compiles here only because it is an OnBackInvokedCallback. It is
     * registered at default priority.
     */
    public static void registerDefaultBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    /**
     * Walks up from the view to the nearest dispatcher. The result can be null when the view is
     * not attached and no ancestor supplies one, so check it before registering.
     */
    public static OnBackInvokedDispatcher getViewBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    /**
     * PRIORITY_OVERLAY ranks above PRIORITY_DEFAULT, so this callback receives a back gesture
     * before any BackInvokeDispatcher registered at default priority on the same dispatcher.
     */
    public static void registerSystemBackCallback(OnBackInvokedDispatcher dispatcher, SystemBackCallback cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, cb);
    }

    /**
     * The numbered and named register and unregister variants from here on run the same dispatcher
     * call and differ only in name.
     */
    public static void registerAltBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void unregisterFirstBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.unregisterOnBackInvokedCallback(cb);
    }

    public static void registerSecondBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void unregisterSecondBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.unregisterOnBackInvokedCallback(cb);
    }

    public static void registerThirdBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void unregisterTertiaryBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.unregisterOnBackInvokedCallback(cb);
    }

    public static void registerFourthBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void unregisterQuaternaryBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.unregisterOnBackInvokedCallback(cb);
    }

    public static void registerFifthBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void registerSixthBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    /**
     * Same result as getActivityBackDispatcher; the typed parameter only fixes which screen the
     * caller may pass.
     */
    public static OnBackInvokedDispatcher getQuizBackDispatcher(QuizSolutionsActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static void unregisterAltBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.unregisterOnBackInvokedCallback(cb);
    }

    public static void registerSeventhBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static OnBackInvokedDispatcher getSentenceBackDispatcher(SentencePractActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getSettingsBackDispatcher(SettingsActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getSubscriptionBackDispatcher(SubscriptionActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getTypingResultBackDispatcher(TypingResultActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getUpdateBackDispatcher(UpdateActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getWordBackDispatcher(WordPractActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static void unregisterThirdBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.unregisterOnBackInvokedCallback(cb);
    }

    public static void unregisterFifthBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher cb) {
        dispatcher.unregisterOnBackInvokedCallback(cb);
    }

    /**
     * Unchecked cast like toBackInvokedCallback: a non-dispatcher object throws
     * ClassCastException, and null passes through.
     */
    public static OnBackInvokedDispatcher toBackInvokedDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    /**
     * Returns the current process name through android.os.Process.myProcessName, which, like the
     * rest of this class, needs API 33.
     */
    public static String getProcessName() {
        return android.os.Process.myProcessName();
    }
}
