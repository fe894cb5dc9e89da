package unnamed;

// Stands in for the result holder SuspendTask2 kinds 0 and 1 hand on: only its value is read.
public final class ActionResult {
    public final Object value;

    public ActionResult(Object value) {
        this.value = value;
    }
}
