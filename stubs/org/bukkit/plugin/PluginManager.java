// Stand-in for the Bukkit API (see README): only the members this plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager
{
	private final List<Consumer<Event>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Only public methods are found here; Bukkit also registers non-public handler methods the
		// listener class declares.
		for (Method method : listener.getClass().getMethods())
		{
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			handlers.add(event -> {
				if (!method.getParameterTypes()[0].isInstance(event)) return;
				try
				{
					method.invoke(listener, event);
				}
				catch (ReflectiveOperationException e)
				{
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
					e.printStackTrace();
				}
			});
		}
	}

	public void callEvent(Event event)
	{
		for (Consumer<Event> handler : handlers) handler.accept(event);
	}
}
