package sheets;

import java.util.ArrayList;

// Declaration only: BottomSheetBehavior's private callbacks list, named q0 by library code merged into ResultContract.
public abstract class BehaviorFields {
    public ArrayList q0;
}
