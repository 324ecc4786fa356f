package events;

// Declaration only: Play services measurement's AppMeasurementSdk.OnEventListener, named by library code merged into AdapterHost.
public interface EventListener {
}
