package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for EditProcessor's batch-error lambda: one edit command as a line of text, the failed one marked " > ".
public final class EditDescriber implements Function1 {
    public final BufferEdit failed;
    public final Object processor;

    public EditDescriber(BufferEdit failed, Object processor) {
        this.failed = failed;
        this.processor = processor;
    }

    public Object invoke(Object edit) {
        return (edit == failed ? " > " : "   ") + edit;
    }
}
