package u1;

// Declaration only: media3's CeaDecoder (its private availableOutputBuffers queue), named by library code merged into ActionHandler.
public abstract class i_2 {
    public java.util.Collection b;
}
