package unnamed;

/** Stands in for Compose's Shape as AvatarStore names it (br2); Shape is it. */
public interface br2 extends Shape {
}
