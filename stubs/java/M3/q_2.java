package M3;

// Declaration only: Play services' Task implementation (zzw), named by Firebase Messaging code merged into ActionHandler.
public abstract class q_2 {
    public Object a;
    public boolean c;
    public boolean d;
    public Object e;
    public Exception f;
}
