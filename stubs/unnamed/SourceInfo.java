package unnamed;

import java.util.ArrayList;

/** Stands in for Compose's group source information: its child groups (SourceInfo) and leaves (LeafInfo), or null. */
public class SourceInfo {
    public ArrayList children;
}
