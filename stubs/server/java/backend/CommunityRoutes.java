package backend;

/** Part of the backend stand-in (stands in for the app's REST server): the legacy community calls. */
final class CommunityRoutes {
    CommunityRoutes(BackendStandIn server, Store store) {
    }
}
