package unnamed;

/** Stands in for the decoration type AvatarStore.AvatarCard hands to r41.decorationBox (one of the text-field decoration kinds); no member of it is called. */
public final class o23 {
}
