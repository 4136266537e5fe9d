/*
 * Builds the thank-you screen's title, message and organization image from the signed-in user and
 * an organization fetched in the background. setupUi starts the fetch, and all three text and
 * image fields are set together on the main thread once it succeeds. On failure the error is only
 * logged and the fields stay empty. The subscription is disposed when the view model is cleared.
 */
package com.nordetro.module.home.give.gavesuccessfulwithoutprocessing;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calrirex.network.features.authentication.User;
import com.nordetro.R;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.organizations.OrganizationsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import timber.log.Timber;

public class GivingDelightViewModel extends AndroidViewModel {

    public MutableLiveData<String> amount = new MutableLiveData<>();
    public MutableLiveData<String> organizationImage = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> body = new MutableLiveData<>();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private OrganizationsRepository organizationsRepository;
    private User user;
    private boolean isPledge;

    public GivingDelightViewModel(Application application) {
        super(application);
    }

    void setupUi(SessionManager sessionManager, String organizationId, String amountInCents, boolean isPledge) {
        organizationsRepository = OrganizationsRepository.getInstance(getApplication());
        // Read once here, and a null user later only drops the name from the title.
        user = sessionManager.getCurrentUser().getValue().getData();
        this.isPledge = isPledge;
        compositeDisposable.add(organizationsRepository.getOrganization(organizationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(organization -> {
                    title.setValue(getThankTitle());
                    body.setValue(getThankMessageBody(amountInCents, organization.getName()));
                    organizationImage.setValue(organization.getMainImage());
                }, Timber::w));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }

    private String getThankTitle() {
        String name = getFirstName();
        return TextUtils.isEmpty(name) ? getApplication().getString(R.string.thank_you_for_your_generosity) :
                getApplication().getString(R.string.thank_you_for_your_generosity_named, name);
    }

    private String getFirstName() {
        // Takes the text before the first space of the user's name, while a missing user or empty
        // name gives null, which selects the unnamed title.
        return user == null || TextUtils.isEmpty(user.getName()) ? null : user.getName().split(" ")[0];
    }

    private String getThankMessageBody(String amountInCents, String organizationName) {
        // Fills the template with the pledge or gift word, the amount formatted through the
        // us_dollars string, and the organization name.
        return getApplication().getResources()
                .getString(R.string.your_pledge_to_is_greatly_appreciated,
                        isPledge ? getApplication().getResources().getString(R.string.pledge) :
                                getApplication().getResources().getString(R.string.gift),
                        getApplication().getResources().getString(R.string.us_dollars, getAmountInDollars(amountInCents)), organizationName);
    }

    private String getAmountInDollars(String amountInCents) {
        // Throws NumberFormatException if the string is not numeric.
        float amount = Float.parseFloat(amountInCents);
        // For "1250", 1250 / 100 = 12.5 truncates to 12 and 1250 % 100 = 50, which gives "12.50",
        // and "5" gives "0.05".
        int dollars = (int) (amount / 100);
        int cents = Math.round(amount % 100);
        // Locale.ROOT keeps the dot separator and ASCII digits whatever the device locale.
        return String.format(Locale.ROOT, "%d.%02d", dollars, cents);
    }
}
