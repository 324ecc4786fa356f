package core;

// Declaration only: Crashlytics' SettingsProvider, named by code merged into EventAdapter (not Fetch2's registry.ListenerRegistry).
public interface ListenerRegistry {
}
