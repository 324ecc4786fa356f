package model;

/**
 * A playlist the user saved: a display name and either a URL or the path of a copied file.
 */
public final class Playlist {
    public String name;
    public String url;

    /**
     * Nothing here checks whether url is a web address or a file path.
     */
    public Playlist(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
