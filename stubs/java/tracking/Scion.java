/*
 * Both static checks here always throw UnsupportedOperationException, while the library's own
 * checks return normally for an initialized component or prefs.
 */
package tracking;

// Declaration only: Play services measurement's core object and its parts, named by library code merged into AdapterHost.
public abstract class Scion {
    public Prefs prefs;
    public Logger logger;
    public Scheduler scheduler;
    public Config config;

    public abstract boolean isDisabled();

    public static void checkInitialized(Object component) {
        throw new UnsupportedOperationException();
    }

    public static void checkPrefsInitialized(Object prefs) {
        throw new UnsupportedOperationException();
    }

    public abstract static class Prefs {
        public LongPref campaignTime;
        public StringPref campaignUrl;
    }

    public abstract static class LongPref {
        public abstract long get();

        public abstract void set(long value);
    }

    public abstract static class StringPref {
        public abstract void set(String value);
    }

    public abstract static class Logger {
        public LogWriter debug;
        public LogWriter error;
        public LogWriter errorMonitored;
        public LogWriter errorNotMonitored;
        public LogWriter verbose;
        public LogWriter warning;
        public LogWriter warningMonitored;
        public LogWriter warningNotMonitored;
        public LogWriter info;
    }

    public abstract static class Scheduler {
        public abstract void checkOnWorkerThread();

        public abstract void post(Runnable task);
    }

    public abstract static class Config {
        public abstract long getLong(String appId, ConfigFlag flag);
    }
}
