package g;

// Declaration only: an argument of BackgroundClickListener/BackgroundTask, a type whose code is not
// in the first commit; no member of it is used and nothing creates the listener.
public abstract class Host {
}
