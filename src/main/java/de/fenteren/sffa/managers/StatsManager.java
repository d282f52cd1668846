package de.fenteren.sffa.managers;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

/**
 * The stats of StatsManagement.Type "MS": one row a player (UUID, name, kills, deaths) in the
 * MySQL database that StatsManagement.MySQL names in config.yml.
 */
public class StatsManager {

	/**
	 * One connection shared by every call, opened on first use by getConnection.
	 */
	private static Connection connection;
	
	/**
	 * Connects on first use, or again when the connection was lost, and creates the table when
	 * it is missing.
	 */
	private static Connection getConnection() throws SQLException {
		// isValid waits up to 2 seconds; a closed or dead connection is replaced, and the table
		// check runs again.
		if (connection == null || !connection.isValid(2)) {
			String url = "jdbc:mysql://" + FileManager.configyaml.getString("StatsManagement.MySQL.Hostname") + ":"
					+ FileManager.configyaml.getInt("StatsManagement.MySQL.Port") + "/"
					+ FileManager.configyaml.getString("StatsManagement.MySQL.Database");
			connection = DriverManager.getConnection(url, FileManager.configyaml.getString("StatsManagement.MySQL.Username"), FileManager.configyaml.getString("StatsManagement.MySQL.Password"));
			try (Statement statement = connection.createStatement()) {
				// 36 fits a UUID in its dashed text form; 16 fits a Minecraft name.
				statement.executeUpdate("CREATE TABLE IF NOT EXISTS SFFA_Stats (UUID VARCHAR(36) PRIMARY KEY, NAME VARCHAR(16) NOT NULL, KILLS INT NOT NULL DEFAULT 0, DEATHS INT NOT NULL DEFAULT 0)");
			}
		}
		return connection;
	}
	
	/**
	 * A database error is printed and counts as no row.
	 */
	public static boolean Userexists(UUID uuid) {
		try (PreparedStatement statement = getConnection().prepareStatement("SELECT 1 FROM SFFA_Stats WHERE UUID = ?")) {
			statement.setString(1, uuid.toString());
			try (ResultSet result = statement.executeQuery()) {
				return result.next();
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static void addUUIDtoDatabase(UUID uuid, String name) {
		// Adding 0 kills makes a row of zeros for a new player and only renews the name for a
		// known one.
		add(uuid, name, "KILLS", 0);
	}
	
	public static void addKill(UUID uuid, String name) {
		add(uuid, name, "KILLS", 1);
	}
	
	public static void addDeath(UUID uuid, String name) {
		add(uuid, name, "DEATHS", 1);
	}
	
	public static int getKills(UUID uuid) {
		return get(uuid, "KILLS");
	}
	
	public static int getDeaths(UUID uuid) {
		return get(uuid, "DEATHS");
	}
	
	/**
	 * Adds to a column of the player's row, making the row when it is missing and keeping the
	 * name current.
	 */
	private static void add(UUID uuid, String name, String column, int amount) {
		// The column name is joined into the SQL, as it can't be a ? parameter; it is only ever
		// KILLS or DEATHS from the methods above. On a duplicate UUID, VALUES(column) is the
		// amount given, so 3 kills plus 1 gives 4; a new row gets 0 in the other column.
		try (PreparedStatement statement = getConnection().prepareStatement("INSERT INTO SFFA_Stats (UUID, NAME, " + column + ") VALUES (?, ?, ?) ON DUPLICATE KEY UPDATE NAME = VALUES(NAME), " + column + " = " + column + " + VALUES(" + column + ")")) {
			statement.setString(1, uuid.toString());
			statement.setString(2, name);
			statement.setInt(3, amount);
			statement.executeUpdate();
		} catch (SQLException e) {
			// On an error the change is lost and the caller is not told.
			e.printStackTrace();
		}
	}
	
	/**
	 * Gives 0 for a player with no row, as getInt does for stats.yml.
	 */
	private static int get(UUID uuid, String column) {
		try (PreparedStatement statement = getConnection().prepareStatement("SELECT " + column + " FROM SFFA_Stats WHERE UUID = ?")) {
			statement.setString(1, uuid.toString());
			try (ResultSet result = statement.executeQuery()) {
				return result.next() ? result.getInt(1) : 0;
			}
		} catch (SQLException e) {
			// An error also gives 0, so it reads the same as a player with no stats.
			e.printStackTrace();
			return 0;
		}
	}
}
