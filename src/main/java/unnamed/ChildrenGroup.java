package unnamed;

/**
 * Adds nothing; it passes parent and samplers straight to the superclass.
 */
public final class ChildrenGroup extends c42 {
   public ChildrenGroup(Parent parent, Sampler[] samplers) {
      super(parent, samplers);
   }
}
