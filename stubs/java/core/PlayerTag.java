// Declaration only: media3's PlayerId, named by library code merged into app.components.FlagSource.
package core;

public abstract class PlayerTag {
}
