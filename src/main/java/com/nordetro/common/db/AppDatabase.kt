/*
 * Defines the app's Room database over six entity tables, hands out one process-wide instance and
 * holds the SQL migrations that upgrade older files to the current schema. getInstance builds the
 * database lazily through buildDatabase, which registers every migration from buildMigrations plus
 * a logging callback. When an existing file is opened at an older version, Room runs the
 * registered steps in version order. Each step's SQL must produce tables that match the entity
 * classes, because Room checks the resulting schema against them. The first step reads the
 * signed-in user from SessionManager, which is why it needs a Context.
 */
package com.nordetro.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calrirex.media.data.MediaType
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.contacts.data.Contact
import com.nordetro.features.contacts.data.db.ContactDao
import com.nordetro.features.contacts.data.ContactV2
import com.nordetro.features.contacts.data.db.ContactV2Dao
import com.nordetro.features.media.data.MediaPlaybackState
import com.nordetro.features.media.data.db.MediaPlaybackStateDao
import com.nordetro.features.reminders.data.db.CalendarReminderDao
import com.nordetro.features.reminders.data.db.LocalCalendarReminder
import com.nordetro.features.reminders.data.Reminder
import com.nordetro.features.reminders.data.db.ReminderDao
import com.nordetro.features.search.data.db.RecentSearchResult
import com.nordetro.features.search.data.db.RecentSearchResultDao
import timber.log.Timber

/**
 * Must equal the endVersion of the newest migration, because Room walks the chain from a file's
 * stored version up to this value. No destructive fallback is configured, so a file whose version
 * has no path here fails to open. Raising this number therefore requires a migration that ends at
 * the new value.
 */
private const val DB_VERSION = 2024030101

/**
 * Fresh installs get every listed table created by Room from these classes. Upgraded files only
 * get tables that some migration creates, so a new entity also needs a CREATE TABLE step.
 */
