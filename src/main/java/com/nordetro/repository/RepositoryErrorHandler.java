/*
 * Turns repository failures into user-facing alerts and log entries. An instance bound to one
 * activity shows a generic error dialog when the error is an HTTP exception, and it logs every
 * throwable it receives. A static entry point shows a connection-failure message for any activity
 * without needing an instance. Both paths share one dialog helper, which does nothing once the
 * activity is finishing.
 */
package com.nordetro.repository;

import android.app.Activity;
import android.app.AlertDialog;

import com.nordetro.R;

import retrofit2.HttpException;

import timber.log.Timber;

public class RepositoryErrorHandler {

  private final Activity activity;

  public static void showGenericErrorMessage(Activity activity) {

    showAlertDialog(activity, activity.getString(R.string.unable_to_connect_to_pray_com_at_this_time_try_again_later));
  }

  public RepositoryErrorHandler(Activity activity) {
    this.activity = activity;
  }

  /**
   * The HTTP check only decides whether a dialog appears; logging runs for every throwable,
   * including HTTP ones.
   */
  public void handleRepositoryError(Throwable throwable) {
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      handleHttpException(httpException);
    }
    // add more handlers as necessary
    logError(throwable);
  }

  private void handleHttpException(HttpException e) {
    displayErrorMessage(e);
  }

  private void displayErrorMessage(HttpException e) {
    // Shows a fixed string; the exception's code and message are not included.
    showAlertDialog(activity, activity.getString(R.string.unfortunately_an_error_has_occurred));
  }

  private void displayDebugErrorMessage(HttpException e) {
    String message = String.format(
        "An error occurred.\nHttpException Code: %d\nMessage: %s",
        e.code(),
        e.message());
    showAlertDialog(activity, message);
  }

  private static void showAlertDialog(Activity activity, String message) {
    // Skips the dialog once the activity is finishing, because its window is being torn down.
    if (activity.isFinishing()) {
      return;
    }
    new AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .create()
        .show();
  }

  private void logError(Throwable throwable) {
    // Logs at warning level through Timber, so what is recorded depends on the trees planted
    // elsewhere.
    Timber.w(throwable);
  }
}
