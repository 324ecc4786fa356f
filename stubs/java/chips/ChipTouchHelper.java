// Declaration only: Material's Chip.ChipTouchHelper (q = its Chip), named by TouchHelperNodeProvider.
package chips;

import accessibility.ExploreByTouchHelperFields;

public abstract class ChipTouchHelper extends ExploreByTouchHelperFields {
    public ChipFields q;
}
