package unnamed;

/** Stands in for Compose's PaddingValues as a Scaffold hands it to its content; Paddings implements it. */
public interface ContentPadding {
}
