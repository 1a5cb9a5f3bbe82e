/*
 * Keeps a per-player win and loss count in the slotmachine_stats table. The first getInstance
 * builds the JDBC URL from the config's mysql section and creates the table. addWins and addLoses
 * then upsert one row keyed by UUID through update, which binds its values as strings in order and
 * closes the connection after each statement.
 */
package com.gmail.ianlim224.slotmachine.mysql;

import com.gmail.ianlim224.slotmachine.SlotMachine;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * Counts each player's wins and loses, a row a player. Each update opens its own connection; when
 * the database can't be reached it is logged and the game goes on.
 */
public class MySQLManager {

	private static MySQLManager instance;
	private SlotMachine plugin;
	private String url, username, password;

	private MySQLManager(SlotMachine plugin) {
		this.plugin = plugin;
		ConfigurationSection mysql = plugin.getConfig().getConfigurationSection("mysql");
		url = "jdbc:mysql://" + mysql.getString("host") + ":" + mysql.getInt("port") + "/" + mysql.getString("database");
		username = mysql.getString("username");
		password = mysql.getString("password");
		update("CREATE TABLE IF NOT EXISTS slotmachine_stats (uuid CHAR(36) PRIMARY KEY, name VARCHAR(16) NOT NULL, "
				+ "wins INT NOT NULL DEFAULT 0, loses INT NOT NULL DEFAULT 0)");
	}

	public static MySQLManager getInstance(SlotMachine plugin) {
		if(instance == null) instance = new MySQLManager(plugin);
		return instance;
	}

	public void addWins(Player player) {
		// A first win inserts wins 1, with loses left at its default of 0. Later wins hit the UUID
		// key, add 1 and refresh the stored name.
		update("INSERT INTO slotmachine_stats (uuid, name, wins) VALUES (?, ?, 1) ON DUPLICATE KEY UPDATE name = VALUES(name), wins = wins + 1",
				player.getUniqueId().toString(), player.getName());
	}

	public void addLoses(Player player) {
		update("INSERT INTO slotmachine_stats (uuid, name, loses) VALUES (?, ?, 1) ON DUPLICATE KEY UPDATE name = VALUES(name), loses = loses + 1",
				player.getUniqueId().toString(), player.getName());
	}

	private void update(String sql, String... values) {
		try(Connection connection = DriverManager.getConnection(url, username, password);
				PreparedStatement statement = connection.prepareStatement(sql)) {
			for(int i = 0; i < values.length; i++) {
				// JDBC parameters count from 1.
				statement.setString(i + 1, values[i]);
			}
			statement.executeUpdate();
		}catch(SQLException e) {
			plugin.getLogger().warning("Cannot reach the MySQL database: " + e.getMessage());
		}
	}
}
