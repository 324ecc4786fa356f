/*
 * Wraps an activity's result code and optional Intent so they can go into a Parcel: the code
 * first, then a 0/1 flag, then the Intent only when the flag is 1.
 */
package activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.a_2;

// Rappresenta il risultato finito di un'Activity.
// Contiene resultCode (OK / Cancel) e i dati Intent.
public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new a_2(3);

    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        Intent intent = this.data;
        // The flag tells the reading side whether Intent bytes follow. A null data writes only the
        // 0.
        dest.writeInt(intent == null ? 0 : 1);
        if (intent != null) intent.writeToParcel(dest, flags);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{");
        sb.append("resultCode=");

        int code = resultCode;
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED. Any other code, such as 5, prints as
        // its number.
        String codeName = (code == -1) ? "RESULT_OK" :
                (code == 0) ? "RESULT_CANCELED" :
                        String.valueOf(code);

        sb.append(codeName);
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }
}
