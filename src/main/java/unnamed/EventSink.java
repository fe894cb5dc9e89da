/*
 * Callback contract for binding an event target, handling an event by id with a result callback,
 * and flushing.
 */
package unnamed;

public interface EventSink {
   void bind(EventTarget binding);

   void flush();

   void handle(int id, EventTarget binding, EventCallback result);
}
