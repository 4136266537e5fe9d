package com.nordetro.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.nordetro.features.contacts.data.db.ContactDao;
import com.nordetro.features.contacts.data.db.ContactDao_Impl;
import com.nordetro.features.contacts.data.db.ContactV2Dao;
import com.nordetro.features.contacts.data.db.ContactV2Dao_Impl;
import com.nordetro.features.media.data.db.MediaPlaybackStateDao;
import com.nordetro.features.media.data.db.MediaPlaybackStateDao_Impl;
import com.nordetro.features.reminders.data.db.CalendarReminderDao;
import com.nordetro.features.reminders.data.db.CalendarReminderDao_Impl;
import com.nordetro.features.reminders.data.db.ReminderDao;
import com.nordetro.features.reminders.data.db.ReminderDao_Impl;
import com.nordetro.features.search.data.db.RecentSearchResultDao;
import com.nordetro.features.search.data.db.RecentSearchResultDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's open helper and DAO access for AppDatabase: it creates, drops, validates and clears six
 * tables and hands out one DAO of each kind per database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked null check in each getter sees a DAO fully built by another thread.
  private volatile ReminderDao _reminderDao;

  private volatile MediaPlaybackStateDao _mediaPlaybackStateDao;

  private volatile RecentSearchResultDao _recentSearchResultDao;

  private volatile ContactDao _contactDao;

  private volatile CalendarReminderDao _calendarReminderDao;

  private volatile ContactV2Dao _contactV2Dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version is DB_VERSION; an older file goes through the migrations in AppDatabase, a new one
    // gets the tables below, which are the tables the migrations leave behind.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2024030101) {
      // Runs only for a new file, and the result is validated right after; these statements must
      // stay identical to the checks in onValidateSchema, or a fresh install fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The key is (user_id, notification_id), so the same notification id can exist once per
        // user; rows inserted without one_time get 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`user_id` TEXT NOT NULL, `notification_id` TEXT NOT NULL, `channel_id` TEXT, `title` TEXT, `subtitle` TEXT, `body` TEXT, `deeplink` TEXT, `image_url` TEXT, `time` INTEGER, `hours` INTEGER, `minutes` INTEGER, `one_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`user_id`, `notification_id`))");
        // Keyed by (user_id, media_id): one playback state per user and media item; media_type
        // defaults to 0 when not given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_playback_states` (`user_id` TEXT NOT NULL, `media_id` TEXT NOT NULL, `media_type` INTEGER NOT NULL DEFAULT 0, `previous_media_id` TEXT, `next_media_id` TEXT, `series_id` TEXT, `title` TEXT NOT NULL, `playback_position_ms` INTEGER NOT NULL, `media_duration_ms` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `media_id`))");
        // Non-unique ascending index on series_id; its name, column and order must match the Index
        // built in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_media_playback_states_series_id` ON `media_playback_states` (`series_id`)");
        // item_id alone is the key, so a recent result is stored once per item id, whatever its
        // item_type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search_results` (`item_id` TEXT NOT NULL, `item_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `additional_info` TEXT, `image_url` TEXT NOT NULL, `image_corner_radius_token` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `metrics_properties` TEXT, `section_id` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`item_id`))");
        // Only id is the key; contact_id has no unique constraint, so several rows may share one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT, `phone_number` TEXT, `email_address` TEXT, `pray_user_id` TEXT, PRIMARY KEY(`id`))");
        // NULL pray_user_id values are indexed as well; the index is not unique.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_pray_user_id` ON `contacts` (`pray_user_id`)");
        // Keyed by the text id; calendar_event_id is NOT NULL, so each row must carry one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `calendar_reminders` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `alarm_time` INTEGER NOT NULL, `frequency` TEXT, `notes` TEXT, `url` TEXT, `calendar_event_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts_v2` (`id` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `given_name` TEXT NOT NULL, `family_name` TEXT, `phones` TEXT, `emails` TEXT, PRIMARY KEY(`id`))");
        // Its single row holds the schema's identity hash; on open Room compares it with the hash
        // passed to RoomOpenHelper, to detect a schema changed without a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps this a single row if it runs on a file that already has one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5de47f5a0408de9b5407b97ef7e3087')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used only for a destructive migration: every row in these six tables is lost.
        db.execSQL("DROP TABLE IF EXISTS `reminders`");
        db.execSQL("DROP TABLE IF EXISTS `media_playback_states`");
        db.execSQL("DROP TABLE IF EXISTS `recent_search_results`");
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        db.execSQL("DROP TABLE IF EXISTS `calendar_reminders`");
        db.execSQL("DROP TABLE IF EXISTS `contacts_v2`");
        // Read once into a local, so the loop goes over one list even if the field is reassigned.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Called only after the tables of a new file exist, so callbacks can write to them.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Set first, so queries from the invalidation tracker and from callbacks' onOpen reach
        // this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops the sync triggers of FTS tables before migrations; with no FTS tables here there
        // are none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table as the entities describe it must equal the table in the file, column for
        // column (name, type affinity, NOT NULL, primary key position) and index for index.
        final HashMap<String, TableInfo.Column> _columnsReminders = new HashMap<String, TableInfo.Column>(12);
        // Primary key positions 1 and 2 follow PRIMARY KEY(user_id, notification_id); 0 marks a
        // column outside the key. Swapping them fails validation.
        _columnsReminders.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("channel_id", new TableInfo.Column("channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time, hours and minutes are nullable INTEGER, matching the CREATE statement, which has
        // no NOT NULL on them.
        _columnsReminders.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("hours", new TableInfo.Column("hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminders.put("minutes", new TableInfo.Column("minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Default "0" must match DEFAULT 0 in the CREATE statement; a different default fails
        // validation.
        _columnsReminders.put("one_time", new TableInfo.Column("one_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminders = new HashSet<TableInfo.ForeignKey>(0);
        // No indices or foreign keys, so an index that a migration adds to this table makes it
        // mismatch.
        final HashSet<TableInfo.Index> _indicesReminders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminders = new TableInfo("reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
        // Reads the columns, keys and indices of the table as it is in the file.
        final TableInfo _existingReminders = TableInfo.read(db, "reminders");
        // The first table that differs ends the check; the message lists expected and found, and
        // Room then refuses to open the database.
        if (!_infoReminders.equals(_existingReminders)) {
          return new RoomOpenHelper.ValidationResult(false, "reminders(com.nordetro.features.reminders.data.Reminder).\n"
                  + " Expected:\n" + _infoReminders + "\n"
                  + " Found:\n" + _existingReminders);
        }
        // Each column map is sized for its table's column count: 12 for reminders, 11 here.
        final HashMap<String, TableInfo.Column> _columnsMediaPlaybackStates = new HashMap<String, TableInfo.Column>(11);
        _columnsMediaPlaybackStates.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackStates.put("media_id", new TableInfo.Column("media_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL with default "0", matching DEFAULT 0 in the CREATE statement.
        _columnsMediaPlaybackStates.put("media_type", new TableInfo.Column("media_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackStates.put("previous_media_id", new TableInfo.Column("previous_media_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackStates.put("next_media_id", new TableInfo.Column("next_media_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackStates.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // title is required here, unlike the nullable title of reminders.
        _columnsMediaPlaybackStates.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackStates.put("playback_position_ms", new TableInfo.Column("playback_position_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackStates.put("media_duration_ms", new TableInfo.Column("media_duration_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackStates.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaPlaybackStates.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaPlaybackStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaPlaybackStates = new HashSet<TableInfo.Index>(1);
        // Non-unique, ascending, on series_id only, as the CREATE INDEX statement makes it.
        _indicesMediaPlaybackStates.add(new TableInfo.Index("index_media_playback_states_series_id", false, Arrays.asList("series_id"), Arrays.asList("ASC")));
        final TableInfo _infoMediaPlaybackStates = new TableInfo("media_playback_states", _columnsMediaPlaybackStates, _foreignKeysMediaPlaybackStates, _indicesMediaPlaybackStates);
        final TableInfo _existingMediaPlaybackStates = TableInfo.read(db, "media_playback_states");
        if (!_infoMediaPlaybackStates.equals(_existingMediaPlaybackStates)) {
          return new RoomOpenHelper.ValidationResult(false, "media_playback_states(com.nordetro.features.media.data.MediaPlaybackState).\n"
                  + " Expected:\n" + _infoMediaPlaybackStates + "\n"
                  + " Found:\n" + _existingMediaPlaybackStates);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearchResults = new HashMap<String, TableInfo.Column>(12);
        _columnsRecentSearchResults.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("additional_info", new TableInfo.Column("additional_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // image_url and image_corner_radius_token are NOT NULL, so every recent result must have
        // both.
        _columnsRecentSearchResults.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("image_corner_radius_token", new TableInfo.Column("image_corner_radius_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("metrics_properties", new TableInfo.Column("metrics_properties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("section_id", new TableInfo.Column("section_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchResults.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchResults = new TableInfo("recent_search_results", _columnsRecentSearchResults, _foreignKeysRecentSearchResults, _indicesRecentSearchResults);
        final TableInfo _existingRecentSearchResults = TableInfo.read(db, "recent_search_results");
        if (!_infoRecentSearchResults.equals(_existingRecentSearchResults)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_search_results(com.nordetro.features.search.data.db.RecentSearchResult).\n"
                  + " Expected:\n" + _infoRecentSearchResults + "\n"
                  + " Found:\n" + _existingRecentSearchResults);
        }
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(7);
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("pray_user_id", new TableInfo.Column("pray_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(1);
        // The same non-unique ascending index on pray_user_id that createAllTables creates.
        _indicesContacts.add(new TableInfo.Index("index_contacts_pray_user_id", false, Arrays.asList("pray_user_id"), Arrays.asList("ASC")));
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(com.nordetro.features.contacts.data.Contact).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarReminders = new HashMap<String, TableInfo.Column>(9);
        _columnsCalendarReminders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarReminders.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // start_time, end_time and alarm_time are required; only frequency, notes and url may be
        // null.
        _columnsCalendarReminders.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarReminders.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarReminders.put("alarm_time", new TableInfo.Column("alarm_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarReminders.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarReminders.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarReminders.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarReminders.put("calendar_event_id", new TableInfo.Column("calendar_event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarReminders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarReminders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarReminders = new TableInfo("calendar_reminders", _columnsCalendarReminders, _foreignKeysCalendarReminders, _indicesCalendarReminders);
        final TableInfo _existingCalendarReminders = TableInfo.read(db, "calendar_reminders");
        if (!_infoCalendarReminders.equals(_existingCalendarReminders)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar_reminders(com.nordetro.features.reminders.data.db.LocalCalendarReminder).\n"
                  + " Expected:\n" + _infoCalendarReminders + "\n"
                  + " Found:\n" + _existingCalendarReminders);
        }
        final HashMap<String, TableInfo.Column> _columnsContactsV2 = new HashMap<String, TableInfo.Column>(6);
        _columnsContactsV2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsV2.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // given_name is required while family_name may be null, so a contact without a given name
        // cannot be stored.
        _columnsContactsV2.put("given_name", new TableInfo.Column("given_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsV2.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsV2.put("phones", new TableInfo.Column("phones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactsV2.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactsV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactsV2 = new TableInfo("contacts_v2", _columnsContactsV2, _foreignKeysContactsV2, _indicesContactsV2);
        final TableInfo _existingContactsV2 = TableInfo.read(db, "contacts_v2");
        if (!_infoContactsV2.equals(_existingContactsV2)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts_v2(com.nordetro.features.contacts.data.ContactV2).\n"
                  + " Expected:\n" + _infoContactsV2 + "\n"
                  + " Found:\n" + _existingContactsV2);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f5de47f5a0408de9b5407b97ef7e3087", "59e3276b699b6f7d3f461f5d3b2281c9");
    // The file name comes from the configuration; a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory creates the helper, so the SQLite implementation can be swapped on
    // the builder.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table is listed; a table left out would not notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminders","media_playback_states","recent_search_results","contacts","calendar_reminders","contacts_v2");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reminders`");
      _db.execSQL("DELETE FROM `media_playback_states`");
      _db.execSQL("DELETE FROM `recent_search_results`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `calendar_reminders`");
      _db.execSQL("DELETE FROM `contacts_v2`");
      super.setTransactionSuccessful();
    } finally {
      // Rolls back when setTransactionSuccessful was not reached, e.g. after a failed DELETE.
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if an outer one is still open, the file keeps its
      // current size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs; Room checks them against the converters given
    // to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaPlaybackStateDao.class, MediaPlaybackStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchResultDao.class, RecentSearchResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalendarReminderDao.class, CalendarReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactV2Dao.class, ContactV2Dao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations: upgrades rely only on the migrations in
    // AppDatabase.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ReminderDao getReminderDao() {
    // Double-checked locking: the lock is taken only while the DAO is null, and the second check
    // inside it stops two threads from creating two DAOs.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDao_Impl(this);
        }
        return _reminderDao;
      }
    }
  }

  @Override
  public MediaPlaybackStateDao getMediaPlaybackStateDao() {
    // Same lazy, once-per-database creation as getReminderDao.
    if (_mediaPlaybackStateDao != null) {
      return _mediaPlaybackStateDao;
    } else {
      synchronized(this) {
        if(_mediaPlaybackStateDao == null) {
          _mediaPlaybackStateDao = new MediaPlaybackStateDao_Impl(this);
        }
        return _mediaPlaybackStateDao;
      }
    }
  }

  @Override
  public RecentSearchResultDao getRecentSearchResultDao() {
    // Same lazy, once-per-database creation as getReminderDao.
    if (_recentSearchResultDao != null) {
      return _recentSearchResultDao;
    } else {
      synchronized(this) {
        if(_recentSearchResultDao == null) {
          _recentSearchResultDao = new RecentSearchResultDao_Impl(this);
        }
        return _recentSearchResultDao;
      }
    }
  }

  @Override
  public ContactDao getContactDao() {
    // Same lazy, once-per-database creation as getReminderDao.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public CalendarReminderDao getCalendarReminderDao() {
    // Same lazy, once-per-database creation as getReminderDao.
    if (_calendarReminderDao != null) {
      return _calendarReminderDao;
    } else {
      synchronized(this) {
        if(_calendarReminderDao == null) {
          _calendarReminderDao = new CalendarReminderDao_Impl(this);
        }
        return _calendarReminderDao;
      }
    }
  }

  @Override
  public ContactV2Dao getContactV2Dao() {
    // Same lazy, once-per-database creation as getReminderDao.
    if (_contactV2Dao != null) {
      return _contactV2Dao;
    } else {
      synchronized(this) {
        if(_contactV2Dao == null) {
          _contactV2Dao = new ContactV2Dao_Impl(this);
        }
        return _contactV2Dao;
      }
    }
  }
}
