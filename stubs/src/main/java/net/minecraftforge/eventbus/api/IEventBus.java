// Stand-in for Forge's IEventBus: listeners by event type, called in the order added.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * A method reference hides its event type, so it is offered every event; a cast refused on entry
     * to the reference means the event was not its type.
     */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(Event.class, e -> {
            try {
                listener.accept((T) e);
            } catch (ClassCastException ex) {
                // Lambda frames are hidden, so a refusal on entry shows at this wrapper.
                String top = ex.getStackTrace()[0].getClassName();
                if (!top.startsWith(IEventBus.class.getName()) && !top.equals(listener.getClass().getName())) throw ex;
            }
        }));
    }

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, e -> listener.accept(type.cast(e))));
    }

    /** Adds every static @SubscribeEvent method of the class. */
    public void register(Class<?> holder) {
        for (Method m : holder.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
            m.setAccessible(true);
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("listener " + m + " failed", ex.getCause() != null ? ex.getCause() : ex);
                }
            }));
        }
    }

    public <T extends Event> T post(T event) {
        for (Listener l : List.copyOf(listeners)) if (l.type.isInstance(event)) l.call.accept(event);
        return event;
    }
}
