/*
 * Turns one payment record into display strings for a history row: organization name, short date,
 * dollar amount and status label. The activity is used to resolve string resources.
 */
package com.nordetro.module.home.give.settings.paymenthistory;

import android.app.Activity;
import android.text.TextUtils;

import com.calrirex.network.model.response.PaymentHistoryResponse;
import com.nordetro.R;
import com.nordetro.utils.DateTimeUtils;

import java.text.DecimalFormat;

public class PaymentHistoryItemViewModel {

    public String createdAt;
    public String paymentDetail;
    public String paymentDate;
    public String paymentAmount;
    public String paymentStatus;
    private Activity activity;

    public PaymentHistoryItemViewModel(PaymentHistoryResponse.Data data, Activity activity) {
        this.activity = activity;
        setCreatedAt(data.getCreatedAt());
        setPaymentDetail(data.getOrganizationName());
        setPaymentDate(data.getCreatedAt());
        setPaymentAmount(data.getAmount());
        setPaymentStatus(data.getStatus(), data.isRefunded());
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * A null or empty name leaves paymentDetail unset.
     */
    public void setPaymentDetail(String organizationName) {
        if (!TextUtils.isEmpty(organizationName)) {
            this.paymentDetail = organizationName;
        }
    }

    /**
     * A null date leaves paymentDate unset; otherwise DateTimeUtils reformats it between the two
     * patterns.
     */
    public void setPaymentDate(String date) {
        if (date != null) {
            this.paymentDate =
                    DateTimeUtils.convertDateOneToAnother(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM/dd/yy");
        }
    }

    /**
     * Divides by 100 before formatting. For example, 123456 becomes 1234.56 and is shown as
     * 1,234.56, and 5 becomes 0.05 because of the zero before the decimal point. The result is
     * inserted into the us_dollars string.
     */
    public void setPaymentAmount(double amount) {
        DecimalFormat df = new DecimalFormat("###,###,###,##0.00");
        this.paymentAmount =
          activity.getString(R.string.us_dollars, df.format(amount/100));
    }

    /**
     * A failed status takes priority over a refund, and any other case shows no label. status must
     * be non-null.
     */
    public void setPaymentStatus(String status, boolean isRefunded) {
        if (status.equalsIgnoreCase("failed")) {
            this.paymentStatus = activity.getString(R.string.payment_failed);
        } else if (isRefunded) {
            this.paymentStatus = activity.getString(R.string.payment_refunded);
        } else {
            this.paymentStatus = "";
        }
    }
}
