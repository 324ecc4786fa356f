package e5;

// Declaration only: firebase-encoders' EncodingException, caught by library code merged into ActionHandler.
public class b_2 extends RuntimeException {
}
