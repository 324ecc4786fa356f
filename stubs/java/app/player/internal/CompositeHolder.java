// Declaration only: an R8-merged holder (media3's AudioBecomingNoisyManager: primary context, secondary
// receiver, enabled; Crashlytics' UserMetadata.SerializeableKeysMap: primary keys reference, secondary
// queued serializer, tertiary UserMetadata, enabled isInternal), named by library code in AudioNoisyReceiver
// and RunnableTask kinds 0, 1, 20.
package app.player.internal;

public abstract class CompositeHolder {
    public boolean enabled;
    public Object primary;
    public Object secondary;
    public Object tertiary;
}
