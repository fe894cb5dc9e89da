package unnamed;

/** Stands in for a CameraX listener given a ji (b). */
public interface k21 {
    void b(ji value);
}
