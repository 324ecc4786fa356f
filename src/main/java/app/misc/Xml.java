/*
 * Four resource IDs with type byte 0x16 and consecutive entries 0 through 3.
 */
package app.misc;

public abstract class Xml {
  public static int backup_rules = 0x7f160000;
  public static int data_extraction_rules = 0x7f160001;
  public static int provider_paths = 0x7f160002;
  public static int remote_config_defaults = 0x7f160003;
}
