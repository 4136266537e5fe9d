/*
 * Exposes nullable details about the current user, their community and organization, and a
 * presentation style.
 */
package com.nordetro.deeplinks

interface DefaultDataProvider {
    val userId: String?
    val userName: String?
    val communityId: String?
    val organizationId: String?
    val communityName: String?
    val presentationStyle: String?
}
