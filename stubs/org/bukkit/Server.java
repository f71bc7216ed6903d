// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, enables it and hands it
// the commands typed at its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final JavaPlugin plugin;
	private final Map<String, Object> commands;

	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[0])) {
				// The result of onCommand is ignored here, whereas Bukkit sends the command's
				// plugin.yml usage text when it returns false; aliases declared in plugin.yml are
				// not matched either.
				plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	// Prints each message without its colour codes; it holds every permission unless op is false.
	public static class Console implements CommandSender {
		private final boolean op;

		public Console(boolean op) {
			this.op = op;
		}

		public void sendMessage(String message) {
			System.out.println(message.replaceAll("§.", ""));
		}

		public boolean hasPermission(String permission) {
			return op;
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		CommandSender console = new Console(!Arrays.asList(args).contains("--not-op"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.dispatch(console, line);
		}
	}
}
