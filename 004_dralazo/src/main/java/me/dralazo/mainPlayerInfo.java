package me.dralazo;

import org.bukkit.plugin.java.JavaPlugin;

//mainPlayerInfo class, called at startup
public class mainPlayerInfo extends JavaPlugin {
	//on start
    public void onEnable(){
    	// getCommand returns null unless PlayerInfo is declared in plugin.yml.
    	this.getCommand("PlayerInfo").setExecutor(new commandPlayerInfo(this));
    }
    //on close
    public void onDisable(){}
}
