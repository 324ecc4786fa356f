package app.compat;

// Declaration only: androidx.core's DifferentialMotionFlingTarget, implemented by library code merged into ResultContract.
public interface FlingTarget {
    boolean onFling(float velocity);

    void stopFling();

    float getVerticalScrollFactor();
}
