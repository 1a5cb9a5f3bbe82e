/*
 * Bukkit plugin that gives a configured stick to permitted players when they join. Right-clicking
 * with it fires a snowball, limited by a per-player cooldown, and particles and a cat sound play
 * where a player's snowball lands. onEnable must set up the config before reading the stick,
 * because the stick is read from the config key whose default is the built-in model.
 */
package com.gmail.ianlim224.meowstick;

import com.gmail.ianlim224.meowstick.cooldown.CooldownManager;
import com.gmail.ianlim224.meowstick.utils.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class MeowStick extends JavaPlugin implements Listener {

    // model
    private static final ItemStack MODEL = new ItemBuilder(Material.STICK)
            .setName(f("&6&lMeow Stick &7(Right Click)"))
            .setLore(f("&7Fun to use meow stick!")).toItemStack();
    // actual
    private static MeowStick instance;
    private static ItemStack STICK;
    protected static ConfigGrabber config;

    @Override
    public void onEnable() {
        instance = this;
        // config defaults must be written before the stick is read
        config = ConfigGrabber.init(this);
        // The item is deserialized from the config, so an edited stick_properties entry changes
        // which item counts as the stick.
        STICK = instance.getConfig().getItemStack("stick_properties");
        System.out.println(STICK);
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // ItemStack.equals also compares the amount, so only a held stack identical to the
        // configured item triggers the gadget.
        if (e.getPlayer().getInventory().getItemInMainHand().equals(STICK)) {
            if (!(e.getAction() == Action.RIGHT_CLICK_AIR) && !(e.getAction() == Action.RIGHT_CLICK_BLOCK)) return;
            // The event is cancelled before the permission and cooldown checks, so the click's
            // normal use is suppressed even when no snowball is fired.
            e.setCancelled(true);

            if (!e.getPlayer().hasPermission("meowstick.use")) {
                e.getPlayer().sendMessage(f("&4Not enough permissions!"));
                return;
            }

            // A fresh manager per click still sees earlier uses, because the cooldown map is
            // static.
            CooldownManager manager = new CooldownManager();
            if (!manager.isRefresh(e.getPlayer())) {
                e.getPlayer().sendMessage(f("&4You can do that in &e" + manager.getCooldownTime(e.getPlayer())));
                return;
            }

            Snowball ball = e.getPlayer().launchProjectile(Snowball.class);
            ball.setShooter(e.getPlayer());
            // The cooldown starts only after a snowball was actually launched.
            manager.add(e.getPlayer());
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Replaces whatever item sits in the configured slot on every join.
        if (e.getPlayer().hasPermission("meowstick.use"))
            e.getPlayer().getInventory().setItem(config.getSlot(), STICK);
    }

    @EventHandler
    public void onLand(ProjectileHitEvent e) {
        // Reacts to any snowball with a player shooter, not only the ones fired from the stick.
        if (!(e.getEntityType() == EntityType.SNOWBALL)) return;
        if (e.getEntity().getShooter() instanceof Player) {
            Location eventBlock = e.getEntity().getLocation();
            e.getEntity().getWorld().spawnParticle(Particle.EXPLOSION_LARGE, eventBlock.getX(), eventBlock.getY(), eventBlock.getZ(), 1, 0, 0, 0, 0, null);
            e.getEntity().getWorld().spawnParticle(Particle.LAVA, eventBlock.getX(), eventBlock.getY(), eventBlock.getZ(), 10, 1, 1, 1, 1, null);
            e.getEntity().getWorld().spawnParticle(Particle.HEART, eventBlock.getX(), eventBlock.getY(), eventBlock.getZ(), 2, 1, 0, 0, 0, null);
            Player player = (Player) e.getEntity().getShooter();
            player.playSound(player.getLocation(), Sound.ENTITY_CAT_AMBIENT, 1, 1);
        }
    }

    public static String f(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
    public static MeowStick getInstance() {
        return instance;
    }

    public static ItemStack getModel() {
        return MODEL;
    }

    public static ItemStack getStick() {
        return STICK;
    }
}
