package com.nordetro.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.nordetro.interfaces.OnDialogButtonClickListener;

/**
 * Opens the legacy screens' option sheets and permission dialogs.
 */
public class DialogsUtil {

    /** Shows a borderless dialog holding the given layout; the caller wires up its views. */
    public static Dialog openDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView; the platform rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show. The width set after
            // setContentView overrides the narrower default dialog width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Already showing when returned.
        dialog.show();
        return dialog;
    }

    /** Shows a message with a positive and a negative button, reported to the listener. */
    public static AlertDialog openAlertDialog(Context context, String message, String positiveButtonText,
                                              String negativeButtonText, OnDialogButtonClickListener listener) {
        // The listener must not be null. Not cancelable, so the dialog closes only through one of
        // its buttons.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButtonText, (dialog, which) -> listener.onPositiveButtonClicked())
                .setNegativeButton(negativeButtonText, (dialog, which) -> listener.onNegativeButtonClicked())
                .show();
    }
}
