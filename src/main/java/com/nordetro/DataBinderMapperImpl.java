/*
 * Turns an inflated layout's root view into its typed binding object, and converts between layout
 * tags, layout resource ids and bindable-property ids. getDataBinder first translates a resource
 * id into a dense internal id through a sparse table and reads the root view's tag. It then hands
 * off to one of three switch methods chosen by id range, where each case compares the tag with one
 * or two exact strings before constructing the binding, and throws if the tag differs. getLayoutId
 * and convertBrIdToString work in the reverse direction through two holder classes whose tables
 * fill on first use. collectDependencies lists further mappers, from the base-adapters library and
 * three other modules, for lookups that this class answers with null or 0.
 */
package com.nordetro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.databinding.ActivityNotificationsBindingImpl;
import com.nordetro.databinding.ActivityPrivatePrayerRecipientBindingImpl;
import com.nordetro.databinding.ActivitySettingsBindingImpl;
import com.nordetro.databinding.AudioContentItemBindingImpl;
import com.nordetro.databinding.AudioPlayerFragmentBindingImpl;
import com.nordetro.databinding.BooksChangeTextSizeFragmentBindingImpl;
import com.nordetro.databinding.BooksSectionMenuFragmentBindingImpl;
import com.nordetro.databinding.BooksTableOfContentsBookBindingImpl;
import com.nordetro.databinding.BooksTableOfContentsChapterBindingImpl;
import com.nordetro.databinding.BooksTableOfContentsFragmentBindingImpl;
import com.nordetro.databinding.CardItemBindingImpl;
import com.nordetro.databinding.ChipItemBindingImpl;
import com.nordetro.databinding.CommentViewBindingImpl;
import com.nordetro.databinding.CommonVideoPlayerBindingImpl;
import com.nordetro.databinding.CommunitiesSelectActivityBindingImpl;
import com.nordetro.databinding.CommunityRecipientItemBindingImpl;
import com.nordetro.databinding.ContactItemBindingImpl;
import com.nordetro.databinding.ContactItemInviteBindingImpl;
import com.nordetro.databinding.ContactItemSelectableBindingImpl;
import com.nordetro.databinding.ContactsFragmentBindingImpl;
import com.nordetro.databinding.ContentMenuActivityBindingImpl;
import com.nordetro.databinding.ContentMenuActivityBindingLandImpl;
import com.nordetro.databinding.ContentMenuOptionBindingImpl;
import com.nordetro.databinding.CreatePostActivityBindingImpl;
import com.nordetro.databinding.CropImageActivityPrayBindingImpl;
import com.nordetro.databinding.DailyAuthorViewBindingImpl;
import com.nordetro.databinding.DailyCommentItemBindingImpl;
import com.nordetro.databinding.DailyDetailsBindingImpl;
import com.nordetro.databinding.DailyFragmentBindingImpl;
import com.nordetro.databinding.DonationHistoryActivityBindingImpl;
import com.nordetro.databinding.DonationPaymentFullItemBindingImpl;
import com.nordetro.databinding.DonationPaymentLiteItemBindingImpl;
import com.nordetro.databinding.DonationSubscriptionActivityBindingImpl;
import com.nordetro.databinding.EditCommunityAddressActivityBindingImpl;
import com.nordetro.databinding.EditCommunityDescriptionActivityBindingImpl;
import com.nordetro.databinding.EditCommunityPhoneNumberActivityBindingImpl;
import com.nordetro.databinding.EditCommunityServiceTimesActivityBindingImpl;
import com.nordetro.databinding.FeedEmbedVideoViewBindingImpl;
import com.nordetro.databinding.HomeActivityBindingImpl;
import com.nordetro.databinding.InviteFriendsFragmentBindingImpl;
import com.nordetro.databinding.ItemActivitySettingsBindingImpl;
import com.nordetro.databinding.ItemContactBindingImpl;
import com.nordetro.databinding.ItemTopPartOfCardBindingImpl;
import com.nordetro.databinding.MediaPlayerControlsViewBindingImpl;
import com.nordetro.databinding.MediaPlayerControlsViewBindingLandImpl;
import com.nordetro.databinding.MemberListActivityBindingImpl;
import com.nordetro.databinding.MemberListUserItemBindingImpl;
import com.nordetro.databinding.MemberPermissionsActivityBindingImpl;
import com.nordetro.databinding.MemberSettingsMenuBindingImpl;
import com.nordetro.databinding.MinifiedMediaPlayerViewBindingImpl;
import com.nordetro.databinding.MoreCommunitiesItemBindingImpl;
import com.nordetro.databinding.OnboardingArtificialDelayActivityBindingImpl;
import com.nordetro.databinding.OnboardingPhonePartnerOptInActivityBindingImpl;
import com.nordetro.databinding.OptionMenuItemBindingImpl;
import com.nordetro.databinding.OptionMenuItemSelectableBindingImpl;
import com.nordetro.databinding.PaginationProgressItemBindingImpl;
import com.nordetro.databinding.PostAsLeaderItemBindingImpl;
import com.nordetro.databinding.PostAsSettingsActivityBindingImpl;
import com.nordetro.databinding.PostBodyViewBindingImpl;
import com.nordetro.databinding.PostItemBindingImpl;
import com.nordetro.databinding.PostRecipientsActivityBindingImpl;
import com.nordetro.databinding.PostSettingsActivityBindingImpl;
import com.nordetro.databinding.PostingAsLeaderItemBindingImpl;
import com.nordetro.databinding.PostingAsMenuBindingImpl;
import com.nordetro.databinding.PraiseReportParentActivityBindingImpl;
import com.nordetro.databinding.PrayerActionsViewBindingImpl;
import com.nordetro.databinding.PrayerSuggestionItemBindingImpl;
import com.nordetro.databinding.PrayerSuggestionsActivityBindingImpl;
import com.nordetro.databinding.PrivatePrayerItemBindingImpl;
import com.nordetro.databinding.ProfileEditActivityBindingImpl;
import com.nordetro.databinding.ProfileFragmentBindingImpl;
import com.nordetro.databinding.ProfileStatItemBindingImpl;
import com.nordetro.databinding.QueryMenuHeaderItemBindingImpl;
import com.nordetro.databinding.ReactionActivityBindingImpl;
import com.nordetro.databinding.ReactionItemBindingImpl;
import com.nordetro.databinding.ReactionsViewBindingImpl;
import com.nordetro.databinding.RecentSearchResultItemBindingImpl;
import com.nordetro.databinding.RecipientHeaderItemBindingImpl;
import com.nordetro.databinding.SearchCategoryItemBindingImpl;
import com.nordetro.databinding.SearchResultItemBindingImpl;
import com.nordetro.databinding.SearchSuggestionQueryItemBindingImpl;
import com.nordetro.databinding.ShareActivityBindingImpl;
import com.nordetro.databinding.ShareOptionItemBindingImpl;
import com.nordetro.databinding.SimpleHeaderItemBindingImpl;
import com.nordetro.databinding.SoftAskActivityBindingImpl;
import com.nordetro.databinding.StreakActivityBindingImpl;
import com.nordetro.databinding.StreakDayItemBindingImpl;
import com.nordetro.databinding.SuccessfulGivingActivityBindingImpl;
import com.nordetro.databinding.TemplatesActivityBindingImpl;
import com.nordetro.databinding.TemplatesBottomSheetBindingImpl;
import com.nordetro.databinding.TemplatesDialogBindingImpl;
import com.nordetro.databinding.TemplatesFragmentBindingImpl;
import com.nordetro.databinding.TemplatesFullScreenBottomSheetBindingImpl;
import com.nordetro.databinding.UserTypeItemBindingImpl;
import com.nordetro.databinding.VideoPlayerFeedDataBindingImpl;
import com.nordetro.databinding.VideoPlayerFragmentBindingImpl;
import com.nordetro.databinding.VideoPlayerFragmentBindingLandImpl;
import com.nordetro.databinding.ViewPraiseReportLabelBindingImpl;
import com.nordetro.databinding.ViewReactionReplyShareBindingImpl;
import com.nordetro.databinding.ViewSoftAskSmallContactsBindingImpl;
import com.nordetro.databinding.WebViewFragmentBindingImpl;
import com.nordetro.databinding.ActivityStreakLegacyBindingImpl;
import com.nordetro.databinding.GiveSettingActivityBindingImpl;
import com.nordetro.databinding.InboxActivityBindingImpl;
import com.nordetro.databinding.JournalActivityBindingImpl;
import com.nordetro.databinding.JournalListActivityBindingImpl;
import com.nordetro.databinding.JournalListItemBindingImpl;
import com.nordetro.databinding.PaymentHistoryBindingImpl;
import com.nordetro.databinding.PaymentHistoryItemBindingImpl;
import com.nordetro.databinding.StreakItemBindingImpl;
import com.nordetro.databinding.ActivityPaymentMethodsListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and view tags to their binding classes. Each layout gets
 * a dense internal id from 1 to 108, used as the switch key. The lookup table, the constants and
 * the switch cases must stay in step: a layout present in only one of them either returns null or
 * never matches.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not one of this module's layouts", so no constant may be 0 or
   * negative. Being compile-time constants, these fields can serve as switch case labels. The ids
   * run without gaps, which is what lets (id-1)/50 pick the right switch method.
   */
  private static final int LAYOUT_ACTIVITYCOMMUNITIESSELECT = 1;

  private static final int LAYOUT_ACTIVITYCREATEPOST = 2;

  private static final int LAYOUT_ACTIVITYDAILYCOMMENTSSCREEN = 3;

  private static final int LAYOUT_ACTIVITYEDITCOMMUNITYADDRESS = 4;

  private static final int LAYOUT_ACTIVITYEDITCOMMUNITYDESCRIPTION = 5;

  private static final int LAYOUT_ACTIVITYEDITCOMMUNITYPHONENUMBER = 6;

  private static final int LAYOUT_ACTIVITYEDITCOMMUNITYSERVICE = 7;

  private static final int LAYOUT_ACTIVITYMEMBERLIST = 8;

  private static final int LAYOUT_ACTIVITYMEMBERPERMISSIONS = 9;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 10;

  private static final int LAYOUT_ACTIVITYPOSTASSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYPOSTRECIPIENTS = 12;

  private static final int LAYOUT_ACTIVITYPOSTSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYPOSTSTORYDETAIL = 14;

  private static final int LAYOUT_ACTIVITYPRAYERSUGGESTIONS = 15;

  private static final int LAYOUT_ACTIVITYPRIVATEPRAYERRECIPIENT = 16;

  private static final int LAYOUT_ACTIVITYREACTION = 17;

  private static final int LAYOUT_ACTIVITYSETTINGS = 18;

  private static final int LAYOUT_ACTIVITYSUCCESSFULWEBGIVING = 19;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYERONLY = 20;

  private static final int LAYOUT_AUDIOCONTENTITEM = 21;

  private static final int LAYOUT_AUDIOPLAYERFRAGMENT = 22;

  private static final int LAYOUT_BOOKSCHANGETEXTSIZEFRAGMENT = 23;

  private static final int LAYOUT_BOOKSSECTIONMENUFRAGMENT = 24;

  private static final int LAYOUT_BOOKSTABLEOFCONTENTSBOOK = 25;

  private static final int LAYOUT_BOOKSTABLEOFCONTENTSCHAPTER = 26;

  private static final int LAYOUT_BOOKSTABLEOFCONTENTSFRAGMENT = 27;

  private static final int LAYOUT_CONTACTITEM = 28;

  private static final int LAYOUT_CONTACTITEMINVITE = 29;

  private static final int LAYOUT_CONTACTITEMSELECTABLE = 30;

  private static final int LAYOUT_CONTACTSFRAGMENT = 31;

  /**
   * One internal id serves two layout variants: its case accepts both the plain tag and the
   * layout-land tag and builds a different binding class for each, so the landscape file has no
   * constant of its own.
   */
  private static final int LAYOUT_CONTENTMENUACTIVITY = 32;

  private static final int LAYOUT_CONTENTMENUOPTION = 33;

  private static final int LAYOUT_CROPIMAGEACTIVITYPRAY = 34;

  private static final int LAYOUT_DAILYAUTHORVIEW = 35;

  private static final int LAYOUT_DAILYFRAGMENT = 36;

  private static final int LAYOUT_DONATIONHISTORYACTIVITY = 37;

  private static final int LAYOUT_DONATIONPAYMENTFULLITEM = 38;

  private static final int LAYOUT_DONATIONPAYMENTLITEITEM = 39;

  private static final int LAYOUT_DONATIONSUBSCRIPTIONACTIVITY = 40;

  private static final int LAYOUT_FRAGMENTINVITEFRIENDS = 41;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 42;

  private static final int LAYOUT_HOMEACTIVITY = 43;

  private static final int LAYOUT_ITEMACTIVITYSETTINGS = 44;

  private static final int LAYOUT_ITEMCARD = 45;

  private static final int LAYOUT_ITEMCHIP = 46;

  private static final int LAYOUT_ITEMCOMMUNITYRECIPIENT = 47;

  private static final int LAYOUT_ITEMCONTACT = 48;

  private static final int LAYOUT_ITEMDAILYCOMMENT = 49;

  /**
   * Id 50 is the last one routed to internalGetViewDataBinding0, since (50-1)/50 = 0. A constant
   * moved across this boundary must also move to the matching switch method; otherwise the
   * dispatcher sends it to a method with no case for it, and the lookup returns null instead of a
   * binding.
   */
  private static final int LAYOUT_ITEMMEMBERLISTUSER = 50;

  private static final int LAYOUT_ITEMMORECOMMUNITIES = 51;

  private static final int LAYOUT_ITEMPAGINATIONPROGRESS = 52;

  private static final int LAYOUT_ITEMPOST = 53;

  private static final int LAYOUT_ITEMPOSTASLEADER = 54;

  private static final int LAYOUT_ITEMPOSTINGASLEADER = 55;

  private static final int LAYOUT_ITEMPRAYERACTIONSVIEW = 56;

  private static final int LAYOUT_ITEMPRAYERSUGGESTION = 57;

  private static final int LAYOUT_ITEMPRIVATEPRAYER = 58;

  private static final int LAYOUT_ITEMREACTION = 59;

  private static final int LAYOUT_ITEMRECIPIENTHEADER = 60;

  private static final int LAYOUT_ITEMSIMPLEHEADER = 61;

  private static final int LAYOUT_ITEMTOPPARTOFCARD = 62;

  private static final int LAYOUT_ITEMUSERTYPE = 63;

  /**
   * One of exactly four internal ids that the View[] overload of getDataBinder also accepts; on
   * the single-view path its binding is built from a one-element array.
   */
  private static final int LAYOUT_ITEMVIDEOPLAYERVIEW = 64;

  /**
   * Together with ids 32 and 91, one of three ids whose case accepts a second, layout-land tag and
   * builds a separate landscape binding class for it.
   */
  private static final int LAYOUT_MEDIAPLAYERCONTROLSVIEW = 65;

  private static final int LAYOUT_MENUMEMBERSETTINGS = 66;

  private static final int LAYOUT_MENUPOSTINGAS = 67;

  private static final int LAYOUT_MINIFIEDMEDIAPLAYERVIEW = 68;

  private static final int LAYOUT_ONBOARDINGARTIFICIALDELAYACTIVITY = 69;

  private static final int LAYOUT_ONBOARDINGPHONEPARTNEROPTINACTIVITY = 70;

  private static final int LAYOUT_OPTIONMENUITEM = 71;

  private static final int LAYOUT_OPTIONMENUITEMSELECTABLE = 72;

  private static final int LAYOUT_PROFILEEDITACTIVITY = 73;

  private static final int LAYOUT_PROFILEFRAGMENT = 74;

  private static final int LAYOUT_PROFILESTATITEM = 75;

  private static final int LAYOUT_QUERYMENUHEADERITEM = 76;

  private static final int LAYOUT_RECENTSEARCHRESULTITEM = 77;

  private static final int LAYOUT_SEARCHCATEGORYITEM = 78;

  private static final int LAYOUT_SEARCHRESULTITEM = 79;

  private static final int LAYOUT_SEARCHSUGGESTIONQUERYITEM = 80;

  private static final int LAYOUT_SHAREACTIVITY = 81;

  private static final int LAYOUT_SHAREOPTIONITEM = 82;

  private static final int LAYOUT_SOFTASKACTIVITY = 83;

  private static final int LAYOUT_STREAKACTIVITY = 84;

  private static final int LAYOUT_STREAKDAYITEM = 85;

  private static final int LAYOUT_TEMPLATESACTIVITY = 86;

  private static final int LAYOUT_TEMPLATESBOTTOMSHEET = 87;

  private static final int LAYOUT_TEMPLATESDIALOG = 88;

  private static final int LAYOUT_TEMPLATESFRAGMENT = 89;

  private static final int LAYOUT_TEMPLATESFULLSCREENBOTTOMSHEET = 90;

  private static final int LAYOUT_VIDEOPLAYERFRAGMENT = 91;

  /**
   * Ids 92, 93 and 97, together with 64, make up the set handled by both getDataBinder overloads.
   */
  private static final int LAYOUT_VIEWCOMMENT = 92;

  private static final int LAYOUT_VIEWFEEDEMBEDVIDEOVIEW = 93;

  private static final int LAYOUT_VIEWPOSTBODY = 94;

  private static final int LAYOUT_VIEWPRAISEREPORTLABEL = 95;

  private static final int LAYOUT_VIEWREACTIONREPLYSHARE = 96;

  private static final int LAYOUT_VIEWREACTIONS = 97;

  private static final int LAYOUT_VIEWSOFTASKSMALLCONTACTS = 98;

  /**
   * Ids 1 to 98 follow the alphabetical order of their layout names, but ids 99 and 100 do not.
   * They still fall in the 51 to 100 range, so their cases sit at the end of
   * internalGetViewDataBinding1 rather than in the third method.
   */
  private static final int LAYOUT_ACTIVITYSTREAKLEGACY = 99;

  private static final int LAYOUT_ACTIVITYGIVESETTING = 100;

  /**
   * Id 101 is the first routed to internalGetViewDataBinding2: (101-1)/50 = 2.
   */
  private static final int LAYOUT_INBOXACTIVITY = 101;

  private static final int LAYOUT_ACTIVITYJOURNAL = 102;

  private static final int LAYOUT_ACTIVITYJOURNALLIST = 103;

  private static final int LAYOUT_ITEMJOURNALLIST = 104;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 105;

  private static final int LAYOUT_ITEMPAYMENTHISTORY = 106;

  private static final int LAYOUT_ITEMSTREAK = 107;

  /**
   * Highest id. A new layout numbered 109 up to 150 would still route to the third method and
   * would need a case there. An id of 151 gives (151-1)/50 = 3, for which getDataBinder has no
   * branch, so a call with it returns null.
   */
  private static final int LAYOUT_ACTIVITYPAYMENTMETHODSLIST = 108;

  /**
   * Initial capacity equals the 108 layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(108);

  static {
    // Keys are this module's layout resource ids and values are the internal ids above.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on results, and a second put with the same resource id would replace the
    // first value. The block runs once, when the class is initialized.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_communities_select, LAYOUT_ACTIVITYCOMMUNITIESSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_post, LAYOUT_ACTIVITYCREATEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_comments_screen, LAYOUT_ACTIVITYDAILYCOMMENTSSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_community_address, LAYOUT_ACTIVITYEDITCOMMUNITYADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_community_description, LAYOUT_ACTIVITYEDITCOMMUNITYDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_community_phone_number, LAYOUT_ACTIVITYEDITCOMMUNITYPHONENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_community_service, LAYOUT_ACTIVITYEDITCOMMUNITYSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_list, LAYOUT_ACTIVITYMEMBERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_permissions, LAYOUT_ACTIVITYMEMBERPERMISSIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_as_settings, LAYOUT_ACTIVITYPOSTASSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_recipients, LAYOUT_ACTIVITYPOSTRECIPIENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_settings, LAYOUT_ACTIVITYPOSTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_story_detail, LAYOUT_ACTIVITYPOSTSTORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prayer_suggestions, LAYOUT_ACTIVITYPRAYERSUGGESTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_prayer_recipient, LAYOUT_ACTIVITYPRIVATEPRAYERRECIPIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reaction, LAYOUT_ACTIVITYREACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_successful_web_giving, LAYOUT_ACTIVITYSUCCESSFULWEBGIVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player_only, LAYOUT_ACTIVITYVIDEOPLAYERONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_content_item, LAYOUT_AUDIOCONTENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_fragment, LAYOUT_AUDIOPLAYERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.books_change_text_size_fragment, LAYOUT_BOOKSCHANGETEXTSIZEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.books_section_menu_fragment, LAYOUT_BOOKSSECTIONMENUFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.books_table_of_contents_book, LAYOUT_BOOKSTABLEOFCONTENTSBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.books_table_of_contents_chapter, LAYOUT_BOOKSTABLEOFCONTENTSCHAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.books_table_of_contents_fragment, LAYOUT_BOOKSTABLEOFCONTENTSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_item, LAYOUT_CONTACTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_item_invite, LAYOUT_CONTACTITEMINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_item_selectable, LAYOUT_CONTACTITEMSELECTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_fragment, LAYOUT_CONTACTSFRAGMENT);
        // content_menu_activity has a single entry even though two variants of it are accepted,
        // because both variants share one resource id; the tag read in getDataBinder tells them
        // apart.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_menu_activity, LAYOUT_CONTENTMENUACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_menu_option, LAYOUT_CONTENTMENUOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_image_activity_pray, LAYOUT_CROPIMAGEACTIVITYPRAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_author_view, LAYOUT_DAILYAUTHORVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_fragment, LAYOUT_DAILYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.donation_history_activity, LAYOUT_DONATIONHISTORYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.donation_payment_full_item, LAYOUT_DONATIONPAYMENTFULLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.donation_payment_lite_item, LAYOUT_DONATIONPAYMENTLITEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.donation_subscription_activity, LAYOUT_DONATIONSUBSCRIPTIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_settings, LAYOUT_ITEMACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, LAYOUT_ITEMCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chip, LAYOUT_ITEMCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_recipient, LAYOUT_ITEMCOMMUNITYRECIPIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_comment, LAYOUT_ITEMDAILYCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_list_user, LAYOUT_ITEMMEMBERLISTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_communities, LAYOUT_ITEMMORECOMMUNITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pagination_progress, LAYOUT_ITEMPAGINATIONPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post, LAYOUT_ITEMPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_as_leader, LAYOUT_ITEMPOSTASLEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_posting_as_leader, LAYOUT_ITEMPOSTINGASLEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prayer_actions_view, LAYOUT_ITEMPRAYERACTIONSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prayer_suggestion, LAYOUT_ITEMPRAYERSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_private_prayer, LAYOUT_ITEMPRIVATEPRAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reaction, LAYOUT_ITEMREACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipient_header, LAYOUT_ITEMRECIPIENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_header, LAYOUT_ITEMSIMPLEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_part_of_card, LAYOUT_ITEMTOPPARTOFCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_type, LAYOUT_ITEMUSERTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_player_view, LAYOUT_ITEMVIDEOPLAYERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_player_controls_view, LAYOUT_MEDIAPLAYERCONTROLSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_member_settings, LAYOUT_MENUMEMBERSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_posting_as, LAYOUT_MENUPOSTINGAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.minified_media_player_view, LAYOUT_MINIFIEDMEDIAPLAYERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_artificial_delay_activity, LAYOUT_ONBOARDINGARTIFICIALDELAYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_phone_partner_opt_in_activity, LAYOUT_ONBOARDINGPHONEPARTNEROPTINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_menu_item, LAYOUT_OPTIONMENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_menu_item_selectable, LAYOUT_OPTIONMENUITEMSELECTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_activity, LAYOUT_PROFILEEDITACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_stat_item, LAYOUT_PROFILESTATITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.query_menu_header_item, LAYOUT_QUERYMENUHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_search_result_item, LAYOUT_RECENTSEARCHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_category_item, LAYOUT_SEARCHCATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_item, LAYOUT_SEARCHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_suggestion_query_item, LAYOUT_SEARCHSUGGESTIONQUERYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_activity, LAYOUT_SHAREACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_option_item, LAYOUT_SHAREOPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soft_ask_activity, LAYOUT_SOFTASKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.streak_activity, LAYOUT_STREAKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.streak_day_item, LAYOUT_STREAKDAYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.templates_activity, LAYOUT_TEMPLATESACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.templates_bottom_sheet, LAYOUT_TEMPLATESBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.templates_dialog, LAYOUT_TEMPLATESDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.templates_fragment, LAYOUT_TEMPLATESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.templates_full_screen_bottom_sheet, LAYOUT_TEMPLATESFULLSCREENBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player_fragment, LAYOUT_VIDEOPLAYERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment, LAYOUT_VIEWCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_embed_video_view, LAYOUT_VIEWFEEDEMBEDVIDEOVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_post_body, LAYOUT_VIEWPOSTBODY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_praise_report_label, LAYOUT_VIEWPRAISEREPORTLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reaction_reply_share, LAYOUT_VIEWREACTIONREPLYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reactions, LAYOUT_VIEWREACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_soft_ask_small_contacts, LAYOUT_VIEWSOFTASKSMALLCONTACTS);
        // The remaining entries are not in alphabetical order like those above; this is harmless,
        // since lookup goes by key and not by position.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_streak_legacy, LAYOUT_ACTIVITYSTREAKLEGACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_give_setting, LAYOUT_ACTIVITYGIVESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_activity, LAYOUT_INBOXACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal, LAYOUT_ACTIVITYJOURNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_journal_list, LAYOUT_ACTIVITYJOURNALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_journal_list, LAYOUT_ITEMJOURNALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_history, LAYOUT_ITEMPAYMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_streak, LAYOUT_ITEMSTREAK);
        // Last of the 108 entries, which matches the table's initial capacity; the table would
        // still accept more, since SparseIntArray grows as needed.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_methods_list, LAYOUT_ACTIVITYPAYMENTMETHODSLIST);
  }

  /**
   * Builds the binding for a single root view. The resource id is translated to an internal id,
   * the view's tag is read and required, and one of three switch methods is picked by id range;
   * the chosen case compares the tag and constructs the binding. Returns null for a resource id
   * not in the table, and throws when the view has no tag or has a tag that the case does not
   * accept.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id belonging to another module is absent from the table, and get then returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check also keeps the division below non-negative, because only ids of 1 and up reach
    // it.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file was inflated, and which variant of it;
      // the cases compare it with exact strings.
      final Object tag = view.getTag();
      if(tag == null) {
        // Once the resource id has matched, a missing tag raises an exception instead of returning
        // null, so this failure stays distinct from the null result for an unhandled layout.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the work across three methods, 50 ids per method. Ids 1 to 50 give 0, ids 51 to 100
      // give 1 and ids 101 to 108 give 2; for example, 51 gives (51-1)/50 = 1.
      int tmpInt = (localizedLayoutId-1)/50;
      // The switch has no default: a quotient of 3 or more falls through to the null return below.
      // With ids capped at 108, the largest quotient is (108-1)/50 = 2.
      switch(tmpInt) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids that are not in the table, and for any quotient that has no branch.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Every case follows one pattern: compare the tag with the exact
   * string for its layout, build the binding from the component and view when it matches, and
   * otherwise throw IllegalArgumentException naming the layout and the received tag. The tag is
   * never null here, because the caller has already checked it.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are the constants themselves, so this switch must hold exactly the ids whose
    // (id-1)/50 is 0.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCOMMUNITIESSELECT: {
        // Calling equals on the literal rather than on tag lets the comparison cope with any tag
        // type: a non-String tag, such as an Integer, simply fails to match and ends in the
        // exception below, whose message uses the tag's toString.
        if ("layout/activity_communities_select_0".equals(tag)) {
          return new CommunitiesSelectActivityBindingImpl(component, view);
        }
        // The message includes the received tag, so a mismatch between the inflated view and the
        // expected layout can be traced from the exception alone.
        throw new IllegalArgumentException("The tag for activity_communities_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEPOST: {
        if ("layout/activity_create_post_0".equals(tag)) {
          return new CreatePostActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYCOMMENTSSCREEN: {
        if ("layout/activity_daily_comments_screen_0".equals(tag)) {
          // Here the layout name and the binding class name do not correspond
          // (activity_daily_comments_screen builds DailyDetailsBindingImpl); the pairing is fixed
          // by this case alone and cannot be inferred from the names.
          return new DailyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_comments_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCOMMUNITYADDRESS: {
        if ("layout/activity_edit_community_address_0".equals(tag)) {
          return new EditCommunityAddressActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_community_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCOMMUNITYDESCRIPTION: {
        if ("layout/activity_edit_community_description_0".equals(tag)) {
          return new EditCommunityDescriptionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_community_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCOMMUNITYPHONENUMBER: {
        if ("layout/activity_edit_community_phone_number_0".equals(tag)) {
          return new EditCommunityPhoneNumberActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_community_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCOMMUNITYSERVICE: {
        if ("layout/activity_edit_community_service_0".equals(tag)) {
          return new EditCommunityServiceTimesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_community_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERLIST: {
        if ("layout/activity_member_list_0".equals(tag)) {
          return new MemberListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERPERMISSIONS: {
        if ("layout/activity_member_permissions_0".equals(tag)) {
          return new MemberPermissionsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONS: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new ActivityNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTASSETTINGS: {
        if ("layout/activity_post_as_settings_0".equals(tag)) {
          return new PostAsSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_as_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTRECIPIENTS: {
        if ("layout/activity_post_recipients_0".equals(tag)) {
          return new PostRecipientsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_recipients is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTSETTINGS: {
        if ("layout/activity_post_settings_0".equals(tag)) {
          return new PostSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTSTORYDETAIL: {
        if ("layout/activity_post_story_detail_0".equals(tag)) {
          // Another pairing where the names do not correspond: activity_post_story_detail builds
          // PraiseReportParentActivityBindingImpl.
          return new PraiseReportParentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_story_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRAYERSUGGESTIONS: {
        if ("layout/activity_prayer_suggestions_0".equals(tag)) {
          return new PrayerSuggestionsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prayer_suggestions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVATEPRAYERRECIPIENT: {
        if ("layout/activity_private_prayer_recipient_0".equals(tag)) {
          return new ActivityPrivatePrayerRecipientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_prayer_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREACTION: {
        if ("layout/activity_reaction_0".equals(tag)) {
          return new ReactionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUCCESSFULWEBGIVING: {
        if ("layout/activity_successful_web_giving_0".equals(tag)) {
          return new SuccessfulGivingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_successful_web_giving is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYERONLY: {
        if ("layout/activity_video_player_only_0".equals(tag)) {
          // Likewise, activity_video_player_only builds VideoPlayerFeedDataBindingImpl.
          return new VideoPlayerFeedDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player_only is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOCONTENTITEM: {
        if ("layout/audio_content_item_0".equals(tag)) {
          return new AudioContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOPLAYERFRAGMENT: {
        if ("layout/audio_player_fragment_0".equals(tag)) {
          return new AudioPlayerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_player_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKSCHANGETEXTSIZEFRAGMENT: {
        if ("layout/books_change_text_size_fragment_0".equals(tag)) {
          return new BooksChangeTextSizeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for books_change_text_size_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKSSECTIONMENUFRAGMENT: {
        if ("layout/books_section_menu_fragment_0".equals(tag)) {
          return new BooksSectionMenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for books_section_menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKSTABLEOFCONTENTSBOOK: {
        if ("layout/books_table_of_contents_book_0".equals(tag)) {
          return new BooksTableOfContentsBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for books_table_of_contents_book is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKSTABLEOFCONTENTSCHAPTER: {
        if ("layout/books_table_of_contents_chapter_0".equals(tag)) {
          return new BooksTableOfContentsChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for books_table_of_contents_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKSTABLEOFCONTENTSFRAGMENT: {
        if ("layout/books_table_of_contents_fragment_0".equals(tag)) {
          return new BooksTableOfContentsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for books_table_of_contents_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTITEM: {
        if ("layout/contact_item_0".equals(tag)) {
          return new ContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTITEMINVITE: {
        if ("layout/contact_item_invite_0".equals(tag)) {
          return new ContactItemInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_item_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTITEMSELECTABLE: {
        if ("layout/contact_item_selectable_0".equals(tag)) {
          return new ContactItemSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_item_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSFRAGMENT: {
        if ("layout/contacts_fragment_0".equals(tag)) {
          return new ContactsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMENUACTIVITY: {
        // The portrait tag builds ContentMenuActivityBindingImpl and the layout-land tag builds
        // ContentMenuActivityBindingLandImpl, both under internal id 32. Because the two strings
        // are distinct, testing the portrait tag first makes no difference to the outcome.
        if ("layout/content_menu_activity_0".equals(tag)) {
          return new ContentMenuActivityBindingImpl(component, view);
        }
        if ("layout-land/content_menu_activity_0".equals(tag)) {
          return new ContentMenuActivityBindingLandImpl(component, view);
        }
        // Only a tag that matches neither variant reaches this throw.
        throw new IllegalArgumentException("The tag for content_menu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTMENUOPTION: {
        if ("layout/content_menu_option_0".equals(tag)) {
          return new ContentMenuOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_menu_option is invalid. Received: " + tag);
      }
      case  LAYOUT_CROPIMAGEACTIVITYPRAY: {
        if ("layout/crop_image_activity_pray_0".equals(tag)) {
          return new CropImageActivityPrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for crop_image_activity_pray is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYAUTHORVIEW: {
        if ("layout/daily_author_view_0".equals(tag)) {
          return new DailyAuthorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_author_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYFRAGMENT: {
        if ("layout/daily_fragment_0".equals(tag)) {
          return new DailyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DONATIONHISTORYACTIVITY: {
        if ("layout/donation_history_activity_0".equals(tag)) {
          return new DonationHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for donation_history_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DONATIONPAYMENTFULLITEM: {
        if ("layout/donation_payment_full_item_0".equals(tag)) {
          return new DonationPaymentFullItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for donation_payment_full_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DONATIONPAYMENTLITEITEM: {
        if ("layout/donation_payment_lite_item_0".equals(tag)) {
          return new DonationPaymentLiteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for donation_payment_lite_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DONATIONSUBSCRIPTIONACTIVITY: {
        if ("layout/donation_subscription_activity_0".equals(tag)) {
          return new DonationSubscriptionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for donation_subscription_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEFRIENDS: {
        if ("layout/fragment_invite_friends_0".equals(tag)) {
          return new InviteFriendsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEACTIVITY: {
        if ("layout/home_activity_0".equals(tag)) {
          return new HomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYSETTINGS: {
        if ("layout/item_activity_settings_0".equals(tag)) {
          return new ItemActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARD: {
        if ("layout/item_card_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHIP: {
        if ("layout/item_chip_0".equals(tag)) {
          return new ChipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITYRECIPIENT: {
        if ("layout/item_community_recipient_0".equals(tag)) {
          return new CommunityRecipientItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACT: {
        if ("layout/item_contact_0".equals(tag)) {
          return new ItemContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYCOMMENT: {
        if ("layout/item_daily_comment_0".equals(tag)) {
          return new DailyCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERLISTUSER: {
        if ("layout/item_member_list_user_0".equals(tag)) {
          return new MemberListUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_list_user is invalid. Received: " + tag);
      }
    }
    // Every case above either returns or throws, so this line runs only when internalId has no
    // case in this switch.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same compare-then-construct pattern. Besides the cases
   * with a single tag, it holds two layouts that have a landscape variant and three of the four
   * layouts whose bindings take a View array.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMMORECOMMUNITIES: {
        if ("layout/item_more_communities_0".equals(tag)) {
          return new MoreCommunitiesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_communities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAGINATIONPROGRESS: {
        if ("layout/item_pagination_progress_0".equals(tag)) {
          return new PaginationProgressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pagination_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOST: {
        if ("layout/item_post_0".equals(tag)) {
          return new PostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTASLEADER: {
        if ("layout/item_post_as_leader_0".equals(tag)) {
          return new PostAsLeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_as_leader is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTINGASLEADER: {
        if ("layout/item_posting_as_leader_0".equals(tag)) {
          return new PostingAsLeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posting_as_leader is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRAYERACTIONSVIEW: {
        if ("layout/item_prayer_actions_view_0".equals(tag)) {
          return new PrayerActionsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prayer_actions_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRAYERSUGGESTION: {
        if ("layout/item_prayer_suggestion_0".equals(tag)) {
          return new PrayerSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prayer_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVATEPRAYER: {
        if ("layout/item_private_prayer_0".equals(tag)) {
          return new PrivatePrayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_private_prayer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREACTION: {
        if ("layout/item_reaction_0".equals(tag)) {
          return new ReactionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECIPIENTHEADER: {
        if ("layout/item_recipient_header_0".equals(tag)) {
          return new RecipientHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recipient_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEHEADER: {
        if ("layout/item_simple_header_0".equals(tag)) {
          return new SimpleHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPPARTOFCARD: {
        if ("layout/item_top_part_of_card_0".equals(tag)) {
          return new ItemTopPartOfCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_part_of_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERTYPE: {
        if ("layout/item_user_type_0".equals(tag)) {
          return new UserTypeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOPLAYERVIEW: {
        if ("layout/item_video_player_view_0".equals(tag)) {
          // This binding's constructor takes a View array, so the single root view is wrapped in a
          // one-element array; the View[] overload of getDataBinder builds the same class from the
          // caller's whole array instead.
          return new CommonVideoPlayerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for item_video_player_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAPLAYERCONTROLSVIEW: {
        // Here the layout-land tag is tested first, the reverse of the order for
        // content_menu_activity and video_player_fragment; since the two strings differ, the order
        // has no effect on which binding is built.
        if ("layout-land/media_player_controls_view_0".equals(tag)) {
          return new MediaPlayerControlsViewBindingLandImpl(component, view);
        }
        if ("layout/media_player_controls_view_0".equals(tag)) {
          return new MediaPlayerControlsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_player_controls_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUMEMBERSETTINGS: {
        if ("layout/menu_member_settings_0".equals(tag)) {
          return new MemberSettingsMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_member_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUPOSTINGAS: {
        if ("layout/menu_posting_as_0".equals(tag)) {
          return new PostingAsMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_posting_as is invalid. Received: " + tag);
      }
      case  LAYOUT_MINIFIEDMEDIAPLAYERVIEW: {
        if ("layout/minified_media_player_view_0".equals(tag)) {
          return new MinifiedMediaPlayerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for minified_media_player_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGARTIFICIALDELAYACTIVITY: {
        if ("layout/onboarding_artificial_delay_activity_0".equals(tag)) {
          return new OnboardingArtificialDelayActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_artificial_delay_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPHONEPARTNEROPTINACTIVITY: {
        if ("layout/onboarding_phone_partner_opt_in_activity_0".equals(tag)) {
          return new OnboardingPhonePartnerOptInActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_phone_partner_opt_in_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONMENUITEM: {
        if ("layout/option_menu_item_0".equals(tag)) {
          return new OptionMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONMENUITEMSELECTABLE: {
        if ("layout/option_menu_item_selectable_0".equals(tag)) {
          return new OptionMenuItemSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_menu_item_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEEDITACTIVITY: {
        if ("layout/profile_edit_activity_0".equals(tag)) {
          return new ProfileEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_edit_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESTATITEM: {
        if ("layout/profile_stat_item_0".equals(tag)) {
          return new ProfileStatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_stat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUERYMENUHEADERITEM: {
        if ("layout/query_menu_header_item_0".equals(tag)) {
          return new QueryMenuHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for query_menu_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTSEARCHRESULTITEM: {
        if ("layout/recent_search_result_item_0".equals(tag)) {
          return new RecentSearchResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCATEGORYITEM: {
        if ("layout/search_category_item_0".equals(tag)) {
          return new SearchCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTITEM: {
        if ("layout/search_result_item_0".equals(tag)) {
          return new SearchResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSUGGESTIONQUERYITEM: {
        if ("layout/search_suggestion_query_item_0".equals(tag)) {
          return new SearchSuggestionQueryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_suggestion_query_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREACTIVITY: {
        if ("layout/share_activity_0".equals(tag)) {
          return new ShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREOPTIONITEM: {
        if ("layout/share_option_item_0".equals(tag)) {
          return new ShareOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SOFTASKACTIVITY: {
        if ("layout/soft_ask_activity_0".equals(tag)) {
          return new SoftAskActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soft_ask_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAKACTIVITY: {
        if ("layout/streak_activity_0".equals(tag)) {
          return new StreakActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streak_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STREAKDAYITEM: {
        if ("layout/streak_day_item_0".equals(tag)) {
          return new StreakDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streak_day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATESACTIVITY: {
        if ("layout/templates_activity_0".equals(tag)) {
          return new TemplatesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for templates_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATESBOTTOMSHEET: {
        if ("layout/templates_bottom_sheet_0".equals(tag)) {
          return new TemplatesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for templates_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATESDIALOG: {
        if ("layout/templates_dialog_0".equals(tag)) {
          return new TemplatesDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for templates_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATESFRAGMENT: {
        if ("layout/templates_fragment_0".equals(tag)) {
          return new TemplatesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for templates_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATESFULLSCREENBOTTOMSHEET: {
        if ("layout/templates_full_screen_bottom_sheet_0".equals(tag)) {
          return new TemplatesFullScreenBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for templates_full_screen_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYERFRAGMENT: {
        // Two variants again: the portrait tag builds VideoPlayerFragmentBindingImpl and the
        // landscape tag builds VideoPlayerFragmentBindingLandImpl, both under internal id 91.
        if ("layout/video_player_fragment_0".equals(tag)) {
          return new VideoPlayerFragmentBindingImpl(component, view);
        }
        if ("layout-land/video_player_fragment_0".equals(tag)) {
          return new VideoPlayerFragmentBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_player_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMENT: {
        if ("layout/view_comment_0".equals(tag)) {
          // Wrapped in a one-element array, like item_video_player_view above, because this
          // binding also takes a View array.
          return new CommentViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFEEDEMBEDVIDEOVIEW: {
        if ("layout/view_feed_embed_video_view_0".equals(tag)) {
          // view_feed_embed_video_view's binding likewise takes a View array, built here from the
          // single root view.
          return new FeedEmbedVideoViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_feed_embed_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPOSTBODY: {
        if ("layout/view_post_body_0".equals(tag)) {
          return new PostBodyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_post_body is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRAISEREPORTLABEL: {
        if ("layout/view_praise_report_label_0".equals(tag)) {
          return new ViewPraiseReportLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_praise_report_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREACTIONREPLYSHARE: {
        if ("layout/view_reaction_reply_share_0".equals(tag)) {
          return new ViewReactionReplyShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reaction_reply_share is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREACTIONS: {
        if ("layout/view_reactions_0".equals(tag)) {
          // view_reactions is the fourth binding that takes an array; its multi-view counterpart
          // is the first case of the View[] overload.
          return new ReactionsViewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOFTASKSMALLCONTACTS: {
        if ("layout/view_soft_ask_small_contacts_0".equals(tag)) {
          return new ViewSoftAskSmallContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_soft_ask_small_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTREAKLEGACY: {
        // Ids 99 and 100 close this method even though their layout names break the alphabetical
        // run; a case's placement follows its id, not its name.
        if ("layout/activity_streak_legacy_0".equals(tag)) {
          return new ActivityStreakLegacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_streak_legacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIVESETTING: {
        if ("layout/activity_give_setting_0".equals(tag)) {
          return new GiveSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_give_setting is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 51 to 100.
    return null;
  }

  /**
   * Handles internal ids 101 to 108, each with a single tag and a constructor that takes a single
   * View.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_INBOXACTIVITY: {
        if ("layout/inbox_activity_0".equals(tag)) {
          return new InboxActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNAL: {
        if ("layout/activity_journal_0".equals(tag)) {
          return new JournalActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOURNALLIST: {
        if ("layout/activity_journal_list_0".equals(tag)) {
          return new JournalListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_journal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOURNALLIST: {
        if ("layout/item_journal_list_0".equals(tag)) {
          return new JournalListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_journal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
        if ("layout/activity_payment_history_0".equals(tag)) {
          return new PaymentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTHISTORY: {
        if ("layout/item_payment_history_0".equals(tag)) {
          return new PaymentHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTREAK: {
        if ("layout/item_streak_0".equals(tag)) {
          return new StreakItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_streak is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMETHODSLIST: {
        if ("layout/activity_payment_methods_list_0".equals(tag)) {
          // Last case of the third method and of all internal ids; a new id 109 would need its
          // case in this switch, because (109-1)/50 = 2.
          return new ActivityPaymentMethodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_methods_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 101 to 108.
    return null;
  }

  /**
   * Builds a binding whose root is several views, identified by the tag of the first view. Only
   * four internal ids have cases here (view_reactions, view_comment, view_feed_embed_video_view,
   * item_video_player_view), the same four whose single-view cases wrap the view in an array. Any
   * other registered id returns null rather than throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed, so a null or empty array yields null without consulting
    // the table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource id to internal id as in the single-view overload; 0 means the
    // layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are passed to the binding without a
      // tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As on the single-view path, a matched id with an untagged first view throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, with no split by range, because there are only four
      // cases.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWREACTIONS: {
          if ("layout/view_reactions_0".equals(tag)) {
            // Passes the caller's whole array, whereas the single-view path builds a one-element
            // array for the same class.
            return new ReactionsViewBindingImpl(component, views);
          }
          // A wrong tag on the first view throws here, just as on the single-view path.
          throw new IllegalArgumentException("The tag for view_reactions is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMENT: {
          if ("layout/view_comment_0".equals(tag)) {
            return new CommentViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFEEDEMBEDVIDEOVIEW: {
          if ("layout/view_feed_embed_video_view_0".equals(tag)) {
            return new FeedEmbedVideoViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_feed_embed_video_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLAYERVIEW: {
          if ("layout/item_video_player_view_0".equals(tag)) {
            return new CommonVideoPlayerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_video_player_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is unregistered, or registered but not one of the four
    // multi-view layouts. For example, item_post passes the table lookup as internal id 53 but has
    // no case here, so it returns null.
    return null;
  }

  /**
   * Maps a layout tag string back to its resource id, the reverse of the lookup that getDataBinder
   * starts with. The portrait and landscape tags of the same layout return the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching the map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup initializes that class and runs its static block, so
    // the map is built on the first getLayoutId call rather than when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag absent from the map gives 0, the same value as for null; a found Integer is unboxed to
    // int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property id to its name through InnerBrLookup. Ids 0 to 42 have names;
   * SparseArray.get returns null for any other id, and this method returns that null unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult for layouts and ids this one does not know. A new list and
   * new mapper instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The data binding library's own base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mappers of three further modules, each a class with this same name in its own package.
    result.add(new com.calrirex.configurableui.DataBinderMapperImpl());
    result.add(new com.calrirex.configurations.DataBinderMapperImpl());
    result.add(new com.calrirex.templates.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for bindable-property names indexed by id. As a static nested class it is initialized
   * only when sKeys is first read, so the table is built on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 43 equals the entries for ids 0 to 42 below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Id 0 is the data binding library's _all entry, which stands for every property at once
      // rather than for a single one.
      sKeys.put(0, "_all");
      // Names from id 1 onward are in alphabetical order with consecutive ids; a repeated id would
      // overwrite the earlier name, since SparseArray.put replaces the value of an existing key.
      sKeys.put(1, "actionHandler");
      sKeys.put(2, "artificialDelay");
      sKeys.put(3, "border");
      sKeys.put(4, "centerText");
      sKeys.put(5, "checked");
      sKeys.put(6, "clickHandler");
      sKeys.put(7, "clickListener");
      sKeys.put(8, "comment");
      sKeys.put(9, "content");
      sKeys.put(10, "contentViewModel");
      sKeys.put(11, "daily");
      sKeys.put(12, "dialog");
      sKeys.put(13, "eventHandler");
      sKeys.put(14, "hasRoundedCorners");
      sKeys.put(15, "header");
      sKeys.put(16, "headerTabsCommitCallback");
      sKeys.put(17, "headerTabsEventHandler");
      sKeys.put(18, "isMatchParent");
      sKeys.put(19, "isMinimisable");
      sKeys.put(20, "label");
      sKeys.put(21, "launchedFromOnboarding");
      sKeys.put(22, "locked");
      sKeys.put(23, "maxLines");
      sKeys.put(24, "mediaActions");
      sKeys.put(25, "member");
      sKeys.put(26, "model");
      sKeys.put(27, "option");
      sKeys.put(28, "phonePartnerOptIn");
      sKeys.put(29, "prayerSuggestion");
      sKeys.put(30, "primaryButtonModel");
      sKeys.put(31, "profileStat");
      sKeys.put(32, "readMode");
      sKeys.put(33, "secondaryButtonModel");
      sKeys.put(34, "section");
      sKeys.put(35, "streakDay");
      sKeys.put(36, "stringProcessor");
      sKeys.put(37, "tableOfContents");
      sKeys.put(38, "tableOfContentsOnClickListener");
      sKeys.put(39, "templateItemStateProvider");
      sKeys.put(40, "textSizeMultiplierProvider");
      sKeys.put(41, "view");
      sKeys.put(42, "viewModel");
    }
  }

  /**
   * Holder for the map from tag to resource id used by getLayoutId, initialized on first access
   * like InnerBrLookup. Keys are the full tag strings, including the layout or layout-land prefix
   * and the _0 suffix, so they match the strings compared in the getDataBinder cases.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for its 111 entries: 108 layouts plus one extra layout-land tag each for
     * content_menu_activity, media_player_controls_view and video_player_fragment. Each land tag
     * and its portrait tag map to the same resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Each entry uses the same string literal as the corresponding case in the switch methods; a
      // tag changed in one place but not the other makes getLayoutId and getDataBinder disagree
      // about that layout.
      sKeys.put("layout/activity_communities_select_0", com.nordetro.R.layout.activity_communities_select);
      sKeys.put("layout/activity_create_post_0", com.nordetro.R.layout.activity_create_post);
      sKeys.put("layout/activity_daily_comments_screen_0", com.nordetro.R.layout.activity_daily_comments_screen);
      sKeys.put("layout/activity_edit_community_address_0", com.nordetro.R.layout.activity_edit_community_address);
      sKeys.put("layout/activity_edit_community_description_0", com.nordetro.R.layout.activity_edit_community_description);
      sKeys.put("layout/activity_edit_community_phone_number_0", com.nordetro.R.layout.activity_edit_community_phone_number);
      sKeys.put("layout/activity_edit_community_service_0", com.nordetro.R.layout.activity_edit_community_service);
      sKeys.put("layout/activity_member_list_0", com.nordetro.R.layout.activity_member_list);
      sKeys.put("layout/activity_member_permissions_0", com.nordetro.R.layout.activity_member_permissions);
      sKeys.put("layout/activity_notifications_0", com.nordetro.R.layout.activity_notifications);
      sKeys.put("layout/activity_post_as_settings_0", com.nordetro.R.layout.activity_post_as_settings);
      sKeys.put("layout/activity_post_recipients_0", com.nordetro.R.layout.activity_post_recipients);
      sKeys.put("layout/activity_post_settings_0", com.nordetro.R.layout.activity_post_settings);
      sKeys.put("layout/activity_post_story_detail_0", com.nordetro.R.layout.activity_post_story_detail);
      sKeys.put("layout/activity_prayer_suggestions_0", com.nordetro.R.layout.activity_prayer_suggestions);
      sKeys.put("layout/activity_private_prayer_recipient_0", com.nordetro.R.layout.activity_private_prayer_recipient);
      sKeys.put("layout/activity_reaction_0", com.nordetro.R.layout.activity_reaction);
      sKeys.put("layout/activity_settings_0", com.nordetro.R.layout.activity_settings);
      sKeys.put("layout/activity_successful_web_giving_0", com.nordetro.R.layout.activity_successful_web_giving);
      sKeys.put("layout/activity_video_player_only_0", com.nordetro.R.layout.activity_video_player_only);
      sKeys.put("layout/audio_content_item_0", com.nordetro.R.layout.audio_content_item);
      sKeys.put("layout/audio_player_fragment_0", com.nordetro.R.layout.audio_player_fragment);
      sKeys.put("layout/books_change_text_size_fragment_0", com.nordetro.R.layout.books_change_text_size_fragment);
      sKeys.put("layout/books_section_menu_fragment_0", com.nordetro.R.layout.books_section_menu_fragment);
      sKeys.put("layout/books_table_of_contents_book_0", com.nordetro.R.layout.books_table_of_contents_book);
      sKeys.put("layout/books_table_of_contents_chapter_0", com.nordetro.R.layout.books_table_of_contents_chapter);
      sKeys.put("layout/books_table_of_contents_fragment_0", com.nordetro.R.layout.books_table_of_contents_fragment);
      sKeys.put("layout/contact_item_0", com.nordetro.R.layout.contact_item);
      sKeys.put("layout/contact_item_invite_0", com.nordetro.R.layout.contact_item_invite);
      sKeys.put("layout/contact_item_selectable_0", com.nordetro.R.layout.contact_item_selectable);
      sKeys.put("layout/contacts_fragment_0", com.nordetro.R.layout.contacts_fragment);
      sKeys.put("layout/content_menu_activity_0", com.nordetro.R.layout.content_menu_activity);
      // The landscape tag maps to the portrait layout's resource id, so either tag resolves to
      // content_menu_activity. Feeding that id back into getDataBinder reaches internal id 32,
      // where the tag picks the variant.
      sKeys.put("layout-land/content_menu_activity_0", com.nordetro.R.layout.content_menu_activity);
      sKeys.put("layout/content_menu_option_0", com.nordetro.R.layout.content_menu_option);
      sKeys.put("layout/crop_image_activity_pray_0", com.nordetro.R.layout.crop_image_activity_pray);
      sKeys.put("layout/daily_author_view_0", com.nordetro.R.layout.daily_author_view);
      sKeys.put("layout/daily_fragment_0", com.nordetro.R.layout.daily_fragment);
      sKeys.put("layout/donation_history_activity_0", com.nordetro.R.layout.donation_history_activity);
      sKeys.put("layout/donation_payment_full_item_0", com.nordetro.R.layout.donation_payment_full_item);
      sKeys.put("layout/donation_payment_lite_item_0", com.nordetro.R.layout.donation_payment_lite_item);
      sKeys.put("layout/donation_subscription_activity_0", com.nordetro.R.layout.donation_subscription_activity);
      sKeys.put("layout/fragment_invite_friends_0", com.nordetro.R.layout.fragment_invite_friends);
      sKeys.put("layout/fragment_web_view_0", com.nordetro.R.layout.fragment_web_view);
      sKeys.put("layout/home_activity_0", com.nordetro.R.layout.home_activity);
      sKeys.put("layout/item_activity_settings_0", com.nordetro.R.layout.item_activity_settings);
      sKeys.put("layout/item_card_0", com.nordetro.R.layout.item_card);
      sKeys.put("layout/item_chip_0", com.nordetro.R.layout.item_chip);
      sKeys.put("layout/item_community_recipient_0", com.nordetro.R.layout.item_community_recipient);
      sKeys.put("layout/item_contact_0", com.nordetro.R.layout.item_contact);
      sKeys.put("layout/item_daily_comment_0", com.nordetro.R.layout.item_daily_comment);
      sKeys.put("layout/item_member_list_user_0", com.nordetro.R.layout.item_member_list_user);
      sKeys.put("layout/item_more_communities_0", com.nordetro.R.layout.item_more_communities);
      sKeys.put("layout/item_pagination_progress_0", com.nordetro.R.layout.item_pagination_progress);
      sKeys.put("layout/item_post_0", com.nordetro.R.layout.item_post);
      sKeys.put("layout/item_post_as_leader_0", com.nordetro.R.layout.item_post_as_leader);
      sKeys.put("layout/item_posting_as_leader_0", com.nordetro.R.layout.item_posting_as_leader);
      sKeys.put("layout/item_prayer_actions_view_0", com.nordetro.R.layout.item_prayer_actions_view);
      sKeys.put("layout/item_prayer_suggestion_0", com.nordetro.R.layout.item_prayer_suggestion);
      sKeys.put("layout/item_private_prayer_0", com.nordetro.R.layout.item_private_prayer);
      sKeys.put("layout/item_reaction_0", com.nordetro.R.layout.item_reaction);
      sKeys.put("layout/item_recipient_header_0", com.nordetro.R.layout.item_recipient_header);
      sKeys.put("layout/item_simple_header_0", com.nordetro.R.layout.item_simple_header);
      sKeys.put("layout/item_top_part_of_card_0", com.nordetro.R.layout.item_top_part_of_card);
      sKeys.put("layout/item_user_type_0", com.nordetro.R.layout.item_user_type);
      sKeys.put("layout/item_video_player_view_0", com.nordetro.R.layout.item_video_player_view);
      // Here the landscape entry comes before the portrait one; insertion order does not affect
      // HashMap lookups.
      sKeys.put("layout-land/media_player_controls_view_0", com.nordetro.R.layout.media_player_controls_view);
      sKeys.put("layout/media_player_controls_view_0", com.nordetro.R.layout.media_player_controls_view);
      sKeys.put("layout/menu_member_settings_0", com.nordetro.R.layout.menu_member_settings);
      sKeys.put("layout/menu_posting_as_0", com.nordetro.R.layout.menu_posting_as);
      sKeys.put("layout/minified_media_player_view_0", com.nordetro.R.layout.minified_media_player_view);
      sKeys.put("layout/onboarding_artificial_delay_activity_0", com.nordetro.R.layout.onboarding_artificial_delay_activity);
      sKeys.put("layout/onboarding_phone_partner_opt_in_activity_0", com.nordetro.R.layout.onboarding_phone_partner_opt_in_activity);
      sKeys.put("layout/option_menu_item_0", com.nordetro.R.layout.option_menu_item);
      sKeys.put("layout/option_menu_item_selectable_0", com.nordetro.R.layout.option_menu_item_selectable);
      sKeys.put("layout/profile_edit_activity_0", com.nordetro.R.layout.profile_edit_activity);
      sKeys.put("layout/profile_fragment_0", com.nordetro.R.layout.profile_fragment);
      sKeys.put("layout/profile_stat_item_0", com.nordetro.R.layout.profile_stat_item);
      sKeys.put("layout/query_menu_header_item_0", com.nordetro.R.layout.query_menu_header_item);
      sKeys.put("layout/recent_search_result_item_0", com.nordetro.R.layout.recent_search_result_item);
      sKeys.put("layout/search_category_item_0", com.nordetro.R.layout.search_category_item);
      sKeys.put("layout/search_result_item_0", com.nordetro.R.layout.search_result_item);
      sKeys.put("layout/search_suggestion_query_item_0", com.nordetro.R.layout.search_suggestion_query_item);
      sKeys.put("layout/share_activity_0", com.nordetro.R.layout.share_activity);
      sKeys.put("layout/share_option_item_0", com.nordetro.R.layout.share_option_item);
      sKeys.put("layout/soft_ask_activity_0", com.nordetro.R.layout.soft_ask_activity);
      sKeys.put("layout/streak_activity_0", com.nordetro.R.layout.streak_activity);
      sKeys.put("layout/streak_day_item_0", com.nordetro.R.layout.streak_day_item);
      sKeys.put("layout/templates_activity_0", com.nordetro.R.layout.templates_activity);
      sKeys.put("layout/templates_bottom_sheet_0", com.nordetro.R.layout.templates_bottom_sheet);
      sKeys.put("layout/templates_dialog_0", com.nordetro.R.layout.templates_dialog);
      sKeys.put("layout/templates_fragment_0", com.nordetro.R.layout.templates_fragment);
      sKeys.put("layout/templates_full_screen_bottom_sheet_0", com.nordetro.R.layout.templates_full_screen_bottom_sheet);
      sKeys.put("layout/video_player_fragment_0", com.nordetro.R.layout.video_player_fragment);
      // Second tag for video_player_fragment, resolving to the same resource id and therefore to
      // internal id 91.
      sKeys.put("layout-land/video_player_fragment_0", com.nordetro.R.layout.video_player_fragment);
      sKeys.put("layout/view_comment_0", com.nordetro.R.layout.view_comment);
      sKeys.put("layout/view_feed_embed_video_view_0", com.nordetro.R.layout.view_feed_embed_video_view);
      sKeys.put("layout/view_post_body_0", com.nordetro.R.layout.view_post_body);
      sKeys.put("layout/view_praise_report_label_0", com.nordetro.R.layout.view_praise_report_label);
      sKeys.put("layout/view_reaction_reply_share_0", com.nordetro.R.layout.view_reaction_reply_share);
      sKeys.put("layout/view_reactions_0", com.nordetro.R.layout.view_reactions);
      sKeys.put("layout/view_soft_ask_small_contacts_0", com.nordetro.R.layout.view_soft_ask_small_contacts);
      sKeys.put("layout/activity_streak_legacy_0", com.nordetro.R.layout.activity_streak_legacy);
      sKeys.put("layout/activity_give_setting_0", com.nordetro.R.layout.activity_give_setting);
      sKeys.put("layout/inbox_activity_0", com.nordetro.R.layout.inbox_activity);
      sKeys.put("layout/activity_journal_0", com.nordetro.R.layout.activity_journal);
      sKeys.put("layout/activity_journal_list_0", com.nordetro.R.layout.activity_journal_list);
      sKeys.put("layout/item_journal_list_0", com.nordetro.R.layout.item_journal_list);
      sKeys.put("layout/activity_payment_history_0", com.nordetro.R.layout.activity_payment_history);
      sKeys.put("layout/item_payment_history_0", com.nordetro.R.layout.item_payment_history);
      sKeys.put("layout/item_streak_0", com.nordetro.R.layout.item_streak);
      // Last key. A layout added to this module is fully handled only with a tag here, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a constant, and a case in the switch method that matches its id
      // range.
      sKeys.put("layout/activity_payment_methods_list_0", com.nordetro.R.layout.activity_payment_methods_list);
    }
  }
}
