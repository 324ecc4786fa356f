package tracking;

// Declaration only: Play services measurement's service, named by library code merged into AdapterHost.
public abstract class EventService {
    public Scion scion;

    public abstract Scion.Scheduler getScheduler();
}
