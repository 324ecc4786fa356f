// Declaration only: Material's Chip.ChipTouchHelper (q = its Chip), named by W.a_2.
package Z3;

import W.b_2;

public abstract class d_2 extends b_2 {
    public ChipFields q;
}
