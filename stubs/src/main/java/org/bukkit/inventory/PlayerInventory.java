// Stand-in for Bukkit's PlayerInventory: the items a player carries, the first one in the main hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack item) {
		items.add(item);
	}

	public ItemStack getItemInMainHand() {
		return items.isEmpty() ? new ItemStack(Material.AIR) : items.get(0);
	}

	public void removeItemInMainHand() {
		items.remove(0);
	}
}
