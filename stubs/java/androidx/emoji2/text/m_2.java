// Declaration only: emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader with its private members
// under their R8 names (u mContext, x mLock, z mExecutor, B mCallback, d() retrieveFontInfo, a() cleanUp),
// named by library code in RunnableTask kind 27 and KeyedRunnable kind 7.
package androidx.emoji2.text;

import android.content.Context;

import java.util.concurrent.Executor;

import fontprovider.FontResult;
import loading.LoadCallback;

public abstract class m_2 implements g_2 {
    public Context u;
    public Object x;
    public Executor z;
    public LoadCallback B;

    public abstract FontResult d();

    public abstract void a();
}
