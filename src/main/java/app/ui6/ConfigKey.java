package app.ui6;

/**
 * A setting's names: the key it has in remote config, and an older snake_case name that some
 * settings also have (none unless a key gives one).
 */
public abstract class ConfigKey {
   public abstract String getRemoteKey();

   public String getLegacyKey() {
      return null;
   }
}
