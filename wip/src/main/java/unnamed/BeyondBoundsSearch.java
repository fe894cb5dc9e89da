package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The block AppUtils.searchFocusCandidates gives CoroutineRunner.searchBeyondBounds, run each time
 * the lazy layout around candidate has laid out more items (hasMoreContent: whether it can lay out
 * still more). It stops (true) once the focus moved away from activeChild meanwhile; otherwise it
 * searches candidate's children again and answers true when one took the focus, false when nothing
 * more can come, or null to have more items laid out.
 */
public final class BeyondBoundsSearch implements Function1 {
	public final FocusTargetNode activeChild;
	public final FocusTargetNode candidate;
	public final FocusRect candidateRect;
	public final int direction;
	public final FocusVisitor visitor;

	public BeyondBoundsSearch(FocusTargetNode activeChild, FocusTargetNode candidate, FocusRect candidateRect, int direction, FocusVisitor visitor) {
		this.activeChild = activeChild;
		this.candidate = candidate;
		this.candidateRect = candidateRect;
		this.direction = direction;
		this.visitor = visitor;
	}

	@Override
	public Object invoke(Object hasMoreContent) {
		if (FocusUtils.requireHost(candidate).getFocusOwner().getActiveTarget() != activeChild) {
			return Boolean.TRUE;
		}
		boolean found = AppUtils.searchChildrenForFocus(direction, visitor, candidate, candidateRect);
		return found || !((Boolean) hasMoreContent) ? Boolean.valueOf(found) : null;
	}
}
