package de.fenteren.sffa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** StatsManagement.Type MS against the MariaDB on this machine. */
class MySqlStatsTest extends ServerTest {

	@BeforeAll
	static void setUp() throws Exception {
		query("DROP TABLE IF EXISTS SFFA_Stats");
		start("Scoreboard: true\nTeaming: false\nStatsManagement:\n  Type: MS\n  MySQL:\n    Hostname: 127.0.0.1\n    Port: 3306\n"
				+ "    Database: test\n    Username: root\n    Password: ''\n");
	}

	/** Runs the SQL; for a query, gives its rows as "a b, c d". */
	static String query(String sql) throws Exception {
		StringBuilder rows = new StringBuilder();
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
				Statement statement = connection.createStatement()) {
			if (statement.execute(sql)) {
				ResultSet result = statement.getResultSet();
				while (result.next()) {
					// Each row is read as its first column as text and the next two as numbers, so
					// a query must select three such columns.
					rows.append(rows.length() == 0 ? "" : ", ").append(result.getString(1)).append(' ').append(result.getInt(2)).append(' ').append(result.getInt(3));
				}
			}
		}
		return rows.toString();
	}

	@Test
	void statsAreKeptInTheDatabase() throws Exception {
		// Ben kills Ann, dies with no killer, then quits and rejoins, so his row must keep both
		// counts; Carl only joins and must still get a row of zeros.
		run("join Ann", "join Ben", "kill Ben Ann", "die Ben", "quit Ben", "join Ben", "join Carl");
		assertEquals("Ann 0 1, Ben 1 1, Carl 0 0", query("SELECT NAME, KILLS, DEATHS FROM SFFA_Stats WHERE NAME IN ('Ann', 'Ben', 'Carl') ORDER BY NAME"));
		String[] sidebar = Bukkit.players.get("Ben").sidebar;
		assertEquals("§8» §a1 §7» §a1 §a§cNOT ALLOWED", sidebar[3] + " " + sidebar[6] + " " + sidebar[9]);
	}

	@Test
	void statsCommandShowsOwnStatsFromTheDatabase() throws Exception {
		assertStatsCommandShowsOwnStats();
	}
}
