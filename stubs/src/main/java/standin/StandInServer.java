// Stand-in for a Minecraft server (see stubs/): it loads one plug-in, runs its commands, tasks and
// event handlers, and keeps and prints what is done to its players and its one world.
package standin;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** The server, its scheduler, its plug-in manager and its console in one. */
public class StandInServer implements Server, BukkitScheduler, PluginManager, CommandSender {
    /** Every line printed, in order, for a test to read. */
    public final List<String> log = new ArrayList<>();
    public final World world = new Thing("world", null).as(World.class);
    private final List<Player> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    /** Each task with the tick it runs next, its period (0 for a task that runs once) and its id. */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long ticks;
    private int lastId;

    public StandInServer() {
        Bukkit.setServer(this);
    }

    /** Loads a plug-in as a server does: its plugin.yml, a command for each declared one, then onEnable. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        Class<?> main = loader.loadClass((String) description.get("main"));
        ((Plugin) main.getDeclaredConstructor().newInstance()).onEnable();
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** One tick: runs each task that is due; one scheduled meanwhile runs from the next tick. */
    public void tick() {
        for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            if (task.getValue()[0] <= ticks) {
                task.getValue()[0] += task.getValue()[1];
                if (task.getValue()[1] == 0) {
                    tasks.remove(task.getKey());
                }
                task.getKey().run();
            }
        }
        ticks++;
    }

    public Player join(String name) {
        Player player = new Thing(name, new Location(world, 0, 64, 0)).as(Player.class);
        players.add(player);
        log(name + " joined");
        return player;
    }

    public Player getPlayerExact(String name) {
        for (Player player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("No player " + name);
    }

    /** A creature of the given kind dies beside its killer, or at the spawn when it has none. */
    public void kill(Player killer, Class<? extends LivingEntity> kind) {
        Location at = killer == null ? new Location(world, 0, 64, 0) : killer.getLocation().add(1, 0, 0);
        Thing dead = new Thing(kind.getSimpleName() + " at " + at, at);
        dead.killer = killer;
        log(dead.name + " died" + (killer == null ? "" : ", killed by " + killer.getName()));
        EntityDeathEvent event = new EntityDeathEvent(dead.as(kind), 0);
        callEvent(event);
        log(dead.name + " dropped " + event.getDroppedExp() + " exp");
    }

    /** Runs a typed line: join NAME, kill [NAME], NAME: COMMAND, or COMMAND from the console. */
    public void type(String line) {
        String[] words = line.trim().split(" +", 2);
        int colon = line.indexOf(": ");
        if (words[0].equals("join")) {
            join(words[1]);
        } else if (words[0].equals("kill")) {
            kill(words.length > 1 ? getPlayerExact(words[1]) : null, Blaze.class);
        } else if (colon > 0) {
            dispatchCommand(getPlayerExact(line.substring(0, colon)), line.substring(colon + 2));
        } else {
            dispatchCommand(this, line);
        }
    }

    void log(String line) {
        System.out.println(line);
        log.add(line);
    }

    @Override
    public List<Player> getOnlinePlayers() {
        return players;
    }

    @Override
    public int broadcastMessage(String message) {
        sendMessage(message);
        for (Player player : players) {
            player.sendMessage(message);
        }
        return players.size();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {ticks + delay, period, ++lastId});
        return lastId;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, 0);
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.values().removeIf(task -> task[2] == taskId);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The console. */
    @Override
    public void sendMessage(String message) {
        log("console: " + message);
    }

    @Override
    public Server getServer() {
        return this;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    /**
     * A player, the world, an entity, a block, an inventory or an item meta: each call that is not a
     * getter is printed with its arguments; a player, an entity and a block keep where they are.
     */
    class Thing implements InvocationHandler {
        final String name;
        Location location;
        Player killer;

        Thing(String name, Location location) {
            this.name = name;
            this.location = location;
        }

        <T> T as(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "getName":
                case "toString":
                    return name;
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "getServer":
                    return StandInServer.this;
                case "getWorld":
                    return location.getWorld();
                case "getLocation":
                    return location.clone();
                case "getKiller":
                    return killer;
                case "teleport":
                    location = ((Location) args[0]).clone();
                    break;
                default:
            }
            if (!method.getName().startsWith("get")) {
                log(name + ": " + method.getName() + " " + Arrays.deepToString(args));
            }
            Class<?> type = method.getReturnType();
            if (!type.isInterface()) {
                return type == boolean.class ? true : null;
            }
            // What is spawned or looked up at a location is a new thing there; an inventory or an
            // item meta belongs to its owner.
            if (args != null && args[0] instanceof Location) {
                Class<?> kind = args.length > 1 && args[1] instanceof Class ? (Class<?>) args[1] : type;
                return new Thing(kind.getSimpleName() + " at " + args[0], ((Location) args[0]).clone()).as(kind);
            }
            return new Thing(name, location).as(type);
        }
    }

    /** Loads the plug-in jar named first, ticks 20 times a second and runs each typed line until input ends. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        String end = new String("end");
        new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) {
                lines.add(in.nextLine());
            }
            lines.add(end);
        }).start();
        long nextTick = System.currentTimeMillis();
        for (String line; (line = lines.poll(nextTick - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != end; ) {
            try {
                if (line == null) {
                    server.tick();
                    nextTick += 50;
                } else {
                    server.type(line);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
