/*
 * Wraps one non-cancelable SpotsDialog spinner and tracks whether it is showing, so repeated show
 * calls or hide calls before a show do nothing instead of stacking or failing.
 */
package com.nordetro.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.nordetro.R;

import dmax.dialog.SpotsDialog;

public class ProgressBarHandler {

    private final AlertDialog progressDialog;
    /**
     * Changed only by showProgress and hideProgress.
     */
    private boolean isShown = false;

    public ProgressBarHandler(Context context) {
        this.progressDialog =
                new SpotsDialog.Builder()
                .setContext(context)
                .setTheme(R.style.Theme_App_Widget_SpotsDialog)
                .setCancelable(false)
                .build();
    }

    public void showProgress() {
        if (!isShown) {
            isShown = true;
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (isShown) {
            progressDialog.dismiss();
            isShown = false;
        }
    }
}
