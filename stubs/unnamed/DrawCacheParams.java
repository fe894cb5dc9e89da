package unnamed;

/** Stands in for Compose's BuildDrawCacheParams: density b(), size d() (width and height float bits packed) and layout direction. */
public interface DrawCacheParams {
    DensityConverter b();

    long d();

    LayoutDirectionValue getLayoutDirection();
}
