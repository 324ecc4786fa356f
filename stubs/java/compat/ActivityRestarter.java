// Declaration only: androidx.core's ActivityRecreator with its reflected statics, named by library code in
// RunnableTask kind 5.
package compat;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ActivityRestarter {
    public static Method relaunchMethod;
    public static Method stopMethod;
    public static Method legacyStopMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static Handler mainHandler;
}
