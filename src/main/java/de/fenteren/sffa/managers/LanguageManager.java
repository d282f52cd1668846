/*
 * Looks up a message by key in the language YAML and converts its '&' codes. When the file or the
 * key is missing, it returns a fixed placeholder text instead of null.
 */
package de.fenteren.sffa.managers;

import de.fenteren.sffa.SFFA;

public class LanguageManager {

	private SFFA plugin;
	
	public LanguageManager(SFFA plugin) {
		this.plugin = plugin;
	}

	public static String getString(String stringname) {
		if (!FileManager.language.exists()) {
			return "The file doesn't exists. The selected message isn't available.";
		}
		
		
		if (FileManager.languageyaml.contains(stringname)) {
			String stringofoption = FileManager.languageyaml.getString(stringname);
			// Turn '&' colour codes into Minecraft formatting codes
			String returnstring = stringofoption.replace('&', '§');
			return returnstring;
		} else {
			return "The selected message isn't available.";
		}
		
	}
}
