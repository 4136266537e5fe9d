package com.nordetro.environment

/**
 * Environment.DEVELOPMENT -> Development Environment
 * Environment.STAGE -> Staging Environment
 * Environment.PRODUCTION -> Production Environment
 */
enum class Environment(private val givenApiBaseUrl: String, private val givenWebBaseUrl: String) {
    /**
     * The API version segment is part of each base URL, so all four entries must change together.
     */
    DEVELOPMENT("https://dev.app.example/0.13/", "https://www.web-dev.example"),
    /**
     * Shares its web base URL with development.
     */
    QA1("https://qa1.app.example/0.13/", "https://www.web-dev.example"),
    STAGE("https://stage.app.example/0.13/", "https://www.web-qa.example"),
    PRODUCTION("https://api.app.example/0.13/", "https://www.app.example");

    /**
     * The setting "backend.url" (a system property, e.g. http://127.0.0.1:40123) takes the place of each URL's host,
     * keeping its path; the start command and the tests set it to the backend stand-in. Unset, the URLs above stand.
     */
    val apiBaseUrl: String get() = System.getProperty("backend.url")?.let { givenApiBaseUrl.replace(Regex("^https://[^/]+"), it) } ?: givenApiBaseUrl
    val webBaseUrl: String get() = System.getProperty("backend.url")?.let { givenWebBaseUrl.replace(Regex("^https://[^/]+"), it) } ?: givenWebBaseUrl
}
