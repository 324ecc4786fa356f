package app.model;

import java.util.ArrayList;

/**
 * Result of PlaylistStore.parsePlaylist: the entries in file order and the distinct group titles in
 * first-seen order.
 */
public class PlaylistData {
    /**
     * Both lists start empty rather than null.
     */
    public ArrayList<PlaylistEntry> entries = new ArrayList<>();
    public ArrayList<String> groups = new ArrayList<>();
}
