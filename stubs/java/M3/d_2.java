package M3;

// Declaration only: Play services' OnCompleteListener, implemented by Firebase code merged into ActionHandler.
public interface d_2 {
    void t(q_2 task);
}
