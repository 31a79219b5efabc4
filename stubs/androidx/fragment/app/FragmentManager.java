// Stand-in for androidx.fragment.app.FragmentManager: keeps an activity's fragments, runs committed
// transactions on the main thread (each fragment's view goes into its container view, a replaced or
// removed one gets onDestroyView first), and takes every fragment's view down when the activity is
// destroyed. launchedFragments = the records of activities started for a result, fragmentStore = the
// store that finds a fragment by its key.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FragmentManager {
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final Store fragmentStore = new Store();

    final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentManager(Activity activity) {
        this.activity = activity;
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                for (Fragment fragment : new ArrayList<>(fragmentStore.added)) {
                    remove(fragment);
                }
            }
        });
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** The fragments that are added, found by the key given to each when it was added. */
    public static final class Store {
        final List<Fragment> added = new ArrayList<>();

        public Fragment d(String who) {
            for (Fragment fragment : added) {
                if (who.equals(fragment.who)) {
                    return fragment;
                }
            }
            return null;
        }
    }

    void enqueue(Runnable transaction) {
        handler.post(transaction);
    }

    void add(Fragment fragment, int containerId) {
        if (fragment.manager != null) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.manager = this;
        fragment.who = UUID.randomUUID().toString();
        fragment.containerId = containerId;
        fragmentStore.added.add(fragment);
        ViewGroup container = containerId == 0 ? null : (ViewGroup) activity.findViewById(containerId);
        if (containerId != 0 && container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + fragment);
        }
        fragment.performCreateView(container);
    }

    /** Removes every fragment in the container, then adds this one. */
    void replace(Fragment fragment, int containerId) {
        for (Fragment old : new ArrayList<>(fragmentStore.added)) {
            if (old.containerId == containerId && old != fragment) {
                remove(old);
            }
        }
        add(fragment, containerId);
    }

    void remove(Fragment fragment) {
        if (fragment.manager != this || !fragmentStore.added.remove(fragment)) {
            return;
        }
        fragment.performDestroyView();
        fragment.manager = null;
    }
}
