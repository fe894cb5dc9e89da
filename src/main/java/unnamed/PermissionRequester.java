package unnamed;

/** Asks the user for a runtime permission (the scanner asks for the camera, SuspendTask2 kind 16). */
public interface PermissionRequester {
    void request(String permission);
}
