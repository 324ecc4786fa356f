// Declaration only: Firebase's ComponentRegistrar (not served), named by library code merged into app.components.FlagSource.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
