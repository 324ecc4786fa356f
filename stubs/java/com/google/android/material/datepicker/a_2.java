// Declaration only: an R8-merged Parcelable.Creator (kind 3 ActivityResult, kind 4 IntentSenderRequest),
// named by the decompiled copies in activity/result/*.
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 implements Parcelable.Creator {
    public a_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) { throw new UnsupportedOperationException(); }

    @Override
    public Object[] newArray(int size) { throw new UnsupportedOperationException(); }
}
