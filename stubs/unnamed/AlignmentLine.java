package unnamed;

/** Stands in for Compose's AlignmentLine: the key of a position a layout reports (a baseline, ...). */
public class AlignmentLine {
}
