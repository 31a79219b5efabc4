package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import np.NPFog;

/**
 * Shows a title and a message view inside an AlertDialog built in onCreateDialog.
 */
public class ProgressDialogFragment extends DialogFragment {
    public TextView titleView;
    public TextView messageView;

    public static ProgressDialogFragment newInstance() {
        ProgressDialogFragment dialogFragment =  new ProgressDialogFragment();
        Bundle args = new Bundle();
        // The keys "title" and "message" must match the keys onCreateDialog reads, or onCreateDialog
        // shows its fallback text.
        args.putString("title", "Submitting...");
        args.putString("message", "please wait a moment");
        dialogFragment.setArguments(args);
        dialogFragment.cancelable = false;
        if (dialogFragment.dialog != null) dialogFragment.dialog.setCancelable(false);
        return dialogFragment;
    }

    @Override
    public final Dialog onCreateDialog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(NPFog.d(2119431829), null);
        titleView = view.findViewById(NPFog.d(2119627504));
        messageView = view.findViewById(NPFog.d(2119627511));

        // Each view falls back to its default text when arguments is null or lacks the key.
        titleView.setText(arguments != null ? arguments.getString("title", "Doing task...") : "Doing task...");
        messageView.setText(arguments != null ? arguments.getString("message", "Please wait a moment...") : "Please wait a moment...");

        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        // This only blocks outside touches; it does not stop other ways of cancelling.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
