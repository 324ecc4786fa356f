// Declaration only: Material's Chip.ChipTouchHelper (q = its Chip), named by TouchHelperNodeProvider.
package Z3;

import accessibility.ExploreByTouchHelperFields;

public abstract class d_2 extends ExploreByTouchHelperFields {
    public ChipFields q;
}
