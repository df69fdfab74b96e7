package com.qualalix.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog base of the update flow. IS_BACKBUTTON says whether the back key may close it again;
 * MainActivity sets it back to true once a download has finished.
 */
public class CustomMultiChoiceDialog extends Dialog {
    public static boolean IS_BACKBUTTON = false;

    public CustomMultiChoiceDialog(Context context) {
        super(context);
    }
}
