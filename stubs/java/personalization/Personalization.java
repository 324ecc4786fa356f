// Declaration only: Firebase Remote Config's Personalization, named by library code in KeyedRunnable's default kind.
package personalization;

import choices.ChoiceState;

public abstract class Personalization {
    public ChoiceState state;
}
