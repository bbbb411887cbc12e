// Stand-in for Bukkit's ItemStack: its meta is handed out and kept as copies.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final short damage;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/**
	 * The amount argument is dropped, unlike Bukkit, which keeps it.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public String toString() {
		return type + (damage != 0 ? ":" + damage : "") + " \"" + meta.getDisplayName() + "\" " + meta.getLore();
	}
}
