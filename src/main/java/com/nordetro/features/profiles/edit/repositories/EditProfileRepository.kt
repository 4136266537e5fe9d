/*
 * Suspend contract for checking an email and uploading a profile image, whose resulting URL may be
 * null.
 */
package com.nordetro.features.profiles.edit.repositories

import com.nordetro.common.repositories.BaseRepository
import java.io.File

interface EditProfileRepository: BaseRepository{
     suspend fun verifyEmail(email: String): Boolean
     suspend fun uploadProfileImage(file: File): String?
}
