package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.List;

// Declaration only: Play services measurement's AppMeasurementSdk implementation (not served), named by library code merged into AdapterHost.
public abstract class l0_2 {
    public List<Object> c;
    public Service f;

    public abstract void c(Runnable task);

    // The measurement service binder.
    public interface Service {
        void registerOnMeasurementEventListener(i0_2 listener) throws RemoteException;
    }
}
