// Declaration only: androidx.core's TraceCompat (b = beginSection), merged by R8 into a class under Glide's
// package, named by library code in RunnableTask kind 27.
package com.bumptech.glide;

public abstract class c_2 {
    public static void b(String sectionName) { throw new UnsupportedOperationException(); }
}
