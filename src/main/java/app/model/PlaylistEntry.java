package app.model;

/**
 * One entry of a parsed M3U playlist, with the request headers and DRM values its tags carried.
 */
public class PlaylistEntry {
    public String name;
    public String logo;
    public String group;
    /** tvg-id of the entry. */
    public String id;
    /**
     * url, userAgent, referer, origin and cookie are passed together to PlaylistStore.buildLink.
     */
    public String url;
    public String userAgent;
    public String referer;
    public String origin;
    public String cookie;
    /** DRM scheme (inputstream.adaptive.license_type), e.g. "clearkey". */
    public String scheme;
    /** DRM key or licence URL (inputstream.adaptive.license_key). */
    public String api;
}
