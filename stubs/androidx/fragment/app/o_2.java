// Stand-in for androidx.fragment.app.DialogFragment (obfuscated name o_2): a fragment shown as a
// Dialog. R(manager, tag) = show, Q() = onCreateDialog, O() = dismiss; fields a0 = cancelable,
// b0 = shows a dialog, f0 = the dialog. The dialog is made and shown when the fragment is added and
// dismissed when it is removed; dismissing the dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.ViewGroup;

public class o_2 extends Fragment {
    public boolean a0 = true;
    public boolean b0 = true;
    public Dialog f0;

    public Dialog Q() {
        return new Dialog(requireContext());
    }

    public void R(FragmentManager manager, String tag) {
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(0, this, tag, 1);
        transaction.commitInternal(false);
    }

    public void O() {
        if (f0 != null) {
            f0.dismiss();
        }
        super.remove();
    }

    @Override
    void performCreateView(ViewGroup container) {
        super.performCreateView(null);
        if (!b0) {
            return;
        }
        f0 = Q();
        f0.setCancelable(a0);
        if (view != null) {
            f0.setContentView(view);
        }
        f0.setOnDismissListener(dialog -> super.remove());
        f0.show();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (f0 != null) {
            f0.dismiss();
        }
    }
}
