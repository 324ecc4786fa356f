package t0;

// Declaration only: media3's androidx.media3.common.util.Consumer (accept named b), implemented by
// merged app classes only for library lambdas.
public interface e {
    void b(Object value);
}
