// Declaration only: androidx.activity's ActivityResultRegistry with its private fields under their R8 names
// (b keyToRc, d launchedKeys, e keyToCallback, f parsedPendingResults, g pendingResults; b(..) onLaunch,
// f(key) unregister), named by the decompiled copies in activity/result/*.
package androidx.activity;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.List;
import java.util.Map;

public abstract class j_2 {
    public Map b;
    public List d;
    public Map e;
    public Map f;
    public Bundle g;

    public abstract void b(int requestCode, ActivityResultContract contract, Object input);

    public abstract void f(String key);
}
