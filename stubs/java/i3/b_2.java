package i3;

// Declaration only: datatransport's SynchronizationGuard.CriticalSection, implemented by library code merged into ActionHandler.
public interface b_2 {
    Object e();
}
