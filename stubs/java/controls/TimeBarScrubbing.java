// Declaration only: media3-ui's DefaultTimeBar with its private stopScrubbing(boolean) under its R8 name d,
// named by library code in RunnableTask kind 9.
package controls;

public abstract class TimeBarScrubbing {
    public abstract void d(boolean canceled);
}
