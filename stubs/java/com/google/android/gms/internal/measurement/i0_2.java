package com.google.android.gms.internal.measurement;

import events.EventListener;

// Declaration only: Play services measurement's event listener wrapper (not served), named by library code merged into AdapterHost.
public class i0_2 {
    public i0_2(EventListener listener) {
    }
}
