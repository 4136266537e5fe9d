/*
 * Joins the base repository contract with TemplateItemStateProvider and adds no members of its
 * own.
 */
package com.nordetro.features.templates.repositories

import com.calrirex.templates.TemplateItemStateProvider
import com.nordetro.common.repositories.BaseRepository

interface TemplatesStateRepository: BaseRepository, TemplateItemStateProvider {
}
