package unnamed;

import kotlinx.coroutines.Job;

/**
 * Stands in for two things the code calls a session: the owner's snapshot observer, whose measuring
 * flag an alignment-line query sets while it lays out children, and a camera session, whose job says
 * whether it is still active.
 */
public final class Session {
    public boolean measuring;
    private final Job state;

    public Session(Job state) {
        this.state = state;
    }

    public Job getState() {
        return state;
    }
}
