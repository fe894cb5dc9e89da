/*
 * Routes an action callback to one of two captured targets. Kind 0 releases a presenter's current
 * y and x objects, runs the holder's d(), and rebuilds the presenter's list from F. Any other kind
 * rebuilds an editor's list from G for the stored size.
 */
package unnamed;

import android.util.Size;

import java.util.List;

/**
 * Kind selects the branch and must match the runtime types: 0 expects a Presenter with a CloseableErrorListener, any
 * other kind an Editor with a Size.
 */
public final class ActionDispatcher implements ActionListener {
   public final byte kind;
   public final Target target;
   public final Object argument;

   public ActionDispatcher(Target target, Object argument, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void accept(Action action) {
		Target target = this.target;
		Object argument = this.argument;
		switch (kind) {
			case 0 -> {
				Presenter thisPresenter = ((Presenter) target);
				CloseableErrorListener holder = ((CloseableErrorListener) argument);
				// Kind 0 does nothing when d() returns null; otherwise the main-thread check runs
				// before any field is touched.
				if (thisPresenter.d() != null) {
					r41.checkMainThread();

					// Each of y and x is released once and then set to null, so a second dispatch
					// finds nothing to release.
					if (thisPresenter.y != null) {
						thisPresenter.y.b();
						thisPresenter.y = null;
					}

					if (thisPresenter.x != null) {
						thisPresenter.x.a();
						thisPresenter.x = null;
					}

					holder.d();

					thisPresenter.f();
					Scope menuScope = (Scope) thisPresenter.h;
					StreamSpec spec = thisPresenter.i;
					// F's result is stored in w, and its c() becomes the only element of the list
					// passed to D, followed by q().
					thisPresenter.D(List.of((thisPresenter.w = thisPresenter.F(menuScope, spec)).c()));
					thisPresenter.q();
				}
			}
			default -> {
				Editor editor = ((Editor) target);
				Size size = ((Size) argument);
				// CollectionsUtil.I wraps the c() result of G for D, then q() runs, as in the
				// presenter branch.
				editor.D(CollectionsUtil.I(editor.G(size).c()));
				editor.q();
			}
		}
	}
}
