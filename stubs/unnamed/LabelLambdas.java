package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for composable lambdas of merged kinds: kind 7 composes the wrapped text-field label. */
public final class LabelLambdas implements Function2 {
    public final Function2 content;
    public final byte kind;

    public LabelLambdas(Function2 content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 7:
                return content.invoke(composer, 0);
            default:
                throw new UnsupportedOperationException("LabelLambdas kind " + kind);
        }
    }
}
