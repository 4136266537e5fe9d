/*
 * Holds the status bar color and the system UI flags chosen for it.
 */
package com.nordetro.features.templates.data

data class StatusBar(
    val statusBarColor: Int,
    val systemUiVisibility: Int,
)
