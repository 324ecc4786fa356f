// Declaration only: an unidentified media3 video-sink listener holder, named by library code in
// MessageRunnable type 28.
package video;

public abstract class VideoOutputHolder {
    public Object listener;
}
