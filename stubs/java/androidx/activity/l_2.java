// Declaration only: an androidx.activity class whose static N is read for class initialisation,  kind 5.
package androidx.activity;

public abstract class l_2 {
    public static int N;
}
