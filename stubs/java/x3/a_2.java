package x3;

// Declaration only: an unidentified Firebase/Play services static helper returning a Task, named by ActionHandler.
public abstract class a_2 {
    public static M3.q_2 o(v5.f_2 request) {
        throw new UnsupportedOperationException();
    }
}
