package unnamed;

/** Stands in for the decoration type AvatarStore.AvatarListItem hands to r41.decorationBox (one of the text-field decoration kinds); no member of it is called. */
public final class p23 {
}
