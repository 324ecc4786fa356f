// Declaration only: androidx.core's TypefaceCompat.sTypefaceCompatImpl (createFromFontInfo), named by
// library code in RunnableTask kind 27.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import fontprovider.FontResult;

public abstract class TypefaceFactory {
    /**
     * Null unless set here; androidx.core picks one per API level.
     */
    public static TypefaceFactory impl;

    public abstract Typeface create(Context context, FontResult[] fonts, int style);
}
