package unnamed;

/** A message event handed to a listener; no member of it is read here. */
public final class MessageEvent {
}
