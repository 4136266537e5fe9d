package com.nordetro.environment

/**
 * Environment.DEVELOPMENT -> Development Environment
 * Environment.STAGE -> Staging Environment
 * Environment.PRODUCTION -> Production Environment
 */
enum class Environment(val apiBaseUrl: String, val webBaseUrl: String) {
    /**
     * The API version segment is part of each base URL, so all four entries must change together.
     */
    DEVELOPMENT("https://dev.app.example/0.13/", "https://www.web-dev.example"),
    /**
     * Shares its web base URL with development.
     */
    QA1("https://qa1.app.example/0.13/", "https://www.web-dev.example"),
    STAGE("https://stage.app.example/0.13/", "https://www.web-qa.example"),
    PRODUCTION("https://api.app.example/0.13/", "https://www.app.example"),
}
