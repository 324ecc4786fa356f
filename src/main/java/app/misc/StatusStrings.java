package app.misc;

/**
 * Uses type byte 0x12, which differs from the 0x13 in StringResources, so these four are a separate
 * resource type with their own ID space.
 */
public abstract class StatusStrings {
  public static int error = 0x7f120000;
  /**
   * live here and StringResources.live share a name but have different IDs. Passing this one where a string
   * is expected fails the lookup.
   */
  public static int live = 0x7f120003;
  public static int loading = 0x7f120004;
  public static int update = 0x7f120005;
}
