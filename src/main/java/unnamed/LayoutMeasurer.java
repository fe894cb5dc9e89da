/*
 * Measures an input into a box and gives a key per input.
 */
package unnamed;

public interface LayoutMeasurer {
	MeasureSpecs getSpecs();
	FocusCandidateBox measure(MeasureInput input);
	long measureKey(MeasureInput input);
}
