package media;

import source.TrackGroupList;

// Declaration only: a media3 MediaPeriod inside a MergingMediaPeriod, named by library code merged into TaggedDelegate.
public abstract class SourcePeriod {
    public TrackGroupList trackGroups;

    public abstract void ensurePrepared();
}
