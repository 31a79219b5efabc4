/*
 * Forwards Android framework calls from API level 33 through static methods: reading and watching
 * the animator duration scale, WebView algorithmic darkening, audio device and direct-playback
 * queries, and back-gesture handling. Back handling takes two steps. A getter returns the
 * OnBackInvokedDispatcher of a given activity or component, then a register method attaches a
 * callback to it and an unregister method later detaches that same callback instance. No method
 * keeps state, and callers must confirm API 33 or later before calling any of them.
 */
package app.util;

import android.animation.ValueAnimator;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.webkit.WebSettings;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.brisavio.typingspeedtestapp.CharPractActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizActivity;
import com.brisavio.typingspeedtestapp.ComputerQuizResultActivity;
import com.brisavio.typingspeedtestapp.GiveTestActivity;
import com.brisavio.typingspeedtestapp.LanguageActivity;
import com.brisavio.typingspeedtestapp.LearnTypingActivity;
import com.brisavio.typingspeedtestapp.MainActivity;

import component.BackAwareActivity;
import component.BackAwareComponent;

import animation.DurationScaleWatcher;

import app.listeners.BackInvokeDispatcher;

import java.util.List;

public abstract class Api33Calls {

    /**
     * Returns the system animator duration scale; 0 means animations are turned off, so callers
     * can skip them.
     */
    public static float a() {
        return ValueAnimator.getDurationScale();
    }

    /**
     * When enable is true, WebView may darken pages that offer no dark style of their own while
     * the app uses a dark theme; false keeps pages as authored.
     */
    public static void m(WebSettings webSettings, boolean enable) {
        webSettings.setAlgorithmicDarkeningAllowed(enable);
    }

    /**
     * The getters differ only in receiver type; each returns that instance's dispatcher for use
     * with the register and unregister methods below.
     */
    public static OnBackInvokedDispatcher b(final AppLovinFullscreenActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    /**
     * Registers at PRIORITY_DEFAULT, which is 0. n() accepts any OnBackInvokedCallback, while the
     * other register methods take a BackInvokeDispatcher, which therefore has to implement that
     * interface.
     */
    public static void n(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /**
     * Detaches a callback attached through one of the register methods; pass the same instance
     * that was registered.
     */
    public static void y(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    /**
     * Lists the output devices the system would route audio with these attributes to.
     */
    public static List<AudioDeviceInfo> l(final AudioManager audioManager, final AudioAttributes aa) {
        return audioManager.getAudioDevicesForAttributes(aa);
    }

    /**
     * Returns whether the listener was added. DurationScaleWatcher must implement
     * ValueAnimator.DurationScaleChangeListener, and p() removes it again given the same instance.
     */
    public static boolean s(final DurationScaleWatcher listener) {
        return ValueAnimator.registerDurationScaleChangeListener(listener);
    }

    public static boolean p(final DurationScaleWatcher listener) {
        return ValueAnimator.unregisterDurationScaleChangeListener(listener);
    }

    public static void A(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void C(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    /**
     * Lists the audio profiles that can be played directly, without mixing, for these attributes.
     */
    public static List<AudioProfile> q(final AudioManager audioManager, final AudioAttributes aa) {
        return audioManager.getDirectProfilesForAttributes(aa);
    }

    public static OnBackInvokedDispatcher j(final BackAwareActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher k(final BackAwareComponent act) {
        return act.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher i(final MainActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher g(final LanguageActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher h(final LearnTypingActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher f(final GiveTestActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher c(final CharPractActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher d(final ComputerQuizActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher e(final ComputerQuizResultActivity act) {
        return act.getOnBackInvokedDispatcher();
    }

    /**
     * B() through x() repeat the register and unregister bodies above unchanged, so the dispatcher
     * sees no difference between them.
     */
    public static void B(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void D(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static void r(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void o(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static void t(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void u(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static void x(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void z(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void v(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static void w(OnBackInvokedDispatcher dispatcher, BackInvokeDispatcher callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
