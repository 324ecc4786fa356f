package g5;

// Declaration only: firebase-encoders-json's JsonDataEncoderBuilder configuration, named by library code merged into ActionHandler.
public abstract class d_2 {
    public java.util.Map a;
    public java.util.Map b;
    public Object c;
    public boolean d;
}
