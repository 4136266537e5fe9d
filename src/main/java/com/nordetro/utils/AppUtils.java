package com.nordetro.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.nordetro.R;

import org.apache.commons.lang3.StringEscapeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small UI helpers shared by the legacy screens: toasts, modals, keyboard, time formatting.
 */
public class AppUtils {

    /**
     * The 'Z' is a literal, so parsing needs the time zone set to UTC to read it right.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private final Context context;

    /**
     * Needs a context that can show dialogs for showCustomModal.
     */
    public AppUtils(Context context) {
        this.context = context;
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows a dialog with the given texts; a null text leaves that part out. The listeners get the
     * clicked button, and the dialog is dismissed first when dismissOnClick is set.
     */
    public void showCustomModal(boolean cancelable, String title, String message,
                                       String positiveButtonText, String negativeButtonText,
                                       Drawable icon, boolean dismissOnClick,
                                       View.OnClickListener onPositiveClick,
                                       View.OnClickListener onNegativeClick) {
        // A null title, message or icon leaves that part out of the dialog.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setIcon(icon);
        if (positiveButtonText != null) {
            // No listener is given here. A button with a builder listener always dismisses the
            // dialog; the real listeners are attached once it shows, so dismissOnClick decides
            // instead.
            builder.setPositiveButton(positiveButtonText, null);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, null);
        }
        AlertDialog dialog = builder.create();
        // The buttons can be fetched only after the dialog is shown, so they are wired in the show
        // listener.
        dialog.setOnShowListener(d -> {
            setModalButton(dialog, android.content.DialogInterface.BUTTON_POSITIVE, dismissOnClick, onPositiveClick);
            setModalButton(dialog, android.content.DialogInterface.BUTTON_NEGATIVE, dismissOnClick, onNegativeClick);
        });
        dialog.show();
    }

    private static void setModalButton(AlertDialog dialog, int which,
                                       boolean dismissOnClick, View.OnClickListener listener) {
        View button = dialog.getButton(which);
        // Skipped when the dialog has no such button.
        if (button == null) return;
        button.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs.
            if (dismissOnClick) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public boolean checkIfFrontCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    /** Opens the soft keyboard for whatever view has the focus. */
    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is already showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showSoftKeyboard(View view) {
        // showSoftInput acts only on the focused view, so focus is taken first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view not attached to a window has no token, and nothing is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void moveCursorToLast(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public static void scrollToBottom(NestedScrollView scrollView) {
        // Posted so the scroll runs after the pending layout, when the content's full height is
        // known.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }

    /** Undoes the escaping the server applies to post bodies (unicode escapes such as emoji). */
    public static String decodeString(String text) {
        // A backslash followed by n becomes a newline; null stays null.
        return text == null ? null : StringEscapeUtils.unescapeJava(text);
    }

    /** "5 minutes ago" style text for a server time stamp; an unparseable one is shown as given. */
    public static CharSequence timeStampFormatting(Context context, String createdAt) {
        // A new format per call, since SimpleDateFormat must not be shared across threads.
        // Locale.ROOT keeps parsing independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = format.parse(createdAt);
            return relativeTime(date.getTime());
        } catch (ParseException e) {
            return createdAt;
        }
    }

    /** A server's created_timestamp (Unix seconds). */
    public static CharSequence timeStampFormatting(Context context, long createdTimestamp) {
        // Seconds to milliseconds: 1700000000 becomes 1700000000000.
        return relativeTime(createdTimestamp * 1000L);
    }

    private static CharSequence relativeTime(long timeMs) {
        // Minute resolution: differences under a minute show as 0 minutes. Future times read as
        // "in N minutes".
        return DateUtils.getRelativeTimeSpanString(timeMs, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    /** "18:30" (or "18:30:00") to "6:30 PM". */
    public static String convert12HourFormat(String time) {
        // Parsing stops after the minutes, so trailing seconds such as ":00" are ignored.
        return convertTime(time, "H:m", "h:mm a");
    }

    /** "18:5" from a time picker to "6:05 PM". */
    public static String convertTo12HourFormat(String time) {
        return convertTime(time, "H:m", "h:mm a");
    }

    /** "6:30 PM" to "18:30". */
    public static String convertTo24HourFormat(String time) {
        // Locale.US keeps "AM" and "PM" matching in any device language.
        return convertTime(time, "h:mm a", "HH:mm");
    }

    public static String fetchHourFromTime(String time) {
        // "18:05" gives "18"; fetchMinuteFromTime gives "5", with no leading zero.
        return convertTime(time, "H:m", "H");
    }

    public static String fetchMinuteFromTime(String time) {
        return convertTime(time, "H:m", "m");
    }

    private static String convertTime(String time, String formatFrom, String formatTo) {
        try {
            Date date = new SimpleDateFormat(formatFrom, Locale.US).parse(time);
            return new SimpleDateFormat(formatTo, Locale.US).format(date);
        } catch (ParseException e) {
            // Unparseable text comes back unchanged, so callers always get a string to show.
            return time;
        }
    }

    /** The pin drawn on community maps, as a bitmap for a map marker. */
    public static Bitmap getMarkerBitmapForMap(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.vec_location_pin_thicker);
        // Sized by the drawable's intrinsic width and height.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable draws nothing onto the canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
