/*
 * Static helpers that format subscription data into text views. An amount becomes a grouped
 * two-decimal figure inside the us_dollars string, a timestamp becomes an ordinal day of the
 * month, and a type code becomes a localized label. An empty date or type leaves the view's
 * current text untouched.
 */
package com.nordetro.databinding;

import android.content.Context;
import android.icu.text.MessageFormat;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.nordetro.R;
import com.nordetro.utils.DateTimeUtils;

import java.text.DecimalFormat;

public class SubscriptionsBindingAdapters {

    public static void setSubscriptionAmount(TextView textView, double paymentAmount) {
        // The amount is divided by 100 before formatting, so 123456 becomes "1,234.56", with
        // grouping every three digits and always two decimals; separators follow the default
        // locale.
        DecimalFormat precision = new DecimalFormat("###,###,###,##0.00");
        String amount = precision.format(paymentAmount / 100);
        String value = textView.getContext().getString(R.string.us_dollars, amount);
        textView.setText(value);
    }

    public static void setSubscriptionDate(TextView textView, String paymentDate) {
        // The date is reformatted to MM/dd/yy, so characters 3 and 4 hold the day of the month;
        // substring(3, 5) extracts them and parseInt turns them into a number.
        String desiredDate = DateTimeUtils.convertDateOneToAnother(paymentDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM/dd/yy");
        if (!TextUtils.isEmpty(desiredDate)) {
            textView.setText(textView.getContext().getString(R.string.withdrawals_on_the_day_of_the_month,
                    getOrdinal(Integer.parseInt(desiredDate.substring(3, 5)))));
        }
    }

    public static void setSubscriptionType(TextView textView, String typeOfSubscription) {
        if (!TextUtils.isEmpty(typeOfSubscription)) {
            textView.setText(checkTypeOfSubscription(textView.getContext(), typeOfSubscription));
        }
    }

    private static String checkTypeOfSubscription(Context context, String typeOfSubscription) {
        // Matching is exact and case-sensitive, and any other non-empty code falls back to the
        // recurring_payment label.
        switch (typeOfSubscription) {
            case "onetime":
                return context.getString(R.string.one_time_payment);
            case "weekly":
                return context.getString(R.string.weekly_payment);
            case "biweekly":
                return context.getString(R.string.biweekly_payment);
            case "monthly":
                return context.getString(R.string.monthly_payment);
            default:
                return context.getString(R.string.recurring_payment);
        }
    }

    private static String getOrdinal(int day) {
        // ICU MessageFormat's ordinal style needs API 24. Older versions show the plain day
        // number, so 2 stays "2", where newer ones give the locale's ordinal, such as "2nd" in
        // English.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String pattern = "{0,ordinal}";
            Object[] objects = new Object[] { day };
            return MessageFormat.format(pattern, objects);
        } else {
            return String.valueOf(day);
        }
    }

}
