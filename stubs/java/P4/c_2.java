package P4;

// Declaration only: firebase-encoders' DataEncoder built by JsonDataEncoderBuilder, named by library code merged into ActionHandler.
public abstract class c_2 {
    public Object v;
}
