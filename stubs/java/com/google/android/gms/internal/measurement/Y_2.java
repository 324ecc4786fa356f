package com.google.android.gms.internal.measurement;

// Declaration only: a Play services measurement runnable that registers an event listener (not served), named by library code merged into AdapterHost.
public class Y_2 implements Runnable {
    public Y_2(l0_2 host, i0_2 listener) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
