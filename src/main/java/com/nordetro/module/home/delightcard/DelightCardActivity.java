/*
 * Full-screen card that thanks a user. On creation it reads text and ids from the launching
 * intent's extras, plays a confetti animation and fills in the title, message and button. The
 * thank button sends a reaction through DelightCardPresenter with the signed-in user's id and
 * closes the screen. Tapping the avatar follows the header action link with the intent's extras
 * plus the organization id. The close control only finishes, and onDestroy cancels the confetti.
 */
package com.nordetro.module.home.delightcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.calrirex.network.features.authentication.User;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.deeplinks.DeepLinkIntentBuilder;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.utils.ImageUtility;

public class DelightCardActivity extends BaseMvpActivity {

    public static boolean CAN_SHOW_IN_APP_DELIGHT;

    private final SessionManager sessionManager = SessionManager.getInstance(this);

    @BindView(R.id.confetti_animation_container)
    LottieAnimationView confettiView;
    @BindView(R.id.user_image)
    AppCompatImageView userImage;
    @BindView(R.id.thank_you_title)
    TextView thankYouTitle;
    @BindView(R.id.thank_you_message)
    TextView thankYouMessage;
    @BindView(R.id.thank_button)
    TextView thankButton;
    private String buttonActionBody;
    private String postId;
    private String userId;
    private String profileImage;
    private String bodyText;
    private String buttonBody;
    private String headerActionUrl;
    private String organizationId;
    private String reactionType;
    private String userName;
    private DelightCardPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, DelightCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DelightCardPresenter();
        // Extras must be read before setupUi, because that method copies them into the views.
        restoreIntent(getIntent());
        setupConfettiAnimation();
        setupUi();
    }

    /**
     * Requires the launching intent to carry extras, since the bundle is used without a null
     * check. The "title" extra holds what the card shows as its title and is stored as userName.
     */
    private void restoreIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        buttonActionBody = bundle.getString("button_action_body");
        postId = bundle.getString("id");
        userId = bundle.getString("user_id");
        userName = bundle.getString("title");
        profileImage = bundle.getString("header_image_url");
        bodyText = bundle.getString("body");
        buttonBody = bundle.getString("button_body");
        headerActionUrl = bundle.getString("header_action_url");
        organizationId = bundle.getString("organization_id");
        reactionType = bundle.getString("reaction_type");
    }

    /**
     * A missing or empty text keeps the layout's default text rather than blanking the view. The
     * avatar is loaded as a circle, with a placeholder drawable.
     */
    private void setupUi() {
        ImageUtility.setImageAsCircle(userImage, profileImage, R.drawable.vec_user_placeholder_delight_card);

        if (!TextUtils.isEmpty(userName)) {
            thankYouTitle.setText(userName);
        }
        if (!TextUtils.isEmpty(bodyText)) {
            thankYouMessage.setText(bodyText);
        }
        if (!TextUtils.isEmpty(buttonBody)) {
            thankButton.setText(buttonBody);
        }
    }

    private void setupConfettiAnimation() {
        confettiView.setAnimation(R.raw.confetti_drop);
        confettiView.playAnimation();
    }

    @OnClick(R.id.close_delight)
    public void onCloseClicked() {
        finish();
    }

    /**
     * Shows the action label, sends the reaction and finishes at once without waiting for the
     * request. Post id, reaction type and target user come from the intent; the sender id comes
     * from the session.
     */
    @OnClick(R.id.thank_button)
    public void onThankedClicked() {
        thankButton.setText(buttonActionBody);
        User user = sessionManager.getCurrentUser().getValue().getData();
        presenter.thankUser(postId, reactionType, user.getId(), userId, profileImage);
        finish();
    }

    /**
     * Reuses the launching intent's extras, or a new bundle if there are none, and adds the
     * organization id before handing them to the deep-link builder for the header action URL.
     */
    @OnClick(R.id.user_image)
    public void onUserImageClicked() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("organization_id", organizationId);
        DeepLinkIntentBuilder.Companion.createFrom(this).withLink(headerActionUrl).putExtras(bundle).start();
    }

    @Override
    protected void onDestroy() {
        confettiView.cancelAnimation();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_delight_card;
    }

    @Override
    protected String getScreenName() {
        return "Delight Card";
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }
}
