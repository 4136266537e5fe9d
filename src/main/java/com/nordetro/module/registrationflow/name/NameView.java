package com.nordetro.module.registrationflow.name;

import com.nordetro.mvpbase.MvpView;

/**
 * The name step's screen: shows and clears the field errors and keeps the names the presenter
 * passes back.
 */
public interface NameView extends MvpView {

    void showFirstNameError();

    void showLastNameError();

    /**
     * Full name has its own error because it is a separate field from the first and last names.
     */
    void showFullNameError();

    void hideErrors();

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setFullName(String fullName);
}
