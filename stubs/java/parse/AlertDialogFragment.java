package parse;

// Declaration only: Lottie's LottieResult (not a dialog), named by library code merged into TaggedDelegate.
public abstract class AlertDialogFragment {
    public Object value;
}
