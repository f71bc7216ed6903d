/*
 * A Bukkit plugin that keeps up to fifteen server rules as strings in the plugin config, under the
 * keys rule1 to rule15. The /rules command shows them in pages of five: no argument gives rules 1
 * to 5, "2" gives rules 6 to 10 and "3" gives rules 11 to 15. The /setrule command writes text
 * into one of those keys and saves it at once, so the next /rules call shows it. Each page stops
 * at the first missing key, so rules are expected to be filled in number order.
 */
package me.brararix.srules;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class rules extends JavaPlugin {

	@Override
	public void onEnable(){
		// Merges any default values bundled with the plugin into the loaded config, then saves the
		// result so there is a config.yml on disk for the server owner to edit.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	/**
	 * Both commands are handled here by comparing the command name case-insensitively. Every path
	 * returns true, so Bukkit never prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("rules")){
			// The rule1 check runs before any page is chosen. If rule1 is missing, pages 2 and 3
			// also give this message, even when later rules exist.
			if(getConfig().getString("rule1") == null){
				sender.sendMessage(ChatColor.RED + "There is nothing to show yet, please edit the config.yml file!");
				return true;
			}
			// Each rule is printed only if the one before it was present. For example, if rule3 is
			// missing, only rule1 and rule2 are shown, even if rule4 and rule5 exist.
			if((args.length == 0)) {
			//first page of rules
			sender.sendMessage(ChatColor.WHITE + "---" + ChatColor.AQUA + "Rules" + ChatColor.WHITE + "---");	
			
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule1"));	
			if(getConfig().getString("rule2") == null) return true;
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule2"));
			if(getConfig().getString("rule3") == null) return true;
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule3"));	
			if(getConfig().getString("rule4") == null) return true;
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule4"));	
			if(getConfig().getString("rule5") == null) return true;
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule5"));	
			
			// Here rule6 is only tested, not printed, to decide whether to point the sender to
			// page 2.
			if(getConfig().getString("rule6") == null) return true;
			sender.sendMessage(ChatColor.AQUA + "For the next page of rules type:" + ChatColor.WHITE + "/rules 2" );
			}
			//Second page
			if((args.length == 1) && (args[0].equals("2"))) {
		
			
				// Page 2 needs rule6. Without it the sender is told there are no more rules and no
				// header is sent.
				if(getConfig().getString("rule6") == null){
					sender.sendMessage(ChatColor.RED + "There are no more rules to show");
					return true;
				}
				
			sender.sendMessage(ChatColor.WHITE + "---" + ChatColor.AQUA + "Rules" + ChatColor.WHITE + "---");	
			
				
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule6"));	
			if(getConfig().getString("rule7") == null) return true;
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule7"));
			if(getConfig().getString("rule8") == null) return true;
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule8"));	
			if(getConfig().getString("rule9") == null) return true;
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule9"));	
			if(getConfig().getString("rule10") == null) return true;
			sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule10"));	
			// As on page 1, rule11 only decides whether to offer the next page.
			if(getConfig().getString("rule11") == null) return true;
			sender.sendMessage(ChatColor.AQUA + "For the next page of rules type:" + ChatColor.WHITE + "/rules 3" );
			}
			//Third page
			if((args.length == 1) && (args[0].equals("3"))) {
					
				
				// Page 3 needs rule11. Any other argument, such as "4", or more than one argument,
				// matches none of the three page blocks, and the sender gets no reply.
				if(getConfig().getString("rule11") == null){
					sender.sendMessage(ChatColor.RED + "There are no more rules to show");
					return true;
				}
				
				sender.sendMessage(ChatColor.WHITE + "---" + ChatColor.AQUA + "Rules" + ChatColor.WHITE + "---");	
				
					
				sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule11"));	
				if(getConfig().getString("rule12") == null) return true;
				sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule12"));
				if(getConfig().getString("rule13") == null) return true;
				sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule13"));	
				if(getConfig().getString("rule14") == null) return true;
				sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule14"));	
				if(getConfig().getString("rule15") == null) return true;
				sender.sendMessage(ChatColor.WHITE + getConfig().getString("rule15"));	
				// The end banner is sent only after rule15 is printed. If any of rule12 to rule15
				// is missing, the early return above skips it.
				sender.sendMessage(ChatColor.WHITE + "---" + ChatColor.DARK_RED + ChatColor.BOLD + "End of Rules" + ChatColor.WHITE + "---");	
				}
			
		}
		if(cmd.getName().equalsIgnoreCase("setrule")){
			//setrule code
			if (!sender.hasPermission("rule.set")){ 
				// Without the rule.set permission nothing is changed and the command ends here.
				sender.sendMessage(ChatColor.RED + "You dont have the permissions to make a rule");
				return true;
			}
			// Bare /setrule has no rule number to pick, so it is rejected before args[0] is read.
			if(args.length == 0){
				sender.sendMessage(ChatColor.RED + "Please specify a rule!");
				return true;
			}
			// args[0] picks which key to overwrite, and only the exact strings "1" to "15" match.
			// Something like "16" or "01" matches no branch and falls through to the final return
			// with no reply.
			if(args.length >= 1){
				if(args[0].equalsIgnoreCase("1")){
					// Joins every word after the number, each followed by a space. "/setrule 3 No
					// griefing" gives args ["3","No","griefing"] and stores "No griefing " with a
					// trailing space. "/setrule 3" alone stores the empty string, which is not
					// null, so /rules shows it as a blank line instead of stopping there.
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule1 = text.toString();
					// saveConfig right after set writes the change to disk, so the rule is kept
					// after a restart.
					getConfig().set("rule1", rule1);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule1);
					return true;
				
				}
				
				
				// This branch and those below follow the same pattern as rule 1; only the key they
				// write differs.
				if(args[0].equalsIgnoreCase("2")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule2 = text.toString();
					getConfig().set("rule2", rule2);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule2);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("3")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule3 = text.toString();
					getConfig().set("rule3", rule3);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule3);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("4")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule4 = text.toString();
					getConfig().set("rule4", rule4);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule4);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("5")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule5 = text.toString();
					getConfig().set("rule5", rule5);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule5);
					return true;
				}
				
				// Setting rule6 is also what makes page 1 offer "/rules 2", and setting rule11
				// does the same for page 3.
				if(args[0].equalsIgnoreCase("6")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule6 = text.toString();
					getConfig().set("rule6", rule6);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule6);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("7")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule7 = text.toString();
					getConfig().set("rule7", rule7);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule7);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("8")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule8 = text.toString();
					getConfig().set("rule8", rule8);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule8);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("9")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule9 = text.toString();
					getConfig().set("rule9", rule9);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule9);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("10")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule10 = text.toString();
					getConfig().set("rule10", rule10);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule10);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("11")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule11 = text.toString();
					getConfig().set("rule11", rule11);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule11);
					return true;
				
				}
				
				if(args[0].equalsIgnoreCase("12")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule12 = text.toString();
					getConfig().set("rule12", rule12);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule12);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("13")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule13 = text.toString();
					getConfig().set("rule13", rule13);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule13);
					return true;
				}
				
				if(args[0].equalsIgnoreCase("14")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule14 = text.toString();
					getConfig().set("rule14", rule14);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule14);
					return true;
				}
				
				// Rule 15 is the last key any page reads, so there is no branch for higher
				// numbers.
				if(args[0].equalsIgnoreCase("15")){
					StringBuilder text = new StringBuilder();
					for(int i = 1; i < args.length; i++){
						text.append(args[i] + " ");
					}
					String rule15 = text.toString();
					getConfig().set("rule15", rule15);
					saveConfig();
					sender.sendMessage(ChatColor.GREEN + "Rule has been set to: " + rule15);
					return true;
				}
			}
			
		}
		
	// Reached when the command is neither name, when a /rules page ends without an early return,
	// or when /setrule gets an unmatched number.
	return true;
	}
}
