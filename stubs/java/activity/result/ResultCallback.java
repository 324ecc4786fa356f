// Declaration only: androidx.activity's ActivityResultCallback (onActivityResult), named by library code (activity/result/*, merged classes).
package activity.result;

public interface ResultCallback {
    void onResult(Object result);
}
