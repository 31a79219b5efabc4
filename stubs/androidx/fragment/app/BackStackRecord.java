// Stand-in for androidx.fragment.app.BackStackRecord, a fragment transaction: doAddOp records an
// operation (1 add, 2 replace, 3 remove) on a container view id (its tag is not kept: nothing looks a
// fragment up by tag); commitInternal hands the operations to the FragmentManager, which runs them in
// order on the main thread.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    private final FragmentManager manager;
    private final List<Object[]> ops = new ArrayList<>();
    private boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        ops.add(new Object[] {opcmd, fragment, containerViewId});
    }

    /** Runs the operations on the main thread's next turn; no back-stack entry is kept (-1). */
    public int commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(() -> {
            for (Object[] op : ops) {
                Fragment fragment = (Fragment) op[1];
                int containerId = (Integer) op[2];
                switch ((Integer) op[0]) {
                    case 1: manager.add(fragment, containerId); break;
                    case 2: manager.replace(fragment, containerId); break;
                    case 3: manager.remove(fragment); break;
                    default: throw new IllegalArgumentException("Unknown cmd: " + op[0]);
                }
            }
        });
        return -1;
    }
}
