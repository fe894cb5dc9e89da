package unnamed;

/** Stands in for Compose's UsageByParent: how a parent used a child's size (this host tracks none). */
public enum UsageState {
    NotUsed
}
