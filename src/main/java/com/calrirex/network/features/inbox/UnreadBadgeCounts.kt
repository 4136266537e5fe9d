package com.calrirex.network.features.inbox

/**
 * Unread counts keyed by the badge count keys that inbox and main tabs name (badge_count_key).
 */
typealias UnreadBadgeCounts = Map<String, Int>
