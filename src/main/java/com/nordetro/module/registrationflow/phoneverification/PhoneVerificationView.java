/*
 * Screen contract the presenter calls: once a code was sent, with the accepted code, when
 * verification passes, and on a rejected code.
 */
package com.nordetro.module.registrationflow.phoneverification;

import androidx.annotation.NonNull;

import com.nordetro.mvpbase.MvpView;

public interface PhoneVerificationView extends MvpView {

    void phoneVerificationRequested();

    void setVerificationCode(@NonNull String userOtpCode);

    void phoneVerified();

    void showIncorrectCodeError();
}
