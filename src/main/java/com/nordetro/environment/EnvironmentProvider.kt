/*
 * Wraps the EnvironmentStorage singleton: currentEnvironment reads the stored choice on every
 * access, each is check compares it with one enum constant, and setCurrentEnvironment writes
 * through to storage.
 */
package com.nordetro.environment

import android.content.Context

class EnvironmentProvider(private val context: Context) {

    private val environmentStorage by lazy {
        EnvironmentStorage.getInstance(context)
    }

    val currentEnvironment: Environment
        get() = environmentStorage.environment

    fun isDevelopment(): Boolean {
        return currentEnvironment == Environment.DEVELOPMENT
    }

    fun isQA(): Boolean {
        return currentEnvironment == Environment.QA1
    }

    fun isStaging(): Boolean {
        return currentEnvironment == Environment.STAGE
    }

    fun isProduction(): Boolean {
        return currentEnvironment == Environment.PRODUCTION
    }

    fun setCurrentEnvironment(environment: Environment) {
        environmentStorage.environment = environment
    }

    /**
     * Returns true whatever environment is stored.
     */
    fun isReleaseBuild() = true
}
