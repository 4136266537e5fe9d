/*
 * Extension getters on a nullable ListItem that read its first and second titles, giving null when
 * either is missing.
 */
package com.calrirex.templates.listitem

import com.calrirex.network.features.templates.ListItem
import com.calrirex.network.features.templates.Title

val ListItem?.title: Title?
    get() {
        return this?.titles?.firstOrNull()
    }

val ListItem?.subtitle: Title?
    get() {
        return this?.titles?.getOrNull(1)
    }
