/*
 * Value object holding two required surface edges and a list of output configs, with equality,
 * hash and text built from all three.
 */
package unnamed;

import java.util.ArrayList;

public final class SurfaceEdges {
    public final SurfaceEdge primary;
    public final SurfaceEdge secondary;
    /**
     * Compared through ArrayList.equals, so the same configs in a different order make two
     * instances unequal.
     */
    public final ArrayList outConfigs;

    public SurfaceEdges(SurfaceEdge primarySurfaceEdge, SurfaceEdge secondarySurfaceEdge, ArrayList outConfigs) {
        // Both edges are required. throw null raises NullPointerException after ValueClassNullCheck.a. outConfigs
        // is not checked.
        if (primarySurfaceEdge == null) {
            ValueClassNullCheck.a("Null primarySurfaceEdge");
            throw null;
        }
        this.primary = primarySurfaceEdge;
        if (secondarySurfaceEdge == null) {
            ValueClassNullCheck.a("Null secondarySurfaceEdge");
            throw null;
        }
        this.secondary = secondarySurfaceEdge;
        this.outConfigs = outConfigs;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceEdges)) {
            return false;
        }
        SurfaceEdges surfaceEdges = (SurfaceEdges) obj;
        return this.primary.equals(surfaceEdges.primary)
                && this.secondary.equals(surfaceEdges.secondary)
                && this.outConfigs.equals(surfaceEdges.outConfigs);
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in by XOR and multiplication by 1000003, with int overflow
        // wrapping. Equal fields therefore always give equal hashes, matching equals.
        return ((((this.primary.hashCode() ^ 1000003) * 1000003) ^ this.secondary.hashCode()) * 1000003) ^ this.outConfigs.hashCode();
    }

    @Override
    public String toString() {
        return "In{primarySurfaceEdge=" + this.primary + ", secondarySurfaceEdge=" + this.secondary + ", outConfigs=" + this.outConfigs + "}";
    }
}
