package format;

// Declaration only: media3's MimeTypes, named by library code merged into TaggedDelegate.
public abstract class MimeKinds {
    /**
     * Throws in this stub; media3's MimeTypes.isImage returns false for null and true for image
     * types.
     */
    public static boolean isImage(String mimeType) {
        throw new UnsupportedOperationException();
    }
}
