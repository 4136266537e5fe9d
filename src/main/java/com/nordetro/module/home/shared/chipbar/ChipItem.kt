package com.nordetro.module.home.shared.chipbar

/**
 * One chip of a [ChipBarView]: the label shown and the id it is removed by.
 */
data class ChipItem(val name: String?, val id: String)
