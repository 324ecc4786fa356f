// Declaration only: an R8-named Material timepicker class (m = its posted update), named by library code in
// RunnableTask's default kind.
package com.google.android.material.timepicker;

public abstract class e {
    public abstract void m();
}
