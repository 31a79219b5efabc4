// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown as a Dialog. The dialog is
// made and shown when the fragment is added and dismissed when it is removed; dismissing the dialog
// removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    public boolean cancelable = true;
    public boolean showsDialog = true;
    public Dialog dialog;

    public Dialog onCreateDialog() {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(0, this, tag, 1);
        transaction.commitInternal(false);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.remove();
    }

    @Override
    void performCreateView(ViewGroup container) {
        super.performCreateView(null);
        if (!showsDialog) {
            return;
        }
        dialog = onCreateDialog();
        dialog.setCancelable(cancelable);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(dialog -> super.remove());
        dialog.show();
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
