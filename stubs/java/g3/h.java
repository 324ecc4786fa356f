package g3;

// Declaration only: datatransport's WorkInitializer, named by library code merged into ActionHandler.
public abstract class h {
    public Object b;
    public Scheduler c;

    // Declaration only: datatransport's WorkScheduler.
    public abstract static class Scheduler {
        public abstract void a(a3.i_2 transportContext, int attemptNumber, boolean force);
    }
}
