/*
 * Maps Android layout resource ids and view tags to the binding classes of this package's 38
 * layouts, and the androidx data binding library calls it through its DataBinderMapper hooks. A
 * layout resource id is first turned into a small private number through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case, which checks the root view's tag
 * against the one string that layout expects before it builds the binding. getLayoutId works the
 * other way, from a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable-variable id into its name through InnerBrLookup. The three
 * lookup tables and the switch share the same layout names, so all of them must change together
 * when a layout is added or renamed.
 */
package com.calrirex.templates;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.databinding.ActivityBindingImpl;
import com.calrirex.templates.databinding.BackgroundBindingImpl;
import com.calrirex.templates.databinding.BodyBindingImpl;
import com.calrirex.templates.databinding.BulletListBindingImpl;
import com.calrirex.templates.databinding.ButtonBindingImpl;
import com.calrirex.templates.databinding.ButtonRowBindingImpl;
import com.calrirex.templates.databinding.ButtonTitledBindingImpl;
import com.calrirex.templates.databinding.CardBindingImpl;
import com.calrirex.templates.databinding.CardNudgeBindingImpl;
import com.calrirex.templates.databinding.ChoiceChipsGroupBindingImpl;
import com.calrirex.templates.databinding.CommentRowBindingImpl;
import com.calrirex.templates.databinding.ContentRowBindingImpl;
import com.calrirex.templates.databinding.CreatePrayerBindingImpl;
import com.calrirex.templates.databinding.DailyCardBindingImpl;
import com.calrirex.templates.databinding.EntityImageBindingImpl;
import com.calrirex.templates.databinding.HeaderBindingImpl;
import com.calrirex.templates.databinding.HeroBindingImpl;
import com.calrirex.templates.databinding.ItemBindingImpl;
import com.calrirex.templates.databinding.ListItemBindingImpl;
import com.calrirex.templates.databinding.MediaProgressBindingImpl;
import com.calrirex.templates.databinding.PrayerCardAlertBindingImpl;
import com.calrirex.templates.databinding.PrayerCardBindingImpl;
import com.calrirex.templates.databinding.PrayerCardHeaderBindingImpl;
import com.calrirex.templates.databinding.PrayerCardPostResourceBindingImpl;
import com.calrirex.templates.databinding.RowItemBindingImpl;
import com.calrirex.templates.databinding.RowListBindingImpl;
import com.calrirex.templates.databinding.SelectableRowBindingImpl;
import com.calrirex.templates.databinding.SelectionGroupBindingImpl;
import com.calrirex.templates.databinding.StubBindingImpl;
import com.calrirex.templates.databinding.SubtitleBindingImpl;
import com.calrirex.templates.databinding.TabBindingImpl;
import com.calrirex.templates.databinding.TextBlockBindingImpl;
import com.calrirex.templates.databinding.TimePickerBindingImpl;
import com.calrirex.templates.databinding.TitleBindingImpl;
import com.calrirex.templates.databinding.TitleButtonHeaderBindingImpl;
import com.calrirex.templates.databinding.TitleExpandableBindingImpl;
import com.calrirex.templates.databinding.ToggleBindingImpl;
import com.calrirex.templates.databinding.VideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once when the class is initialised,
 * so one instance behaves the same as many.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private numbers for the layouts, 1 to 38 in alphabetical order of layout name. They begin at
   * 1, and this matters because SparseIntArray.get returns 0 for a key it lacks, so 0 must stay
   * free to mean an unknown layout. Each number must stay unique and have its own case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITY = 1;

  private static final int LAYOUT_BACKGROUND = 2;

  private static final int LAYOUT_BODY = 3;

  private static final int LAYOUT_BULLETLIST = 4;

  private static final int LAYOUT_BUTTON = 5;

  private static final int LAYOUT_BUTTONROW = 6;

  private static final int LAYOUT_BUTTONTITLED = 7;

  private static final int LAYOUT_CARD = 8;

  private static final int LAYOUT_CARDNUDGE = 9;

  private static final int LAYOUT_CHOICECHIPSGROUP = 10;

  private static final int LAYOUT_COMMENTROW = 11;

  private static final int LAYOUT_CONTENTROW = 12;

  private static final int LAYOUT_CREATEPRAYER = 13;

  private static final int LAYOUT_DAILYCARD = 14;

  private static final int LAYOUT_ENTITYIMAGE = 15;

  private static final int LAYOUT_HEADER = 16;

  private static final int LAYOUT_HERO = 17;

  private static final int LAYOUT_ITEM = 18;

  private static final int LAYOUT_LISTITEM = 19;

  private static final int LAYOUT_MEDIAPROGRESS = 20;

  private static final int LAYOUT_PRAYERCARD = 21;

  private static final int LAYOUT_PRAYERCARDALERT = 22;

  private static final int LAYOUT_PRAYERCARDHEADER = 23;

  private static final int LAYOUT_PRAYERCARDPOSTRESOURCE = 24;

  private static final int LAYOUT_ROWITEM = 25;

  private static final int LAYOUT_ROWLIST = 26;

  private static final int LAYOUT_SELECTABLEROW = 27;

  private static final int LAYOUT_SELECTIONGROUP = 28;

  private static final int LAYOUT_STUB = 29;

  private static final int LAYOUT_SUBTITLE = 30;

  private static final int LAYOUT_TAB = 31;

  private static final int LAYOUT_TEXTBLOCK = 32;

  private static final int LAYOUT_TIMEPICKER = 33;

  private static final int LAYOUT_TITLE = 34;

  private static final int LAYOUT_TITLEBUTTONHEADER = 35;

  private static final int LAYOUT_TITLEEXPANDABLE = 36;

  private static final int LAYOUT_TOGGLE = 37;

  /**
   * LAYOUT_VIDEO is the highest number, 38, which equals the capacity given to the lookup below.
   */
  private static final int LAYOUT_VIDEO = 38;

  /**
   * Maps each resource id to its private number. A capacity of 38 holds every entry put below
   * without the array growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it. If a
    // layout is missing here, getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.activity, LAYOUT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.background, LAYOUT_BACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.body, LAYOUT_BODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.bullet_list, LAYOUT_BULLETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.button, LAYOUT_BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.button_row, LAYOUT_BUTTONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.button_titled, LAYOUT_BUTTONTITLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.card, LAYOUT_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.card_nudge, LAYOUT_CARDNUDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.choice_chips_group, LAYOUT_CHOICECHIPSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.comment_row, LAYOUT_COMMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.content_row, LAYOUT_CONTENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.create_prayer, LAYOUT_CREATEPRAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.daily_card, LAYOUT_DAILYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.entity_image, LAYOUT_ENTITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.header, LAYOUT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.hero, LAYOUT_HERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.item, LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.media_progress, LAYOUT_MEDIAPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.prayer_card, LAYOUT_PRAYERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.prayer_card_alert, LAYOUT_PRAYERCARDALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.prayer_card_header, LAYOUT_PRAYERCARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.prayer_card_post_resource, LAYOUT_PRAYERCARDPOSTRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.row_item, LAYOUT_ROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.row_list, LAYOUT_ROWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.selectable_row, LAYOUT_SELECTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.selection_group, LAYOUT_SELECTIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.stub, LAYOUT_STUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.subtitle, LAYOUT_SUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.tab, LAYOUT_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.text_block, LAYOUT_TEXTBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.time_picker, LAYOUT_TIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.title, LAYOUT_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.title_button_header, LAYOUT_TITLEBUTTONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.title_expandable, LAYOUT_TITLEEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.toggle, LAYOUT_TOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calrirex.templates.R.layout.video, LAYOUT_VIDEO);
  }

  /**
   * Builds the binding for one root view in three steps: resource id to private number, a tag
   * presence check, then the case that owns that number.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id that is not in the table, so the > 0 test sends such
    // ids straight to the final return null. For R.layout.card the lookup gives 8, and control
    // reaches case LAYOUT_CARD.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root view carries no tag
      // fails with a RuntimeException rather than the IllegalArgumentException of the cases.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. An exact string match on the tag builds the layout's
      // binding from the component and view, and any other tag throws IllegalArgumentException
      // naming the layout and the tag received. The _0 suffix is part of the expected string, so a
      // tag such as layout/card_1 fails in case LAYOUT_CARD. No case falls through, because each
      // branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY: {
          // equals is called on the literal, so a tag that is not a String just compares false and
          // ends in the exception below, with no ClassCastException.
          if ("layout/activity_0".equals(tag)) {
            // A new binding object is built on each call, because nothing is cached in this class.
            return new ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUND: {
          if ("layout/background_0".equals(tag)) {
            return new BackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background is invalid. Received: " + tag);
        }
        case  LAYOUT_BODY: {
          if ("layout/body_0".equals(tag)) {
            return new BodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for body is invalid. Received: " + tag);
        }
        case  LAYOUT_BULLETLIST: {
          if ("layout/bullet_list_0".equals(tag)) {
            return new BulletListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bullet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTON: {
          if ("layout/button_0".equals(tag)) {
            return new ButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONROW: {
          if ("layout/button_row_0".equals(tag)) {
            return new ButtonRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_row is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONTITLED: {
          if ("layout/button_titled_0".equals(tag)) {
            return new ButtonTitledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_titled is invalid. Received: " + tag);
        }
        case  LAYOUT_CARD: {
          if ("layout/card_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDNUDGE: {
          if ("layout/card_nudge_0".equals(tag)) {
            return new CardNudgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_nudge is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOICECHIPSGROUP: {
          if ("layout/choice_chips_group_0".equals(tag)) {
            return new ChoiceChipsGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_chips_group is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTROW: {
          if ("layout/comment_row_0".equals(tag)) {
            return new CommentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTROW: {
          if ("layout/content_row_0".equals(tag)) {
            return new ContentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEPRAYER: {
          if ("layout/create_prayer_0".equals(tag)) {
            return new CreatePrayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_prayer is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYCARD: {
          if ("layout/daily_card_0".equals(tag)) {
            return new DailyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTITYIMAGE: {
          if ("layout/entity_image_0".equals(tag)) {
            return new EntityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for entity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER: {
          if ("layout/header_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        case  LAYOUT_HERO: {
          if ("layout/hero_0".equals(tag)) {
            return new HeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hero is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM: {
          if ("layout/item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEM: {
          if ("layout/list_item_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAPROGRESS: {
          if ("layout/media_progress_0".equals(tag)) {
            return new MediaProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_progress is invalid. Received: " + tag);
        }
        // The equals test keeps similar names apart: layout/prayer_card_alert_0 is a different
        // string, so it fails here and is accepted only by case LAYOUT_PRAYERCARDALERT.
        case  LAYOUT_PRAYERCARD: {
          if ("layout/prayer_card_0".equals(tag)) {
            return new PrayerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prayer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAYERCARDALERT: {
          if ("layout/prayer_card_alert_0".equals(tag)) {
            return new PrayerCardAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prayer_card_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAYERCARDHEADER: {
          if ("layout/prayer_card_header_0".equals(tag)) {
            return new PrayerCardHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prayer_card_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PRAYERCARDPOSTRESOURCE: {
          if ("layout/prayer_card_post_resource_0".equals(tag)) {
            return new PrayerCardPostResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prayer_card_post_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEM: {
          if ("layout/row_item_0".equals(tag)) {
            return new RowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLIST: {
          if ("layout/row_list_0".equals(tag)) {
            return new RowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTABLEROW: {
          if ("layout/selectable_row_0".equals(tag)) {
            return new SelectableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectable_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIONGROUP: {
          if ("layout/selection_group_0".equals(tag)) {
            return new SelectionGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_group is invalid. Received: " + tag);
        }
        case  LAYOUT_STUB: {
          if ("layout/stub_0".equals(tag)) {
            return new StubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stub is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBTITLE: {
          if ("layout/subtitle_0".equals(tag)) {
            return new SubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_TAB: {
          if ("layout/tab_0".equals(tag)) {
            return new TabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTBLOCK: {
          if ("layout/text_block_0".equals(tag)) {
            return new TextBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_block is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEPICKER: {
          if ("layout/time_picker_0".equals(tag)) {
            return new TimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE: {
          if ("layout/title_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBUTTONHEADER: {
          if ("layout/title_button_header_0".equals(tag)) {
            return new TitleButtonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_button_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEEXPANDABLE: {
          if ("layout/title_expandable_0".equals(tag)) {
            return new TitleExpandableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_expandable is invalid. Received: " + tag);
        }
        case  LAYOUT_TOGGLE: {
          if ("layout/toggle_0".equals(tag)) {
            return new ToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toggle is invalid. Received: " + tag);
        }
        // This is the last case. A layout added to the tables also needs its own case here, or its
        // number reaches the end of the switch and the method returns null.
        case  LAYOUT_VIDEO: {
          if ("layout/video_0".equals(tag)) {
            return new VideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, or for a known number with no case,
    // since every existing case returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, but for a known layout only the first view's
    // tag is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check ends here. For any of this package's layouts, this
    // overload returns null and builds no binding. It throws only when the first view of a known
    // layout has no tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for any tag not in the table, so a caller cannot
    // tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in the reverse table, and the tag must match exactly: layout/card_0 gives
    // R.layout.card, while layout/card or layout/card_1 gives 0. The Integer is unboxed only after
    // the null check, so a miss never throws.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the variable-name table. Ids 0 to 14 each give a name, for example 8 gives model
    // and 0 gives _all. Any other id gives null, since SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. A fresh list and fresh mapper
    // instances are made on each call, and nothing is kept between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mappers are added in a fixed order: the library's base adapters first, then the two
    // other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calrirex.configurableui.DataBinderMapperImpl());
    result.add(new com.calrirex.configurations.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for bindable variables. It sits in a nested class, so the JVM builds it only
   * the first time convertBrIdToString reads it, because a nested class is initialised on first
   * use.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 15 covers keys 0 through 14, each id in that range has exactly one name, and
     * there are no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Entry 0 is _all. The other names follow in alphabetical order, each numbered one above the
      // last.
      sKeys.put(0, "_all");
      sKeys.put(1, "border");
      sKeys.put(2, "eventHandler");
      sKeys.put(3, "hasRoundedCorners");
      sKeys.put(4, "header");
      sKeys.put(5, "headerTabsCommitCallback");
      sKeys.put(6, "headerTabsEventHandler");
      sKeys.put(7, "isMatchParent");
      sKeys.put(8, "model");
      sKeys.put(9, "readMode");
      sKeys.put(10, "stringProcessor");
      sKeys.put(11, "tableOfContents");
      sKeys.put(12, "tableOfContentsOnClickListener");
      sKeys.put(13, "templateItemStateProvider");
      sKeys.put(14, "textSizeMultiplierProvider");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of by private number. Like
   * InnerBrLookup, it is initialised lazily on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 38 rounds up to a table of 64 buckets with a resize threshold of 48 at the
     * default 0.75 load factor, so the 38 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is the exact tag string tested in the matching getDataBinder case. Changing only
      // one side breaks the round trip from tag to resource id to binding.
      sKeys.put("layout/activity_0", com.calrirex.templates.R.layout.activity);
      sKeys.put("layout/background_0", com.calrirex.templates.R.layout.background);
      sKeys.put("layout/body_0", com.calrirex.templates.R.layout.body);
      sKeys.put("layout/bullet_list_0", com.calrirex.templates.R.layout.bullet_list);
      sKeys.put("layout/button_0", com.calrirex.templates.R.layout.button);
      sKeys.put("layout/button_row_0", com.calrirex.templates.R.layout.button_row);
      sKeys.put("layout/button_titled_0", com.calrirex.templates.R.layout.button_titled);
      sKeys.put("layout/card_0", com.calrirex.templates.R.layout.card);
      sKeys.put("layout/card_nudge_0", com.calrirex.templates.R.layout.card_nudge);
      sKeys.put("layout/choice_chips_group_0", com.calrirex.templates.R.layout.choice_chips_group);
      sKeys.put("layout/comment_row_0", com.calrirex.templates.R.layout.comment_row);
      sKeys.put("layout/content_row_0", com.calrirex.templates.R.layout.content_row);
      sKeys.put("layout/create_prayer_0", com.calrirex.templates.R.layout.create_prayer);
      sKeys.put("layout/daily_card_0", com.calrirex.templates.R.layout.daily_card);
      sKeys.put("layout/entity_image_0", com.calrirex.templates.R.layout.entity_image);
      sKeys.put("layout/header_0", com.calrirex.templates.R.layout.header);
      sKeys.put("layout/hero_0", com.calrirex.templates.R.layout.hero);
      sKeys.put("layout/item_0", com.calrirex.templates.R.layout.item);
      sKeys.put("layout/list_item_0", com.calrirex.templates.R.layout.list_item);
      sKeys.put("layout/media_progress_0", com.calrirex.templates.R.layout.media_progress);
      sKeys.put("layout/prayer_card_0", com.calrirex.templates.R.layout.prayer_card);
      sKeys.put("layout/prayer_card_alert_0", com.calrirex.templates.R.layout.prayer_card_alert);
      sKeys.put("layout/prayer_card_header_0", com.calrirex.templates.R.layout.prayer_card_header);
      sKeys.put("layout/prayer_card_post_resource_0", com.calrirex.templates.R.layout.prayer_card_post_resource);
      sKeys.put("layout/row_item_0", com.calrirex.templates.R.layout.row_item);
      sKeys.put("layout/row_list_0", com.calrirex.templates.R.layout.row_list);
      sKeys.put("layout/selectable_row_0", com.calrirex.templates.R.layout.selectable_row);
      sKeys.put("layout/selection_group_0", com.calrirex.templates.R.layout.selection_group);
      sKeys.put("layout/stub_0", com.calrirex.templates.R.layout.stub);
      sKeys.put("layout/subtitle_0", com.calrirex.templates.R.layout.subtitle);
      sKeys.put("layout/tab_0", com.calrirex.templates.R.layout.tab);
      sKeys.put("layout/text_block_0", com.calrirex.templates.R.layout.text_block);
      sKeys.put("layout/time_picker_0", com.calrirex.templates.R.layout.time_picker);
      sKeys.put("layout/title_0", com.calrirex.templates.R.layout.title);
      sKeys.put("layout/title_button_header_0", com.calrirex.templates.R.layout.title_button_header);
      sKeys.put("layout/title_expandable_0", com.calrirex.templates.R.layout.title_expandable);
      sKeys.put("layout/toggle_0", com.calrirex.templates.R.layout.toggle);
      // The last of the 38 entries, which matches the 38 puts into INTERNAL_LAYOUT_ID_LOOKUP, so
      // every tag listed here has a resource id known to getDataBinder.
      sKeys.put("layout/video_0", com.calrirex.templates.R.layout.video);
    }
  }
}
