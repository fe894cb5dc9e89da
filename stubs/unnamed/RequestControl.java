package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

/** Stands in for camera-pipe-integration's request control: changes the repeating request's parameters. */
public interface RequestControl {
    Deferred removeKeys(List keys);

    Deferred update(Map values, UpdateMode mode);
}
