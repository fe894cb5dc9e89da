/*
 * Holds two unrelated one-argument callbacks in one Function1, chosen by the kind each constructor
 * sets. Kind 0 takes a placement scope and places every stored placeable; kind 1 takes a focus
 * candidate and runs a directional focus search. The Object fields keep the constructor arguments
 * and invoke casts them back, so each constructor fixes which types they carry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ChildPlacementAction implements Function1 {
	public final byte kind;

	public final Object first;

	public final Object second;

	public final Object third;

	/**
	 * Kind 0 passes it as the second argument of every alignment call; kind 1 uses it as the
	 * search direction.
	 */
	public final int number;

	public final Object fourth;

	public ChildPlacementAction(Placeable[] placeables, MeasurePolicy policy, int i, LayoutScope scope, int[] positions) {
        this.kind = 0;
        this.first = placeables;
        this.second = policy;
        this.number = i;
        this.third = scope;
        this.fourth = positions;
    }

    public ChildPlacementAction(FocusTarget target, FocusTarget root, FocusCandidateBox rect, int i, SearchContext context) {
        this.kind = 1;
        this.first = target;
        this.second = root;
        this.third = rect;
        this.number = i;
        this.fourth = context;
    }

	@Override
	public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                Placeable[] placeables = (Placeable[]) this.first;
                MeasurePolicy policy = (MeasurePolicy) this.second;
                int i = this.number;
                LayoutScope scope = (LayoutScope) this.third;
                int[] positions = (int[]) this.fourth;
                int length = placeables.length;
                int i3 = 0;
                // positions needs at least as many entries as placeables; i3 runs in step with i4,
                // so entry n is the last place argument for child n.
                for (int i4 = 0; i4 < length; i4++) {
                    Placeable placeable = placeables[i4];
                    int i5 = i3 + 1;
                    placeable.getClass();
                    Object parentData = placeable.getParentData();
                    ParentDataHolder holder = parentData instanceof ParentDataHolder ? (ParentDataHolder) parentData : null;
                    LayoutDirection layoutDirection = scope.getLayoutDirection();
                    ModifierInfo info = holder != null ? holder.alignmentInfo : null;
                    // A child whose parent data is a ParentDataHolder with alignment info uses
                    // that alignment; any other child uses the policy's cross alignment.
                    PlacementScope.place(placementScope, placeable, info != null ? info.alignment.align(placeable.measuredSize, i, layoutDirection) : policy.crossAlignment.align(placeable.measuredSize, i, layoutDirection), positions[i3]);
                    i3 = i5;
                }
                return Unit.INSTANCE;
            default:
                FocusTarget target = (FocusTarget) this.first;
                FocusTarget root = (FocusTarget) this.second;
                FocusCandidateBox rect = (FocusCandidateBox) this.third;
                int direction = this.number;
                SearchContext context = (SearchContext) this.fourth;
                FocusCandidate candidate = (FocusCandidate) obj;
                // If target is not the active focus target of root's owner, the callback returns
                // TRUE without searching.
                if (target != FocusUtils.requireHost(root).getFocusOwner().getActiveTarget()) {
                    return Boolean.TRUE;
                }
                boolean found = FocusSearch.search(direction, context, root, rect);
                // null means the search is still undecided
                return found || !candidate.isActive() ? Boolean.valueOf(found) : null;
        }
	}
}
