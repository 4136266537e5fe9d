/*
 * A step that maps a possibly null string to another possibly null string.
 */
package com.calrirex.configurableui

interface StringProcessor {
    fun process(string: String?): String?
}
