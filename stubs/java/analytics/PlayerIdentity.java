// Declaration only: media3's PlayerId (logSessionHolder = its LogSessionIdApi31 holder), named by library code
// in app.player.internal.MetricsSessionCreator.
package analytics;

import app.animation.TaggedDelegate;

public abstract class PlayerIdentity {
    public TaggedDelegate logSessionHolder;
}
