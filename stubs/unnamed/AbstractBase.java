package unnamed;

/** Stands in for the library base class of DefaultBase (the code reads none of its members). */
public abstract class AbstractBase {
}
