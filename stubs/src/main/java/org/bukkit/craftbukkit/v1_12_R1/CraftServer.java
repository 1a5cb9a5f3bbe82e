// Stand-in (stubs/) for a Minecraft 1.12 server, not the real one: loads the plugin jars named on its
// command line, ticks 20 times a second, reads the console lines of README.md and prints what reaches
// players and the world. It is Vault's economy too, with balances in memory.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.minecraft.server.v1_12_R1.MinecraftServer;
import net.minecraft.server.v1_12_R1.PacketPlayInUseEntity;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Projectile;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, ServicesManager, Economy {

	public final List<Projectile> flying = new ArrayList<>();
	private final MinecraftServer console = new MinecraftServer() {
	};
	private final List<World> worlds = Collections.<World>singletonList(new CraftWorld());
	private final Thread main = Thread.currentThread();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, Double> balances = new HashMap<>();

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		for (String jar : args) server.load(new File(jar));
		LinkedBlockingQueue<String> input = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(input::add);
			input.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		for (long next = System.currentTimeMillis(), resume = 0;; next += 50) {
			while (System.currentTimeMillis() >= resume && !input.isEmpty()) {
				String[] words = input.take().trim().split(" +");
				if (words[0].equals("wait")) resume = System.currentTimeMillis() + (long) (Double.parseDouble(words[1]) * 1000);
				try {
					server.console(words);
				} catch (Exception e) {
					System.out.println("error: " + e);
				}
				server.flush();
			}
			BukkitRunnable.tick();
			server.flush();
			Thread.sleep(Math.max(0, next + 50 - System.currentTimeMillis()));
		}
	}

	private void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(name, new File("plugins", name));
		Map<String, Map<String, List<String>>> declared = (Map<String, Map<String, List<String>>>) description.get("commands");
		if (declared != null) declared.forEach((label, command) -> {
			// Only the label and its aliases are mapped; Bukkit also registers each under the
			// plugin-name prefix, as name:label.
			commands.put(label, new PluginCommand(label, plugin));
			if (command != null && command.get("aliases") != null) {
				for (String alias : command.get("aliases")) commands.put(alias, commands.get(label));
			}
		});
		plugins.add(plugin);
		plugin.onEnable();
		print(name, "enabled");
	}

	private void console(String[] words) throws Exception {
		CraftPlayer player = words.length > 1 ? players.get(words[1]) : null;
		if (player == null && words.length > 1 && !words[0].matches("join|wait")) throw new IllegalArgumentException("no player " + words[1]);
		switch (words[0]) {
		case "join":
			player = new CraftPlayer(this, words[1], permissions(words));
			players.put(words[1], player);
			print(words[1], "joined");
			callEvent(new PlayerJoinEvent(player));
			break;
		case "perm":
			player.permissions = permissions(words);
			break;
		case "money":
			balances.put(player.getName(), Double.parseDouble(words[2]));
			print(player.getName(), "balance: " + getBalance(player));
			break;
		case "cmd":
			player.performCommand(String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
			break;
		case "rightclick":
		case "leftclick":
			Action action = words[0].equals("rightclick") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
			cancelled(player, action.toString(), new PlayerInteractEvent(player, action));
			break;
		case "land":
			for (Projectile ball : new ArrayList<>(flying)) {
				flying.remove(ball);
				callEvent(new ProjectileHitEvent(ball));
			}
			break;
		case "click":
			cancelled(player, "click " + words[2], new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
			break;
		case "item":
			int slot = Integer.parseInt(words[2]);
			player.getOpenInventory().getInventory(slot).setItem(player.getOpenInventory().convertSlot(slot), new ItemStack(Material.valueOf(words[3])));
			break;
		case "close":
			player.closeInventory();
			break;
		case "inv":
			player.print();
			break;
		case "use":
			// as on a server, packets come in on a network thread
			CraftPlayer user = player;
			Thread network = new Thread(() -> user.channel().writeInbound(new PacketPlayInUseEntity(Integer.parseInt(words[2]))));
			network.start();
			network.join();
			break;
		case "wait":
			break;
		case "stop":
			for (JavaPlugin plugin : plugins) plugin.onDisable();
			System.exit(0);
		default:
			throw new IllegalArgumentException("unknown console line");
		}
	}

	private static Set<String> permissions(String[] words) {
		return new HashSet<>(Arrays.asList(words).subList(2, words.length));
	}

	private void cancelled(CraftPlayer player, String what, Event event) {
		callEvent(event);
		print(player.getName(), what + (((Cancellable) event).isCancelled() ? " (cancelled)" : " (not cancelled)"));
	}

	/** What reaches a player or the world, with colour codes shown as '&' codes. */
	public static void print(String who, String what) {
		System.out.println(("[" + who + "] " + what).replace(ChatColor.COLOR_CHAR, '&'));
	}

	private void flush() {
		for (CraftPlayer player : players.values()) {
			for (Object packet; (packet = player.channel().readOutbound()) != null;) print(player.getName(), "packet: " + packet);
		}
	}

	public boolean dispatch(CraftPlayer player, String line) {
		if (Thread.currentThread() != main) throw new IllegalStateException("Asynchronous command dispatch!");
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// A false result is only returned; Bukkit then sends the command's usage message from
		// plugin.yml.
		return command.owner.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned here; Bukkit also registers the listener class's own
		// non-public handler methods.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) handlers.add(new Object[] {handler.priority(), listener, method});
		}
		handlers.sort(Comparator.comparing(handler -> (EventPriority) handler[0]));
	}

	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[2];
			try {
				if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handler[1], event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	public <T> T load(Class<T> service) {
		// Gives this server for any service it implements, Vault's Economy included, where Bukkit
		// gives only providers registered with it.
		return service.isInstance(this) ? service.cast(this) : null;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public MinecraftServer getServer() {
		return console;
	}

	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}

	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		if (getBalance(player) < amount) {
			return new EconomyResponse(0, getBalance(player), EconomyResponse.ResponseType.FAILURE, "Insufficient funds");
		}
		return depositPlayer(player, -amount);
	}

	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player.getName(), getBalance(player) + amount);
		print(player.getName(), "balance: " + getBalance(player));
		return new EconomyResponse(amount, getBalance(player), EconomyResponse.ResponseType.SUCCESS, null);
	}

	private static class PluginCommand extends Command {

		final JavaPlugin owner;

		PluginCommand(String name, JavaPlugin owner) {
			super(name);
			this.owner = owner;
		}
	}
}
