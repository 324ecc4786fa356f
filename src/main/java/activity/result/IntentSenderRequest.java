/*
 * Holds an IntentSender with an optional fill-in Intent and two flag ints, and writes all four to
 * a Parcel.
 */
package activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.a_2;

// Richiesta di avvio intent nativo
public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new a_2(4);

    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender,
                               Intent fillInIntent,
                               int flagsMask,
                               int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is sender, fill-in Intent, flagsMask, flagsValues, and any code reading
        // this Parcel must use the same order. writeParcelable accepts null, so a missing fill-in
        // Intent is written as a null entry.
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.fillInIntent, flags);
        dest.writeInt(this.flagsMask);
        dest.writeInt(this.flagsValues);
    }
}
