/*
 * Binds the header row's views to the fields of a HomeAdapter.ViewHolderHeader, and later clears
 * them. The constructor looks up each view by id inside the row's root view and stores it on the
 * holder. unbind nulls the same fields and can run only once for each binding object.
 */
package com.nordetro.module.home.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;

public class HomeAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; unbind uses the null value to detect a
   * repeated call.
   */
  private HomeAdapter.ViewHolderHeader target;

  public HomeAdapter$ViewHolderHeader_ViewBinding(HomeAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row, and the typed calls also throw if the
    // view is not of the given class; the quoted field name goes into that error message.
    target.communityImage = Utils.findRequiredViewAsType(source, R.id.community_image, "field 'communityImage'", ImageView.class);
    target.detailsButtonLeaders = Utils.findRequiredView(source, R.id.details_button_leaders, "field 'detailsButtonLeaders'");
    target.profileButton = Utils.findRequiredView(source, R.id.profile_button, "field 'profileButton'");
    target.giveButton = Utils.findRequiredView(source, R.id.give_button, "field 'giveButton'");
    target.giveLabel = Utils.findRequiredViewAsType(source, R.id.give_label, "field 'giveLabel'", TextView.class);
    target.inviteButtonMembers = Utils.findRequiredView(source, R.id.invite_button_members, "field 'inviteButtonMembers'");
    target.inviteTextViewMembers = Utils.findRequiredViewAsType(source, R.id.invite_text_view_members, "field 'inviteTextViewMembers'", TextView.class);
    target.createPrayerContainer = Utils.findRequiredView(source, R.id.create_prayer_container, "field 'createPrayerContainer'");
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ViewHolderHeader target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners are set by this binding, so there are
    // none to remove.
    target.communityImage = null;
    target.detailsButtonLeaders = null;
    target.profileButton = null;
    target.giveButton = null;
    target.giveLabel = null;
    target.inviteButtonMembers = null;
    target.inviteTextViewMembers = null;
    target.createPrayerContainer = null;
    target.profileImageView = null;
  }
}
