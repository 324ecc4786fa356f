package source;

import format.TrackSet;

// Declaration only: media3's TrackGroupArray, named by library code merged into TaggedDelegate.
public class TrackGroupList {
    public int length;

    /**
     * Groups are dropped, so length stays 0; media3 keeps them.
     */
    public TrackGroupList(TrackSet... trackGroups) {
    }

    public TrackSet get(int index) {
        throw new UnsupportedOperationException();
    }
}
