/*
 * Passes its parent and sampler array straight to the MapIteratorBase constructor and adds nothing
 * else.
 */
package unnamed;

public final class ChildrenGroup extends MapIteratorBase {
   public ChildrenGroup(Parent parent, Sampler[] samplers) {
      super(parent, samplers);
   }
}
