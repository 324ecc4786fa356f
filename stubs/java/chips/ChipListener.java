package chips;

import java.util.ArrayList;

// Declaration only: Material's CheckableGroup.OnCheckedStateChangeListener, named by library code merged into ResultContract.
public interface ChipListener {
    void onChipsChanged(ArrayList chips);
}
