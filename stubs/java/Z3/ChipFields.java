// Declaration only: Material's Chip with its private members under their R8 names (B onCloseIconClickListener,
// N_3 touchHelperEnabled, M touchHelper), named by TouchHelperNodeProvider.
package Z3;

import android.content.Context;
import android.view.View;

import com.google.android.material.chip.Chip;

public abstract class ChipFields extends Chip {
    public View.OnClickListener B;
    public boolean N_3;
    public d_2 M;

    public ChipFields(Context context) {
        super(context);
    }
}
