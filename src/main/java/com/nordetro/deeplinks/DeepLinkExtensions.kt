package com.nordetro.deeplinks

fun createDeeplink(host: String, route: String, vararg args: Pair<String, String?>): String {
    val nonEmptyArgs = args.filter { !it.second.isNullOrEmpty() }
    return "%s://%s/%s%s".format(
        "pray",
        host,
        route,
        nonEmptyArgs.joinToString(separator = "&", prefix = "?") {
            "${it.first}=${it.second}"
        }
    )
}

fun createPageDeeplink(
    route: String,
    vararg args: Pair<String, String?>
): String = createDeeplink(DeepLinkHosts.PAGE, route, *args)

fun createActionDeeplink(
    route: String,
    vararg args: Pair<String, String?>
): String = createDeeplink(DeepLinkHosts.ACTION, route, *args)
