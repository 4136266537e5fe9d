/*
 * Presenter whose setters pass each name unchanged to the view returned by getMvpView.
 * NameActivity attaches itself as that view in onCreate and stores the values.
 */
package com.nordetro.module.registrationflow.name;

import android.content.Context;

import com.nordetro.mvpbase.BasePresenter;

public class NamePresenter extends BasePresenter<NameView> {

    private final Context context;

    public NamePresenter(Context context) {
        this.context = context;
    }

    public void setFirstName(String firstName) {
        getMvpView().setFirstName(firstName);
    }

    public void setLastName(String lastName) {
        getMvpView().setLastName(lastName);
    }

    public void setFullName(String fullName) {
        getMvpView().setFullName(fullName);
    }
}
