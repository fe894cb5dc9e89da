package unnamed;

/** Stands in for the configuration node a ConfigEntry pairs with its flags (the code reads none of its members). */
public interface ConfigNode {
}
