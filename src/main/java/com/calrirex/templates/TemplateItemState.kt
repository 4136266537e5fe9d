/*
 * Three nullable flags for a template item, all null by default, as in EMPTY.
 */
package com.calrirex.templates

data class TemplateItemState(
    val checked: Boolean? = null,
    val clicked: Boolean? = null,
    val disabled: Boolean? = null,
) {
    companion object {
        val EMPTY = TemplateItemState()
    }
}
