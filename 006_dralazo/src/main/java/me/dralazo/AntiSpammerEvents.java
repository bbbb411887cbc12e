package me.dralazo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiSpammerEvents implements Listener {
	// last chat time per player name
	private static Map<String, Long> lastChatTime = new ConcurrentHashMap<String, Long>(); 
	private static Map<String, String> lastString = new ConcurrentHashMap<String, String>(); 
	AntiSpammer plugin;


	public AntiSpammerEvents(AntiSpammer plugin) {
	    this.plugin = plugin;
	}
	
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		Map<Character, Integer> CharChecker = new HashMap<Character, Integer>();
		String message = event.getMessage();
		String[] words = message.split(" ");
		boolean toCancel = false;
		for (String word : words) {
			// Check caps
			CharChecker.clear();
			int capitalCount = 0;

			
			for (int charIndex = 0; charIndex < word.length(); charIndex++) {
		        // Only uppercase letters are counted, per word; the fourth one cancels and sends a
		        // message, once per word.
		        if (Character.isUpperCase(word.charAt(charIndex)) && ++capitalCount == 4) {
	            	toCancel = true;
	        		String ErrorMessage = plugin.getConfig().getString("Capital-Letters");
	        		player.sendMessage(ErrorMessage);
	            }

				// count occurrences of each character in the word
				if (!CharChecker.containsKey(word.charAt(charIndex))) {
					CharChecker.put(word.charAt(charIndex), 1);
				} else {
					int count = CharChecker.get(word.charAt(charIndex));
					count++;
					CharChecker.put(word.charAt(charIndex), count);
				}

			

			}
			// This runs once the word is counted, so each character that reached 4 in it sends
			// the message once.
			for (Map.Entry<Character, Integer> entry : CharChecker.entrySet()) {
				int Value = entry.getValue();
				if (Value >= 4) {
					toCancel = true;
					String ErrorMessage = plugin.getConfig().getString("Letter-Spam");
					player.sendMessage(ErrorMessage);
					
				}

			}
		
			
		}
		// These test the whole message, so each sends its message once.
		if(message.contains(".")||message.contains("www")||message.contains("(.)")||message.contains("com")||message.contains("(dot)")){
			toCancel = true;
			String ErrorMessage = plugin.getConfig().getString("URL-Message");
			player.sendMessage(ErrorMessage);
		}	
		if(event.getMessage().equals(lastString.get(player.getName()))){
			String ErrorMessage = plugin.getConfig().getString("URL-Message");
			player.sendMessage(ErrorMessage);
			event.setCancelled(true);
		}
		// This is stored even when the chat is cancelled, so sending a blocked message again also
		// matches the repeat check.
		lastChatTime.put(player.getName(), System.currentTimeMillis());
		lastString.put(player.getName(), message);
		if(toCancel){
			event.setCancelled(true);
		}
	}
	
}
