// Declaration only: Firebase Crashlytics' UserMetadata (metaDataStore, sessionIdentifier), named by library
// code in RunnableTask kind 20.
package persistence;

public abstract class WriteTarget {
    public Object writer;
    public Object sessionId;
}
