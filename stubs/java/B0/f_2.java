package B0;

// Declaration only: Firebase Messaging's GmsRpc, named by library code merged into ActionHandler.
public interface f_2 {
}
