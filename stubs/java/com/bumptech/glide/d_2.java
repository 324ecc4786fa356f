package com.bumptech.glide;

// Declaration only: an unidentified static helper (likely Crashlytics' background-thread check), named d_2.p() by Crashlytics code merged into EventAdapter.
public abstract class d_2 {
    public static void p() {
        throw new UnsupportedOperationException();
    }
}
