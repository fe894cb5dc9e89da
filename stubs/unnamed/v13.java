package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's ColorProducer over a colour state (v13): a() reads the boxed colour the producer gives now. */
public final class v13 {
    public final Function0 producer;

    public v13(Function0 producer) {
        this.producer = producer;
    }

    public long a() {
        return ((n00) producer.invoke()).a;
    }
}
