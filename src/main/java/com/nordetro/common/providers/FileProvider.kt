package com.nordetro.common.providers

/**
 * Defines the FileProvider for the nordetro package.
 *
 * Used for accessing files shared via Intents to other apps.
 *
 * @see androidx.core.app.ShareCompat.IntentBuilder#setStream
 * @see androidx.core.content.FileProvider
 */
class FileProvider : androidx.core.content.FileProvider()
