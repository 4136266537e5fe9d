/*
 * Declares the GIF file extension, including the leading dot.
 */
package com.calrirex.configurableui.glide.gif

const val GIF_FILE_EXTENSION = ".gif"
