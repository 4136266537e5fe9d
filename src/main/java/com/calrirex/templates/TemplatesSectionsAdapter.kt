/*
 * Gives both template adapters one SectionsHandler property that callers can read.
 */
package com.calrirex.templates

import com.calrirex.configurableui.viewspaces.SectionsHandler

interface TemplatesSectionsAdapter {

    val sectionsHandler: SectionsHandler
}
