/*
 * Marker annotation for classes and functions, stored in class files but hidden from reflection.
 */
package com.sendbird.android.annotation

@Retention(value = AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class AIChatBotExperimental
