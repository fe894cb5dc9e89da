package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's ColorProducer over a colour state: a() reads the boxed colour the producer gives now. */
public final class ColorProducer {
    public final Function0 producer;

    public ColorProducer(Function0 producer) {
        this.producer = producer;
    }

    public long a() {
        return ((BoxedColor) producer.invoke()).value;
    }
}
