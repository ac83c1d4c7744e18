// Stand-in for the Bukkit 1.12.2 API (org.bukkit.plugin.SimplePluginManager) of vEssentials' stand-in server in stubs/:
// the plug-ins whose plugin.yml is on the class path, and their listeners called by event type and priority
// (an event reaches the handlers of its own class, as each event class has its own handler list on a real server).
package org.bukkit.plugin;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class SimplePluginManager implements PluginManager {

	private final List<Plugin> plugins = new CopyOnWriteArrayList<>();
	private final List<Handler> handlers = new CopyOnWriteArrayList<>();
	private final JavaPluginLoader loader;

	public SimplePluginManager(Server instance) {
		loader = new JavaPluginLoader(instance);
	}

	// loads every plug-in whose plugin.yml the class loader sees; those another one soft-depends on come first
	public Plugin[] loadPlugins(ClassLoader classLoader) throws IOException {
		List<Plugin> loaded = new ArrayList<>();
		for (URL pluginYml : Collections.list(classLoader.getResources("plugin.yml"))) {
			try {
				// Plug-ins with the same name are all kept, getPlugin returning the first; Bukkit
				// loads only one of them.
				loaded.add(loader.loadPlugin(pluginYml, classLoader));
			} catch (InvalidDescriptionException ex) {
				System.err.println("Could not load '" + pluginYml + "': " + ex.getMessage());
			}
		}
		loaded.sort(Comparator.comparing(plugin -> loaded.stream().noneMatch(other -> other.getDescription().getSoftDepend().contains(plugin.getName()))));
		plugins.addAll(loaded);
		return loaded.toArray(new Plugin[0]);
	}

	@Override
	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	@Override
	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	@Override
	public void enablePlugin(Plugin plugin) {
		loader.enablePlugin(plugin);
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		loader.disablePlugin(plugin);
		// Only handlers are dropped here; Bukkit also cancels the plug-in's scheduled tasks.
		handlers.removeIf(handler -> handler.plugin == plugin);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned and disabled plug-ins may register; Bukkit also takes
		// the class's own non-public handlers and throws for a plug-in that is not enabled.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(plugin, listener, method, annotation));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
	}

	@Override
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0] != event.getClass()
					|| handler.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (IllegalAccessException | InvocationTargetException ex) {
				Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
				System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin.getDescription().getFullName());
				cause.printStackTrace();
			}
		}
	}

	private static final class Handler {

		private final Plugin plugin;
		private final Listener listener;
		private final Method method;
		private final EventHandler annotation;

		private Handler(Plugin plugin, Listener listener, Method method, EventHandler annotation) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
		}
	}
}
