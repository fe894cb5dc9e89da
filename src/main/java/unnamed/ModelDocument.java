package unnamed;

/** A document handed to a view model's work (CollectOrRestoreTask kind 4); no member of it is read here. */
public final class ModelDocument {
}
