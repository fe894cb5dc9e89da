package unnamed;

/** Stands in for an internal listener interface of merged objects (AvatarStore) that is handed a ce0 target. */
public interface oa3 {
    void f(ce0 scope);

    void h(int index, ce0 scope, os output);
}
