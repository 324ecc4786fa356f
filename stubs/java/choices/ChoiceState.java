// Declaration only: Firebase Remote Config's Personalization state (analytics connector provider, logged choice
// ids), named by library code in KeyedRunnable's default kind.
package choices;

public abstract class ChoiceState {
    public Object loggerProvider;
    public Object loggedChoices;
}