@Database(
    entities = [
        Reminder::class,
        MediaPlaybackState::class,
        RecentSearchResult::class,
        Contact::class,
        LocalCalendarReminder::class,
        ContactV2::class
    ],
    version = DB_VERSION
)
/**
 * Registers the Instant and string list and set mappings so fields of those types can be stored in
 * columns.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates these DAO implementations, each bound to this database instance.
     */
    abstract val reminderDao: ReminderDao

    abstract val mediaPlaybackStateDao: MediaPlaybackStateDao

    abstract val recentSearchResultDao: RecentSearchResultDao

    abstract val contactDao: ContactDao

    abstract val calendarReminderDao: CalendarReminderDao

    abstract val contactV2Dao: ContactV2Dao

    companion object {
        private const val DB_NAME: String = "pray.db"

        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            // Uses double-checked locking. The fast path returns without locking once built, and
            // the repeated check inside the lock stops two threads that both saw null from
            // building two databases. Using applicationContext keeps the singleton from holding an
            // Activity.
            return instance ?: synchronized(this) {
                instance ?: context.applicationContext.buildDatabase().also {
                    instance = it
                }
            }
        }

        /**
         * Rebuilds reminders so that user_id becomes part of the primary key. SQLite cannot change
         * a primary key in place, so the steps are create, copy, drop and rename. The user is read
         * when the migration runs, which is the first open of an old file, not when this object is
         * built.
         */
        fun getMigration_2021_01_14_01_2021_02_28_01(context: Context): Migration {
            return object : Migration(
                startVersion = 2021011401,
                endVersion = 2021022801
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
CREATE TABLE IF NOT EXISTS new_reminders (
    user_id TEXT NOT NULL, 
    notification_id TEXT NOT NULL, 
    channel_id TEXT, 
    title TEXT, 
    subtitle TEXT, 
    body TEXT, 
    deeplink TEXT, 
    image_url TEXT, 
    hours INTEGER NOT NULL, 
    minutes INTEGER NOT NULL, 
    PRIMARY KEY (
        user_id, 
        notification_id
    )
)
                """.trimIndent()
                    )
                    // Existing reminders are assigned to the signed-in user; without one they are dropped
                    val user = SessionManager.getInstance(context).currentUserIfAvailable
                    // Every copied row gets the same bound user id. INSERT OR REPLACE means rows
                    // sharing a notification_id collide on the new key, and only one of them
                    // survives.
                    if (user != null) {
                        database.execSQL(
                            """
                                    INSERT OR REPLACE INTO new_reminders (
                                        user_id, 
                                        notification_id, 
                                        channel_id, 
                                        title, 
                                        subtitle, 
                                        body, 
                                        deeplink, 
                                        image_url, 
                                        hours, 
                                        minutes
                                    ) SELECT 
                                        ?, 
                                        notification_id, 
                                        channel_id, 
                                        title, 
                                        subtitle, 
                                        body, 
                                        deeplink, 
                                        image_url, 
                                        hours, 
                                        minutes 
                                    FROM reminders
                                """.trimIndent(),
                            arrayOf<Any?>(user.id)
                        )
                    }
                    // Runs on both branches, so with no user the old rows are gone. The rename
                    // gives the new table the name that later migrations select from.
                    database.execSQL("DROP TABLE reminders")
                    database.execSQL("ALTER TABLE new_reminders RENAME TO reminders")
                }
            }
        }

        /**
         * Adds playback progress keyed per user and media item, with lookup indexes on
         * next_media_id and series_id.
         */
        fun getMigration_2021_02_28_01_2021_04_05_01(): Migration {
            return object : Migration(
                startVersion = 2021022801,
                endVersion = 2021040501
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
CREATE TABLE IF NOT EXISTS media_playback_states (
    user_id TEXT NOT NULL, 
    media_id TEXT NOT NULL, 
    next_media_id TEXT, 
    title TEXT NOT NULL, 
    series_id TEXT, 
    playback_position_ms INTEGER NOT NULL, 
    media_duration_ms INTEGER NOT NULL, 
    created_at INTEGER NOT NULL, 
    updated_at INTEGER NOT NULL, 
    PRIMARY KEY (
       user_id, 
       media_id
    )
)
                    """.trimIndent()
                    )
                    database.execSQL(
                        """
CREATE INDEX IF NOT EXISTS index_media_playback_states_next_media_id 
ON media_playback_states (next_media_id)
                    """.trimIndent()
                    )
                    database.execSQL(
                        """
CREATE INDEX IF NOT EXISTS index_media_playback_states_series_id 
ON media_playback_states (series_id)
                    """.trimIndent()
                    )
                }
            }
        }

        /**
         * Drops only the next_media_id index from the previous step; the series_id index stays.
         */
        fun getMigration_2021_04_05_01_2021_06_16_01(): Migration {
            return object : Migration(
                startVersion = 2021040501,
                endVersion = 2021061601
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """DROP INDEX IF EXISTS index_media_playback_states_next_media_id"""
                    )
                }
            }
        }

        /**
         * Existing rows get the ordinal of MediaType.AUDIO, evaluated when this SQL string is
         * built. Reordering the MediaType constants therefore changes the default that old rows
         * receive.
         */
        fun getMigration_2021_06_16_01_2022_04_12_01(): Migration {
            return object : Migration(
                startVersion = 2021061601,
                endVersion = 2022041201
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
                                ALTER TABLE media_playback_states 
                                ADD COLUMN media_type INTEGER NOT NULL 
                                DEFAULT ${MediaType.AUDIO.ordinal}
                            """.trimIndent()
                    )
                }
            }
        }

        /**
         * previous_media_id is nullable with no default, so existing rows hold NULL.
         */
        fun getMigration_2022_04_12_01_2022_05_16_01(): Migration {
            return object : Migration(
                startVersion = 2022041201,
                endVersion = 2022051601
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
ALTER TABLE media_playback_states 
ADD COLUMN previous_media_id TEXT
                    """.trimIndent()
                    )
                }
            }
        }

        /**
         * Keyed by item_id alone, so two results with the same id but different item_type
         * overwrite each other.
         */
        fun getMigration_2022_05_16_01_2022_08_04_01(): Migration {
            return object : Migration(
                startVersion = 2022051601,
                endVersion = 2022080401
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
CREATE TABLE IF NOT EXISTS recent_search_results (
    item_id TEXT NOT NULL, 
    item_type INTEGER NOT NULL, 
    title TEXT NOT NULL, 
    description TEXT, 
    additional_info TEXT,
    image_url TEXT NOT NULL, 
    image_corner_radius_token TEXT NOT NULL, 
    is_premium INTEGER NOT NULL, 
    metrics_properties TEXT, 
    section_id TEXT,
    created_at INTEGER NOT NULL, 
    updated_at INTEGER NOT NULL, 
    PRIMARY KEY (
        item_id
    )
)
                    """.trimIndent()
                    )
                }
            }
        }

        /**
         * Adds contacts keyed by id, with an index for lookups by pray_user_id.
         */
        fun getMigration_2022_08_04_01_2022_12_06_01(): Migration {
            return object : Migration(
                startVersion = 2022080401,
                endVersion = 2022120601
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
CREATE TABLE IF NOT EXISTS contacts (
    id INTEGER NOT NULL, 
    contact_id INTEGER NOT NULL, 
    name TEXT NOT NULL, 
    thumbnail TEXT, 
    pray_user_id TEXT, 
    phone_number TEXT, 
    email_address TEXT, 
    PRIMARY KEY (
        id
    )
)
                    """.trimIndent()
                    )
                    database.execSQL(
                        """
CREATE INDEX IF NOT EXISTS index_contacts_pray_user_id 
ON contacts (pray_user_id)
                    """.trimIndent()
                    )
                }
            }
        }

        /**
         * Adds calendar_reminders keyed by a text id. The time columns and calendar_event_id are
         * NOT NULL with no default, so every insert must supply them.
         */
        fun getMigration_2022_12_06_01_2023_04_13_01(): Migration {
            return object : Migration(
                startVersion = 2022120601,
                endVersion = 2023041301
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
CREATE TABLE IF NOT EXISTS calendar_reminders (
    id TEXT NOT NULL, 
    title TEXT NOT NULL, 
    start_time INTEGER NOT NULL, 
    end_time INTEGER NOT NULL,
    alarm_time INTEGER NOT NULL,
    frequency TEXT, 
    notes TEXT, 
    url TEXT, 
    calendar_event_id INTEGER NOT NULL, 
    PRIMARY KEY (
        id
    )
)
                    """.trimIndent()
                    )
                }
            }
        }

        /**
         * Adds contacts_v2 next to contacts; the older table is kept and its rows are not copied.
         */
        fun getMigration_2023_04_13_01_2023_08_07_01(): Migration {
            return object : Migration(
                startVersion = 2023041301,
                endVersion = 2023080701
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
CREATE TABLE IF NOT EXISTS contacts_v2 (
    id INTEGER NOT NULL, 
    display_name TEXT NOT NULL, 
    given_name TEXT NOT NULL, 
    family_name TEXT, 
    phones TEXT, 
    emails TEXT, 
    PRIMARY KEY (
        id
    )
)
                    """.trimIndent()
                    )
                }
            }
        }

        /**
         * Rebuilds reminders to make hours and minutes nullable and to add time and one_time. It
         * uses the same create, copy, drop and rename sequence, because SQLite cannot relax NOT
         * NULL on an existing column.
         */
        fun getMigration_2023_08_07_01_2024_03_01_01(): Migration {
            return object : Migration(
                startVersion = 2023080701,
                endVersion = 2024030101
            ) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
CREATE TABLE IF NOT EXISTS new_reminders (
    user_id TEXT NOT NULL, 
    notification_id TEXT NOT NULL, 
    channel_id TEXT, 
    title TEXT, 
    subtitle TEXT, 
    body TEXT, 
    deeplink TEXT, 
    image_url TEXT, 
    time INTEGER,
    hours INTEGER, 
    minutes INTEGER, 
    one_time INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (
        user_id, 
        notification_id
    )
)
                    """.trimIndent()
                    )
                    // Copies only the columns the old table had, so copied rows get NULL time and
                    // one_time 0 from its default. Unlike the first migration, user_id is carried
                    // over as stored.
                    database.execSQL(
                        """
INSERT OR REPLACE INTO new_reminders (
    user_id, 
    notification_id, 
    channel_id, 
    title, 
    subtitle, 
    body, 
    deeplink, 
    image_url, 
    hours, 
    minutes
) SELECT 
    user_id, 
    notification_id, 
    channel_id, 
    title, 
    subtitle, 
    body, 
    deeplink, 
    image_url, 
    hours, 
    minutes 
FROM reminders
                    """.trimIndent()
                    )
                    database.execSQL(
                        """
                                ALTER TABLE reminders 
                                ADD COLUMN media_type INTEGER NOT NULL 
                                DEFAULT ${MediaType.AUDIO.ordinal}
                            """.trimIndent()
                    )
                    database.execSQL("DROP TABLE reminders")
                    database.execSQL("ALTER TABLE new_reminders RENAME TO reminders")
                }
            }
        }

        /**
         * Room matches migrations by their start and end versions, so list order does not matter,
         * but the versions must link. Each endVersion equals the next startVersion, from
         * 2021011401 up to DB_VERSION. A file stored at any version below 2021011401 has no path.
         */
        fun buildMigrations(context: Context): Array<Migration> {
            return listOf(
                getMigration_2021_01_14_01_2021_02_28_01(context),
                getMigration_2021_02_28_01_2021_04_05_01(),
                getMigration_2021_04_05_01_2021_06_16_01(),
                getMigration_2021_06_16_01_2022_04_12_01(),
                getMigration_2022_04_12_01_2022_05_16_01(),
                getMigration_2022_05_16_01_2022_08_04_01(),
                getMigration_2022_08_04_01_2022_12_06_01(),
                getMigration_2022_12_06_01_2023_04_13_01(),
                getMigration_2023_04_13_01_2023_08_07_01(),
                getMigration_2023_08_07_01_2024_03_01_01()
            ).toTypedArray()
        }

        /**
         * build() does not open the file, so migrations and the callbacks below run on the first
         * real access, such as a DAO query.
         */
        private fun Context.buildDatabase(): AppDatabase {
            return Room.databaseBuilder(
                context = this,
                klass = AppDatabase::class.java,
                name = DB_NAME
            ).addMigrations(*buildMigrations(this))
                .addCallback(object : Callback() {
                    // onCreate fires only for a newly created file, which starts at DB_VERSION and
                    // runs no migration. onOpen fires on every open, after any migrations have
                    // finished.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        Timber.d("Database $DB_NAME created")
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        Timber.d("Database $DB_NAME opened")
                    }
                }).build()
        }
    }
}
