// Declaration only: Material's Chip with its private members under their R8 names (B onCloseIconClickListener,
// N_3 touchHelperEnabled, M touchHelper), named by TouchHelperNodeProvider.
package chips;

import android.content.Context;
import android.view.View;

import com.google.android.material.chip.Chip;

public abstract class ChipFields extends Chip {
    public View.OnClickListener B;
    public boolean N_3;
    public ChipTouchHelper M;

    public ChipFields(Context context) {
        super(context);
    }
}
