package results;

import android.content.Intent;

// Declaration only: androidx.activity's ActivityResult fields, named by library code merged into ResultContract.
public abstract class ActivityOutcome {
    public int resultCode;
    public Intent data;
}
