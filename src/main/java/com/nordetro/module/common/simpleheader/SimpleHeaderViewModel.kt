/*
 * Supplies the single text that a simple header shows as its title.
 */
package com.nordetro.module.common.simpleheader

interface SimpleHeaderViewModel {
    val headerTitle: String
}
