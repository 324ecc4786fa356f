package tracking;

// Declaration only: Play services measurement's per-level log writer, named by library code merged into AdapterHost.
public abstract class LogWriter {
    public abstract void log(String message);

    public abstract void log(Object arg, Object message);

    public abstract void log(Object arg1, Object arg2, Object message);

    public abstract void log(String message, Object arg1, Object arg2, Object arg3);
}
