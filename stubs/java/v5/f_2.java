package v5;

// Declaration only: an unidentified Firebase-internal type, the argument of x3.a_2.o in ActionHandler.
public interface f_2 {
}
