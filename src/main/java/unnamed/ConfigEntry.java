/*
 * Immutable pairing of a config node with two flags, enabled and fallback, all fixed at
 * construction.
 */
package unnamed;

public final class ConfigEntry {
   public final ConfigNode config;
   public final boolean enabled;
   public final boolean fallback;

   public ConfigEntry(ConfigNode config, boolean enabled, boolean fallback) {
      this.config = config;
      this.enabled = enabled;
      this.fallback = fallback;
   }
}
