package schema;

import java.util.List;

// Declaration only: Room's TableInfo.Index, named by Fetch2's Room code merged into ResultContract.
public class IndexSpec {
    /**
     * Arguments are dropped; Room's TableInfo.Index keeps them.
     */
    public IndexSpec(String name, boolean unique, List columns, List orders) {
    }
}
