/*
 * Shows a confirm-or-cancel dialog built from the dialog_delete layout and reports the user's
 * choice to the hosting context, which must implement Callback. onAttach takes that context as the
 * callback. onCreateDialog wires the two buttons to it. onDestroy drops the reference again.
 */
package com.qualalix.ui.commom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualalix.R;

public class MyDeleteDialog extends DialogFragment {

    /**
     * The dialog itself passes 1 when the sure view is tapped and 0 when the cencal view is
     * tapped.
     */
    public interface Callback {
        void onClick(int position);
    }

    private Callback callback;

    /**
     * Every dialog shown through this method is added under the same fixed tag.
     */
    public void show(FragmentManager manager) {
        show(manager, "ViewDialogFragment");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_delete, null);
        //实例化控件
        TextView cencal = dialogView.findViewById(R.id.cencal);
        TextView sure = dialogView.findViewById(R.id.sure);

        // OnMultiClickListener drops a tap that comes within a second of any other guarded tap, so
        // repeated taps report only once.
        sure.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (callback != null) {
                    callback.onClick(1);
                }
            }
        });
        cencal.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (callback != null) {
                    callback.onClick(0);
                }
            }
        });

        mBuilder.setView(dialogView);
        return mBuilder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time if the host does not implement Callback, instead of ignoring clicks
        // later.
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callback");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the reference is cleared, a click that arrives after destruction is skipped by the
        // null checks in the button listeners.
        callback = null;
    }
}
