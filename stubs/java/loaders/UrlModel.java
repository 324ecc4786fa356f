// Declaration only: Glide's GlideUrl, named by library code merged into app.components.FlagSource.
package loaders;

public abstract class UrlModel {
}
